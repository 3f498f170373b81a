/*
 * Hosts a DWebView page whose URL and toolbar mode arrive as intent extras written by show().
 * initData installs the JS bridges and two clients. The WebViewClient routes payment, map and
 * ordinary links. The WebChromeClient drives the progress bar and the loading popup. Both clients
 * pass page titles to handlePageTitle, which shows either the bar title or an error/retry view. An
 * EventBus subscriber tagged "web_view_back" handles numbered messages that close the page, place
 * calls, send city data to JS, open map navigation or show a service dialog. The back key and the
 * toolbar arrow both use goBack, which walks web history before finishing.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.MapNavigationUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.ExtraInfoJsBridge;
import com.solberen.carlifeuser.mvp.model.jsbridge.JsBridge;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class WebViewActivity extends BaseActivity {
    private String url;
    /**
     * Read from the "isBack" extra with a default of 1; updateToolbarVisibility treats any value
     * other than 1, not only 0, as immersive mode.
     */
    private int backMode;//1表示有顶部导航栏, 0表示沉浸式式
    @BindView(R.id.web_view)
    DWebView dwebView;
    /**
     * Registered as the unnamed DSBridge object when the url is valid; its cityInfo is what
     * message code 3 sends to the page.
     */
    private JsBridge cityModel;
    /**
     * Kept from setupActivityComponent so that later permission requests can use its
     * RxErrorHandler and its application context.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    /**
     * Touches outside the popup do not dismiss it; only progress reaching 100 closes it.
     */
    private LoadingPopupView loadingPopup;

    /**
     * The backMode value travels under the key "isBack", which initData reads back with a default
     * of 1.
     */
    public static void show(Activity activity, String url, int backMode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isBack", backMode);
        com.jess.arms.utils.ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built first but shown only after the WebView is set up, so that it covers the first
        // load.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.valueOf(false))
                .asLoading("正在加载中");
        url = getIntent().getStringExtra("url");
        timber.log.Timber.e("网络请求地址= " + url);
        backMode = getIntent().getIntExtra("isBack", 1);
        cityModel = new JsBridge();
        dwebView.getSettings().setGeolocationEnabled(true);

        // The extra-info bridge is added even when url is invalid. Its header name and value are
        // read again on each navigation in shouldOverrideUrlLoading.
        ExtraInfoJsBridge extraInfoJsBridge = new ExtraInfoJsBridge(this);
        //添加ExtraInfo到任意host的请求
        dwebView.addJavascriptInterface(extraInfoJsBridge, "czb");

        // With an invalid url, the JS object and the WebViewClient are never installed and nothing
        // loads, but the loading popup is still shown.
        if (AppUtils.isValidString(url)) {
            dwebView.addJavascriptObject(cityModel, null);
            dwebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // The WebView steps back so it does not stay on the redirect page, then hands
                    // these payment schemes to the system with ACTION_VIEW. If no app handles the
                    // scheme, startActivity throws and the toast reports the missing client.
                    if (url.startsWith("weixin://")
                            || url.contains("alipays://platformapi")) { //微信或者支付宝协议自行处理
                        dwebView.goBack();
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "未安装相应的客户端", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    } else if (url.startsWith("http://m.amap.com")) {
                        dwebView.loadUrl(url);
                    } else if (url.startsWith("androidamap://route")) { //高德地图
                        MapNavigationUtils.openAmap(url);
                    } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                        // 高德网页地图链接不加载
                    } else {
                        // Every other URL is loaded explicitly, with one extra header when the
                        // bridge has a header name. For example, a name "X" with value "v" makes
                        // loadUrl send the header X: v.
                        if (extraInfoJsBridge != null && extraInfoJsBridge.getExtraInfoHead() != null) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put(extraInfoJsBridge.getExtraInfoHead(), extraInfoJsBridge.getExtraInfoValue());
                            dwebView.loadUrl(url, extraHeaders);
                        } else {
                            dwebView.loadUrl(url);
                        }
                    }
                    // Every branch returns true, so the WebView never follows a link on its own.
                    // Each branch either loads the link itself or drops it, so the skipped web-map
                    // host leaves the current page showing.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The toolbar mode is reapplied when each page finishes. handlePageTitle then
                    // applies it again before its error check.
                    updateToolbarVisibility();
                    String title = view.getTitle();
                    handlePageTitle(title);
                }
            });
            // The first page loads with no extra header; only navigations through
            // shouldOverrideUrlLoading can add one.
            dwebView.loadUrl(url);
        }
        loadingPopup.show();
        dwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive while the activity is finishing, so views
                // are touched only before that.
                if (progressBar != null && !isFinishing()) { // 检查 Activity 是否 finished
                    // Only the value 100 hides the bar and dismisses the popup; every other value
                    // shows the bar at that percentage.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        // WebView 加载完成，关闭加载动画
                        loadingPopup.dismiss();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles can arrive here and again from onPageFinished, so the error check may run
                // more than once per page.
                handlePageTitle(title); 
            }
        });

        //设置返回
        ivBarBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * 返回上一页
     */
    private void onBackClicked(View view) {
        goBack();
    }

    /**
     * 处理页面标题
     *
     * @param title 页面标题
     */
    private void handlePageTitle(String title) {
        // 更新 Toolbar 显示模式
        updateToolbarVisibility();

        // 检查标题中是否包含错误信息
        if (title != null && (title.contains("404") || title.contains("500") || title.contains("Error")
                || title.contains("找不到网页") || title.contains("网页无法打开"))) {
            // 显示错误视图
            findViewById(R.id.empty_retry_view).setVisibility(View.VISIBLE);
            // Error pages force the toolbar visible even in immersive mode, which keeps the back
            // arrow reachable, and the bar title is left unchanged. Matching is a substring test,
            // so any title containing 404, 500 or Error, such as "Room 404", takes this branch.
            toolbar.setVisibility(View.VISIBLE);
            // 设置重试点击事件
            findViewById(R.id.tv_en).setOnClickListener(this::onRetryClicked);
        } else {
            // 隐藏错误视图
            findViewById(R.id.empty_retry_view).setVisibility(View.GONE);
            // 设置 Toolbar 标题
            if (title != null && tv_bar_title != null && !isFinishing()) {
                // Outside the error case the page title becomes the bar title, unless the title is
                // null or the activity is finishing.
                tv_bar_title.setText(title);
            }
        }
    }

    /**
     * 重新加载页面
     */
    private void onRetryClicked(View view) {
        // 重新加载 URL
        dwebView.reload();
    }

    /**
     * 更新 Toolbar 显示模式
     */
    private void updateToolbarVisibility() {
        // A backMode of 1 shows the toolbar. Any other value hides it and has ImmersionBar use
        // status_bar_view as the status-bar placeholder with dark icons. This runs for each
        // finished page and title, so ImmersionBar is initialised again each time.
        if (toolbar != null) {
            if (backMode == 1) { // 显示默认 Toolbar
                toolbar.setVisibility(View.VISIBLE);
            } else { // 设置为沉浸式模式
                toolbar.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .statusBarView(R.id.status_bar_view)
                        .statusBarDarkFont(true, 0.2f)
                        .keyboardEnable(false)
                        .init();
            }
        }
    }

    /**
     * Runs on the main thread for posts tagged "web_view_back". message.what picks the action, and
     * message.obj holds a payload whose type differs for each code.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void onReceive(Message message) {
        timber.log.Timber.i("webView=  " + message.what, new Object[0]);
        // 检查 Activity 是否 finished
        if (isFinishing())
            return;
        
        switch (message.what) {
            case 1: //关闭页面
                // Code 1 finishes the page. When obj equals the update string, it first posts a
                // what=3 message tagged "location_home_list".
                String msg = (String) message.obj;
                if (AppUtils.isValidString(msg) && msg.equals("更新")) {
                    Message messageNew = new Message();
                    messageNew.what = 3;
                    EventBus.getDefault().post(messageNew, "location_home_list");
                }
                finish();
                break;
            case 2: //拨打电话
                // Code 2 expects a phone number string. An empty one only shows a toast; otherwise
                // CALL_PHONE is requested and the call is placed only when the permission is
                // granted.
                String phoneNumber = (String) message.obj;
                if (!AppUtils.isValidString(phoneNumber)) {
                    ToastUtils.showToast("电话号码不能为空");
                    return;
                } else {
                    PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            AppUtils.callPhone(phoneNumber);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> list) {
                            ToastUtils.showToast(getApplicationContext(), "权限请求失败");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                            ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
                        }
                    }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
                }
                break;
            case 3:
                if (message != null) {
                    // Code 3 expects an Integer in obj. Only version 2 sends cityModel.cityInfo to
                    // the page's getCityName handler, and the value the page returns is only
                    // logged.
                    int version = (int) message.obj;
                    if (version == 2) { //将城市信息传给 JS
                        dwebView.callHandler("getCityName", new Object[]{cityModel.cityInfo}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) {
                                timber.log.Timber.e("传给JS成功= " + cityModel.cityInfo + " retValue= " + retValue);
                            }
                        });
                    }
                }
                break;
            case 4: //地图复调
                if (message.obj != null) {
                    // Code 4 expects a JSONObject of store coordinates. The user picks one of the
                    // two map string resources, and the picked resource id chooses the branch in
                    // openMapNavigation.
                    JSONObject obj = (JSONObject) message.obj;
                    DialogUtils.showStringArrayDialog(this, new Integer[]{R.string.app_map_gao, R.string.app_map_bai}, (selectedMap, selectedMapId) -> {
                        openMapNavigation(obj, selectedMap, selectedMapId);
                    });
                }
                break;
            case 5:
                // Code 5 shows the customer-service popup, whose click callback runs
                // dialCustomerService.
                CallServiceDialog dialog = (CallServiceDialog) new com.lxj.xpopup.XPopup.Builder(this)
                        .asCustom(new CallServiceDialog(this));
                dialog.setTvContent("客服电话：400-0000-000\n\n（工作日：9:00-18:00)");
                dialog.show();
                dialog.setClickCallback(this::dialCustomerService);
                break;
        }
    }

    /**
     * Both branches read this_lat/this_lng. For the first map resource, when that app is
     * installed, they go through bdToGcj02 into amapRouteUri together with gd_lat/gd_lng. Any
     * other choice passes them unconverted to baiduMapRouteUri together with b_lat/b_lng. A
     * missing key throws JSONException, which is only printed, so no map opens.
     */
    private void openMapNavigation(JSONObject obj, String selectedMap, int selectedMapId) {
        try {
            String storeName = obj.getString("storeName");
            String bLat = obj.getString("this_lat");
            String bLng = obj.getString("this_lng");
            if (selectedMapId == R.string.app_map_gao) {
                if (MapNavigationUtils.isAmapInstalled()) {
                    String lng = obj.getString("gd_lng");
                    String lat = obj.getString("gd_lat");
                    double[] gcj = MapNavigationUtils.bdToGcj02(Double.valueOf(bLat), Double.valueOf(bLng));
                    MapNavigationUtils.openAmap(MapNavigationUtils.amapRouteUri("示例应用", String.valueOf(gcj[0]), String.valueOf(gcj[1]), "我的位置", lat, lng, storeName));

                } else {
                    ToastUtils.showToast(getApplicationContext(), "未安装高德地图");
                }
            } else {
                String bLngA = obj.getString("b_lng");
                MapNavigationUtils.openBaiduMap(MapNavigationUtils.baiduMapRouteUri(bLat, bLng, "我的位置", obj.getString("b_lat"), bLngA, storeName, "", "thirdapp.navi.beiing.openlocalmapdemo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //拨打客服电话
    private void dialCustomerService(Dialog dialog, String msg) {
        // Ignores the dialog and text it receives. Like code 2, it requests CALL_PHONE and dials
        // the fixed number only when the permission is granted, using the application from
        // appComponent for its toasts.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtils.callPhone("4000000000");
            }

            @Override
            public void onRequestPermissionFailure(List<String> list) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败，请在试一次");
            }

        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared of child views and history, then destroyed, after
        // super.onDestroy. The field is null afterwards, so nothing may use dwebView once the
        // activity is destroyed.
        super.onDestroy();
        if (dwebView != null) {
            dwebView.removeAllViews();
            dwebView.clearHistory();
            dwebView.destroy();
            dwebView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard belonging to the WebView each time the activity pauses.
        DeviceUtils.hideSoftKeyboard(this.getApplicationContext(), dwebView);
    }

    //android 按返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; goBack either walks web history or finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //确定按下退出键
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        // After one history step, a web-map page now showing triggers a second step, so one press
        // skips map pages that were loaded in place. With no history left, the activity finishes.
        if (dwebView.canGoBack()) {  //H5 回退
            dwebView.goBack();
            if (dwebView.getUrl().startsWith("http://m.amap.com")
                    || dwebView.getUrl().startsWith("http://ditu.amap.com/")
                    || dwebView.getUrl().startsWith("https://m.amap.com")
                    || dwebView.getUrl().startsWith("https://ditu.amap.com/")) {
                dwebView.goBack();
            }
        } else {
            finish();
        }
    }
}

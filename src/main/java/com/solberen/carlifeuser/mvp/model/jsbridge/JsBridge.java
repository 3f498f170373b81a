/*
 * Methods exposed to web page JavaScript through @JavascriptInterface. The sync methods return
 * city info, the login token and the app version. jsCallAndroid reads a JSON command and, based on
 * its "type", opens activities, shows a share dialog, starts location, switches city, or posts
 * Messages on the "web_view_back", "location_home_list" and "message_push" EventBus tags. Every
 * action is resolved against AppManager's current activity, so one must exist when a call arrives.
 * cityInfo is shared static state: LocationHelper2 overwrites it on each fix, and type 10 edits
 * it. The test methods echo or count down for the bridge's sync, async and progress calls.
 */
package com.solberen.carlifeuser.mvp.model.jsbridge;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.ui.activity.BenefitCardBusinessActivity;
import com.solberen.carlifeuser.mvp.ui.activity.BenefitCardDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.FeedbackActivity;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.PackageMoveActivity;
import com.solberen.carlifeuser.mvp.ui.activity.RedeemedSuccessActivity;
import com.solberen.carlifeuser.mvp.ui.activity.UseStoreActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.dialog.ShareDialog;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class JsBridge {
    /**
     * Created on the first type-9 command and reused afterwards.
     */
    private LocationHelper2 locationHelper;// 定位

    /**
     * JSON for a default city that is returned until a location fix or a type-10 city switch
     * replaces it.
     */
    public static String cityInfo = "{" +
            "\"cityName\": " + "\"" + "重庆市" + "\"" + "," +
            "\"latitude\": " + "29.605258" + "," +
            "\"longitude\": " + "106.529503" + "," +
            "\"callType\": " + "1" + "," +
            "\"id\": " + "\"" + "500100" + "\"" +
            "}";

    /**
     * Ignores arg and returns the current cityInfo string.
     */
    @JavascriptInterface
    public String callAndroidGetCity(Object arg) {
        timber.log.Timber.d("callAndroidGetCity= == " + cityInfo);
        return cityInfo;
    }


    /**
     * The token is read through the current activity's application context, so this call fails if
     * AppManager has no current activity.
     */
    @JavascriptInterface
    public String jsCallAndroidGetUserInfo(Object arg) {
        String token = SpHelper.getInstance(AppManager.getAppManager().getCurrentActivity()
                .getApplicationContext()).getToken();
        return token;
    }

    /**
     * Concatenating with "" turns a null version name into the string "null".
     */
    @JavascriptInterface
    public String jsCallAndroidGetAppVersion(Object arg) {
        String versionName = AppUtils.getVersionName();
        return "" + versionName;
    }

    /**
     * 传回的是一个json对象，其中包括要返回的事件type，和传进来的城市信息的id
     *
     * @param arg
     */
    @JavascriptInterface
    public void jsCallAndroid(Object arg) {
        try {
            timber.log.Timber.e("jsCallAndroid=  " + arg);
            // arg must already be a JSONObject. The catch below handles only JSONException.
            JSONObject jsonObject = (JSONObject) arg;
            // "type" is required. If it is missing, getInt throws JSONException and the catch
            // shows a toast.
            int type = jsonObject.getInt("type");
            // When the command has no "id", id stays "-1". Later cases pass that value on as is,
            // for example to FeedbackActivity or MServicesDetailsActivity.
            String id = "-1";
            if (jsonObject.has("id")) {
                id = jsonObject.getString("id");
            }
            timber.log.Timber.d("JS调用== " + jsonObject.toString());
            switch (type) {
                case 2:// 跳转H5页面
                    // isBackKey is optional and defaults to 0 before it is passed to
                    // WebViewActivity.
                    int points = 0;
                    if (jsonObject.has("isBackKey")) {
                        points = jsonObject.getInt("isBackKey");
                    }
                    WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), id, points);
                    break;
                case 3:// 跳转服务详情
                    Gson gson = new Gson();
                    // The whole command is mapped onto OrderParameter, but only its productId is
                    // used.
                    OrderParameter parameter = gson.fromJson(jsonObject.toString(),
                            OrderParameter.class);
                    MServicesDetailsActivity.show(AppManager.getAppManager().getCurrentActivity(), parameter.getProductId());
                    break;
                case 4:// 弹出分享对话框
                    // All three keys are required. If any is missing, nothing is shown and the
                    // catch toasts the parse error.
                    String photo = jsonObject.getString("image");
                    String content = jsonObject.getString("name");
                    String shareUrl = jsonObject.getString("url");
                    ShareDialog shareDialogFg = new ShareDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("image", photo);
                    bundle.putString("name", content);
                    bundle.putString("url", shareUrl);
                    shareDialogFg.setArguments(bundle);
                    shareDialogFg.showDialog(((AppCompatActivity) AppManager.getAppManager()
                            .getCurrentActivity()).getSupportFragmentManager(), "shareDialogFragment");
                    break;
                case 5:
                    // An invalid id (by AppUtils.isValidString) shows a toast and returns before
                    // any Message is posted.
                    if (!AppUtils.isValidString(id)) {
                        ToastUtils.showToast("手机号码不能为空");
                        return;
                    }

                    // what=2 carries the phone number as obj to "web_view_back" subscribers.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = id;// id 为手机号码
                    EventBus.getDefault().post(msg, "web_view_back");
                    break;
                case 6:
                    // what=1 with no obj. Case 10 reuses what=1 but sets an obj, which tells the
                    // two apart.
                    Message msg1 = new Message();
                    msg1.what = 1;
                    EventBus.getDefault().post(msg1, "web_view_back");
                    break;
                case 7:
                    // Goes to the "location_home_list" tag, not "web_view_back".
                    Message msg2 = new Message();
                    msg2.what = 2;
                    EventBus.getDefault().post(msg2, "location_home_list");
                    break;
                case 9:// 开始定位
                    // The helper is built with callType 2, so its fixes post what=3 with obj 2.
                    // Each type-9 command starts another location client.
                    if (locationHelper == null) {
                        locationHelper = new LocationHelper2(AppManager.getAppManager().getCurrentActivity().getApplication(), 2);
                    }
                    locationHelper.startLocation();
                    break;
                case 10:// 切换城市
                    // cityName is required even when id is invalid, because the push message below
                    // still uses it.
                    String cityName = jsonObject.getString("cityName");
                    // Only a valid id is saved and merged into cityInfo. Both Messages below are
                    // posted either way.
                    if (AppUtils.isValidString(id)) {
                        timber.log.Timber.e("切换城市成功= " + id);
                        //切换城市也要保存起来
                        SpHelper.getInstance(AppManager.getAppManager().getCurrentActivity().getApplicationContext()).saveLocation(id);
                        // 城市更新后，定位城市信息保持更新
                        JSONObject jsonObj = new JSONObject(cityInfo);
                        jsonObj.put("cityName", cityName);
                        jsonObj.put("id",id);
                        cityInfo = jsonObj.toString();
                    }
                    // obj "更新" marks this what=1 as a city update, unlike case 6, which leaves obj
                    // null.
                    Message msg3 = new Message();
                    msg3.what = 1;
                    msg3.obj = "更新";
                    EventBus.getDefault().post(msg3, "web_view_back");

                    // 城市定向推送服务
                    Message msg4 = new Message();
                    // what=102 sends the chosen city name to "message_push" subscribers.
                    msg4.what = 102;
                    msg4.obj = cityName;
                    EventBus.getDefault().post(msg4, "message_push");
                    break;
                case 11:// 跳转登录
                    // Passes null rather than the current activity.
                    Login1Activity.show(null);
                    break;
                case 12:// 跳转反馈
                    // Opens feedback with a fixed 1 and the command's id, which is "-1" when the
                    // command has none.
                    FeedbackActivity.show(AppManager.getAppManager().getCurrentActivity(), 1, id);
                    break;
                case 13:
                    PackageMoveActivity.show(AppManager.getAppManager().getCurrentActivity());
                    break;
                case 14:// 跳转可用门店
                    // All four keys are required. They are copied into a new CashCoupons that is
                    // passed to UseStoreActivity.
                    String lat = jsonObject.getString("latitude");
                    String lon = jsonObject.getString("longitude");
                    String productId = jsonObject.getString("productId");
                    String sourceType = jsonObject.getString("sourceType");
                    CashCoupons cashCoupons = new CashCoupons();
                    cashCoupons.setProductId(productId);
                    cashCoupons.setSourceType(sourceType);
                    cashCoupons.setLatitude(lat);
                    cashCoupons.setLongitude(lon);
                    UseStoreActivity.show(AppManager.getAppManager().getCurrentActivity(), cashCoupons);
                    break;
                case 15:
                    // what=4 passes the entire command object through to subscribers.
                    Message msg5 = new Message();
                    msg5.what = 4;
                    msg5.obj = jsonObject;
                    EventBus.getDefault().post(msg5, "web_view_back");
                    break;
                case 16:
                    // what=5 with no obj.
                    Message msg6 = new Message();
                    msg6.what = 5;
                    EventBus.getDefault().post(msg6, "web_view_back");
                    break;
                case 17:// 兑换成功
                    RedeemedSuccessActivity.show(AppManager.getAppManager().getCurrentActivity());
                    break;

                case 18:
                    BenefitCardBusinessActivity.show(AppManager.getAppManager().getCurrentActivity(), id);
                    break;
                case 19:// 福利卡详情
                    BenefitCardDetailsActivity.show(AppManager.getAppManager().getCurrentActivity(), id);
                    break;
                case 20:// 跳转服务详情
                    MServicesDetailsActivity.show(AppManager.getAppManager().getCurrentActivity(), id);
                    break;

                // Types with no case, such as 1, 8 or anything above 20, do nothing.
                default:
                    break;
            }
        } catch (JSONException e) {
            // Any missing or mistyped key in the cases above ends here, and its message is shown
            // in the toast.
            ToastUtils.showToast("解析失败== " + e.getMessage());
        }
    }

    /**
     * Echoes the argument with a suffix. For example, "hi" returns "hi［syn call］".
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        timber.log.Timber.d( "testSyn= " + msg);
        return msg + "［syn call］";
    }

    /**
     * Completes at once on the calling thread with the argument plus " [ asyn call]".
     */
    @JavascriptInterface
    public void testAsyn(Object msg, wendu.dsbridge.CompletionHandler<String> handler) {
        handler.complete(msg + " [ asyn call]");

    }

    /**
     * Ignores msg and completes immediately with a fixed string.
     */
    @JavascriptInterface
    public void testNoArgAsyn(Object msg, wendu.dsbridge.CompletionHandler<String> handler) {//安卓处理调用异步方法
        handler.complete("testNoArgAsyn   called" + " [ asyn call]");
    }

    @JavascriptInterface
    public void callProgress(Object args, final wendu.dsbridge.CompletionHandler<Integer> handler) {//安卓处理调用进度的异步方法
        // An 11-second timer with 1-second ticks. Each tick sends i and then decrements it, so
        // progress reports 10, 9, 8, and so on, and onFinish completes the call with 0.
        new CountDownTimer(11 * 1000, 1000) {
            int i = 10;//初始化控制读秒次数

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(i--);
            }

            @Override
            public void onFinish() {
                //返回结束标志
                handler.complete(0);
            }
        }.start();
    }

    /**
     * Ignores msg and returns a fixed string.
     */
    @JavascriptInterface
    public String testNoArgSyn(Object msg) throws JSONException {
        return "testNoArgSyn called [ syn call]";
    }
}

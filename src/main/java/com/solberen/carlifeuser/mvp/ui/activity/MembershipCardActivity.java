/*
 * Builds a membership card screen with three swipeable card pages, a list of membership benefits
 * loaded from the server, and buttons for buying, exchanging, calling customer service and opening
 * the user agreement. initData relies on component already being set by setupActivityComponent,
 * because the dialogs, the benefit request and the permission request all read it. The loaded
 * benefit list is kept in a field that the buy and agreement buttons read, so those buttons do
 * nothing until the request succeeds. Scrolling the page fades the title bar and status bar area
 * from transparent to opaque white and switches the title text and back icon between light and
 * dark.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidList;
import com.solberen.carlifeuser.mvp.ui.adapter.ViewPagerAdapter;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;
import com.solberen.carlifeuser.mvp.ui.dialog.ExchangeDialog;
import com.solberen.carlifeuser.mvp.ui.dialog.MembershipBottomPop;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MembershipCardActivity extends BaseActivity {
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.viewPager2)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_con)
    TextView tvCon;
    @BindView(R.id.iv_bar_back)
    ImageView iv_bar_back;

    @BindView(R.id.ll_1)
    ImageView ll_1;
    @BindView(R.id.ll_2)
    ImageView ll_2;
    @BindView(R.id.ll_3)
    ImageView ll_3;

    /**
     * Recomputed from the title bar on every scroll event rather than measured once.
     */
    private float toolbarHeight;

    private CallServiceDialog callServiceDialog;

    private AppComponent component;

    private MembershipBottomPop membershipPop;
    private ExchangeDialog exchangeDialog;

    /**
     * Stays null until a successful benefit response arrives; onViewClicked checks it before using
     * it.
     */
    private InterestValidList interestValidList;

    /**
     * Starts the screen through ArmsUtils from the given activity.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MembershipCardActivity.class);
        com.jess.arms.utils.ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_membership_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarView(R.id.view_top)
                .keyboardEnable(false)
                .init();

        // The dialog is wrapped by the XPopup builder; its confirm callback leads to the
        // CALL_PHONE permission request and then the call.
        callServiceDialog = (CallServiceDialog) new com.lxj.xpopup.XPopup.Builder(this).asCustom(new CallServiceDialog(this));
        callServiceDialog.setTvContent("客服电话：400-0000-000\n\n（工作日：9:00-18:00)");
        callServiceDialog.setClickCallback(this::onCallServiceConfirmed);

        initMembershipPop();
        initExchangeDialog();

        // The request runs asynchronously and fills ll_list on the main thread, independently of
        // the card pages built below.
        loadInterestValid();

        //数据集合
        List<View> viewList = new ArrayList<>();

        // Inflated with a null parent because the ViewPagerAdapter attaches the page later.
        View cardOne = LayoutInflater.from(getApplicationContext()).inflate(R.layout.card_item1, null);

        viewList.add(cardOne);
        LinearLayout parentItem1 = cardOne.findViewById(R.id.ll_one);
        // For the first card, each cell's column index j is stored as its tag and the row i is
        // copied into a final local so the lambda can capture it; onCardItemClicked reads both.
        for (int i = 0; i < parentItem1.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) parentItem1.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                LinearLayout clidChilAt = (LinearLayout) childAt.getChildAt(j);
                clidChilAt.setTag(j);
                final int row = i;
                clidChilAt.setOnClickListener(view -> onCardItemClicked(row, clidChilAt, view));
            }
        }

        View cardTwo = LayoutInflater.from(getApplicationContext()).inflate(R.layout.card_item2, null);

        viewList.add(cardTwo);
        // On the second and third cards every cell shows the same hotline toast; both layouts are
        // searched for a container with the id ll_two.
        LinearLayout parentItem = cardTwo.findViewById(R.id.ll_two);
        for (int i = 0; i < parentItem.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) parentItem.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                View clidChilAt = childAt.getChildAt(j);
                clidChilAt.setOnClickListener(v -> showHotlineToast(v));
            }
        }

        View cardThree = LayoutInflater.from(getApplicationContext()).inflate(R.layout.card_item3, null);

        viewList.add(cardThree);
        LinearLayout parentItem2 = cardThree.findViewById(R.id.ll_two);
        for (int i = 0; i < parentItem2.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) parentItem2.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                View clidChilAt = childAt.getChildAt(j);
                clidChilAt.setOnClickListener(v -> showHotlineToastForItem(v));
            }
        }

        findViewById(R.id.tv_cjwt).setOnClickListener(this::openCommonProblem);

        // Page order in viewList fixes the indexes 0, 1 and 2 that onPageSelected maps to the
        // three dot images.
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        //滑动事件监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's dot gets one image and the other two get another; a position
                // outside 0 to 2 leaves the dots unchanged.
                switch (position) {
                    case 0:
                        ll_1.setImageResource(R.mipmap.baidiana);
                        ll_2.setImageResource(R.mipmap.huidiana);
                        ll_3.setImageResource(R.mipmap.huidiana);
                        break;
                    case 1:
                        ll_1.setImageResource(R.mipmap.huidiana);
                        ll_2.setImageResource(R.mipmap.baidiana);
                        ll_3.setImageResource(R.mipmap.huidiana);
                        break;
                    case 2:
                        ll_1.setImageResource(R.mipmap.huidiana);
                        ll_2.setImageResource(R.mipmap.huidiana);
                        ll_3.setImageResource(R.mipmap.baidiana);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
        // The cast picks NestedScrollView's listener type for the lambda.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v_nsv, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitleAlpha(v_nsv, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onCallServiceConfirmed(Dialog dialog, String s) {
        requestCallPermission();
    }


    /**
     * Only cells in row 0 do something specific: columns 0 to 2 open the store list with the text
     * of the cell's second child, column 3 asks for the location and then opens a web page, and
     * any other column or row shows the hotline toast. The cell's child at index 1 must be a
     * TextView or the cast throws.
     */
    private void onCardItemClicked(int row, LinearLayout clidChilAt, View view) {
        if (row == 0) {
            int position = (Integer) clidChilAt.getTag();
            LinearLayout clidChil = (LinearLayout) view;
            TextView border = (TextView) clidChil.getChildAt(1);
            if (position == 0 || position == 1 || position == 2) {
                StoreListActivity.show("", border.getText().toString());
                return;
            }
            if (position == 3) {
                // The location arrives later through a callback and may be null.
                LocationHelper.getInstance().requestLocation(this::openWebViewWithLocation);
                return;
            }
            ToastUtils.showToast("请拨打示例公司客服电话4000000000咨询使用哦");
        } else {
            ToastUtils.showToast("请拨打示例公司客服电话4000000000咨询使用哦");
        }
    }

    /**
     * Builds the page address from the logged-in user's mobile number; latitude and longitude are
     * appended only when a location was obtained. The page is opened from AppManager's current
     * activity rather than this one, since the callback can arrive after another screen has come
     * to the front.
     */
    private void openWebViewWithLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SpHelper.getInstance(this).getUser().getMobile()+"&latitude="+bdLocation.getLatitude()+"&longitude="+bdLocation.getLongitude(), 1);
        } else {
            WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SpHelper.getInstance(this).getUser().getMobile(), 1);
        }
    }

    private static void showHotlineToast(View v) {//热线电话处理
        ToastUtils.showToast("请拨打示例公司客服电话4000000000咨询使用哦");
    }

    private static void showHotlineToastForItem(View v) {//热线电话处理
        ToastUtils.showToast("请拨打示例公司客服电话4000000000咨询使用哦");
    }

    private void openCommonProblem(View v) {//常见问题
        CommonProblemActivity.show(this);
    }

    /**
     * The fade distance is 1.5 times the title bar's bottom edge. For example, with a bottom of
     * 100 px the distance is 150 px; at scrollY 75 the scale is 0.5 and alpha is 127.5, cast to
     * 127, giving a half-transparent white bar. Past 150 px the bar is fully opaque and the text
     * turns dark.
     */
    private void updateTitleAlpha(NestedScrollView v_nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        toolbarHeight = rlTitle.getBottom();
        toolbarHeight = toolbarHeight * 1.5f;
        Log.e("MembershipCard", "scrolly= " + scrollY + " toolbarHeight= " + toolbarHeight);
        if (scrollY <= toolbarHeight) {
            float scale = scrollY / toolbarHeight;//算出滑动距离比例
            float alpha = scale * 255;
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置标题栏颜色
            viewTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置状态栏颜色

            // -1 is the colour int for opaque white; in the other branch -16777216 (0xFF000000) is
            // opaque black.
            int color = -1;
            tv_title.setTextColor(color);
            tvCon.setTextColor(color);
            iv_bar_back.setImageResource(R.mipmap.fanhuib);

        } else {
            rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            viewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
            int color = -16777216;
            tv_title.setTextColor(color);
            tvCon.setTextColor(color);
            iv_bar_back.setImageResource(R.mipmap.fanhuihei);
        }
    }


    /**
     * Permission results go to PermissionHandler; errors in the permission stream go to the
     * component's rxErrorHandler.
     */
    private void requestCallPermission() {
        com.jess.arms.utils.PermissionUtil.requestPermission(new PermissionHandler(), new RxPermissions(this), component.rxErrorHandler(), android.Manifest.permission.CALL_PHONE);
    }

    /**
     * Inner class so it can reach component; a grant places the hotline call and a denial shows
     * one of two toasts depending on whether the user chose not to be asked again.
     */
    private class PermissionHandler implements com.jess.arms.utils.PermissionUtil.RequestPermission {

        @Override
        public void onRequestPermissionSuccess() {
            AppUtils.callPhone("4000000000");
        }

        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
            ToastUtils.showToast(component.application(), "权限请求失败");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            ToastUtils.showToast(component.application(), "权限请求失败，请在试一次");
        }
    }


    /**
     * 加载权益
     */
    private void loadInterestValid() {
        // The request runs on the io scheduler, delivers on the main thread, is disposed with the
        // activity's lifecycle, and passes errors to the shared rxErrorHandler.
        component.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getInterestValidList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InterestValidList>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<InterestValidList> loginBaseResponse) {
                        handleResponse(loginBaseResponse);
                    }

                    private void handleResponse(BaseResponse<InterestValidList> response) {
                        // A response that is not successful is ignored, leaving interestValidList
                        // null so the buy button stays inert.
                        if (response.isSuccess()) {
                            interestValidList = response.getData();
                            // getData must be non-null here; an empty list returns before the
                            // first entry is read.
                            if (interestValidList.getValidList().isEmpty()) {
                                return;
                            }
                            // The first entry's price seeds the comparison, so an empty list adds
                            // no rows. Prices are parsed with BigDecimal, so every
                            // selling price must be a numeric string.
                            BigDecimal maxDecimal = new BigDecimal(interestValidList.getValidList().get(0).getSellingPrice());
                            int maxIndex = 0;
                            // Each entry becomes one 30 dp row with name, market price and selling
                            // price; both old-price views get strike-through but only the second
                            // receives text.
                            for (int i = 0, length = interestValidList.getValidList().size(); i < length; i++) {
                                InterestValid interestValid = interestValidList.getValidList().get(i);
                                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.card_me_item, null);
                                ll_list.addView(view);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 30f));
                                TextView tvOldOne = view.findViewById(R.id.tv_old1);
                                TextView tvBold = view.findViewById(R.id.tv_old2);
                                tvOldOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvBold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvBold.setText(interestValid.getMarketPrice());
                                view.setLayoutParams(params);
                                TextView title = view.findViewById(R.id.tv_title);
                                title.setText(interestValid.getInterestName());
                                TextView value = view.findViewById(R.id.tv_value);
                                value.setText(interestValid.getSellingPrice());
                                BigDecimal decimal = new BigDecimal(interestValid.getSellingPrice());
                                // compareTo returns 1 when the tracked value is larger than this
                                // price, so the tracked value is the lowest price and ties keep
                                // the earlier index. For prices "30", "20", "25" the index ends at
                                // 1 and row 1 gets the icon.
                                if (maxDecimal.compareTo(decimal) == 1) {
                                    maxIndex = i;
                                    maxDecimal = decimal;
                                }
                            }
                            // maxIndex counts from ll_list's first child, so this relies on the
                            // inflated rows being the only children of ll_list.
                            View child = ll_list.getChildAt(maxIndex);
                            TextView child2 = child.findViewById(R.id.tv_title);
                            child2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.hot_1, 0);
                            child2.setCompoundDrawablePadding(10);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 兑换弹框
     */
    private void initExchangeDialog() {
        // Built once here and shown from onViewClicked; it receives the component for its own
        // work.
        exchangeDialog = (ExchangeDialog) new com.lxj.xpopup.XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .asCustom(new ExchangeDialog(this, component));
    }

    /**
     * 会员的购买弹框
     */
    private void initMembershipPop() {
        membershipPop = (MembershipBottomPop) new com.lxj.xpopup.XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void onDismiss() {
                        // When the purchase pop is dismissed with purchaseStatus equal to 1, the
                        // membership screen closes as well.
                        if (membershipPop.purchaseStatus == 1) {
                            finish();
                        }
                    }
                })
                .asCustom(new MembershipBottomPop(this, component));
    }

    @OnClick({R.id.ll_xy, R.id.tv_buy, R.id.tv_con, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // The pop gets both the whole response object and its entry list before showing;
                // without loaded data the tap does nothing.
                if (interestValidList != null) {
                        membershipPop.setInterestValidList(interestValidList);
                        membershipPop.setDataValue(interestValidList.getValidList());
                        membershipPop.show();
                }
                break;
            case R.id.tv_exchange:
                // Users who are not logged in are sent to the login screen instead of the exchange
                // dialog.
                if (SpHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    exchangeDialog.show();
                } else {
                    Login1Activity.show(this);
                }
                break;
            case R.id.tv_con:
                callServiceDialog.show();
                break;
            case R.id.ll_xy:
                // The agreement address comes from the loaded response, so this also does nothing
                // before the load succeeds.
                if (interestValidList != null) {
                    WebViewActivity.show(this, interestValidList.getUserAgreement(), 1);
                }
                break;
            default:
                break;
        }
    }

}

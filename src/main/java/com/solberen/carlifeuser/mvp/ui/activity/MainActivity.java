/*
 * Hosts the four-tab main screen. initData builds the tab fragments, configures the custom
 * navigation bar and starts location work, while the presenter injected through Dagger triggers
 * the promotion dialog. openMap requests location permission, then either opens the map screen or
 * starts the location helper. Bus events tagged message_push and onActivityResult reach fragments
 * by their fixed positions in the fragments list, so the other methods depend on that list's
 * order. A second back press within 1.5 seconds closes the activity.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerMainComponent;
import com.solberen.carlifeuser.di.module.MainModule;
import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.solberen.carlifeuser.mvp.presenter.MainPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.HomeEquityCardDialog;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.solberen.carlifeuser.mvp.ui.fragment.HomeFragment;
import com.solberen.carlifeuser.mvp.ui.fragment.EmptyFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarNavigationBarView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<MainPresenter> implements HomeContract.View2 {

    @BindView(R.id.navigationBar)
    CarNavigationBarView navigationBar;

    public LocationHelper2 locationModel;

    /**
     * Starts the activity through AppManager, then applies fade animations to whichever activity
     * AppManager reports as current, skipping this when there is none.
     */
    public static void show() {
        AppManager.getAppManager().startActivity(MainActivity.class);
        if (AppManager.getAppManager().getCurrentActivity() != null) {
            AppManager.getAppManager().getCurrentActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private String[] tabTitles = {"首页", "商家地图", "消费码", "我的"};

    /**
     * Ordered by tab position alongside tabTitles and selectedTabIcons; the second entry is
     * identical in both icon arrays.
     */
    private int[] tabIcons = {R.mipmap.ic_home, R.mipmap.shangjiaditu, R.mipmap.ic_tab_code, R.mipmap.ic_tab_wo};
    private int[] selectedTabIcons = {R.mipmap.ic_home1, R.mipmap.shangjiaditu, R.mipmap.ic_tab_code1, R.mipmap.ic_tab_wo1};

    /**
     * initData fixes the order: 0 HomeFragment, 1 EmptyFragment, 2 DFragment, 3 EFragment.
     * onReceive casts by index without a type check, so reordering would throw ClassCastException
     * there.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private Handler handler = new Handler();

    private boolean firstLaunch = true;

    com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
        // Stored because openMap later passes appComponent.rxErrorHandler() to the permission
        // request.
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.init();
        //定位初始化
        locationModel = new LocationHelper2(getApplication(), 1);

        PhoneLoginHelper.begin();

        fragments.add(new HomeFragment());
        fragments.add(new EmptyFragment());
        fragments.add(new DFragment());
        fragments.add(new EFragment());

        // A limit of 4 pages on each side of the current page covers all four fragments, so none
        // is torn down when the user switches tabs.
        navigationBar.getmViewPager().setOffscreenPageLimit(4);

        navigationBar.titleItems(tabTitles)
                .normalIconItems(tabIcons)
                .selectIconItems(selectedTabIcons)
                .fragmentList(fragments)
                .addLayoutRule(1)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener((view, position) -> {
                    // Position 1 opens the map screen after the permission request and returns
                    // true. Position 2 returns false when logged in; otherwise it starts the login
                    // screen and returns true. Every other position returns false.
                    switch (position) {
                        case 1:
                            openMap(true);
                            return true;
                        case 2:
                            // 未登录时先跳转登录页
                            if (SpHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                                return false;
                            }
                            Login1Activity.show(this);
                            return true;
                        default:
                            return false;
                    }
                })
                .canScroll(false)
                .mode(0)
                .build();
        // Runs after locationModel has been created above, because with showMap false a granted
        // permission calls locationModel.startLocation().
        openMap(false);
        mPresenter.checkHomePromotion();

        PhoneLoginHelper.end();
    }

    public void openMap(boolean showMap) {
        // Asks for fine and coarse location together. On a grant, showMap true opens MapActivity
        // and showMap false calls startLocation. Either kind of refusal only shows a toast.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                if (showMap) {
                    MapActivity.show(MainActivity.this);
                } else {
                    locationModel.startLocation();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> rationaleList) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message 消息内容
     */
    @Override
    public void showMessage(String message) {
        // checkNotNull throws NullPointerException on a null message before any snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转Activity
     *
     * @param intent 意图
     */
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with lastBackPressTime at 0, a press at 10,000 ms shows the toast and records
        // 10,000. A press at 11,000 is 1,000 ms later, not over 1,500, so the activity finishes; a
        // press at 12,000 would toast again instead. Both branches consume the back key, and other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            if ((now - lastBackPressTime) > 1500L) {
                ToastUtils.showToast("再按一次退出示例应用");
                lastBackPressTime = now;
                return true;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Selects the page named by the mainKey extra, or page 0 when the extra is absent; the
        // value goes to the ViewPager without a range check here.
        int key = intent.getIntExtra("mainKey", 0);
        navigationBar.getmViewPager().setCurrentItem(key);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "message_push")
    public void onReceive(Message message) {
        // Codes 1 and 101 cast the fragments at indices 2, 3 and 0 without a type check, relying
        // on the order built in initData. Code 102 reads message.obj as the location name and
        // checks the type first.
        switch (message.what) {
            case 1:
                if (fragments != null && fragments.size() != 0) {
                    DFragment fragment = (DFragment) fragments.get(2);
                    if (fragment != null) fragment.setupStatusBar();
                }
                break;
            case 101:
                if (fragments != null && fragments.size() != 0) {
                    EFragment fragment = (EFragment) fragments.get(3);
                    if (fragment != null) fragment.loadUserInfo();
                    HomeFragment fragment1 = (HomeFragment) fragments.get(0);
                    if (fragment1 != null) fragment1.setupStatusBar();
                }
                break;
            case 102:
                String name = (String) message.obj;
                if (fragments != null && fragments.size() != 0 &&
                        fragments.get(0) instanceof HomeFragment) {
                    ((HomeFragment) fragments.get(0)).onLocationNameUpdated(name);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void homePromotion(Home home) {
        // A new Handler on the calling thread's Looper shows the dialog one second after the
        // presenter reports the promotion.
        new Handler().postDelayed(() -> {
            showEquityCardDialog(home);
        }, 1000);
    }

    private void showEquityCardDialog(Home home) {
        // dismissOnTouchOutside(false) keeps the dialog open when the user taps outside it.
        HomeEquityCardDialog dialog = (HomeEquityCardDialog) new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(new HomeEquityCardDialog(this));
        dialog.setValue(home);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 887 calls pauseRecommend on the home fragment. super runs for every
        // code, so the result is still dispatched as usual.
        if (requestCode == 887) {
            if (fragments != null && fragments.size() != 0 &&
                    fragments.get(0) instanceof HomeFragment) {
                ((HomeFragment) fragments.get(0)).pauseRecommend();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

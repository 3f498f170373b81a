/*
 * Shows the stores for one store id as a pull-to-refresh, load-more list whose adapter the
 * presenter supplies through setAdapterList. initData reads the id and title extras, builds the
 * car wash popup, hands the id and the CarStatusView to the presenter, and wires refresh and
 * load-more to the presenter. Location starts only after the permission request succeeds. Each of
 * the three tabs opens an XPopup anchored at it. When a popup closes with a new choice, the
 * matching presenter field (storeType, categoryId or sortType) is set and autoRefresh() runs
 * onRefresh, so the presenter reloads with the new value.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.StoreListComponentImpl;
import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.presenter.StoreListPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreWithProductsAdapter;
import com.solberen.carlifeuser.mvp.ui.dialog.StoreDialogFragment;
import com.solberen.carlifeuser.mvp.ui.dialog.StoreLeftDialogFragment;
import com.solberen.carlifeuser.mvp.ui.dialog.StoreRightDialogFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Store list for one store id. The car type, car wash category and sort/filter tabs open as
 * popups, and a changed choice reloads the list through smartRefreshLayout.autoRefresh().
 */
public class StoreListActivity extends BaseActivity<StoreListPresenter> implements StoreListContract.View2{


    @BindView(R.id.tv_car_wash)
    TextView tvCarWash;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_car_m)
    TextView tvCarm;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.car_status)
    CarStatusView carStatusView;

    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;

    /**
     * 车型
     */
    private StoreLeftDialogFragment carDialog;
    /**
     * 点击洗车
     */
    private StoreDialogFragment carWashDialog;
    /**
     * Sort/filter popup for the third tab, built on its first click and reused on later clicks,
     * like carDialog.
     */
    private StoreRightDialogFragment filterDialog;
    /**
     * Taken from the "id" extra and passed both to the presenter and to the car wash popup.
     */
    private String storeId;

    private String title;

    /**
     * Created in initData but started only in the permission success callback; onReceive reads its
     * location.
     */
    private LocationHelper2 locationHelper;
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Starts from the activity returned by AppManager.getAppManager().getCurrentActivity(), so it needs no caller context. If that is
     * null, nothing happens. The "id" and "title" keys must match the ones read in initData.
     */
    public static void show(String id, String title) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, StoreListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        StoreListComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Kept because requestLocationPermission needs appComponent.rxErrorHandler() later.
        this.appComponent=appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_list; //这个 Activity 对应的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null for a missing key, so both values are null if the activity
        // is started without these extras.
        storeId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // storeId must be read first because the car wash popup takes it in its constructor. This
        // popup is built up front because onClick for ll_2 calls carWashDialog.show() without a null
        // check.
        showCarWashDialog(findViewById(R.id.ll_2));
        // The loading state is set before the presenter is set up; setupList also receives
        // carStatusView.
        carStatusView.showLoading();
        setTitle(title);

        mPresenter.setupList(storeId, carStatusView);
        // Retry goes through onRetry, which shows content and asks the presenter to load the
        // stores again.
        carStatusView.setOnRetryClickListener(this::onRetry);
        // The 4 is passed to LocationHelper2 as given; nothing is started here.
        locationHelper = new LocationHelper2(getApplication(), 4);
        requestLocationPermission();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Pull-down calls refresh and reaching the end calls loadNextPage. autoRefresh() from the
        // popups also ends up in onRefresh, and hideLoading stops both animations.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
    }

    /**
     * Switches the status view to content first, then reloads through the presenter without
     * starting the refresh animation.
     */
    private void onRetry(View view) {
        carStatusView.showContent();
        mPresenter.loadStores();
    }


    /**
     * 请求定位获取位置座标权限
     */
    private void requestLocationPermission() {
        // Asks for fine and coarse location together through RxPermissions. Only the success path
        // starts locationHelper, and both denial paths only show a toast.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                locationHelper.startLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Left empty; loading feedback comes from carStatusView and the refresh layout instead.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Both are finished because this view does not know whether a refresh or a load-more started
     * the request.
     */
    @Override
    public void hideLoading() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Clicks from the three tab containers arrive through the bindings in
     * StoreListActivity_ViewBinding.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                showCarDialog(view);
                break;
            case R.id.ll_2:
                carWashDialog.show();
                break;
            case R.id.ll_3:
                showFilterDialog(view);
                break;
        }
    }

    /**
     * Builds the popup on first use, anchored at the clicked tab, and reuses it afterward.
     * onDismiss copies selectedId into presenter.storeType only when selectionMade is set.
     */
    private void showCarDialog(View view) {
        if (carDialog == null) {
            carDialog = (StoreLeftDialogFragment) new com.lxj.xpopup.XPopup.Builder(this)
                    .atView(view)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onShow() {
                            // Highlights this tab. onDismiss() below restores all three tabs to the
                            // default look.
                            iv1.setImageResource(R.mipmap.shangla);
                            tvCarm.setTextColor(0xff3072e9);
                        }

                        @Override
                        public void onDismiss() {
                            resetTabColors();
                            if (carDialog.selectionMade) {
                                mPresenter.storeType = carDialog.selectedId;
                                smartRefreshLayout.autoRefresh();
                                // Cleared so that a later dismissal without a new choice does not
                                // reload again.
                                carDialog.selectionMade = false;
                            }

                        }
                    })
                    .asCustom(new StoreLeftDialogFragment(this));
        }
        carDialog.show();
    }

    /**
     * Same build-once pattern as showCarDialog, but for the third tab, and the selection goes into
     * presenter.sortType.
     */
    private void showFilterDialog(View view) {
        if (filterDialog == null) {
            filterDialog = (StoreRightDialogFragment) new com.lxj.xpopup.XPopup.Builder(this)
                    .atView(view)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onShow() {
                            iv3.setImageResource(R.mipmap.shangla);
                            tvFilter.setTextColor(0xff3072e9);
                        }

                        @Override
                        public void onDismiss() {
                            resetTabColors();
                            if (filterDialog.selectionMade) {
                                mPresenter.sortType = filterDialog.selectedId;
                                smartRefreshLayout.autoRefresh();
                                filterDialog.selectionMade = false;
                            }
                        }
                    })
                    .asCustom(new StoreRightDialogFragment(this));
        }
        filterDialog.show();
    }

    /**
     * Puts all three tabs back to the xiala arrow and grey text. Every onDismiss calls it, so it
     * also clears whatever tab was highlighted.
     */
    private void resetTabColors() {
        iv1.setImageResource(R.mipmap.xiala);
        iv2.setImageResource(R.mipmap.xiala);
        iv3.setImageResource(R.mipmap.xiala);
        tvCarWash.setTextColor(0xff757575);
        tvFilter.setTextColor(0xff757575);
        tvCarm.setTextColor(0xff757575);
    }

    /**
     * Only builds the popup; onClick shows it.
     */
    private void showCarWashDialog(View view) {
        if (carWashDialog == null) {
            carWashDialog = (StoreDialogFragment) new com.lxj.xpopup.XPopup.Builder(this)
                    .atView(view)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onShow() {
                            iv2.setImageResource(R.mipmap.shangla);
                            tvCarWash.setTextColor(0xff3072e9);
                        }

                        @Override
                        public void onDismiss() {
                            resetTabColors();
                            // Acts only when the chosen id passes AppUtils.isValidString and differs
                            // from the current one, where an empty current id is category "0". The
                            // bar title then takes the chosen category name.
                            if (AppUtils.isValidString(carWashDialog.categoryId)) {
                                // Example: with presenter.categoryId "" and choice "0", the check
                                // compares "0" with "0" and nothing happens. With choice "5" the
                                // presenter gets "5" and the list reloads. Choosing "0" after that
                                // stores "" again.
                                if (!carWashDialog.categoryId.equals(AppUtils.isValidString(mPresenter.categoryId) ? mPresenter.categoryId : "0")) {
                                    if (carWashDialog.categoryId.equals("0")) {
                                        // Stored as empty, which the comparison above maps back to
                                        // "0".
                                        mPresenter.categoryId = "";
                                    } else {
                                        mPresenter.categoryId = carWashDialog.categoryId;
                                    }
                                    tv_bar_title.setText(carWashDialog.categoryName);

                                    smartRefreshLayout.autoRefresh();

                                }
                            }
                        }
                    })
                    .asCustom(new StoreDialogFragment(this, storeId));
        }

    }

    /**
     * The presenter creates and fills the adapter; the activity only attaches it.
     */
    @Override
    public void setAdapterList(StoreWithProductsAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for events tagged "web_view_back". Only what == 3 is handled, and it
     * passes longitude and then latitude from the helper's location.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void onReceive(Message message) {
        if (message.what == 3) {
            mPresenter.updateLocation(locationHelper.getLocation().getLongitude(), locationHelper.getLocation().getLatitude());
        }
    }
}

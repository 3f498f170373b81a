/*
 * Lists the stores of one category, filtered through a three-tab menu (area, category, sort), with
 * pull-to-refresh and paging. Once location permission is granted, the location helper starts. An
 * EventBus message on tag "web_view_back" with what == 3 adds the coordinates and triggers the
 * first store load and the area list for the located city. Every filter is kept in the shared
 * requestParams object, which each menu pick changes before forcing a refresh. pageNo is reset on
 * refresh, raised on load-more and lowered again when a later page fails.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Menu;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreListAdapter;
import com.solberen.carlifeuser.mvp.ui.holder.MenuStoreHolder;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeStoreActivity extends BaseActivity{
    @BindView(R.id.ll_type)
    FrameLayout llType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private AppComponent appComponent;
    /**
     * The initial category filter, taken from the "id" extra; a menu pick in the category tab
     * replaces it in requestParams.
     */
    private String categoryId;
    private MenuStoreHolder menuHolder;
    /**
     * Used as the label of the second menu tab.
     */
    private String title;
    private String titleId;
    private LocationHelper2 locationService;
    /**
     * Page numbering starts at 1; a value of 1 makes a response replace the list rather than
     * append to it.
     */
    private int pageNo = 1;
    /**
     * Ordered as area, category, sort; loadCities fills the list of index 0 after the location is
     * known.
     */
    private ArrayList<Menu> menus;
    /**
     * Reused for every request; addProperty on an existing key replaces its value, so filters
     * persist until changed.
     */
    private JsonObject requestParams;
    private StoreListAdapter storeAdapter;

    /**
     * A null caller starts the screen without extras, so the id, title and titleId all read as
     * null in initData.
     */
    public static void show(Activity caller,String id,String title,String titleId) {
        if(caller != null){
            Intent intent = new Intent(caller,HomeStoreActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("title",title);
            intent.putExtra("titleId",titleId);
            ArmsUtils.startActivity(intent);
        }else {
            ArmsUtils.startActivity(HomeStoreActivity.class);
        }

    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_store;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        categoryId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleId = getIntent().getStringExtra("titleId");
        locationService = new LocationHelper2(getApplication(),4);
        requestParams = new JsonObject();
        // Page size is fixed at 20 and is sent as a string.
        requestParams.addProperty("pageSize","20");
        requestParams.addProperty("categoryId",categoryId);
        requestLocationPermission();
        initSearchPlaceholder();
        menuHolder = new MenuStoreHolder(getApplicationContext(),llType);
        menus = new ArrayList<>();
        Menu menu = new Menu();
        menu.setTitle("地区");
        menus.add(menu);
        menu = new Menu<>();
        menu.setTitle(title);
        menus.add(menu);
        menu = new Menu<City>();
        menu.setTitle("排序");
        // The sort options carry ids "1" to "3", and the picked id is sent as the sort value.
        ArrayList<City> regions = new ArrayList<>();
        City city = new City();
        city.setId("1");
        city.setName("距离优先");
        regions.add(city);
        city = new City();
        city.setId("2");
        city.setName("评分最高");
        regions.add(city);
        city = new City();
        city.setId("3");
        city.setName("订单最多");
        regions.add(city);
        menu.setList(regions);
        menus.add(menu);
        menuHolder.setMenus(menus);
        menuHolder.addToParent();
        // msg.what chooses which filter key gets the string in msg.obj. autoRefresh then fires
        // onRefresh, which resets pageNo to 1 and reloads, so any filter change restarts from the
        // first page.
        menuHolder.setListener(msg -> {
            String value = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    requestParams.addProperty("areaId", value);
                    break;
                case 1:
                    requestParams.addProperty("categoryId",value);
                    break;
                case 2:
                    requestParams.addProperty("sort", value);
                    break;
                default:
                    break;
            }
            smartRefreshLayout.autoRefresh();
        });
        storeAdapter = new StoreListAdapter(null);
        storeAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(storeAdapter);
        // Only clicks on the tv_pay child open the product detail; other child clicks are ignored.
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onPayClick(adapter,view,position);
        });
        storeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStoreClick(adapter,view,position);
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; loadStores lowers it again if that page
                // fails.
                pageNo++;
                loadStores();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadStores();
            }
        });
    }

    private void onPayClick(BaseQuickAdapter adapter,View v,int position) {
        if (v.getId() == R.id.tv_pay) {
            Store store = (Store) adapter.getData().get(position);
            MServicesDetailsActivity.show(this,store.getStoreProductId());
        }
    }

    private void onStoreClick(BaseQuickAdapter adapter,View v,int position) {
        Store store = (Store) adapter.getData().get(position);
        MerchantDetailsActivity.show(this,store.getStoreId());
    }

    /**
     * On success the location helper starts; both failure paths only show a toast, so
     * location-based loading never begins.
     */
    private void requestLocationPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                locationService.startLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

                ToastUtils.showToast(getApplicationContext(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        },new RxPermissions(this),appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initSearchPlaceholder() {

    }

    /**
     * Only what == 3 is handled. getLocation() must already be non-null here, since both
     * coordinates are read from it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void onReceive(Message msg){
        if (msg.what == 3) {
            requestParams.addProperty("lng",locationService.getLocation().getLongitude());
            requestParams.addProperty("lat",locationService.getLocation().getLatitude());
            loadStores();
            loadCities();
        }
    }

    /**
     * Writes the current pageNo into the shared params, then loads. Page 1 replaces the adapter
     * data and later pages append. When a page above 1 fails, pageNo steps back, so the next
     * load-more asks for the same page again: a failure at page 3 leaves pageNo at 2, and the next
     * load-more requests 3 again. Both doFinally steps stop the refresh indicators whatever the
     * outcome.
     */
    private void loadStores() {
        requestParams.addProperty("pageNo", pageNo);
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class)
                .getHomeKkCategoryStores(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoadMore())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(() -> finishRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Store>>>(appComponent.rxErrorHandler()){

                    @Override
                    public void onNext(BaseResponse<BaseList<Store>> t) {
                        if (t.isSuccess()) {
                            if (pageNo == 1) {
                                storeAdapter.setNewData(t.getData().getList());
                            }else {
                                storeAdapter.addData(t.getData().getList());
                            }
                        }else if (pageNo > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Stops only the refresh indicator.
     */
    private void finishLoadMore() throws Exception {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Stops both the load-more and the refresh indicators.
     */
    private void finishRefresh() throws Exception {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Fetches the child regions of the located city's id and, on success, sets them as the area
     * tab's list; on failure that tab keeps no list.
     */
    private void loadCities() {
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class)
                .getChildRegions(locationService.getCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoadMoreAfterCities())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<City>>>(appComponent.rxErrorHandler()){
                    @Override
                    public void onNext(BaseResponse<ArrayList<City>> t) {
                        if (t.isSuccess()) {
                            menus.get(0).setList(t.getData());
                        }
                    }
                });
    }

    private void finishLoadMoreAfterCities() throws Exception {
        smartRefreshLayout.finishRefresh();
    }
}

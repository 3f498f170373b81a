/*
 * Shows a paged, searchable list of stores for the coupon passed in the intent, and opens a
 * store's URL in a web view when it is tapped. initData builds one shared JSON request body from
 * the coupon. If the coupon has a latitude, it requests the list at once; otherwise it first asks
 * for location permission. Search, clearing the search box, pull-to-refresh and load-more each
 * change that body and pageNo, then call requestStores. Page 1 replaces the adapter's data and
 * later pages append to it.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.ui.adapter.UserStoreAdapter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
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

public class UseStoreActivity extends BaseActivity {


  private com.jess.arms.di.component.AppComponent appComponent;
  private com.google.gson.JsonObject params;
  private CashCoupons coupons;
  private UserStoreAdapter adapter;

  private LocationHelper2 locationHelper;

  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  /**
   * pageNo starts at 1 and is sent with every request. It is stepped back when a later page fails
   * or returns nothing, so the next load-more asks for the same page again.
   */
  private int pageNo=1;

  /**
   * The coupon travels under the "value" extra, which initData reads back as a Parcelable.
   */
  public static void show(Activity context, CashCoupons coupons){
    Intent intent = new Intent(context, UseStoreActivity.class);
    intent.putExtra("value", coupons);
    com.jess.arms.utils.ArmsUtils.startActivity(context, intent);
  }

  @Override
  public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_use_store;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // The helper is built from the current activity's application, with 3 as its second argument.
    if (locationHelper == null){
      locationHelper = new LocationHelper2(AppManager.getAppManager().getCurrentActivity().getApplication(),3);
    }

    // The lines below call methods on coupons, so this screen needs the "value" extra to be
    // present.
    coupons = getIntent().getParcelableExtra("value");

    params = new com.google.gson.JsonObject();
    params.addProperty("productId", coupons.getProductId());
    params.addProperty("sourceType", coupons.getSourceType());
    params.addProperty("pageSize", 20);

    // Only with a coupon latitude does the first page load here. Otherwise location starts once
    // both location permissions are granted, and no request is made in this method.
    if (AppUtils.isValidString(coupons.getLatitude())){
      params.addProperty("lng", coupons.getLongitude());
      params.addProperty("lat", coupons.getLatitude());

      requestStores();
    }else{
      PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {
          timber.log.Timber.e("获取定位权限成功");
          locationHelper.startLocation();

        }

        @Override
        public void onRequestPermissionFailure(List<String> deniedPermission) {
          ToastUtils.showToast(getApplicationContext(), "权限请求失败");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsNeverAskAgain) {
          ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
        }
      }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    // A search action sets storeName and restarts from page 1. Returning true marks the action as
    // handled, and any other action is left to default handling.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {

      if (actionId == EditorInfo.IME_ACTION_SEARCH){
        params.addProperty("storeName", etSearch.getText().toString());
        pageNo = 1;
        requestStores();

        com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(getApplicationContext(), v);
        return true;
      }

      return false;
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Emptying the box removes the storeName filter and reloads page 1. Non-empty edits send
        // nothing until the search action.
        if (etSearch.getText().toString().length()==0){
          params.remove("storeName");
          pageNo = 1;
          requestStores();
        }
      }
    });



    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is incremented before the request, and requestStores rolls it back on error or
        // an empty result. For example, a failed load of page 3 returns pageNo to 2.
        pageNo++;
        requestStores();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        requestStores();
      }
    });


    // The adapter starts without data, and the first successful page fills it through setNewData.
    adapter = new UserStoreAdapter(null);
    adapter.openLoadAnimation();
    adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onStoreClick(adapter, view, position));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }


  private void onStoreClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes the adapter's current data, which holds MapEntity items.
    MapEntity storeEntity = (MapEntity) adapter.getData().get(position);
    WebViewActivity.show(this, storeEntity.getUrl(), 0);
  }



  /**
   * Only messages with what 3 on the "web_view_back" tag reload the list. The helper's coordinates
   * overwrite any taken from the coupon, and pageNo is not reset, so the current page number is
   * sent again.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag= "web_view_back")
  public void onReceive(Message msg) {
    // reload the stores around the current location
    if (msg.what == 3){
      params.addProperty("lng", locationHelper.getLocation().getLongitude());
      params.addProperty("lat", locationHelper.getLocation().getLatitude());

      requestStores();
    }
  }

  private void requestStores() {

    // params is shared, so storeName, lng and lat carry over from earlier calls. Only pageNo is
    // refreshed here.
    params.addProperty("pageNo", pageNo);

    // The call runs on the io scheduler and delivers on the main thread. doOnError undoes a
    // load-more increment. doFinally stops both refresh indicators whether the call completes,
    // fails or is disposed with the activity's lifecycle.
    appComponent
            .repositoryManager()
            .obtainRetrofitService(UserApi.class)
            .getMapsByProduct(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(e -> { if (pageNo > 1) pageNo--; })
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .doFinally(this::finishRefresh)
            .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<MapEntity>>>(appComponent.rxErrorHandler()) {
              @Override
              public void onNext(BaseResponse<ArrayList<MapEntity>> baseResponse) {
                // An unsuccessful, null or empty response toasts "没有数据" and, past page 1, steps
                // the page back. On page 1 the list already shown is kept.
                if (baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().size() != 0){
                  if (pageNo > 1){
                    adapter.addData(baseResponse.getData());
                  }else{
                    adapter.setNewData(baseResponse.getData());
                  }
                }else{
                  if (pageNo > 1) pageNo--;
                  ToastUtils.showToast(getApplicationContext(),"没有数据");
                }
              }
            });
  }

  /**
   * One listener serves both refresh and load-more, so both indicators are finished whichever one
   * started the request.
   */
  private void finishRefresh() throws Exception {
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.finishRefresh();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // locationHelper is always created in initData, so it is non-null by the time the activity is
    // destroyed.
    locationHelper.disableNotify();
  }
}

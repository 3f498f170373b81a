/*
 * Shows one store's benefit details for the id in the "id" extra, using two independent requests.
 * loadStoreDetails fills the store list, description, foot holder and introduction images, and
 * moves carStatusView between the loading, content, empty and error states. loadCardRoll refills
 * the items shown by advertSwitcher. initData, pull-to-refresh and retry all issue both requests,
 * but only the store request ends the refresh animation.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetailsSor;
import com.solberen.carlifeuser.mvp.model.entity.BenefitStore;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitScrollAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitStoreAdapter;
import com.solberen.carlifeuser.mvp.ui.holder.BenefitCardFootHolder;
import com.solberen.carlifeuser.mvp.ui.widget.AdvertSwitcher;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.solberen.carlifeuser.mvp.ui.widget.ResizableImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BenefitCardBusinessActivity extends BaseActivity {
  @BindView(R.id.text_switcher)
  AdvertSwitcher advertSwitcher;
  @BindView(R.id.ll_images)
  LinearLayout ll_images;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_card_des)
  TextView tvCardDes;
  @BindView(R.id.ll_business)
  LinearLayout llBusiness;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.car_status)
  CarStatusView carStatusView;
  @BindView(R.id.ll_t)
  LinearLayout ll_t;

  private AppComponent appComponent;
  /**
   * Store id from the launching intent, sent with every store details request; it is null if the
   * extra is absent.
   */
  private String intentId;
  /**
   * Starting item list handed to BenefitScrollAdapter; card roll results are written afterwards
   * through the adapter's getItems.
   */
  private List<BenefitCardDetailsSor> cardList;
  private BenefitStoreAdapter storeAdapter;
  private BenefitCardFootHolder footHolder;

  public static void show(Activity activity, String id) {
    Intent intent = new Intent(activity, BenefitCardBusinessActivity.class);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  @Override public int initView(Bundle savedInstanceState) {
    return R.layout.activity_benefit_card_business;
  }

  @Override public void setupActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // The loading state is shown before any request so that the store response can replace it with
    // content, empty or error.
    carStatusView.showLoading();
    intentId = getIntent().getStringExtra("id");
    footHolder = new BenefitCardFootHolder(getApplicationContext(), ll_t);
    // Set up collapsed and attached to ll_t before any data arrives; the store response fills it
    // later.
    footHolder.setExpanded(false);
    footHolder.addToParent();
    cardList = new ArrayList<>();
    AppUtils.addLineDecoration(getApplicationContext(), recyclerView);
    // Starts with no data; the store response supplies the list through setNewData.
    storeAdapter = new BenefitStoreAdapter(null);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(storeAdapter);
    recyclerView.setNestedScrollingEnabled(false);
    advertSwitcher.setAdapter(new BenefitScrollAdapter(getApplicationContext(), cardList));

    //加载数据
    loadStoreDetails();
    loadCardRoll();
    smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    carStatusView.setOnRetryClickListener(view -> onRetry(view));
  }

  /**
   * Reloads without showing the loading state, so current content stays visible; the spinner is
   * ended by the store request's doFinally.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    //网络请求
    loadStoreDetails();
    loadCardRoll();
  }

  /**
   * A retry comes from the error view, so the loading state is shown again before reloading.
   */
  private void onRetry(View view) {
    //网络请求
    carStatusView.showLoading();
    loadStoreDetails();
    loadCardRoll();
  }

  private void loadCardRoll() {
    appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
        .getBenefitCardRoll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
          @Override public void onNext(Object o) {
            handleCardRoll((BaseResponse<ArrayList<BenefitCardDetailsSor>>) o);
          }

          public void handleCardRoll(BaseResponse<ArrayList<BenefitCardDetailsSor>> response) {
            // A failed or empty card roll leaves the switcher's current items as they are.
            if (response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
              BenefitScrollAdapter scrollAdapter = (BenefitScrollAdapter)advertSwitcher.getmAdapter();
              // Clearing before addAll replaces the items instead of appending to them; refresh
              // then makes the switcher redisplay them.
              scrollAdapter.getItems().clear();
              scrollAdapter.getItems().addAll(response.getData());
              advertSwitcher.refresh();
            }
          }
        });
  }

  private void loadStoreDetails() {
    appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
        .getStoreInterestDetails(intentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> finishRefresh())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
          @Override public void onNext(Object o) {
            handleStoreDetails((BaseResponse<BenefitStore>) o);
          }

          public void handleStoreDetails(BaseResponse<BenefitStore> response) {
            // A successful response with data shows content and any other response shows the empty
            // state; a thrown error shows the error state through onError.
            if (response.isSuccess() && response.getData() != null) {
              carStatusView.showContent();
              storeAdapter.setNewData(response.getData().getStoreInterestValidList());
              tvCardDes.setText(response.getData().getDirections());
              footHolder.setData(response.getData().getInterestProductList(),1,"");
              AppUtils.isValidString(response.getData().getHint());
              // Old images are removed first so repeated loads do not stack duplicate copies.
              ll_images.removeAllViews();
              List<String> images = response.getData().getUserIntroduceList();
              for (String image:
                   images) {
                // One FIT_XY image view is created per entry, loaded through ImageUtils.loadAvatar
                // and added in list order.
                ResizableImageView img = new ResizableImageView(getApplicationContext());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtils.loadAvatar(getApplicationContext(),image,img );
                ll_images.addView(img);
              }
            }else {
              carStatusView.showEmpty();
            }
          }

          @Override public void onError(Throwable t) {
            // super.onError lets the shared error handler report the failure before the status
            // view switches to the error state.
            super.onError(t);
            carStatusView.showError();
          }
        });
  }

  /**
   * The throws clause matches the action signature that doFinally expects.
   */
  private void finishRefresh() throws Exception {
    smartRefreshLayout.finishRefresh();
  }
  /**
   * The switcher runs only while the screen is in the foreground; onPause stops it using the same
   * adapter check.
   */
  @Override protected void onResume() {
    super.onResume();
    if (advertSwitcher.getmAdapter() != null) {
      advertSwitcher.start();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (advertSwitcher.getmAdapter() != null) {
      advertSwitcher.stop();
    }
  }
}

/*
 * Shows a screen of store offers grouped by price category, with a banner carousel, a horizontal
 * strip of category titles, distance and sales sorting, and pull-to-refresh paging. initData
 * inflates the view stub and then requests the categories and the banners in parallel. A
 * successful category response builds the title strip, sets price from the selected title and
 * starts the first list load. Every list request reads the shared fields pageNo, price, sortSales
 * and sortDistance through the reused listParams object. Each request runs on the IO scheduler, is
 * handled on the main thread and is bound to the activity lifecycle.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.ExplosiveBanner;
import com.solberen.carlifeuser.mvp.model.entity.ExplosiveList;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.dialog.ShareDialog;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class ExplosiveActivitiesActivity extends BaseActivity {
    /**
     * Stays null until the first initViews call, which makes the stub inflate only once.
     */
    private View inflatedView;
    private HorizontalScrollView scrollView;
    private LinearLayout scrollItemContainer;
    private LinearLayout groupList;
    private LayoutInflater inflater;
    private LinearLayout priceSortView;
    private TextView distanceSortView;
    private TextView salesRankingView;
    /**
     * Built once and reused, so each list request overwrites the same five keys rather than adding
     * new ones.
     */
    private JsonObject listParams;
    /**
     * Index of the highlighted category title; selectCategory reads it as the old selection before
     * onCategoryClick updates it.
     */
    private int selectedIndex = 0;
    private ArrayList<String> categoryTitles;
    /**
     * Sent as the list's price filter and replaced by the selected category title once categories
     * load.
     */
    private String price = "1";
    /**
     * 1-based page number; a value of 1 makes the next response replace the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * At most one of sortSales and sortDistance is non-null after any sort click; a null value is
     * sent as JSON null.
     */
    private String sortSales = null;
    private String sortDistance = "1";
    private Banner banner;
    private IWXAPI wxApi;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    public static void show(Activity activity) {
        com.jess.arms.utils.ArmsUtils.startActivity(activity, ExplosiveActivitiesActivity.class);
    }

    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * Every request reads the repository manager and error handler from this field, so it must be
     * set before initData runs.
     */
    private com.jess.arms.di.component.AppComponent activityComponent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_explosive;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.activityComponent = appComponent;
    }

    /**
     * initViews must run before the loads. Their callbacks use scrollItemContainer, refreshLayout,
     * groupList and banner, which only initViews assigns. listParams and inflater must also exist before
     * any response arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The application context inflater is used for every category title, store group and
        // commodity row created at runtime.
        inflater = LayoutInflater.from(getApplicationContext());
        listParams = new JsonObject();
        initViews();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        loadCategories();
        loadBanners();
        findViewById(R.id.iv_share).setOnClickListener(v -> onShareClick(v));
    }

    private void onShareClick(View v) {
        // Fetches the share image and opens the share dialog only if the response reports success;
        // failures go to the shared error handler.
        activityComponent.repositoryManager().obtainRetrofitService(ProductApi.class).getShareImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(activityComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<NoResult> o) {
                        showShareDialog(o);
                    }
                });
    }

    /**
     * Both the image and url arguments carry the same image URL. The fragment manager comes from
     * the app's current activity, which must be an AppCompatActivity, or the cast throws.
     */
    public void showShareDialog(BaseResponse<NoResult> o) {
        if (o.isSuccess()) {
            ShareDialog shareDialog = new ShareDialog();
            Bundle dialogBundle = new Bundle();
            dialogBundle.putString("image", o.getData().getImgUrl());
            dialogBundle.putString("name", "图片");
            dialogBundle.putString("url", o.getData().getImgUrl());
            shareDialog.setArguments(dialogBundle);
            FragmentManager manager = ((AppCompatActivity) AppManager.getAppManager().getCurrentActivity()).getSupportFragmentManager();
            shareDialog.showDialog(manager, "shareDialogFragment");
        }
    }

    private void initViews() {
        if (inflatedView == null) {
            // Assigns the stub's widgets that the response callbacks use, so responses that arrive
            // before this point would have no views to fill.
            inflatedView = viewStub.inflate();
            scrollItemContainer = inflatedView.findViewById(R.id.horizontal_scrollViewItem_container);
            scrollView = inflatedView.findViewById(R.id.horizontal_scroll_view);
            groupList = inflatedView.findViewById(R.id.ll_group_list);
            distanceSortView = inflatedView.findViewById(R.id.tv_distance_sort);
            salesRankingView = inflatedView.findViewById(R.id.sales_ranking);
            priceSortView = inflatedView.findViewById(R.id.ll_xl);
            // Tag 0 on the sales control means the next click sends sortSales "2";
            // onPriceSortClick flips it between 0 and 1.
            priceSortView.setTag(0);
            distanceSortView.setTag(0);
            refreshLayout = inflatedView.findViewById(R.id.smart_refresh_layout);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is advanced before the request; the error and non-success paths of
                    // loadExplosiveList step it back, so a failed page 3 returns pageNo to 2.
                    pageNo++;
                    loadExplosiveList();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh reloads the categories rather than the list directly; their success
                    // triggers loadExplosiveList with page 1, which replaces the groups.
                    pageNo = 1;
                    loadCategories();
                }
            });
            distanceSortView.setOnClickListener(v -> onDistanceSortClick(v));
            priceSortView.setOnClickListener(v -> onPriceSortClick(v));
            banner = inflatedView.findViewById(R.id.banner);
        }
    }

    /**
     * Switches to distance sorting from page 1. The sales tag is left unchanged, so the next sales
     * click continues the previous alternation.
     */
    private void onDistanceSortClick(View v) {
        pageNo = 1;
        sortSales = null;
        sortDistance = "1";
        progressBar.setVisibility(View.VISIBLE);
        distanceSortView.setTextColor(Color.parseColor("#FA5D43"));
        loadExplosiveList();
    }

    /**
     * Switches to sales sorting from page 1 and greys the distance label. Example: with tag 0,
     * sortSales becomes "2", the sheng icon shows and the tag becomes 1; the next click sends "1"
     * with the jiang icon.
     */
    private void onPriceSortClick(View v) {
        pageNo = 1;
        sortDistance = null;
        progressBar.setVisibility(View.VISIBLE);
        distanceSortView.setTextColor(Color.parseColor("#757575"));
        // the tag holds the current sales sort direction and flips on every click
        int sortType = (int) priceSortView.getTag();
        if (sortType == 0) {
            sortSales = "2";
            salesRankingView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.sheng, 0);
            priceSortView.setTag(1);
        } else {
            sortSales = "1";
            salesRankingView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jiang, 0);
            priceSortView.setTag(0);
        }
        loadExplosiveList();
    }

    /**
     * Highlights the title at position and sets price from it. This relies on selectedIndex still
     * naming the previous selection so that the old title can be un-highlighted.
     */
    private void selectCategory(int position) {
        View newSelected = scrollItemContainer.getChildAt(position);
        TextView newTextView = newSelected.findViewById(R.id.tv_title_pri);
        View newGg = newSelected.findViewById(R.id.tv_q_g);
        newGg.setVisibility(View.VISIBLE);
        newTextView.setTextColor(Color.parseColor("#FA5D43"));
        price = categoryTitles.get(position);
        // Clicking the already selected title only re-applies the highlight and sends no request.
        if (position != selectedIndex) {
            View oldOldSelected = scrollItemContainer.getChildAt(selectedIndex);
            TextView oldOldTextView = oldOldSelected.findViewById(R.id.tv_title_pri);
            View oldOldGg = oldOldSelected.findViewById(R.id.tv_q_g);
            oldOldGg.setVisibility(View.INVISIBLE);
            oldOldTextView.setTextColor(Color.parseColor("#1B1B1B"));
            pageNo = 1;
            loadExplosiveList();
        }
    }

    private void loadExplosiveList() {
        // Each call overwrites all five keys, so the request always reflects the current page,
        // category and sort fields.
        listParams.addProperty("pageNo", pageNo);
        listParams.addProperty("pageSize", "20");
        listParams.addProperty("price", price);
        listParams.addProperty("sortSales", sortSales);
        listParams.addProperty("sortDistance", sortDistance);
        activityComponent.repositoryManager().obtainRetrofitService(UserApi.class).getExplosiveList(listParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (pageNo > 1) pageNo--; })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(this::finishLoading)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<ExplosiveList>>>(activityComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<BaseList<ExplosiveList>> o) {
                        showExplosiveList(o);
                    }

                    public void showExplosiveList(BaseResponse<BaseList<ExplosiveList>> o) {
                        if (o.isSuccess()) {
                            // A successful but empty later page leaves the current groups on
                            // screen. An empty first page shows tvNoData.
                            progressBar.setVisibility(View.GONE);
                            ArrayList<ExplosiveList> explosiveLists = o.getData().getList();
                            if (pageNo == 1) {
                                // The first page replaces every group already shown; later pages
                                // append to them.
                                groupList.removeAllViews();
                                tvNoData.setVisibility(explosiveLists == null || explosiveLists.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                            if (explosiveLists != null && explosiveLists.size() != 0) {
                                for (int i = 0; i < explosiveLists.size(); i++) {
                                    ExplosiveList explosiveList = explosiveLists.get(i);
                                    // Rows are inflated with no parent, so their layout params are
                                    // set in code, with an 8dp bottom margin between groups.
                                    View groupItem = inflater.inflate(R.layout.explosive_list, null);
                                    LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    groupParams.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 8);
                                    groupItem.setLayoutParams(groupParams);
                                    groupList.addView(groupItem);
                                    // The store id is stored on the header so that the shared
                                    // click handler can open that store's details.
                                    groupItem.findViewById(R.id.rl_store).setTag(explosiveList.getStoreId());
                                    groupItem.findViewById(R.id.rl_store).setOnClickListener(view -> onStoreClick(view));
                                    TextView storeName = groupItem.findViewById(R.id.tv_merchant_title);
                                    TextView storeDistance = groupItem.findViewById(R.id.tv_merchant_distance);
                                    storeName.setText(explosiveList.getStoreName());
                                    // The distance value gets a km suffix, so 1.5 is shown as
                                    // 1.5km.
                                    storeDistance.setText(explosiveList.getDistance() + "km");
                                    // The whole store entry is attached so the navigation dialog
                                    // can read its name and coordinates after a location fix.
                                    storeDistance.setTag(explosiveList);
                                    storeDistance.setOnClickListener(view -> onDistanceClick(view));
                                    LinearLayout merchantListLayout = groupItem.findViewById(R.id.ll_merchant_list);
                                    List<ExplosiveList.CommodityListBean> merchandiseItems = explosiveList.getCommodityList();
                                    // A store with a null or empty commodity list is still shown,
                                    // with only its header.
                                    if (merchandiseItems != null && merchandiseItems.size() != 0) {
                                        for (int j = 0; j < merchandiseItems.size(); j++) {
                                            View merchandiseItem = inflater.inflate(R.layout.ll_merchant_list_item, null);
                                            merchantListLayout.addView(merchandiseItem);
                                            LinearLayout.LayoutParams merchandiseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            merchandiseParams.topMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 8);
                                            merchandiseParams.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 8);
                                            merchandiseItem.setLayoutParams(merchandiseParams);
                                            RoundedImageView imgView = merchandiseItem.findViewById(R.id.store_img);
                                            TextView titleView = merchandiseItem.findViewById(R.id.tv_pro_title);
                                            ProgressBar proportionView = merchandiseItem.findViewById(R.id.pro_pro);
                                            TextView remainingView = merchandiseItem.findViewById(R.id.tv_store_s);
                                            TextView priceView = merchandiseItem.findViewById(R.id.tv_store_pay);
                                            TextView salesNumView = merchandiseItem.findViewById(R.id.tv_store_number);
                                            ExplosiveList.CommodityListBean merchandiseBean = merchandiseItems.get(j);
                                            ImageUtils.loadAvatar(getApplicationContext(), merchandiseBean.getImgUrl(), imgView);
                                            titleView.setText(merchandiseBean.getCommodityName());
                                            // When proportion is valid, the bar shows it rounded:
                                            // "66.6" becomes progress 67. The remaining text comes
                                            // from its own field, not from proportion.
                                            if (AppUtils.isValidString(merchandiseBean.getProportion())) {
                                                proportionView.setVisibility(View.VISIBLE);
                                                remainingView.setVisibility(View.VISIBLE);
                                                proportionView.setProgress(Math.round(Float.parseFloat(merchandiseBean.getProportion())));
                                                remainingView.setText("剩余" + merchandiseBean.getRemaining() + "%");
                                            } else {
                                                proportionView.setVisibility(View.INVISIBLE);
                                                remainingView.setVisibility(View.INVISIBLE);
                                            }
                                            // Without a valid sales count, the label is hidden but
                                            // keeps its space because it is set to INVISIBLE.
                                            if (AppUtils.isValidString(merchandiseBean.getSalesNum())) {
                                                salesNumView.setText("已售" + merchandiseBean.getSalesNum());
                                                salesNumView.setVisibility(View.VISIBLE);
                                            } else {
                                                salesNumView.setVisibility(View.INVISIBLE);
                                            }
                                            // The commodity id on the tag is passed as a string to
                                            // MServicesDetailsActivity on click.
                                            merchandiseItem.setTag(merchandiseBean.getStoreCommodityId());
                                            merchandiseItem.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MServicesDetailsActivity.show(ExplosiveActivitiesActivity.this, String.valueOf(v.getTag()));
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-success response also steps the page back and shows tvNoData,
                            // even when earlier pages are still on screen.
                            if (pageNo > 1) pageNo--;
                            progressBar.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    private void onStoreClick(View v) {
                        // String.valueOf turns a missing store id tag into the text "null".
                        MerchantDetailsActivity.show(ExplosiveActivitiesActivity.this, String.valueOf(v.getTag()));
                    }

                    private static void onDistanceClick(View v) {
                        // Navigation waits for a fresh location; the dialog opens only from the
                        // location callback.
                        LocationHelper.getInstance()
                                .requestLocation(bdLocation -> reportLocation(v, bdLocation));
                    }

                    // Passes the current fix and the store's two coordinate pairs, under their own
                    // keys, to the navigation dialog.
                    private static void reportLocation(View v, BDLocation bdLocation) {
                        try {
                            ExplosiveList tag = (ExplosiveList) v.getTag();
                            JSONObject dialogParams = new JSONObject();
                            dialogParams.put("storeName", tag.getStoreName());
                            dialogParams.put("this_lat", bdLocation.getLatitude());
                            dialogParams.put("this_lng", bdLocation.getLongitude());
                            dialogParams.put("gd_lat", tag.getGd_lat());
                            dialogParams.put("gd_lng", tag.getGd_lng());
                            dialogParams.put("b_lng", tag.getLng());
                            dialogParams.put("b_lat", tag.getLat());
                            AppUtils.showNavigationDialog(dialogParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Both calls are made because the same list request serves refresh and load-more, and this
     * method cannot tell which one started it.
     */
    private void finishLoading() throws Exception {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Fetches the price categories. A successful, non-empty response rebuilds the title strip and
     * then loads the list.
     */
    private void loadCategories() {
        activityComponent.repositoryManager().obtainRetrofitService(UserApi.class).getExplosivePrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<String>>>(activityComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<String>> o) {
                        showCategories(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only the refresh indicator is stopped, because no list request has
                        // started to stop it through finishLoading.
                        refreshLayout.finishRefresh();
                    }

                    private void showCategories(BaseResponse<ArrayList<String>> o) {
                        if (o.isSuccess()) {
                            // Old titles are cleared on every success, before the empty check, so
                            // an empty response leaves an empty strip and the previous list.
                            scrollItemContainer.removeAllViews();
                            categoryTitles = o.getData();
                            if (categoryTitles == null || categoryTitles.size() == 0) {
                                refreshLayout.finishRefresh();
                                return;
                            }
                            for (int i = 0; i < categoryTitles.size(); i++) {
                                View titleItemView = inflater.inflate(R.layout.title_item_view, null);
                                LinearLayout.LayoutParams titleItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                titleItemParams.rightMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 16);
                                titleItemView.setLayoutParams(titleItemParams);
                                scrollItemContainer.addView(titleItemView);
                                TextView tvGg = titleItemView.findViewById(R.id.tv_q_g);
                                TextView tvPri = titleItemView.findViewById(R.id.tv_title_pri);
                                // selectedIndex survives a refresh, so the same position stays
                                // selected. If the new list is shorter, no title is highlighted
                                // and price keeps its previous value.
                                if (i == selectedIndex) {
                                    tvGg.setVisibility(View.VISIBLE);
                                    tvPri.setTextColor(Color.parseColor("#FA5D43"));
                                    price = categoryTitles.get(i);
                                } else {
                                    tvGg.setVisibility(View.GONE);
                                    tvPri.setTextColor(Color.parseColor("#1B1B1B"));
                                }
                                // The label adds a currency suffix, but price keeps the raw title:
                                // for "99", the request sends "99".
                                tvPri.setText(categoryTitles.get(i) + "元");
                                // The position stored on the tag is what onCategoryClick reads
                                // back.
                                titleItemView.setTag(i);
                                titleItemView.setOnClickListener(view -> onCategoryClick(view));
                            }
                            // pageNo is 1 here both on first load and after a refresh, so the list
                            // is replaced.
                            loadExplosiveList();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    private void onCategoryClick(View view) {
                        // selectCategory has to run before selectedIndex is updated, because it
                        // clears the highlight at the old index.
                        int position = (int) view.getTag();
                        selectCategory(position);
                        selectedIndex = position;
                    }
                });
    }

    /**
     * Fetches the banner images. The banner is set up only when the response succeeds and has at
     * least one item.
     */
    private void loadBanners() {
        activityComponent.repositoryManager().obtainRetrofitService(ProductApi.class).getExplosiveBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<ExplosiveBanner>>>(activityComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<ExplosiveBanner>> o) {
                        showBanners(o);
                    }

                    public void showBanners(BaseResponse<ArrayList<ExplosiveBanner>> o) {
                        if (o.isSuccess()) {
                            // An empty or null list leaves the banner without an adapter.
                            if (o.getData() == null || o.getData().size() == 0) {
                                return;
                            }
                            ExplosiveActivitiesActivity.this.showBanners(o.getData());
                        }
                    }
                });
    }


    /**
     * The lifecycle observer lets the banner follow the activity's lifecycle.
     */
    private void showBanners(ArrayList<ExplosiveBanner> explosiveBanners) {
        banner.setAdapter(new BannerImageAdapter<ExplosiveBanner>(explosiveBanners) {
            @Override
            public void onBindView(BannerImageHolder holder, ExplosiveBanner data, int position, int size) {
                bindBanner(holder, data, position, size);
            }

            public void bindBanner(BannerImageHolder holder, ExplosiveBanner data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this);
    }
}

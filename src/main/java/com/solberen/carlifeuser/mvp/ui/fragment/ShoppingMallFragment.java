/*
 * Shop category page that shows a paged product list in one of five layouts, optionally with a
 * banner carousel header. newInstance stores the layout code, category id and banners as
 * arguments, and initData reads them back to build the request body, adapter and layout manager.
 * requestProducts fetches a page, groups products for layout "5" in collectGroups, and updates the
 * list and the CarStatusView state in onNext. Pull-to-refresh resets to page 1, load-more advances
 * pageNo, and a failed load-more rolls pageNo back. Tapping an item opens its H5 URL in
 * WebViewActivity.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.Banners;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallListAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallCompactAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallThreeColumnAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallWideAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallGroupAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商店页面
 */
public class ShoppingMallFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerView_shopping)
    RecyclerView recyclerViewShopping;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;

    /**
     * Item list passed to the adapters for layouts "1" to "4"; the response handler clears and
     * fills it in place and then calls notifyDataSetChanged.
     */
    private List<SopMallList> productList;
    /**
     * Only created for layout "5"; each element is a group of up to 4 products filled by
     * collectGroups.
     */
    private List<List<SopMallList>> groupedProducts;

    /**
     * Page to request, starting at 1; it is written into requestParams before every request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private JsonObject requestParams;

    private ArrayList<Banners> banners;
    private String categoryType;
    private com.chad.library.adapter.base.BaseQuickAdapter adapter;
    /**
     * AppComponent saved in setupFragmentComponent; it supplies the Retrofit service and the
     * RxJava error handler.
     */
    private com.jess.arms.di.component.AppComponent repositoryManager;


    /**
     * The argument keys written here must match the ones initData reads; layout is one of "1" to
     * "5".
     */
    public static ShoppingMallFragment newInstance(String layout, ArrayList<Banners> banners, long id) {
        Bundle args = new Bundle();
        args.putString("layout", layout);
        args.putLong("categoryId", id);
        args.putParcelableArrayList("banners", banners);

        ShoppingMallFragment fragment = new ShoppingMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.repositoryManager = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_mall, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cancelAction.showLoading();
        cancelAction.setOnRetryClickListener(this::onRetry);
        cancelAction.setEntryValue("该分类商品正在上架中！");
        categoryType = getArguments().getString("layout");
        banners = getArguments().getParcelableArrayList("banners");
        long categoryId = getArguments().getLong("categoryId");
        // Request body sent on every call; requestProducts only overwrites pageNo, so categoryId
        // and pageSize stay the same.
        requestParams = new JsonObject();
        requestParams.addProperty("categoryId", categoryId);
        requestParams.addProperty("pageNo", pageNo);
        requestParams.addProperty("pageSize", pageSize);
        productList = new ArrayList<>();
        // The response is delivered through the main thread, so it can only arrive after this
        // method returns and the adapter below exists.
        requestProducts(true);

        // Layouts: "1" two-column grid, "2" and "4" single column, "3" three-column grid, "5"
        // single column of product groups backed by groupedProducts.
        switch (categoryType) {
            case "1":
                adapter = new SopMallListAdapter(productList, getContext());
                recyclerViewShopping.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case "2":
                adapter = new SopMallWideAdapter(productList, getContext());
                recyclerViewShopping.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case "3":
                adapter = new SopMallThreeColumnAdapter(productList, getContext());
                recyclerViewShopping.setLayoutManager(new GridLayoutManager(getContext(), 3));
                break;
            case "4":
                adapter = new SopMallCompactAdapter(productList);
                recyclerViewShopping.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case "5":
                groupedProducts = new ArrayList<>();
                adapter = new SopMallGroupAdapter(groupedProducts, getActivity());
                recyclerViewShopping.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
        }

        // The header is added before setAdapter, so the banner row is part of the adapter when the
        // list first draws.
        addBannerHeader(adapter);
        recyclerViewShopping.setAdapter(adapter);
        adapter.openLoadAnimation();

        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> this.onItemClick(baseAdapter, view, position));

        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before requesting; on failure the response handlers
                // step it back so the same page is retried.
                pageNo++;
                requestProducts(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestProducts(true);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Retry from the status view shows the loading state and reloads from page 1, replacing the
     * list.
     */
    private void onRetry(View view) {
        cancelAction.showLoading();
        pageNo = 1;
        requestProducts(true);
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Items come from the adapter, so for layout "5" each one is a group list rather than a
        // single product.
        Object item = adapter.getData().get(position);

        if (categoryType.equals("5")) {
            // A group row opens the first product of its group.
            SopMallList product = ((List<SopMallList>) item).get(0);
            timber.log.Timber.d("详情页面ID= " + product.getProductId());
            WebViewActivity.show(getActivity(), product.getH5Url(), 0);
        } else {
            // For other layouts the item is normally a single product; the list branch opens the
            // first entry of a group in the same way.
            if (item instanceof SopMallList) {
                SopMallList product = (SopMallList) item;
                timber.log.Timber.d("详情页面ID= " + product.getProductId());
                WebViewActivity.show(getActivity(), product.getH5Url(), 0);
            } else {
                SopMallList product = ((List<SopMallList>) item).get(0);
                timber.log.Timber.d("详情页面ID= " + product.getProductId());
                WebViewActivity.show(getActivity(), product.getH5Url(), 0);
            }
        }
    }

    private void addBannerHeader(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter) {
        // No header is added when banners are null or empty.
        if (banners != null && banners.size() != 0){
            // Inflated without a parent, so the layout params are set by hand: full width, 130 dp
            // high.
            Banner banner = (Banner) LayoutInflater.from(mContext).inflate(R.layout.shopping_banner, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.jess.arms.utils.ArmsUtils.dip2px(getActivity(), 130.0F));
            banner.setLayoutParams(layoutParams);
            // The margins are set on the same params object already given to the banner, so they
            // still take effect.
            layoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(getContext(), 16.0F);
            layoutParams.rightMargin = (int) DeviceUtils.dpToPixel(getContext(), 10.0F);
            baseQuickAdapter.addHeaderView(banner);
            banner.setAdapter(new BannerImageAdapter(banners) {
                @Override
                public void onBindView(Object object, Object data, int position, int size) {
                    loadBannerImage((BannerImageHolder) object, (Banners) data, position, size);
                }

                public void loadBannerImage(BannerImageHolder holder, Banners banners, int position, int size) {
                    // Each banner image loads from its URL with a 30-pixel corner radius.
                    Glide.with(holder.itemView).load(banners.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
        }
    }

    // 将商品列表按 partitionSize 个一组拆分
    public List<List<SopMallList>> partitionProducts(List<SopMallList> products, int partitionSize) {
        List<List<SopMallList>> partitionedLists = new ArrayList<>();
        int listSize = products.size();
        // Ceiling division: 10 products in groups of 4 gives 10 % 4 = 2, not zero, so 10 / 4 + 1 =
        // 3 groups. A partitionSize of 0 throws ArithmeticException, and an empty list gives no
        // groups.
        int numOfPartitions = listSize % partitionSize == 0 ? listSize / partitionSize : listSize / partitionSize + 1;

        for (int i = 1; i <= numOfPartitions; i++) {
            int from = (i - 1) * partitionSize, to = i * partitionSize;
            if (to > listSize) to = listSize;
            System.out.println(from + ":" + to);
            // For 10 products and size 4 the ranges are 0:4, 4:8 and 8:10; the last group holds
            // the remainder. subList returns views of the given list, not copies.
            partitionedLists.add(products.subList(from, to));
        }

        return partitionedLists;
    }

    private void requestProducts(boolean isRefresh) {
        // addProperty replaces the existing pageNo value, so each request carries the current
        // page.
        requestParams.addProperty("pageNo", pageNo);
        // The network call runs on the io scheduler and the rest on the main thread. collectGroups
        // runs before onNext. doFinally stops the refresh or load-more spinner on success or
        // error. bindToLifecycle ties the subscription to this fragment's lifecycle.
        repositoryManager.repositoryManager().obtainRetrofitService(ProductApi.class)
                .getProductList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(products -> collectGroups(isRefresh, products))
                .doFinally(() -> finishLoading(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<SopMallList>>>(repositoryManager.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<SopMallList>> result) {
                        if (result.isSuccess()) {
                            // A refresh replaces the list, while load-more appends to it.
                            if (isRefresh) {
                                productList.clear();
                            }
                            // For layout "5" the groups were already filled in collectGroups, so
                            // only the empty or content state is chosen here.
                            if (categoryType.equals("5")) {
                                if (groupedProducts.size() == 0) {
                                    cancelAction.showEmpty();
                                } else {
                                    cancelAction.showContent();
                                }
                            } else {
                                productList.addAll(result.getData());

                                if (productList.size() == 0)
                                    cancelAction.showEmpty();
                                else cancelAction.showContent();
                            }
                            // Notifies after either branch, so grouped and flat layouts both
                            // redraw.
                            adapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful load-more page rolls pageNo back, for example from 3
                            // to 2, so the next load-more asks for page 3 again.
                            if (!isRefresh && pageNo > 1) pageNo--;
                            cancelAction.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more only rolls back the page, keeping what is shown; a
                        // failed refresh or first page shows the empty state.
                        if (!isRefresh && pageNo > 1) pageNo--;
                        else cancelAction.showEmpty();
                    }
                });
    }

    // 布局 5 按每组 4 个商品分组展示
    private BaseResponse<ArrayList<SopMallList>> collectGroups(boolean isRefresh, BaseResponse<ArrayList<SopMallList>> products) throws Exception {
        // Only layout "5" is grouped; other layouts pass the response through unchanged.
        if (categoryType.equals("5")) {
            ArrayList<SopMallList> data = products.getData();
            // Groups change only when the page has data; a refresh clears the old groups before
            // the new ones are appended.
            if (data.size() > 0) {
                if (isRefresh)
                    groupedProducts.clear();
                groupedProducts.addAll(partitionProducts(data, 4));
            }
        }
        return products;
    }

    private void finishLoading(boolean isRefresh) throws Exception {
        // The refresh layout can already be null here if the view's bindings were cleared.
        if (smartRefreshLayout != null) {
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
}

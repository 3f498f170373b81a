/*
 * Builds the home screen: a status view that shows loading, content or empty, a rotating search
 * hint, a membership card that changes with the stored member flag, and section holders placed in
 * llHoneOne from the home-data response. setupStatusBar reloads everything. It checks membership
 * when logged in, starts a location request and fetches home data with the current coordinates. It
 * creates each holder the first time it is needed and rebinds most of them on later loads.
 * Refresh, retry and a new location name all call it, while load more goes to the nearby holder.
 * The banner follows the fragment's resume, pause and destroy.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.model.entity.InterestItem;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidInfoAndStoreJoinNum;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SearchActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.holder.BannerHolder;
import com.solberen.carlifeuser.mvp.ui.holder.FrequentStoreHolder;
import com.solberen.carlifeuser.mvp.ui.holder.NearbyHolder;
import com.solberen.carlifeuser.mvp.ui.holder.RightsCardHolder;
import com.solberen.carlifeuser.mvp.ui.holder.ServiceGridHolder;
import com.solberen.carlifeuser.mvp.ui.holder.SevenCategoryHolder;
import com.solberen.carlifeuser.mvp.ui.holder.SixHolder;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *
 * Describe: 首页
 */
public class HomeFragment extends ImmersiveBaseFragment{

    /**
     * Parent given to every section holder, which attach themselves through addToParent.
     */
    @BindView(R.id.ll_one)
    LinearLayout llHoneOne;

    /**
     * Each holder stays null until a successful response first needs it and is kept after that;
     * addToParent runs only at creation, so a reload never attaches a holder twice.
     */
    private ServiceGridHolder serviceHolder;
    private BannerHolder bannerHolder;
    private SevenCategoryHolder menuHolder;
    private RightsCardHolder interestHolder;
    private SixHolder sectionHolder;
    private NearbyHolder recommendHolder;
    private FrequentStoreHolder oftenStoreHolder;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_search)
    ViewFlipper tvSearch;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_scan_it)
    ImageView tvScanIt;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_top_three)
    TextView tvTopThree;
    @BindView(R.id.tv_top_two)
    TextView tvTopTwo;
    @BindView(R.id.rl_no_t)
    LinearLayout rl_no_t;
    @BindView(R.id.tv_yes_t)
    TextView tv_yes_t;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_status)
    CarStatusView carStatus;
    @BindView(R.id.iv_card_bg_k)
    ImageView iv_card_bg_k;
    /**
     * Set only by a successful membership check; until then the tv_yes_t click does nothing.
     */
    private String memberId;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    }
    /**
     * 数据源
     */
    private ArrayList<HomeData> homeDataList;

    private LayoutInflater layoutInflater;
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Body of the home-data request. lat and lng start from the stored coordinates and are
     * overwritten by onLocationChanged, so a reload after a location fix sends the new position.
     */
    private JsonObject requestParams;
    /**
     * Latest location fix. It is handed to ServiceGridHolder only when that holder is created, so
     * the holder gets whatever value is here at that moment, null if no fix has arrived yet.
     */
    private BDLocation location;
    @Override
    protected void initView() {
        super.initView();
        requestParams = new JsonObject();
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext());
        SpHelper spHelper = SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        requestParams.addProperty("lat", spHelper.getLatitude());
        requestParams.addProperty("lng", spHelper.getLongitude());
        layoutInflater = LayoutInflater.from(getActivity());
        homeDataList = new ArrayList<>(); // 创建集合对象
        // Loading stays on until the first home-data response switches the view to content or
        // empty.
        carStatus.showLoading();
        carStatus.setOnRetryClickListener(this::onRetryClick);
        // First load. Refresh, retry and onLocationNameUpdated call it again later.
        setupStatusBar();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load more only pages the nearby list. It does nothing until a response carrying
                // category5 has created that holder.
                if(recommendHolder!=null){
                    recommendHolder.loadNextPage();
                }
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh reloads the whole page and resets the nearby list; doFinally on the
                // home request stops the refresh spinner.
                setupStatusBar();
                if (recommendHolder != null){
                    recommendHolder.resetList();
                }
            }
        });

        // Each entry becomes a centered TextView in the flipper, so the search box rotates through
        // three hints.
        String[] CarNum = {"洗车 保养","商家 商品","维护 美容"};
        for (int i = 0; i < CarNum.length; i++) {
            String nemuTitle = CarNum[i];
            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.gravity = Gravity.CENTER;
            tvSearch.addView(tv, ll);
            tv.setText(nemuTitle);
        }
        tvSearch.startFlipping();
        // The card first shows the member flag saved by an earlier check; setupStatusBar redraws
        // it once the server answers.
        SpHelper sp = SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        String uMember = sp.getUserMember();
        updateCardState(uMember);
    }

    /**
     * Puts the page back into loading and runs the full reload again.
     */
    private void onRetryClick(View view){
        carStatus.showLoading();
        setupStatusBar();
    }

    /**
     * Only the exact string "0" counts as a non-member: it shows the open-card prompt and its
     * background. Any other value shows the member entry and the other background.
     */
    private void updateCardState(String uMember) {
        if (uMember.equals("0")){
            rl_no_t.setVisibility(View.VISIBLE);
            tv_yes_t.setVisibility(View.GONE);
            iv_card_bg_k.setImageResource(R.mipmap.weikaikabg);
        }else{
            rl_no_t.setVisibility(View.GONE);
            tv_yes_t.setVisibility(View.VISIBLE);
            iv_card_bg_k.setImageResource(R.mipmap.yikaikabg);
        }
    }

    /**
     * Reloads the page in three independent steps: a membership check, a location request and the
     * home-data fetch. The home-data fetch runs whether or not the user is logged in.
     */
    public void setupStatusBar(){
        //判断用户是否开通会员
        if (com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()!=null&&SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).isLoggedIn()) {
            //判断是否有该会员
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).repositoryManager().obtainRetrofitService(UserApi.class).getPlatformMember()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<NoResult> noResultBaseResponse) {
                            // A success stores the member flag and member id, so initView can show
                            // them next time, and redraws the card from the fresh flag.
                            if (noResultBaseResponse.isSuccess()){
                                memberId=noResultBaseResponse.getData().getMemberId();
                                SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).saveUserMember(noResultBaseResponse.getData().getMember());
                                SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).saveUserMemberId(noResultBaseResponse.getData().getMemberId());
                                updateCardState(noResultBaseResponse.getData().getMember());
                            }
                        }
                    });
            }else{
            // With no current activity or no login, the card shows the non-member state without
            // asking the server.
            updateCardState("0");
        }
        //定位城市
        LocationHelper.getInstance().requestLocation(this::onLocationChanged);

        //获取首页数据
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class)
                .getHomeData(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeData>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<HomeData> response) {
                        // An unsuccessful status shows the empty view; a network error does the
                        // same through onError.
                        if (response.isSuccess()) {
                            HomeData homeData = response.getData();
                            InterestValidInfoAndStoreJoinNum interestValidInfoAndStoreJoinNum = homeData.getInterestValidInfoAndStoreJoinNum();
                            // The second top label shows the market price of the first rights
                            // item, so childs must hold at least one entry whenever the rights
                            // info is present.
                            if (interestValidInfoAndStoreJoinNum != null) {
                                List<InterestItem> childs = interestValidInfoAndStoreJoinNum.getChilds();
                                InterestItem interestItem = childs.get(0);
                                tvTopTwo.setText(interestItem.getMarketPrice());
                            }

                            //category1对应服务
                            if (response.getData().getCategory1() != null) {
                                // Created on the first data that has category1, with the location
                                // held at that moment; later loads only rebind it.
                                if (serviceHolder == null){
                                    serviceHolder = new ServiceGridHolder(getActivity(), llHoneOne,location);
                                    serviceHolder.addToParent();
                                }
                                serviceHolder.setData(response.getData().getCategory1());
                            }



                            // The rights card and its rolling content are bound from the same
                            // rights info and category11.
                            if (interestValidInfoAndStoreJoinNum != null) {
                                if (interestHolder == null){
                                    interestHolder = new RightsCardHolder(getActivity(), llHoneOne);
                                    interestHolder.addToParent();
                                }
                                interestHolder.setData(interestValidInfoAndStoreJoinNum);
                                HomeData.Category11Bean category11 = homeData.getCategory11();
                                interestHolder.setRollData(category11);
                            }

                            if (response.getData().getCategory4() != null) {
                                if (menuHolder == null) {
                                    menuHolder = new SevenCategoryHolder(getActivity(), llHoneOne);
                                    menuHolder.addToParent();
                                }
                                menuHolder.bind(response.getData().getCategory4());
                            }

                            // This holder is created on the first successful response whether or
                            // not category9 has data.
                            HomeData.Category9Bean category9 = homeData.getCategory9();
                            if (oftenStoreHolder == null){
                                oftenStoreHolder = new FrequentStoreHolder(getActivity(), llHoneOne);
                                oftenStoreHolder.addToParent();
                            }
                            // Visible only when category9's first child has a non-empty
                            // oftenStoreList; in every other case it is set to GONE and keeps its
                            // old rows.
                            if (category9 != null && category9.getChilds() !=null && category9.getChilds().size() != 0) {
                                HomeData.Category9Bean.ChildsBeanX childsBean = category9.getChilds().get(0);
                                if (childsBean != null && childsBean.getOftenStoreList() != null && childsBean.getOftenStoreList().size() != 0) {
                                    oftenStoreHolder.getContentView().setVisibility(View.VISIBLE);
                                    oftenStoreHolder.bindStoreList(childsBean.getOftenStoreList());
                                }else{
                                    oftenStoreHolder.getContentView().setVisibility(View.GONE);
                                }
                            }else {
                                oftenStoreHolder.getContentView().setVisibility(View.GONE);
                            }
                            HomeData.Category10Bean category10 = homeData.getCategory10();
                            // The banner is created and bound only when category10's first child
                            // carries an appHomeBanner list; otherwise an existing banner keeps
                            // its earlier images.
                            if (category10 != null && category10.getChilds() != null && category10.getChilds().size() != 0 && category10.getChilds().get(0) != null) {
                                HomeData.Category10Bean.ChildsBeanXX childsBeanXX = category10.getChilds().get(0);
                                if (childsBeanXX != null  && childsBeanXX.getAppHomeBanner() != null) {
                                    if (bannerHolder == null){
                                        bannerHolder = new BannerHolder(getActivity(), llHoneOne);
                                        bannerHolder.addToParent();
                                    }
                                    bannerHolder.bindBanners(childsBeanXX.getAppHomeBanner());
                                }
                            }
                            if (response.getData().getCategory3() != null) {
                                if (sectionHolder == null){
                                    sectionHolder = new SixHolder(getActivity(), llHoneOne);
                                    sectionHolder.addToParent();
                                }
                                sectionHolder.setData(response.getData().getCategory3());
                            }
                            // category5 only causes the nearby holder to be created, with the
                            // application context and the refresh layout; none of its data is
                            // passed here.
                            if (response.getData().getCategory5() != null) {
                                if (recommendHolder == null) {
                                    recommendHolder = new NearbyHolder(getActivity().getApplication(), llHoneOne,smartRefreshLayout);
                                    recommendHolder.addToParent();
                                }
                            }
                            // Content is shown once every section has been handled, even when some
                            // sections were missing from the response.
                            carStatus.showContent();
                        }else{
                            carStatus.showEmpty();
                        }
                    }
                    // The shared error handler still gets the error first, then the page switches
                    // to the empty state.
                    @Override
                    public void onError(Throwable t) {
                    super.onError(t);
                    carStatus.showEmpty();
                }
                });
    }

    /**
     * Stores the fix and overwrites lat and lng in the reused request body. Nothing reloads here,
     * so the new coordinates go out with the next setupStatusBar.
     */
    private void onLocationChanged(BDLocation bdLocation) {
        location= bdLocation;
        requestParams.addProperty("lat", bdLocation.getLatitude());
        requestParams.addProperty("lng", bdLocation.getLongitude());
    }



    /**
     * Stops only the refresh indicator, since the home request is started by refresh and not by
     * load more.
     */
    private void finishRefresh() throws Exception {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * The scan icon only shows a notice. tv_yes_t opens member details only after memberId holds a
     * valid string.
     */
    @OnClick({R.id.rl_search,R.id.tv_position,R.id.tv_scan_it,R.id.rl_no_t,R.id.tv_yes_t})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_search:
                SearchActivity.show(getActivity());
                break;
            case R.id.tv_position:
                WebViewActivity.show(getActivity(),"https://mobile.example/ebcm/#/city",1);
                break;
            case R.id.tv_scan_it:
                ToastUtils.showToast("功能正在紧急开发中,敬请期待。");
                break;
            case R.id.rl_no_t:
                MembershipCardActivity.show(getActivity());
                break;
            case R.id.tv_yes_t:
                // memberId is empty until a membership check succeeds, so tapping before then does
                // nothing.
                if (AppUtils.isValidString(memberId)){
                    MemberDetailsActivity.show(getActivity(),memberId);
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Shows a new location name passed in from outside, puts the page back into loading and
     * reloads everything, including the nearby list.
     */
    public void onLocationNameUpdated(String locationName) {
        tvPosition.setText(locationName);
        carStatus.showLoading();
        setupStatusBar();

        if (recommendHolder != null) {
            recommendHolder.resetList();
        }
    }
    /**
     * Passes the call on to the nearby holder, and does nothing until that holder exists.
     */
    public void pauseRecommend() {
        if (recommendHolder != null) {
            recommendHolder.retryLocationIfNeeded();
        }
    }

    /**
     * The banner runs only while the fragment is resumed: it starts here, stops in onPause and is
     * released in onDestroy. All three steps are skipped until a banner holder and its banner
     * exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerHolder != null && bannerHolder.banner != null) {
            bannerHolder.banner.start();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (bannerHolder != null && bannerHolder.banner != null) {
            bannerHolder.banner.stop();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerHolder != null && bannerHolder.banner != null) {
            bannerHolder.banner.destroy();
        }
    }
}

/*
 * Mall screen that loads product categories when its view is first shown lazily and turns each
 * category into a tab holding a ShoppingMallFragment. initView has to run first, because it
 * creates the fragments and tiles lists and obtains the repository used by the load. The load
 * builds the page fragments on the io thread in buildFragments. Then, on the main thread, it fills
 * tiles, attaches a FragmentTabAdapter to the ViewPager, links the tab layout and creates the
 * category popup. CarStatusView shows loading, content or an empty state whose retry repeats the
 * load.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.SearchShoppingActivity;
import com.solberen.carlifeuser.mvp.ui.dialog.SopClassPopup;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BFragment extends ImmersiveBaseFragment {

    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    /**
     * Page fragments, one per category and in the same order as tiles. They are rebuilt on the io
     * thread by buildFragments and read on the main thread by the adapter.
     */
    private List<Fragment> fragments;

    private com.jess.arms.integration.IRepositoryManager dataManager;
    /**
     * Null until the first successful load, so the iv_move tap is ignored before then.
     */
    private SopClassPopup searchDialog;
    private List<SopMallTile> tiles;
    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public void onLazyBeforeView() {
        super.onLazyBeforeView();
        timber.log.Timber.d("onLazyBeforeView= ");
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();

        timber.log.Timber.d("onLazyAfterView= ");
        // The loading state shows before the request starts; onRetryClick repeats the same two
        // steps.
        cancelAction.showLoading();
        cancelAction.setOnRetryClickListener(this::onRetryClick);
        setupStatusBar();
    }

    private void onRetryClick(View view) {
        cancelAction.showLoading();
        setupStatusBar();
    }

    public void setupStatusBar() {
        // Fetches the category list, builds the page fragments in map on the io thread, and
        // applies the result on the main thread.
        dataManager.obtainRetrofitService(ProductApi.class).getProprietaryCategories().subscribeOn(Schedulers.io())
                .map(BFragment.this::buildFragments)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SopMallTile>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<SopMallTile>> sopMall) {
                        // A null or empty list shows the empty state, as does any error, including
                        // one thrown inside buildFragments.
                        if (sopMall.isSuccess() && sopMall.getData() != null && sopMall.getData().size() != 0) {
                            cancelAction.showContent();
                            // tiles is cleared and refilled rather than replaced, so the adapter
                            // and popup created below share this one list.
                            tiles.clear();
                            tiles.addAll(sopMall.getData());

                            viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, tiles));
                            tabLayout.setupWithViewPager(viewPager);
                            // An offscreen limit equal to the tab count keeps every category page
                            // alive once it has been created.
                            viewPager.setOffscreenPageLimit(tiles.size());
                            tabLayout.addOnTabSelectedListener(new CarTabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(CarTabLayout.Tab tab) {
                                    // Keeps the popup's highlighted entry in step with the
                                    // selected tab.
                                    searchDialog.setSelectedPosition(tab.getPosition());
                                }

                                @Override
                                public void onTabUnselected(CarTabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(CarTabLayout.Tab tab) {

                                }
                            });
                            searchDialog = new SopClassPopup(etSearch, getContext(), tiles,viewPager);
                            // The arrow icon switches to pdquxiao when the popup opens in onClick
                            // and back to pdqiehuan here when it is dismissed.
                            searchDialog.setOnDismissListener(() -> ivMove.setImageResource(R.mipmap.pdqiehuan));
                        } else {
                            cancelAction.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the error to the shared rxErrorHandler; the empty state then
                        // offers retry.
                        super.onError(t);
                        cancelAction.showEmpty();
                    }
                });
    }

    /**
     * Runs on the io thread before onNext sees the response. A null data list skips the rebuild
     * and leaves the previous fragments. Long.parseLong throws NumberFormatException for a
     * non-numeric categoryId such as "12a", and RxJava then routes that exception to onError.
     */
    private BaseResponse<List<SopMallTile>> buildFragments(BaseResponse<List<SopMallTile>> response) throws Exception {
        if (response.getData() != null) {
            fragments.clear();
            for (int i = 0; i < ((List<SopMallTile>) response.getData()).size(); i++) {
                SopMallTile bean = ((List<SopMallTile>) response.getData()).get(i);
                fragments.add(ShoppingMallFragment.newInstance(bean.getLayout(), bean.getBanners(), Long.parseLong(bean.getCategoryId())));
            }
        }
        return response;
    }


    @Override
    protected void initView() {
        super.initView();
        fragments = new ArrayList<>();
        tiles = new ArrayList<>();
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext());
        dataManager = appComponent.repositoryManager();
    }


    @OnClick({R.id.et_search, R.id.iv_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                SearchShoppingActivity.show();
                break;
            case R.id.iv_move:
                if (searchDialog != null) {
                    ivMove.setImageResource(R.mipmap.pdquxiao);
                    searchDialog.toggle();
                }
                break;
            default:
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Asks for a dark status-bar font, with 0.2f as the second argument of statusBarDarkFont.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b;
    }
}

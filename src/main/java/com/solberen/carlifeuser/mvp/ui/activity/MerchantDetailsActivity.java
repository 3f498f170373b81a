/*
 * Shows one store's detail page. initData takes the store id from the launching Intent and asks
 * the presenter to load it, and the presenter returns the Merchant through setDataValue.
 * setDataValue inflates the ViewStub, fills the banner, rating, address and contact views, and
 * wires the favourite, navigation, phone and category handlers. Choosing a category asks the
 * presenter for that category's products, which come back through setStoreProductList. mMerchant,
 * moreProduct, mRecyclerView, statProgressBar and tv_shouchang are assigned only in setDataValue,
 * so setStoreProductList, showCollect and setTvShouchang depend on it having run first.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerMerchantDetailsComponent;
import com.solberen.carlifeuser.mvp.contract.MerchantContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.entity.Merchant;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.presenter.MerchantDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreProductAdapter;
import com.solberen.carlifeuser.mvp.ui.dialog.ShareDialog;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.json.JSONObject;

public class MerchantDetailsActivity extends BaseActivity<MerchantDetailsPresenter>
        implements MerchantContract.View2 {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.iv_baocuo)
    ImageView iv_baocuo;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl)
    RelativeLayout rlTitle;
    private Merchant mMerchant;
    private String id_s;
    private StoreProductAdapter mInterestAdapter;
    private float offset;
    private int selectPosition = 0;
    private RecyclerView mRecyclerView;
    private TextView tv_shouchang;
    private AppComponent appComponent;
    private ProgressBar statProgressBar;
    private View moreProduct;

    /**
     * Puts the id under the "storeId" extra, the same key initData reads back, so the two keys
     * must stay identical.
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, MerchantDetailsActivity.class);
        intent.putExtra("storeId", id);
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_merchant_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerMerchantDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the page was started without the extra, id_s is null and is still passed to the
        // presenter as is.
        id_s = getIntent().getStringExtra("storeId");
        mPresenter.loadMerchant(id_s);
        // statusBarView ties the status bar area to view_top, whose background the scroll listener
        // later fades together with the title bar.
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarView(R.id.view_top)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false);
        immersionBar.init();
    }

    @Override
    public void showLoading() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // tv_shouchang stays null until setDataValue inflates the stub. Re-enabling it here undoes
        // the setEnabled(false) in the favourite click handler, so the button works again after
        // its request.
        if (tv_shouchang != null)
            tv_shouchang.setEnabled(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setDataValue(Merchant data) {
        mMerchant = data;
        // A ViewStub can be inflated only once; afterwards it is no longer in the layout, so a
        // second setDataValue call would fail here. Each call must follow one load.
        View inflate = viewStub.inflate();
        tvNoData.setVisibility(View.GONE);
        Banner banner = inflate.findViewById(R.id.banner_image);
        // Each scene image URL becomes one banner page, loaded by Glide with a 30-pixel corner
        // radius.
        banner.setAdapter(new BannerImageAdapter<String>(data.getStoreSceneImgList()) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                bindImage(holder, url, position, size);
            }

            public void bindImage(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this);
        TextView tvPosition = inflate.findViewById(R.id.tv_banner_number);
        TextView numberTextView = inflate.findViewById(R.id.tv_time);
        numberTextView.setText(String.format("营业时间：%s-%s", data.getOpenTime(), data.getCloseTime()));
        // The page counter uses this count as its denominator. With 3 images it starts at "1/3".
        int length = data.getStoreSceneImgList().size();
        tvPosition.setText(String.format("%d/%d", 1, length));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a zero-based index, hence the +1. Selecting index 2 of 3
                // shows "3/3".
                tvPosition.setText(String.format("%d/%d", position + 1, length));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        TextView kai_ka = inflate.findViewById(R.id.tv_kai_ka);
        AppUtils.setMembershipBanner(getApplicationContext(),kai_ka);

        // Requires both the stored login flag and a user with a valid mobile number, otherwise
        // opens login. The mobile goes into the query string, and latitude and longitude are
        // appended only when the location callback gives a non-null result.
        inflate.findViewById(R.id.tv_go_y).setOnClickListener(v -> {
            boolean loggedIn = SpHelper.getInstance(getApplicationContext()).isLoggedIn();
            if (loggedIn) {
                User user = SpHelper.getInstance(getApplicationContext()).getUser();
                if (user != null && AppUtils.isValidString(user.getMobile())) {
                    LocationHelper.getInstance().requestLocation(bdLocation -> {
                        if (bdLocation != null) {
                            WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + user.getMobile()+"&latitude="+bdLocation.getLatitude()+"&longitude="+bdLocation.getLongitude(), 1);
                        }else{
                            WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + user.getMobile(), 1);
                        }
                    });
                } else {
                    Login1Activity.show(AppManager.getAppManager().getCurrentActivity());
                }
            } else {
                Login1Activity.show(AppManager.getAppManager().getCurrentActivity());
            }
        });
        // Builds a JSON object from the current position (this_ keys) and the store's two
        // coordinate pairs (gd_ and b_ keys) for showNavigationDialog. A null bdLocation throws
        // inside the try, and the catch only prints it, so no dialog appears.
        inflate.findViewById(R.id.tv_din).setOnClickListener(v -> {
            LocationHelper.getInstance().requestLocation(bdLocation -> {
                try {
                    JSONObject object = new JSONObject();
                    object.put("storeName", data.getStoreName());
                    object.put("this_lat", bdLocation.getLatitude());
                    object.put("this_lng", bdLocation.getLongitude());
                    object.put("gd_lat", data.getGd_lat());
                    object.put("gd_lng", data.getGd_lng());
                    object.put("b_lng", data.getLng());
                    object.put("b_lat", data.getLat());
                    AppUtils.showNavigationDialog(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        // setTvShouchang reads mMerchant, which must already hold data. It was assigned at the top
        // of this method, so this order matters.
        tv_shouchang = inflate.findViewById(R.id.tv_collect);
        setTvShouchang();
        tv_shouchang.setOnClickListener(v -> {
            boolean loggedIn = SpHelper.getInstance(getApplicationContext()).isLoggedIn();
            if (loggedIn) {
                JsonObject params = new JsonObject();
                if (data != null) {
                    // Disabled until hideLoading re-enables it, so repeated taps cannot queue
                    // several toggle requests.
                    tv_shouchang.setEnabled(false);
                    // The local flag flips before the request is sent, and "status" carries the
                    // previous state. Example: isCollect "1" becomes "0" and status "1" is sent;
                    // isCollect "0" becomes "1" and status "0" is sent.
                    if (data.getIsCollect().equals("1")) {
                        data.setIsCollect("0");
                        params.addProperty("status", "1");
                    } else {
                        data.setIsCollect("1");
                        params.addProperty("status", "0");
                    }
                    setTvShouchang();
                    // collectId is the value from the loaded data or the one stored by showCollect
                    // after an earlier request.
                    params.addProperty("collectId", data.getCollectId());
                    params.addProperty("isDelete", "111");
                    params.addProperty("sourceId", data.getStoreId());
                    params.addProperty("type", "1");
                    mPresenter.collectMerchant(params);
                }
            } else {
                Login1Activity.show(MerchantDetailsActivity.this);
            }
        });
        inflate.findViewById(R.id.tv_lx_s).setOnClickListener(v -> {
            // A store with no phone numbers shows no dialog.
            if (data == null || data.getStoreMobile().size() == 0)
                return;
            // XPopup's list takes a String array, so the numbers are copied in order. The chosen
            // text is dialed only after CALL_PHONE is granted.
            String[] strings = new String[data.getStoreMobile().size()];
            for (int i = 0; i < data.getStoreMobile().size(); i++) {
                strings[i] = data.getStoreMobile().get(i);
            }
            new XPopup.Builder(this)
                    .asCenterList("联系商家", strings, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {

                                @Override
                                public void onRequestPermissionSuccess() {
                                    AppUtils.callPhone(text);
                                }

                                @Override
                                public void onRequestPermissionFailure(List<String> perms) {
                                    ToastUtils.showToast(getApplicationContext(), "权限请求失败");
                                }

                                @Override
                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> perms) {
                                    ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
                                }
                            }, new RxPermissions(MerchantDetailsActivity.this), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
                        }
                    })
                    .show();
        });
        BenefitCardTitleStyle bctt = inflate.findViewById(R.id.tv_store_name);
        bctt.setTitle(data.getStoreName());
        bctt.setData(data.getUserStoreInterest());
        TextView score = inflate.findViewById(R.id.tv_score);
        score.setText(data.getScore());
        AppCompatRatingBar radioBar = inflate.findViewById(R.id.radio_bar);
        // A score that passes isValidString is parsed as the rating. Any other score falls back to
        // a rating of 1, while the score text view still shows the raw value.
        if (AppUtils.isValidString(data.getScore()))
            radioBar.setRating(Float.parseFloat(data.getScore()));
        else
            radioBar.setRating(1);
        TextView orderNum = inflate.findViewById(R.id.tv_order_num);
        orderNum.setText(data.getOrderNum());
        TextView address = inflate.findViewById(R.id.tv_address);
        address.setText(data.getAddress());
        TextView din = inflate.findViewById(R.id.tv_din);
        din.setText(data.getDistance() + "km");
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        mRecyclerView = inflate.findViewById(R.id.recyclerView1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The product list starts empty (null data) and is filled only by setStoreProductList once
        // a category's products arrive.
        mInterestAdapter = new StoreProductAdapter(null, data.getUserStoreInterest());
        mInterestAdapter.setCompact(true);
        mInterestAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mInterestAdapter);
        statProgressBar = inflate.findViewById(R.id.progress_bar_list);
        moreProduct = inflate.findViewById(R.id.tv_move_pro);
        List<Merchant.CategorySortListBean> categorySortList = data.getCategorySortList();
        // Category tabs and the first product request exist only when the store has at least one
        // category. Otherwise no product request is made and the product list stays empty.
        if (categorySortList != null && categorySortList.size() != 0) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setAdapter(new BaseQuickAdapter<Merchant.CategorySortListBean, BaseViewHolder>(R.layout.malitem, data.getCategorySortList()) {
                @Override
                protected void convert(BaseViewHolder helper, Merchant.CategorySortListBean item) {
                    TextView textView = helper.getView(R.id.tv_tv_item);
                    ImageView ivLine = helper.getView(R.id.iv_line);
                    textView.setText(item.getCategoryName());
                    // Highlights the tab whose adapter position equals selectPosition. The click
                    // handler calls notifyDataSetChanged, which rebinds every tab so the old one
                    // loses its colour and underline.
                    if (selectPosition == helper.getAdapterPosition()) {
                        textView.setTextColor(Color.parseColor("#3072E9"));
                        ivLine.setVisibility(View.VISIBLE);
                    } else {
                        textView.setTextColor(Color.parseColor("#757575"));
                        ivLine.setVisibility(View.GONE);
                    }
                }
            });
            // The tag holds the current category id. The "more" click handler in
            // setStoreProductList reads it and casts it to String.
            moreProduct.setTag(categorySortList.get(0).getCategoryId());
            BaseQuickAdapter mAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Updates the tag, then shows the list spinner and hides the list and "more"
                    // entry until setStoreProductList restores them for the new category.
                    moreProduct.setTag(categorySortList.get(position).getCategoryId());
                    statProgressBar.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    moreProduct.setVisibility(View.GONE);
                    MerchantDetailsActivity.this.selectPosition = position;
                    adapter.notifyDataSetChanged();
                    mPresenter.loadStoreProducts(data.getStoreId(), categorySortList.get(position).getCategoryId());
                }
            });
            // The first load uses category 0, which matches the initial selectPosition of 0.
            mPresenter.loadStoreProducts(data.getStoreId(), categorySortList.get(0).getCategoryId());
        }
        NestedScrollView nestedScrollView = inflate.findViewById(R.id.nested_scroll_view);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fade the title bar in while scrolling through the first part of the page
            offset = rlTitle.getBottom() * 1.5f;
            // offset is 1.5 times the title bar's bottom edge, recomputed on every scroll.
            // Example: a bottom of 200px gives an offset of 300. A scrollY of 150 gives alpha
            // (150/300)*255 = 127. Past 300 the bar is fully white.
            if (scrollY <= offset) {
                int alpha = (int) ((scrollY / offset) * 255);
                rlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                viewTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                tvBarTitle.setAlpha(alpha / 255f);
                // Inside the fade range the light icon set is used and iv_baocuo is shown. Past it
                // the dark icons are used and iv_baocuo is hidden.
                ivBarBack.setImageResource(R.mipmap.fanhui_aa);
                ivShare.setImageResource(R.mipmap.fenxiang_aa);
                iv_baocuo.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setBackgroundColor(Color.WHITE);
                viewTop.setBackgroundColor(Color.WHITE);
                ivBarBack.setImageResource(R.mipmap.fanhuihei);
                ivShare.setImageResource(R.mipmap.fenxiang_heihei);
                iv_baocuo.setVisibility(View.GONE);
                tvBarTitle.setAlpha(1);
            }
        });
    }

    @Override
    public void setStoreProductList(List<StoreProduct> data) {
        // Four items mean there are more: show three and the "more" entry
        if (data.size() == 4) {
            // subList is a view of the first three items, and that view is what the adapter
            // receives.
            data = data.subList(0, 3);
            moreProduct.setVisibility(View.VISIBLE);
            // The tag read at click time is whichever category id was set last, so "more" opens
            // the currently selected category together with the store id and interest data.
            moreProduct.setOnClickListener(view -> {
                Object tag = view.getTag();
                String url = (String) tag;
                CommodityListActivity.show(MerchantDetailsActivity.this, mMerchant.getStoreId(), url, mMerchant.getUserStoreInterest());
            });
        } else {
            moreProduct.setVisibility(View.GONE);
        }
        // Restores the list and hides the spinner that the category click handler had swapped in.
        mInterestAdapter.setNewData(data);
        mRecyclerView.setVisibility(View.VISIBLE);
        statProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCollect(String collectId) {
        // Stores the id returned by a collect request so the next toggle sends it as collectId.
        mMerchant.setCollectId(collectId);
    }

    /**
     * Only the value "1" counts as collected and gets the red icon and collected label. Every
     * other value gets the plain icon and label.
     */
    private void setTvShouchang() {
        if (mMerchant.getIsCollect().equals("1")) {
            tv_shouchang.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.shouchang_hong, 0, 0);
            tv_shouchang.setText("已收藏");
        } else {
            tv_shouchang.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.shouchang, 0, 0);
            tv_shouchang.setText("收藏");
        }
    }

    @OnClick({R.id.iv_share, R.id.iv_baocuo})
    public void onViewClicked(View view) {
        // Taps before the merchant has loaded are ignored, because both actions read mMerchant.
        if (mMerchant == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                ShareDialog shareDialog = new ShareDialog();
                Bundle bundle = new Bundle();
                bundle.putString("image", mMerchant.getStoreImg());
                bundle.putString("name", mMerchant.getStoreName());
                // The dialog receives the store image, the store name and a fixed share page URL
                // as arguments.
                bundle.putString("url", "https://apph5.shop.example/app/share/index.html");
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(getSupportFragmentManager(), "shareDialogFragment");
                break;
            case R.id.iv_baocuo:
                boolean loggedIn = SpHelper.getInstance(getApplicationContext()).isLoggedIn();
                // Feedback needs a login. It opens with type 1 and the store id, otherwise the
                // login page opens.
                if (loggedIn) {
                    FeedbackActivity.show(AppManager.getAppManager().getCurrentActivity(), 1, mMerchant.getStoreId());
                } else {
                    Login1Activity.show(MerchantDetailsActivity.this);
                }
                break;
        }
    }
}

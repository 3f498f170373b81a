/*
 * Shows the detail page for one store service product, identified by the storeProductId extra, and
 * lets the user share, collect, buy or call the store. initData builds the loading popup and the
 * buy dialog, then asks the presenter for the product. The presenter answers through setDataValue,
 * which inflates the view stub and wires every content control, or through onError. The services,
 * equityCard, equityPriceView and specView fields are set only inside setDataValue, so the buy
 * dialog's dismiss callback and setOriginalPrice rely on that call having happened first. Prices
 * shown come either from the product itself or from the standard last picked in the buy dialog.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerMServicesDetailsComponent;
import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.entity.EquityCardEntry;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.solberen.carlifeuser.mvp.presenter.MServicesDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.MServiceBuyDialog;
import com.solberen.carlifeuser.mvp.ui.dialog.ShareDialog;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardPriceView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the View2 callbacks of ServicesContract. initData calls mPresenter, so the Dagger
 * injection in setupActivityComponent must already have run.
 */
public class MServicesDetailsActivity extends BaseActivity<MServicesDetailsPresenter> implements ServicesContract.View2 {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_bar_back)
    ImageView iv_bar_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_lx_kf)
    TextView tvLxKf;
    @BindView(R.id.tv_)
    TextView tv;
    /**
     * Assigned from the inflated stub in setDataValue. updateCollectView switches its icon and
     * text between the collected and not-collected states.
     */
    private TextView collectView;
    /**
     * Product returned by the presenter. It stays null until setDataValue runs, which is why
     * onClick and callStore check it.
     */
    private ServicesEntity services;
    /**
     * Shows the chosen standard's text, or the prompt to pick one, after the buy dialog closes.
     */
    private TextView specView;
    private LoadingPopupView loadingPopup;
    /**
     * Read from the intent. It is sent as storeCommodityId in the detail request and appended to
     * the mini program path when sharing.
     */
    private String storeProductId;
    private EquityCardPriceView equityPriceView;
    /**
     * Price holder shared by the price view and the buy dialog. setOriginalPrice fills it from the
     * product's prices, and the dismiss callback overwrites it with the selected standard's
     * prices.
     */
    private EquityCardEntry equityCard;
    private MServiceBuyDialog buyDialog;
    /**
     * Kept so callStore can pass its rxErrorHandler to the permission request.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private LinearLayout selectLayout;

    /**
     * Opens this screen for one product. initData reads the id back under the same extra key.
     */
    public static void show(Activity activity, String stores) {
        Intent intent = new Intent(activity, MServicesDetailsActivity.class);
        intent.putExtra("storeProductId", stores);
        com.jess.arms.utils.ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMServicesDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Saved for later use by callStore, which runs outside injection.
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_m_services_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null if the screen was started without the extra; it is then sent as-is in the request.
        storeProductId = getIntent().getStringExtra("storeProductId");
        // The loading popup attaches to whatever activity AppManager reports as current. It cannot
        // be closed by an outside touch, so in this code only the share handler in setDataValue
        // dismisses it.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(AppManager.getAppManager().getCurrentActivity())
                .dismissOnTouchOutside(false).asLoading("正在加载中");
        ImmersionBar.with(this).statusBarView(R.id.view_top)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        JsonObject params = new JsonObject();
        params.addProperty("storeCommodityId", storeProductId);
        mPresenter.loadServiceDetails(params);
        // The buy dialog is created once and reused. Its dismiss callback keeps the spec label and
        // the prices in step with what the user chose.
        buyDialog = (MServiceBuyDialog) new com.lxj.xpopup.XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        StringBuffer stringBuffer = buyDialog.getStringBuffer();
                        // A non-empty buffer means a standard was chosen, so its text replaces the
                        // spec label. When a selected value also exists, that value's five prices
                        // are copied into equityCard and the price view is redrawn. If the buffer
                        // is non-empty but no value is selected, the prices stay as they were. An
                        // empty buffer restores the prompt and the product-level prices.
                        if (stringBuffer != null && AppUtils.isValidString(stringBuffer.toString())) {
                            specView.setText(stringBuffer.toString());
                            if (equityCard != null && buyDialog.getSelectValue() != null) {
                                equityCard.setLv2Price(buyDialog.getSelectValue().getLv2Price());
                                equityCard.setLv1Price(buyDialog.getSelectValue().getLv1Price());
                                equityCard.setMemberPrice(buyDialog.getSelectValue().getMemberPrice());
                                equityCard.setSalePrice(buyDialog.getSelectValue().getSalePrice());
                                equityCard.setMarketPrice(buyDialog.getSelectValue().getMarketPrice());
                                equityPriceView.setDataValue(equityCard);
                            }
                        } else {
                            specView.setText("请选择规格");
                            setOriginalPrice();
                        }
                    }
                }).asCustom(new MServiceBuyDialog(this));
        // The dialog's contact button reuses the same store-call flow as the contact button on
        // this screen.
        buyDialog.setOnClickListener(view -> onContactClick(view));
    }

    private void onContactClick(View view) {
        callStore();
    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Loading feedback comes from the progress bar, which setDataValue and onError hide, so these
     * two callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the whole detail UI from data. A ViewStub can be inflated only once, so this method
     * assumes a single successful load. It dereferences getIsExplosion, getIsRecommend, getIsSku,
     * getIsCollect, getStore, getProductImgs and getDetails without checks, so each must be
     * non-null.
     */
    @Override
    public void setDataValue(ServicesEntity data) {
        services = data;
        RelativeLayout rl_ba;
        ImageView iv_hot_s;
        progressBar.setVisibility(View.GONE);
        View view = viewStub.inflate();
        collectView = view.findViewById(R.id.tv_collect);
        Banner banner = view.findViewById(R.id.banner_image);
        rl_ba = view.findViewById(R.id.rl_ba);
        iv_hot_s = view.findViewById(R.id.iv_hot_s);
        // Hot items are flagged by the string "1". They get the sales banner and the mini program
        // share; every other value uses the generic share dialog.
        boolean isHot = data.getIsExplosion().equals("1");
        if (isHot) {
            rl_ba.setVisibility(View.VISIBLE);
            iv_hot_s.setVisibility(View.VISIBLE);
            ProgressBar pro_pro = view.findViewById(R.id.pro_pro);
            TextView tv_store = view.findViewById(R.id.tv_store_s);
            TextView tv_ys = view.findViewById(R.id.tv_ys);
            if (AppUtils.isValidString(data.getProportion())) {
                pro_pro.setVisibility(View.VISIBLE);
                tv_store.setVisibility(View.VISIBLE);
                // Proportion is a numeric string rounded to the nearest int for the progress bar,
                // so "37.6" becomes 38. A non-numeric string throws NumberFormatException. The
                // label beside the bar shows getRemaining, not the proportion.
                pro_pro.setProgress(Math.round(Float.parseFloat(data.getProportion())));
                tv_store.setText("剩余" + data.getRemaining() + "%");
            } else {
                pro_pro.setVisibility(View.INVISIBLE);
                tv_store.setVisibility(View.INVISIBLE);
            }
            if (AppUtils.isValidString(data.getSalesNum())) {
                tv_ys.setText("已售" + data.getSalesNum());
                tv_ys.setVisibility(View.VISIBLE);
            } else {
                tv_ys.setVisibility(View.INVISIBLE);
            }
            // This handler is created on the thread running setDataValue, so handleMessage runs
            // there. shareToWeChat posts to it from its worker thread, and every message code
            // simply dismisses the loading popup.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    loadingPopup.dismiss();
                }
            };
            // The activity-level lookup reaches the share icon in the title bar, which is the same
            // view bound to iv_share.
            findViewById(R.id.iv_share).setOnClickListener(v -> startShare(data, handler, v));
        } else {
            rl_ba.setVisibility(View.GONE);
            iv_hot_s.setVisibility(View.GONE);
            findViewById(R.id.iv_share).setOnClickListener(v -> showShareDialog(data, v));
        }
        // Each banner page loads its URL through Glide with 30-pixel rounded corners. The
        // lifecycle observer lets the banner follow this activity's lifecycle.
        banner.setAdapter(new BannerImageAdapter<String>(data.getProductImgs()) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                loadBannerImage(holder, data, position, size);
            }

            public void loadBannerImage(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this); //添加生命周期观察者
        collectView.setOnClickListener(v -> toggleCollect(data, v));
        TextView bannerNumber = view.findViewById(R.id.tv_banner_number);
        // The counter starts at 1 of N, and onPageSelected shows pos + 1, so the third of five
        // pages reads 3/5.
        int imageCount = data.getProductImgs().size();
        bannerNumber.setText(String.format("%d/%d", 1, imageCount));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                bannerNumber.setText(String.format("%d/%d", pos + 1, imageCount));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // equityCard gets the hot flag first, then setOriginalPrice fills in the prices. This
        // works here because services and equityPriceView are already assigned.
        equityPriceView = view.findViewById(R.id.equity_commodity_card);
        equityCard = new EquityCardEntry();
        equityCard.setIsExplosion(data.getIsExplosion());
        setOriginalPrice();
        // Gives the dialog the product so it can list the standards to choose from.
        buyDialog.setServiceData(data);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_sub_title = view.findViewById(R.id.tv_title_des);
        specView = view.findViewById(R.id.tv_g_g);
        ImageView showBalanceText = view.findViewById(R.id.iv_tuis);
        selectLayout = view.findViewById(R.id.ll_sel);
        tv_title.setText(data.getCommodityName());
        tv_sub_title.setText(data.getDescription());
        if (data.getIsRecommend().equals("1")) {
            showBalanceText.setVisibility(View.VISIBLE);
        }
        // Products with isSku "0" have no standards. They hide the selector row and its divider,
        // and onClick submits them with mode 1 directly.
        if (data.getIsSku().equals("0")) {
            selectLayout.setVisibility(View.GONE);
            view.findViewById(R.id.v).setVisibility(View.GONE);
        }
        TextView tvValidDays = view.findViewById(R.id.tv_s_pay_data);
        tvValidDays.setText(String.format("购买后%s天内有效", data.getValidTime()));
        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
        tvStoreName.setText(data.getStore().getStoreName());
        TextView tvStoreDistance = view.findViewById(R.id.tv_store_distance);
        // Distance is shown verbatim with a km suffix. Tapping it asks for a location fix and then
        // opens navigation to the store.
        tvStoreDistance.setText(data.getStore().getDistance() + "km");
        tvStoreDistance.setOnClickListener(v -> locateStore(data, v));
        TextView tvAddress = view.findViewById(R.id.tv_address);
        tvAddress.setText(data.getStore().getAddress());
        LinearLayout ll = view.findViewById(R.id.ll_image_list);
        // Creates one zoomable image view per detail URL. Glide decodes each image into a
        // Drawable, which is then turned into a Bitmap, because SubsamplingScaleImageView accepts
        // an ImageSource rather than a Drawable.
        if (data.getDetails().size() != 0) {
            ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getDetails().size(); i++) {
                SubsamplingScaleImageView detailImageView = new SubsamplingScaleImageView(getApplicationContext());
                ll.addView(detailImageView);
                detailImageView.setBackgroundColor(Color.BLACK);
                // The details list is read as untyped, so each entry is cast to a String URL.
                String imageUrl = (String) data.getDetails().get(i);
                Glide.with(this)
                        .load(imageUrl)
                        .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(detailImageView) {
                            @Override
                            protected void onResourceCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                setDetailImage(resource, transition);
                            }

                            public void setDetailImage(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = AppUtils.drawableToBitmap(resource);
                                detailImageView.setImage(ImageSource.bitmap(bitmap));
                            }
                        });
            }
        } else {
            ll.setVisibility(View.GONE);
        }
        TextView openCardView = view.findViewById(R.id.tv_kai_ka);
        AppUtils.setMembershipBanner(getApplicationContext(), openCardView);
        // Shows the initial collected state before any toggle happens.
        updateCollectView(data);
        // Tapping the selector row goes through onBuyClick, which opens the buy dialog only for
        // products that have standards.
        selectLayout.setOnClickListener(view1 -> onBuyClick(data, view1));
    }

    /**
     * Shows the loading popup, then moves the download and compression to a new thread. Glide's
     * submit().get() blocks and may not be called on the main thread.
     */
    private void startShare(ServicesEntity data, Handler handler, View v) {
        if (data == null) {
            return;
        }
        loadingPopup.show();
        new Thread(() -> shareToWeChat(data, handler)).start();
    }

    /**
     * Runs on the worker thread. It downloads the first product image as bytes, shrinks it into a
     * thumbnail, builds a mini program share message for this product and sends it to a chat
     * session. The handler gets what = 2 just before sending, or what = 1 if the download fails or
     * is interrupted. The product must have at least one image, because index 0 is read without a
     * check.
     */
    private void shareToWeChat(ServicesEntity data, Handler handler) {
        try {
            byte[] bytes = Glide.with(getApplicationContext())
                    .as(byte[].class)
                    .load((String) data.getProductImgs().get(0))
                    .submit()
                    .get();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The thumbnail limit is 32768 bytes, i.e. 32 KB.
            int maxBytes = 32768;
            byte[] thumbBytes;
            // The first attempt is lossless PNG. If that is too large, the loop re-encodes as
            // JPEG, dropping quality by 5 each pass: 95, 90, down to 0, which is at most 20
            // passes. If even quality 0 is over the limit, that last result is used anyway.
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            thumbBytes = baos.toByteArray();
            // Recompress as JPEG with lower quality until the thumbnail fits in maxBytes
            while (thumbBytes.length > maxBytes && quality >= 5) {
                quality -= 5;
                if (quality < 0) {
                    quality = 0;
                }
                // Clearing the stream before each pass ensures that thumbBytes holds only the
                // newest encoding.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                thumbBytes = baos.toByteArray();
            }
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bitmap is no longer needed once its compressed bytes exist, so its memory is
            // freed here.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            IWXAPI mTencent = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.mall.example/";
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            // The path carries storeProductId so the mini program opens this same product.
            miniProgramObj.path = "pages/goods/goods?storeProductId=" + storeProductId;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = String.format("【爆款推荐】%s，限量销售，%s元抢", data.getCommodityName(), data.getMemberPrice());
            msg.thumbData = thumbBytes;
            // Dismisses the popup before handing the request to the SDK.
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp makes each transaction id distinct between shares.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mTencent.sendReq(req);

        } catch (ExecutionException e) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } catch (InterruptedException e) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Generic share for items that are not hot. It passes the first image, the name and a share
     * page URL to ShareDialog, shown on the current activity's fragment manager. Any exception is
     * printed and no dialog appears, for example an empty image list or a current activity that is
     * not an AppCompatActivity.
     */
    private static void showShareDialog(ServicesEntity data, View v) {
        if (data == null) {
            return;
        }
        try {
            ShareDialog shareDialog = new ShareDialog();
            Bundle bundle = new Bundle();
            bundle.putString("image", (String) data.getProductImgs().get(0));
            bundle.putString("name", data.getCommodityName());
            bundle.putString("url", "https://h5.mall.example/app/share/index.html");
            shareDialog.setArguments(bundle);
            shareDialog.showDialog(((AppCompatActivity) AppManager.getAppManager().getCurrentActivity()).getSupportFragmentManager(), "shareDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the collected state at once: the local flag and icon flip first, then changeCollect
     * is sent. The status sent is the previous state, "1" if the item was collected and "0" if
     * not. Logged-out users are sent to the login screen instead.
     */
    private void toggleCollect(ServicesEntity data, View v) {
        if (SpHelper.getInstance(getApplicationContext()).isLoggedIn()) {
            JsonObject params = new JsonObject();
            if (data != null) {
                if (data.getIsCollect().equals("1")) {
                    data.setIsCollect("0");
                    params.addProperty("status", "1");
                } else {
                    data.setIsCollect("1");
                    params.addProperty("status", "0");
                }
                updateCollectView(data);
                // collectId is whatever showCollect last stored, or the value that came with the
                // product.
                params.addProperty("collectId", data.getCollectId());
                params.addProperty("isDelete", "111");
                params.addProperty("sourceId", data.getSourceId());
                params.addProperty("type", "0");
                mPresenter.changeCollect(params);
            }
        } else {
            LoginActivity.show(this);
        }
    }

    /**
     * The location request is asynchronous, so navigation opens only when the callback delivers a
     * fix.
     */
    private static void locateStore(ServicesEntity data, View v) {
        LocationHelper.getInstance().requestLocation(result -> openMapNavigation(data, result));
    }

    /**
     * Packs the store name, the device position from the location fix, and the store's two
     * coordinate pairs (gd_ and plain lat/lng) into JSON for the navigation dialog.
     */
    private static void openMapNavigation(ServicesEntity data, BDLocation result) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("storeName", data.getStore().getStoreName());
            obj.put("this_lat", result.getLatitude());
            obj.put("this_lng", result.getLongitude());
            obj.put("gd_lat", data.getStore().getGd_lat());
            obj.put("gd_lng", data.getStore().getGd_lng());
            obj.put("b_lng", data.getStore().getLng());
            obj.put("b_lat", data.getStore().getLat());
            AppUtils.showNavigationDialog(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when isSku is "1". Products with standards open the buy dialog; products without
     * any show a discontinued-product toast.
     */
    private void onBuyClick(ServicesEntity data, View view1) {
        if (data.getIsSku().equals("1")) {
            if (data != null && data.getStandards().size() != 0) {
                buyDialog.show();
            } else {
                ToastUtils.showToast("商品已停售！");
            }
        }
    }

    /**
     * Resets equityCard to the product-level prices and the store interest flags, redraws the
     * price view, and passes the same object to the buy dialog. services and equityPriceView must
     * already be set by setDataValue.
     */
    public void setOriginalPrice() {
        equityCard.setIsInterest(services.getStore().getIsInterest());
        equityCard.setLv1Price(services.getLv1Price());
        equityCard.setSalePrice(services.getSalePrice());
        equityCard.setMemberPrice(services.getMemberPrice());
        equityCard.setUserStoreInterest(services.getStore().getUserStoreInterest());
        equityCard.setMarketPrice(services.getMarketPrice());
        equityPriceView.setDataValue(equityCard);
        buyDialog.setValue(equityCard);
    }

    private void updateCollectView(ServicesEntity data) {
        if (data.getIsCollect().equals("1")) {
            collectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.shouchang_hong, 0, 0);
            collectView.setText("已收藏");
        } else {
            collectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.shouchang, 0, 0);
            collectView.setText("收藏");
        }
    }

    /**
     * Stores the id the server returns after a collect change, so the next toggle sends it as
     * collectId.
     */
    @Override
    public void showCollect(String collectId) {
        services.setCollectId(collectId);
    }

    /**
     * Briefly shows the no-data state, then closes the screen.
     */
    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        finish();
    }

    /**
     * Purchase button: products without standards go straight to submitOrder(1). Products with
     * standards submit with mode 2 once the dialog reports a complete selection; otherwise the
     * dialog opens so the user can finish choosing. If there are no standards, or services is
     * still null, the discontinued toast appears.
     */
    @OnClick({R.id.tv_, R.id.tv_lx_kf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_:
                if (services != null && services.getIsSku().equals("0")) {
                    buyDialog.submitOrder(1);
                } else {
                    if (services != null && services.getStandards().size() != 0) {
                        if (buyDialog.isSelectionComplete()) {
                            buyDialog.submitOrder(2);
                        } else {
                            buyDialog.show();
                        }
                    } else {
                        ToastUtils.showToast("商品已停售！");
                    }
                }
                break;
            case R.id.tv_lx_kf:
                callStore();
                break;
        }
    }

    /**
     * Offers the store number in a one-item list. Picking it requests CALL_PHONE through
     * RxPermissions and dials only if the permission is granted. A missing or empty number shows a
     * toast instead. getStore must be non-null.
     */
    private void callStore() {
        if (services != null && AppUtils.isValidString(services.getStore().getStoreMobile())) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asCenterList("联系商家", new String[]{services.getStore().getStoreMobile()}, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    AppUtils.callPhone(services.getStore().getStoreMobile());
                                }

                                @Override
                                public void onRequestPermissionFailure(List<String> deniedPermissions) {
                                    ToastUtils.showToast(getApplicationContext(), "权限请求失败");
                                }

                                @Override
                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permanentlyDeniedPermissions) {
                                    ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");

                                }
                            }, new RxPermissions(MServicesDetailsActivity.this), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
                        }
                    })
                    .show();
        } else {
            ToastUtils.showToast("商家电话号码为空");
        }
    }

}

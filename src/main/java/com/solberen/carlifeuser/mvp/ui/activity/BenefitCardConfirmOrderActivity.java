/*
 * Shows an order confirmation screen for one product, built from the OrderParameter passed in the
 * launching Intent, then computes the payable total and submits it as a new order. initData sets
 * up the loading popup and the shared request JSON before setupViews fills the screen. setupViews
 * branches on source type: "12" offers a membership card next to the product, and every other type
 * only subtracts an activity discount. Every total goes through setValuePic, which animates the
 * display and writes orderPrice into the request. onCheckedChanged and the tier list's click
 * handler recompute the total through updatePrice, and the submit click completes the request and
 * reacts to the order response type.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.StoreInterestValidList;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitCardConfirmOrderAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CountNumberView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Implements OnCheckedChangeListener so that changes to cbOpenKa land in onCheckedChanged, which
 * setupViews and the tier click handler also call directly to refresh the card section.
 */
public class BenefitCardConfirmOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_pic)
    TextView tvPic;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sm)
    TextView tvSm;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.cb_xy)
    CheckBox cbXy;

    @BindView(R.id.tv_xy)
    TextView tvXy;

    @BindView(R.id.tv_je)
    TextView tvJe;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;


    @BindView(R.id.cb_open_ka)
    CheckBox cbOpenKa;

    @BindView(R.id.lls)
    LinearLayout lls;

    @BindView(R.id.tv_qy_money)
    TextView tvQyMoney;

    @BindView(R.id.rl_qun_yi_no)
    RelativeLayout rlQunYiNo;


    @BindView(R.id.tvs)
    TextView tvs;


    @BindView(R.id.rl_kai)
    RelativeLayout rlKai;


    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;


    @BindView(R.id.tv_de_mon)
    TextView tvDeMon;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_quan_yi)
    RelativeLayout rlQuanYi;

    @BindView(R.id.ll_car)
    LinearLayout llCar;


    @BindView(R.id.tv_total_prices)
    CountNumberView tvTotalPrices;

    @BindView(R.id.tv_submit_orders)
    TextView tvSubmitOrders;

    @BindView(R.id.tfl_xb)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.tv_title_mo)
    TextView tvTitleMo;

    @BindView(R.id.tv_count_one_money)
    TextView tvCountOneMoney;


    @BindView(R.id.ll_benefit_card)
    LinearLayout llBenefitCard;

    @BindView(R.id.ll_g)
    LinearLayout llG;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_hint_count)
    TextView tvHintCount;

    @BindView(R.id.tv_q_1)
    TextView tvQ1;

    @BindView(R.id.tv_title_t)
    TextView tvTitleT;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;



    /**
     * Id of the selected card tier: set to the first non-paused tier in setupViews or to the
     * tapped tier, and sent as storeinterestvalidid when a new card is bought.
     */
    private String interestValidId;
    /**
     * Sum of the activity discount and the interest discount, computed only in the type "12"
     * branch of setupViews; shown when a user who already holds a card keeps the box checked.
     */
    private String benefitDiscountPrice;


    private ArrayList<StoreInterestValidList> storeInterestList;
    private OrderParameter orderParameter;
    private LoadingPopupView loadingPopup;
    /**
     * Request body shared by setValuePic, which keeps orderPrice current, and the submit click,
     * which adds the other fields; the same object is reused across submits and addProperty
     * replaces any key with the same name.
     */
    private JsonObject params;
    /**
     * Start value of the next total animation; "0" makes the first total count up from zero, and
     * each value must parse as a float.
     */
    String currentPrice = "0";
    private BenefitCardConfirmOrderAdapter adapter;


    /**
     * The OrderParameter travels as a Parcelable extra under "orderParameter", the key initData
     * reads back.
     */
    public static void show(Activity activity, OrderParameter orderParameter) {
        Intent intent = new Intent(activity, BenefitCardConfirmOrderActivity.class);
        intent.putExtra("orderParameter", orderParameter);
        activity.startActivity(intent);
    }

    /**
     * Kept from setupActivityComponent so the submit click can reach the Retrofit service and the
     * shared error handler.
     */
    private AppComponent appComponent;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_benfit_card_confirm_order;
    }


    /**
     * params and loadingPopup must exist before setupViews runs, because setupViews ends in
     * setValuePic, which writes into params.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        params = new JsonObject();
        loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                //设置提示文字
                .asLoading("正在加载中");

        // Every later method dereferences orderParameter, so it is read before any view is filled.
        orderParameter = getIntent().getParcelableExtra("orderParameter");

        setupViews();

    }

    private void setupViews() {
        String skuRecordName = orderParameter.getSkuRecordName();
        // Each comma-separated piece becomes one tag; for example "Red,Large" gives two tags.
        if (AppUtils.isValidString(skuRecordName)) {
            String[] sartSub = skuRecordName.split(",");
            tagFlowLayout.setAdapter(new TagAdapter<String>(sartSub ) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.order_tag, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }

            });
        }


        tvTitle.setText(orderParameter.getSourceName());

        // An explosion flag of "1" adds the marker drawable at the end of the product name.
        if (orderParameter.getIsExplosion().equals("1"))
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.baokuan, 0);


        ImageUtils.loadAvatar(getApplicationContext(), orderParameter.getProductImg(), ivIcon);


        tvName.setText(orderParameter.getProductName());

        AppUtils.setPriceText(orderParameter.getProductPrice(), tvPic);
        tvJe.setText(orderParameter.getProductPrice());

        // Source type "12" is the membership-card flow; every other type handles only the activity
        // discount in the else branch.
        if (orderParameter.getSourceType().equals("12")) {

            //计算


            BigDecimal a = AppUtils.isValidString(orderParameter.getInterestActivityDiscountPrice()) && !orderParameter.getInterestActivityDiscountPrice().equals("0") ?
                    new BigDecimal(orderParameter.getInterestActivityDiscountPrice()) : new BigDecimal("0");
            // a is the activity discount, or zero when it is blank or "0"; b is the interest
            // discount. For example 5 + 10.5 gives 15.5 in the hint.
            BigDecimal b = new BigDecimal(orderParameter.getInterestDiscountPrice());
            BigDecimal result = a.add(b);

            benefitDiscountPrice = result.toString();
            String hint = String.format("权益会员本单立减%s元", result.toString());
            AppUtils.setHighlightText(hint, result.toString(), "#FA5D43", tvDiscount);

            // The listener is registered before setChecked(true), so that call runs
            // onCheckedChanged whenever it changes the box's state.
            cbOpenKa.setOnCheckedChangeListener(this);

            // A user interest id means the user already holds a card: the box is forced on, the
            // purchase row is hidden, and the total gets both discounts with no card fee.
            if (AppUtils.isValidString(orderParameter.getUserInterestId())) {
                cbOpenKa.setChecked(true);
                rlKai.setVisibility(View.GONE);

                updatePrice("0");

            } else {
                // Called directly with false to start in the not-buying state; the adapter is
                // still null here, so only the unchecked path can run.
                onCheckedChanged(cbOpenKa, false);

                //权益产品
                storeInterestList = orderParameter.getStoreInterestValidList();
                if (storeInterestList != null && storeInterestList.size() != 0) {

                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    adapter = new BenefitCardConfirmOrderAdapter(storeInterestList);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setNestedScrollingEnabled(false);


                    // The first tier whose isPause is "0" is pre-selected; only then is the
                    // marketing hint in tvSm filled.
                    for (int i = 0; i < storeInterestList.size(); i++) {
                        if (storeInterestList.get(i).getIsPause().equals("0")) {
                            interestValidId = storeInterestList.get(i).getInterestValidId();
                            adapter.checkedPosition = i;

                            setCardHint();
                            break;
                        }
                    }


                    // Finds the cheapest tier to highlight; compareTo == 1 means strictly greater,
                    // so ties keep the earlier index. For example, prices 99, 59, 59 give
                    // highlightPosition 1.
                    BigDecimal bigDecimal = new BigDecimal(storeInterestList.get(0).getSellingPrice());
                    adapter.highlightPosition = 0;
                    for (int i = 0; i < storeInterestList.size(); i++) {
                        StoreInterestValidList item = storeInterestList.get(i);
                        BigDecimal bigDecimal2 = new BigDecimal(item.getSellingPrice());

                        if (bigDecimal.compareTo(bigDecimal2) == 1) {
                            adapter.highlightPosition = i;
                            bigDecimal = bigDecimal2;
                        }

                    }


                    // Paused tiers are refused. Otherwise the selection, id and total change, and
                    // onCheckedChanged is called directly instead of through setChecked, so the
                    // card section refreshes even when the box is already checked.
                    adapter.setOnItemClickListener((quickAdapter, view1, position) -> {

                        StoreInterestValidList item = storeInterestList.get(position);

                        if (item.getIsPause().equals("1")) {
                            ToastUtils.showToast("暂时不能购买");
                            return;
                        }

                        adapter.checkedPosition = position;
                        adapter.notifyDataSetChanged();
                        interestValidId = item.getInterestValidId();
                        // Passing the tier's selling price adds the card cost to the discounted
                        // product price.
                        updatePrice(item.getSellingPrice());

                        tvDeMon.setText(String.format(getString(R.string.platform_guarantee), item.getExpirationDate()));
                        onCheckedChanged(cbOpenKa, true);
                    });


                    // Fills the card title and price for the pre-selected tier, if one was found.
                    if (adapter.checkedPosition != -1) {
                        StoreInterestValidList storeInterestValidList = orderParameter.getStoreInterestValidList().get(adapter.checkedPosition);

                        tvTitleMo.setText(String.format("权益会员(%s天)", storeInterestValidList.getExpirationDate()));
                        tvMonthMoney.setText(storeInterestValidList.getSellingPrice());
                    }

                }

                // A non-holder starts at the full product price until the card box is checked.
                setValuePic(orderParameter.getProductPrice());
            }


        } else {
            // Without the card flow, only the activity discount can lower the price.
            rlKai.setVisibility(View.GONE);


            if (AppUtils.isValidString(orderParameter.getInterestActivityDiscountPrice()) && !orderParameter.getInterestActivityDiscountPrice().equals("0")) {
                tvQyMoney.setText(orderParameter.getInterestActivityDiscountPrice());
                rlQunYiNo.setVisibility(View.VISIBLE);

                // For example, a price of 100 with an activity discount of 15 gives a total of 85.
                setValuePic(new BigDecimal(orderParameter.getProductPrice()).subtract(new BigDecimal(orderParameter.getInterestActivityDiscountPrice())).toEngineeringString());

            } else {
                rlQunYiNo.setVisibility(View.GONE);
                setValuePic(orderParameter.getProductPrice());
            }
        }
        // The loading overlay stays up until all views are filled.
        rlLoading.setVisibility(View.GONE);

    }


    /**
     * Total = product price − activity discount (zero if blank) − interest discount + the given
     * card price. With 100, 5, 10.5 and 59 the total is 143.5, and with "0" it is 84.5. Each value
     * must be a numeric string, or BigDecimal throws NumberFormatException.
     */
    private void updatePrice(String interestDiscountPrice) {
        BigDecimal bigDecimal = new BigDecimal(orderParameter.getProductPrice());
        BigDecimal bigDecimal1 = AppUtils.isValidString(orderParameter.getInterestActivityDiscountPrice()) ? new BigDecimal(orderParameter.getInterestActivityDiscountPrice()) : new BigDecimal("0");
        BigDecimal sub = bigDecimal.subtract(bigDecimal1);
        BigDecimal bigDecimal2 = new BigDecimal(orderParameter.getInterestDiscountPrice());
        BigDecimal sub22 = sub.subtract(bigDecimal2);

        BigDecimal bigDecimal3 = new BigDecimal(interestDiscountPrice);
        BigDecimal result =sub22.add(bigDecimal3);

        setValuePic(result.toString());

    }


    /**
     * The single place where the payable total changes: the value goes into params as orderPrice,
     * animates from currentPrice to itself with two decimals, and is copied into tvCountOneMoney.
     */
    public void setValuePic(String value) {
        params.addProperty("orderPrice", value);

        tvTotalPrices.showNumberWithAnimation(Float.valueOf(currentPrice), Float.valueOf(value), "%1$01.2f");
        // Updated after the animation starts, so the next call animates from this value.
        currentPrice = value;
        tvCountOneMoney.setText(value);
    }


    @OnClick({R.id.tv_xy, R.id.tv_submit_orders, R.id.tv_discount})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_xy:
                if (orderParameter != null)
                    WebViewActivity.show(this, orderParameter.getUserAgreement(), 1);
                break;
            case R.id.tv_submit_orders:
                // Disabled at once to block double submits; each early return below re-enables it,
                // and doFinally re-enables it after the request.
                tvSubmitOrders.setEnabled(false);


                // An empty number means no total has been shown yet, so nothing is sent.
                if (AppUtils.isNullOrEmpty(tvTotalPrices.getNumber())) {
                    tvSubmitOrders.setEnabled(true);
                    ToastUtils.showToast(getApplicationContext(), "数据为空");
                    return;
                }

                params.addProperty("productId", orderParameter.getProductId());
                params.addProperty("sourceId", orderParameter.getSourceId());
                // Quantity is always 1 on this screen.
                params.addProperty("productNum", 1);
                params.addProperty("productPrice", orderParameter.getProductPrice());
                params.addProperty("storeId", orderParameter.getStoreId());
                params.addProperty("skuRecordId", orderParameter.getSkuRecordId());


                // With the card box checked, a holder sends isBuyInterest "1" and their
                // userInterestId, and a buyer sends the tier id with isBuyInterest "0". With the
                // box unchecked, the second source type is sent instead.
                if (orderParameter.getSourceType().equals("12")) {
                    //判断是否开启权益会员

                    if (cbOpenKa.isChecked()) {
                        params.addProperty("sourceType", orderParameter.getSourceType());


                        if (orderParameter != null && AppUtils.isValidString(orderParameter.getUserInterestId())) {
                            params.addProperty("isBuyInterest", "1");
                            params.addProperty("userInterestId", orderParameter.getUserInterestId());
                        } else {
                            //判断是否已勾选权益卡协议
                            if (cbXy.isChecked()) {
                                params.addProperty("storeinterestvalidid", interestValidId);
                                params.addProperty("isBuyInterest", "0");
                            } else {
                                tvSubmitOrders.setEnabled(true);
                                ToastUtils.showToast(getApplicationContext(), "请阅读并勾选权益卡协议");
                                return;
                            }
                        }
                    } else params.addProperty("sourceType", orderParameter.getSourceType2());

                } else params.addProperty("sourceType", orderParameter.getSourceType());


                loadingPopup.show();

                // The request runs on the io scheduler and delivers on the main thread. doFinally
                // dismisses the popup and re-enables the button after success, error or disposal,
                // and the lifecycle binding ties the subscription to this activity.
                appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).
                        createOrder(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> restoreSubmitButton())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<OrderPay> response) {
                                // Only successful responses carrying data are acted on; errors go
                                // to the shared handler through ErrorHandleSubscriber.
                                if (response.isSuccess()&&response.getData()!=null) {

                                    // Type 1 opens payment, type 2 asks whether to view an earlier
                                    // order and opens its details on confirm, and type 3 shows the
                                    // server message; any other type does nothing.
                                    int type = response.getData().getType();
                                    switch (type) {
                                        case 1:
                                            PayActivity.show(BenefitCardConfirmOrderActivity.this, response.getData());

                                            break;
                                        case 2:

                                            new XPopup.Builder(BenefitCardConfirmOrderActivity.this).asConfirm("温馨提示", response.getData().getMessage(), "取消", "查看", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    OrderDetailsActivity.show(BenefitCardConfirmOrderActivity.this, response.getData().getHistoryOderId());
                                                }
                                            }, null, false).show();
                                            break;
                                        case 3:
                                            ToastUtils.showToast(response.getData().getMessage());
                                            break;
                                    }
                                }
                            }
                        });
                break;

            case R.id.tv_coupon:


                break;

        }
    }

    /**
     * Declared as throwing Exception so that it fits the Action that doFinally takes.
     */
    private void restoreSubmitButton() throws Exception {
        loadingPopup.dismiss();
        tvSubmitOrders.setEnabled(true);
    }


    /**
     * Works in two modes, chosen by whether the user already holds a card.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (AppUtils.isValidString(orderParameter.getUserInterestId())) {
            rlQunYiNo.setVisibility(View.VISIBLE);


            // A holder with the box checked sees the combined discount, and the total subtracts
            // both discounts with no card fee.
            if (isChecked) {
                tvQyMoney.setText(benefitDiscountPrice);

                updatePrice("0");

                showDiscountHint(benefitDiscountPrice);

            } else {
                // A holder with the box unchecked keeps only the activity discount; if it is blank
                // or "0", the full price is shown and the hint is hidden.
                String discountPrice = orderParameter.getInterestActivityDiscountPrice();
                if (AppUtils.isValidString(discountPrice) && !discountPrice.equals("0")) {
                    tvQyMoney.setText(discountPrice);

                    setValuePic(new BigDecimal(orderParameter.getProductPrice()).subtract(new BigDecimal(discountPrice)).toString());

                    showDiscountHint(discountPrice);

                } else {
                    rlQunYiNo.setVisibility(View.GONE);
                    tvHintCount.setVisibility(View.GONE);

                    setValuePic(orderParameter.getProductPrice());
                }
            }


        } else {
            if (isChecked) {
                // A non-holder can only check the box with a selected tier. Otherwise
                // setChecked(false) re-enters this method with false, which runs the hiding
                // branch.
                if (adapter == null || adapter.checkedPosition == -1) {
                    ToastUtils.showToast("暂时不能购买");
                    cbOpenKa.setChecked(false);
                    return;
                }

                rlQunYiNo.setVisibility(View.VISIBLE);
                llBenefitCard.setVisibility(View.VISIBLE);
                rlQuanYi.setVisibility(View.VISIBLE);
                tvHintCount.setVisibility(View.VISIBLE);


                StoreInterestValidList item = storeInterestList.get(adapter.checkedPosition);

                tvTitleMo.setText(String.format("权益会员(%s天)", item.getExpirationDate()));
                tvMonthMoney.setText(item.getSellingPrice());


                // Same sum as benefitDiscountPrice: the activity discount (zero if blank or "0")
                // plus the interest discount.
                String discountPrice = orderParameter.getInterestActivityDiscountPrice();
                BigDecimal a = AppUtils.isValidString(discountPrice) && !discountPrice.equals("0") ? new BigDecimal(discountPrice) : new BigDecimal("0");
                BigDecimal a1 = a.add(new BigDecimal(orderParameter.getInterestDiscountPrice()));
                String value = a1.toString();


                String hintStr = String.format("含权益会员(%s天)¥%s", item.getExpirationDate(), item.getSellingPrice());
                String hintStr3 = String.format("已优惠:¥%s", value);


                // Only the trailing saved-amount part of the joined text is highlighted.
                AppUtils.setHighlightText(hintStr + hintStr3, hintStr3, "#FA5D43", tvHintCount);

                tvQyMoney.setText(String.valueOf(value));


                // Total = product price − both discounts + the selected card's selling price.
                updatePrice(item.getSellingPrice());
                tvDeMon.setText(String.format(getString(R.string.platform_guarantee), item.getExpirationDate()));

            } else {
                // Hides the card section; the total becomes the plain product price, and this
                // branch does not subtract the activity discount.
                rlQunYiNo.setVisibility(View.GONE);
                llBenefitCard.setVisibility(View.GONE);
                rlQuanYi.setVisibility(View.GONE);
                tvHintCount.setVisibility(View.GONE);

                tvDeMon.setText("平台保障，权益卡会员享商品优惠9折起");
                setValuePic(orderParameter.getProductPrice());
            }
        }
    }


    /**
     * Shows the saved amount and highlights the whole hint text.
     */
    private void showDiscountHint(String discountPrice) {
        tvHintCount.setVisibility(View.VISIBLE);
        String hint = String.format("已优惠:¥%s", discountPrice);
        AppUtils.setHighlightText(hint, hint, "#FA5D43", tvHintCount);
    }


    /**
     * Fixed marketing text with two highlighted substrings; setupViews calls it only when a tier
     * is pre-selected.
     */
    public void setCardHint() {
        AppUtils.setDoubleHighlightText("1年内享受会员权益预计节省2722元，共18项会员专属特权还可参与会员专属活动，多用多省，越用越省！", "2722", "14", "#FA5D43", tvSm);
    }

}

/*
 * Shows an order summary built from the OrderParameter passed in the launching Intent, lets the
 * user change the quantity, pick a coupon and a delivery address, and submits the order through
 * the presenter. initData fills the views and the first total. Quantity changes go through
 * setNumberValue, which clamps the count and then either asks the presenter for shipping or calls
 * setShip("0"). setShip recomputes orderPrice and the shown total from product price, quantity,
 * shipping and couponPrice, so setCoupon must run before setShip for a new discount to appear.
 * Submitting gathers fields into requestParams, and createOrderSuccess hands the result to
 * PayActivity.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.OrderConfirmComponentImpl;
import com.solberen.carlifeuser.di.module.OrderConfirmModule;
import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.Coupon;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.presenter.OrderConfirmPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.CouponDialog;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 确认提交订单的界面
 * </pre>
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements OrderPayContract.View2 {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_name_mobile)
    TextView tvNameMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_iamge)
    ImageView ivIamge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.tv_btn_offer)
    TextView tvBtnOffer;

    @BindView(R.id.tv_btn_freight)
    TextView tvBtnFreight;
    @BindView(R.id.tv_btn_total_price)
    TextView tvBtnTotalPrice;


    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_post_order)
    TextView tvPostOrder;


    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tfl_xb)
    TagFlowLayout tagFlowLayout;


    /**
     * Position in coupons that the coupon dialog opens on; starts at 0 to match the first coupon
     * picked in initData and is replaced by the dialog's choice.
     */
    private int selectedCouponIndex = 0;//选中的优惠券

    private OrderParameter orderParameter;
    private ArrayList<Coupon> coupons;
    private Coupon selectedCoupon;

    /**
     * Decimal string subtracted from every total; "0" means no discount, so BigDecimal parsing
     * never sees an empty value.
     */
    private String couponPrice = "0";

    /**
     * Created once and reused for each submit; addProperty replaces an existing key, so a retry
     * overwrites the earlier values.
     */
    private JsonObject requestParams;
    private LayoutInflater inflater;
    /**
     * Shown when an order is posted and dismissed in hideLoading.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Uses the top activity as the Intent context, so it can be called without an Activity at
     * hand; initData reads the same "parameter" key back.
     */
    public static void show(OrderParameter orderParameter) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), OrderConfirmActivity.class);
        intent.putExtra("parameter", orderParameter);
        AppManager.getAppManager().startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_confirm;
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects this activity's dependencies, with the module given this activity as its view.
        OrderConfirmComponentImpl.builder().appComponent(appComponent)
                .orderConfirmModule(new OrderConfirmModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        requestParams = new JsonObject();
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        // Every later step dereferences orderParameter, so the screen needs the "parameter" extra
        // to be present.
        orderParameter = getIntent().getParcelableExtra("parameter");

        tvTypeTitle.setText(orderParameter.getSourceName());
        tvTitle.setText(orderParameter.getProductName());

        inflater = LayoutInflater.from(getApplicationContext());
        // INVISIBLE rather than GONE keeps the tag row's space in the layout when there are no
        // tags.
        if (orderParameter.getTagList() == null || orderParameter.getTagList().size() == 0) {
            tagFlowLayout.setVisibility(View.INVISIBLE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<String>(orderParameter.getTagList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false because the flow layout adds the returned view itself.
                    TextView view = (TextView) inflater.inflate(R.layout.order_tag, tagFlowLayout, false);
                    view.setText(s);
                    return view;
                }
            });
        }


        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        AppUtils.setPriceText(orderParameter.getMarketPrice(),tvOldMoney);
        AppUtils.setPriceText(orderParameter.getProductPrice(),tvMoney);
        etNumber.setText(orderParameter.getProductNum());

        coupons = orderParameter.getConsumptionList();
        if (coupons != null && coupons.size() != 0) {
            // Preselects the first coupon, matching selectedCouponIndex 0, so couponPrice is set
            // before the first total below.
            setCoupon(coupons.get(0));
        }


        tvBtnFreight.setText("+" + orderParameter.getShipPrice());
        //更新价格
        BigDecimal totalPrice = new BigDecimal(orderParameter.getTotalPrice());
        // Starting total is totalPrice minus the coupon, e.g. "100.00" minus "10" shows "90.00";
        // shipping is only displayed separately here.
        BigDecimal coupon = new BigDecimal(couponPrice);
        updateTotalPrice(totalPrice.subtract(coupon).toString());


        ImageUtils.loadAvatar(getApplicationContext(), orderParameter.getProductImg(), ivIamge);


        // "1" means the order needs a delivery address; any other value hides the whole address
        // block and submit skips the address check.
        if (orderParameter.getIsAddress().equals("1")) {
            OrderParameter.AddressListBean address = orderParameter.getAddress();
            if (address != null) {
                llAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvNameMobile.setText(address.getName() + " " + address.getMobile());
                tvAddress.setText(address.getAddress());
                // The address id is kept in the view's tag and read back when the order is posted.
                tvAddress.setTag(address.getReceiverAddressId());
            } else {
                llAddress.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
            }
        } else {
            flAddress.setVisibility(View.GONE);
        }


        ImmersionBar.with(this)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    handleKeyboardChange(isPopup, keyboardHeight);
                })
                .init();


        // For a sourceType ending in "8" the quantity cannot be changed, so minus, plus and the
        // text field are all disabled.
        if (orderParameter.getSourceType().endsWith("8")) {
            ivCut.setEnabled(false);
            etNumber.setEnabled(false);
            ivAdd.setEnabled(false);
        }

    }

    private void handleKeyboardChange(boolean isPopup, int keyboardHeight) {
        if (isPopup == false) {
            // Commits the typed quantity only when the keyboard closes, so clamping and the
            // shipping lookup run once per edit rather than per keystroke.
            setNumberValue(etNumber.getText().toString());
        }
        timber.log.Timber.e("isPopup= " + isPopup + " keyboardHeight= " + keyboardHeight + " 数量= " + etNumber.getText().toString());
    }


    private void updateTotalPrice(String price) {
        // The same figure goes to both total views, one of them prefixed with the currency sign.
        tvBtnTotalPrice.setText("￥" + price);
        tvTotalPrice.setText(price);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Re-enables the submit button that onClick disabled, and closes the loading popup after
        // 300 ms.
        tvPostOrder.setEnabled(true);
        loadingPopup.delayDismiss(300L);
    }

    public void redeemOrderSuccess() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);

    }


    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Each id listed here gets a click listener in the view binding; ids without a case below do
     * nothing.
     */
    @OnClick(value = {R.id.fl_address, R.id.iv_cut, R.id.iv_add, R.id.tv_btn_freight, R.id.tv_post_order, R.id.ll_yh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_address:
                // Request code 2 is the one onActivityResult checks for a picked address.
                AddressActivity.show(this, 2);

                break;
            case R.id.ll_yh:
                showOrderDialog();
                break;
            case R.id.iv_cut:
                //减号
                mPresenter.cutNumber();
                break;
            case R.id.iv_add:
                //加号

                mPresenter.addNumber();
                break;
            case R.id.tv_post_order:

                // Disabled before any work so a second tap cannot post the order twice;
                // hideLoading or the missing-address branch turns it back on.
                v.setEnabled(false);
                //提交订单
                setNumberValue(etNumber.getText().toString());

                String number = etNumber.getText().toString();
                // orderPrice is the product price times quantity, as last stored by setShip.
                requestParams.addProperty("orderPrice", orderParameter.getOrderPrice());
                requestParams.addProperty("productId", orderParameter.getProductId());
                requestParams.addProperty("sourceId", orderParameter.getSourceId());
                requestParams.addProperty("productNum", number);
                requestParams.addProperty("productPrice", orderParameter.getProductPrice());
                requestParams.addProperty("sourceType", orderParameter.getSourceType());
                requestParams.addProperty("storeId", orderParameter.getStoreId());
                requestParams.addProperty("skuRecordId", orderParameter.getSkuRecordId());

                requestParams.addProperty("shipPrice", orderParameter.getShipPrice());
                if (selectedCoupon != null) {
                    // The coupon code is sent only when a coupon has been selected.
                    requestParams.addProperty("consumptionCode", selectedCoupon.getValue());
                }
                if (orderParameter.getIsAddress().equals("1")) {
                    String addres = (String) tvAddress.getTag();
                    // With no address id the order is not sent: the button is re-enabled and a
                    // toast asks for an address.
                    if (AppUtils.isValidString(addres) == false) {
                        v.setEnabled(true);
                        ToastUtils.showToast(getApplicationContext(), "请填写收货地址");
                        return;
                    }
                    requestParams.addProperty("receiverAddressId", addres);
                }


                loadingPopup.show();
                mPresenter.createOrder(requestParams);
                break;
        }
    }


    /**
     * 展示 选择优惠券界面
     */
    public void showOrderDialog() {

        // Without coupons no dialog opens; a toast is shown instead.
        if (coupons == null || coupons.size() == 0) {
            ToastUtils.showToast(getApplicationContext(), "没有可使用的优惠劵");
            return;
        }
        CouponDialog couponDialog = new CouponDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("value", coupons);
        bundle.putInt("position", selectedCouponIndex);
        couponDialog.setArguments(bundle);
        // The dialog reports the chosen position in Message.what.
        couponDialog.setListener((Message message) -> {
            onCouponSelected(message);
        });
        couponDialog.showDialog(getSupportFragmentManager(), "OfferDialogFragment");

    }

    private void onCouponSelected(Message message) {
        // The index from the dialog is stored so the next dialog opens on the same coupon.
        selectedCouponIndex = message.what;
        Coupon myCoupon = coupons.get(selectedCouponIndex);
        setCoupon(myCoupon);
        // Reapplies the current shipping so the total includes the new discount, e.g. price 20 × 2
        // + ship 5 − coupon 8 shows 37.
        setShip(orderParameter.getShipPrice());
    }

    @Override
    public void setNumberValue(String value) {
        // An empty field or "0" becomes "1", so quantity is never below one on this path.
        if (value.equals("0") || TextUtils.isEmpty(value)) {
            etNumber.setText("1");
            value = "1";
        }
        // Parsed as Double; text that is not a number throws NumberFormatException.
        Double number = Double.valueOf(value);

        // Above the maximum the field is reset to the maximum, e.g. max 5 and input "8" leaves "5"
        // and shows a toast; the toast text depends on whether sourceType is "4".
        if (number > orderParameter.getMaxProductNum()) {
            //提示超出了最大购买量
            etNumber.setText(orderParameter.getMaxProductNum() + "");
            if (orderParameter.getSourceType().equals("4")) {
                ToastUtils.showToast("购买数量已超出活动限制");
            } else {
                ToastUtils.showToast("已超出单笔订单最大购买量");
            }
        } else {
            if (value.equals("0")) {
                etNumber.setText("1");
            } else {
                etNumber.setText(value);
            }

        }
        // Reads the field back after clamping so the shipping request uses the corrected quantity.
        Double number2 = Double.valueOf(etNumber.getText().toString());
        if (number2 > 0) {
            // Shipping is fetched from the presenter only for orders with an address; otherwise
            // shipping is zero and the total is recomputed at once.
            if (orderParameter.getIsAddress().equals("1")) {
                mPresenter.getShip(orderParameter.getProductId(), etNumber.getText().toString(), orderParameter.getSourceType());
            } else {
                setShip("0");
            }

        }

    }


    public void setCoupon(Coupon myCoupon) {

        // A coupon stores its price and shows it as a negative amount in an accent colour; null
        // resets the discount to "0" and shows a grey label.
        if (myCoupon != null) {
            selectedCoupon = myCoupon;
            couponPrice = myCoupon.getPrice();
            tvBtnOffer.setText("-￥" + myCoupon.getPrice());
            tvBtnOffer.setTextColor(Color.parseColor("#FA5D43"));
        } else {
            couponPrice = "0";
            tvBtnOffer.setText("暂无可用");
            tvBtnOffer.setTextColor(Color.parseColor("#ff757575"));
        }
    }


    @Override
    public void createOrderSuccess(OrderPay orderPay) {
        // Copies sourceType onto the payment object before opening the payment screen.
        orderPay.setSourceType(orderParameter.getSourceType());
        PayActivity.show(this, orderPay);

    }


    /**
     * 更新地址
     *
     * @param address
     */
    public void setAddress(AddressCar address) {

        if (address == null) {
            llAddress.setVisibility(View.GONE);
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvNameMobile.setText(address.getUserName() + address.getMobile());
            tvAddAddress.setText(address.getContent());
        }
    }


    /**
     * 更新运费
     */
    @Override
    public void setShip(String shipPrice) {
        // Stored on orderParameter so the posted shipPrice matches what is shown.
        orderParameter.setShipPrice(shipPrice);
        tvBtnFreight.setText("+" + shipPrice);//显示运费
        Double number = Double.parseDouble(etNumber.getText().toString());

        BigDecimal productPrice = new BigDecimal(orderParameter.getProductPrice());
        BigDecimal ship = new BigDecimal(shipPrice);

        // orderPrice excludes shipping and coupon, e.g. "25.50" × 2 gives "51.00".
        String orderPrice = productPrice.multiply(new BigDecimal(number)).toString();
        orderParameter.setOrderPrice(orderPrice);

        //更新界面的金额
        BigDecimal totalPrice = new BigDecimal(orderPrice);
        BigDecimal coupon = new BigDecimal(couponPrice);
        // Total is orderPrice plus shipping minus coupon, e.g. 51.00 + 6 − 10 shows "47.00".
        updateTotalPrice(totalPrice.add(ship).subtract(coupon).toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10 with request code 2 carries the chosen address as the "value" extra.
        if (requestCode == 2 && resultCode == 10) {
            AddressCar value = data.getParcelableExtra("value");


            llAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvNameMobile.setText(value.getUserName() + " " + value.getMobile());
            tvAddress.setText(value.getSysRegion() + value.getContent());
            // Tag gets the new address id, which submit reads as receiverAddressId.
            tvAddress.setTag(value.getReceiverAddressId());
        }
    }


}

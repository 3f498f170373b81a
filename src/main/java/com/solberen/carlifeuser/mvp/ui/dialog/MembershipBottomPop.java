/*
 * Bottom popup for choosing a membership plan and buying it. Before the popup is shown, the caller
 * supplies the plans with setDataValue and the source info with setInterestValidList. beforeShow
 * builds the list, preselects the first plan whose pause flag is "0" and marks the cheapest plan
 * through adapter.highlightPosition. A buy click sends either a free-purchase request or an
 * order-creation request through OrderApi, and the response decides whether the popup closes and
 * whether a pay screen, member details or a message appears.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidList;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.ui.adapter.MemberPlanAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.PayActivity;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class MembershipBottomPop extends BottomPopupView {

    private AppComponent appComponent;
    private RecyclerView recyclerView;

    private List<InterestValid> interestValids;
    public MemberPlanAdapter adapter;
    private TextView buyButton;

    /**
     * Recreated on every beforeShow and filled on each buy click; a repeated click overwrites the
     * same keys, because JsonObject.addProperty replaces an existing member.
     */
    private JsonObject requestParams;

    private InterestValid selectedInterest;

    private InterestValidList interestValidList;
    /**
     * 0 until a free purchase succeeds, then 1; nothing in this class resets it, so callers can
     * read it after the popup closes.
     */
    public int purchaseStatus = 0;

    public MembershipBottomPop(Context context, AppComponent appComponent) {
        super(context);
        this.appComponent = appComponent;
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        requestParams = new JsonObject();
        recyclerView = findViewById(R.id.recyclerView);

        // With a null or empty list no adapter is built here and selectedInterest is not set, so
        // on a first show a buy click only shows the toast.
        if (interestValids != null && interestValids.size() != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new MemberPlanAdapter(interestValids);
            recyclerView.setAdapter(adapter);

            // The loop stops at the first plan whose flag is "0". If every plan is paused, nothing
            // is preselected and adapter.selectedPosition is not set here.
            for (int i = 0; i < interestValids.size(); i++) {
                InterestValid interestValid = interestValids.get(i);
                if(interestValid.getIsPause().equals("0")){
                    selectedInterest = interestValid;
                    adapter.selectedPosition=i;
                    break;
                }
            }

            // 找出售价最低的一项
            BigDecimal maxPrice = new BigDecimal(interestValids.get(0).getSellingPrice());
            // maxPrice holds the lowest price seen so far and moves only when a later price is
            // strictly lower, so with ties the earliest plan wins; for example, prices 30.00,
            // 20.00, 20.00 give highlightPosition 1.
            adapter.highlightPosition = 0;
            for (int i = 0; i < interestValids.size(); i++) {
                InterestValid item = interestValids.get(i);
                // The price text is parsed with the BigDecimal constructor, so text that is not a
                // number throws NumberFormatException.
                BigDecimal itemPrice = new BigDecimal(item.getSellingPrice());
                if (maxPrice.compareTo(itemPrice) == 1) {
                    maxPrice = itemPrice;
                    adapter.highlightPosition = i;
                }
            }

            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        }
        buyButton = findViewById(R.id.tv_buy);
        buyButton.setOnClickListener(this::onBuyClick);
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.pop_membership_bottom;
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A plan flagged "1" cannot be selected: the click only shows a toast and the previous
        // selection stays.
        if(this.adapter.getData().get(position).getIsPause().equals("1")){
            ToastUtils.showToast("暂时不能购买");
            return;
        }
        selectedInterest = this.adapter.getData().get(position);
        this.adapter.selectedPosition = position;
        // Rebinding every row lets both the old and the new selected row redraw.
        this.adapter.notifyDataSetChanged();

    }

    private void onBuyClick(View view) {

        if (selectedInterest == null) {
            ToastUtils.showToast("暂时不能购买");
            return;
        }
        // The free path depends on a string comparison, so only the exact text "0.00" takes it;
        // any other price goes through createOrder.
        if (selectedInterest.getSellingPrice().equals("0.00")) {
            // The free path sends the fixed sourceType "13", whereas the paid path takes
            // sourceType from interestValidList, which therefore must be set before a paid
            // purchase.
            requestParams.addProperty("sourceType", "13");
            requestParams.addProperty("productId", selectedInterest.getInterestValidId());
            requestParams.addProperty("sourceId", selectedInterest.getInterestValidId());
            requestParams.addProperty("productPrice", selectedInterest.getSellingPrice());
            requestParams.addProperty("isBuyInterest", "0");
            appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).buyFree(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<OrderPay> orderPayBaseResponse) {
                            if (orderPayBaseResponse.isSuccess()) {
                                // On the free path, type 4 asks for confirmation and opens
                                // PayActivity without dismissing this popup; any other successful
                                // type counts as an activated card.
                                if (orderPayBaseResponse.getData().getType() == 4) {
                                    Activity activity = AppManager.getAppManager().getCurrentActivity();
                                    new XPopup.Builder(activity)
                                            .asConfirm("温馨提示", orderPayBaseResponse.getData().getMessage(), "取消"
                                                    , "查看", new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {

                                                            PayActivity.show(activity, orderPayBaseResponse.getData());
                                                        }
                                                    }, null, false)
                                            .show();


                                } else {
                                    ToastUtils.showToast("开卡成功");
                                    Message message = new Message();
                                    message.what = 101;
                                    // Posts a Message with what 101 under the "message_push" tag
                                    // for other subscribers, then closes the popup, sets
                                    // purchaseStatus and opens member details for the returned
                                    // member id.
                                    EventBus.getDefault().post(message, "message_push");
                                    MembershipBottomPop.this.dismiss();
                                    purchaseStatus = 1;
                                    MemberDetailsActivity.show(AppManager.getAppManager().getCurrentActivity(), orderPayBaseResponse.getData().getMemberId());

                                }

                            }
                        }
                    });


        } else {

            requestParams.addProperty("productId", selectedInterest.getInterestValidId());
            requestParams.addProperty("sourceType",interestValidList.getSourceType());
            requestParams.addProperty("productPrice", selectedInterest.getSellingPrice());
            requestParams.addProperty("sourceId", selectedInterest.getInterestValidId());
            requestParams.addProperty("isBuyInterest","0");

            appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).createOrder(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<OrderPay> orderPayBaseResponse) {
                            // Only successful responses are acted on; errors raised by the stream
                            // go to appComponent's rxErrorHandler through ErrorHandleSubscriber.
                            if (orderPayBaseResponse.isSuccess()) {
                                handlePayResult(orderPayBaseResponse);
                            }
                        }
                    });
        }


    }



    /**
     * Routes a successful paid-order response by its type. Type 1 closes the popup and opens
     * PayActivity directly, type 4 closes it and asks for confirmation first, and any type other
     * than 1, 3 or 4 does nothing. setFromLoc(1) marks the OrderPay before it reaches PayActivity.
     */
    private void handlePayResult(BaseResponse<OrderPay> orderPayBaseResponse) {
        // The activity is read once, so the confirm callback opens PayActivity on the same
        // activity that showed the prompt.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        orderPayBaseResponse.getData().setFromLoc(1);

        switch (orderPayBaseResponse.getData().getType()) {
            case 1:
                dismiss();
                PayActivity.show(activity, orderPayBaseResponse.getData());
                break;
            // Type 3 only shows the server message and does not call dismiss(), unlike types 1 and 4.
            case 3:

                ToastUtils.showToast(orderPayBaseResponse.getData().getMessage());
                break;
            case 4:
                dismiss();
                new XPopup.Builder(activity)
                        .asConfirm("温馨提示", orderPayBaseResponse.getData().getMessage(), "取消"
                                , "查看", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                PayActivity.show(activity, orderPayBaseResponse.getData());
                            }
                        }, null, false)
                        .show();
                break;
        }
    }


    /**
     * Only the reference is stored; it is read on the next beforeShow, so it must be set before
     * the popup is shown for the list to fill.
     */
    public void setDataValue(List<InterestValid> interestValidList) {
        this.interestValids = interestValidList;
    }

    /**
     * Returns the current selection, or null if no selectable plan has been chosen.
     */
    public InterestValid getInterestValid() {
        return selectedInterest;
    }

    public void setInterestValidList(InterestValidList interestValidList){
        this.interestValidList =interestValidList;
    }

}

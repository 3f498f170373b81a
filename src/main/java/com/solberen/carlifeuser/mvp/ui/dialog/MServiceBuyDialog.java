/*
 * Lets the user pick a service's specification options in a bottom sheet, tracks the SKU that
 * matches them and its prices, and submits an order. setServiceData, setValue and
 * setOnClickListener feed onCreate(), which builds one chip grid per standard group. Each chip
 * click recomputes the SKUs that fit every selection, updates the chosen text, and copies the
 * matched SKU's prices into the equity card shown in the price view. The pay button submits a
 * type-2 order, which requires every group to be filled, and on success opens the confirm-order
 * screen for the source type.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.EquityCardEntry;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.solberen.carlifeuser.mvp.ui.activity.BenefitCardConfirmOrderActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderConfirmActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.ServiceStandardAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardPriceView;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 购买服务的底部弹窗
 */
public class MServiceBuyDialog extends BottomPopupView {

  //数据
  private ServicesEntity serviceData;

  //选中的状态
  private HashMap<String, Boolean> selectStatus = new HashMap<>();

  //联系商家
  private TextView tvContactMerchant;
  private LinearLayout llServices;
  private EquityCardPriceView equityCardPriceView;
  private EquityCardEntry equityCard;
  /**
   * Maps each standard id to a SKU that carries it. It is rebuilt on every chip click from the
   * SKUs matching the current selections, and when two matching SKUs share an id, the later one in
   * the list wins.
   */
  private HashMap<String, ServicesEntity.SkusBean> hashMap;
  //当前点击的规格组
  private int position;
  /**
   * Holds one adapter per standard group, in the same order as the rows in llServices. The click
   * handler walks this list to read each group's selection.
   */
  private ArrayList<ServiceStandardAdapter> standardAdapters;
  /**
   * Holds the chosen names without the 已选 prefix, for getStringBuffer(). It stays null until a
   * click finds a matching SKU.
   */
  private StringBuffer sb;
  private OnClickListener onClickListener;
  /**
   * The last SKU that matched the current selections, or null after a click that matched none.
   */
  private ServicesEntity.SkusBean selectValue;
  private TextView tvChosen;//已选择规格
  //去支付,提交订单
  private TextView tvGoPay;

  /**
   * Counts the groups that have a selected record, recounted after each matching click.
   * isSelectionComplete compares it with the number of ids in the matched SKU.
   */
  private int selectCount = 1;

  public MServiceBuyDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();

    hashMap = new HashMap<>();

    llServices = findViewById(R.id.ll_services);

    tvChosen = findViewById(R.id.tv_chosen);//已选规格文字
    tvGoPay = findViewById(R.id.tv_go_pay);//确定支付按钮
    LayoutInflater from = LayoutInflater.from(getContext());

    standardAdapters = new ArrayList<>();
    // serviceData must be set before onCreate(). One row with its own adapter is added per standard
    // group, in list order.
    final List<ServicesEntity.StandardsBean> standards = serviceData.getStandards();
    //标准集合布局

    llServices.removeAllViews();
    for (int a = 0; a < standards.size(); a++) {

      // Rows are inflated without a parent and appended in order, so group a ends up as row a. The
      // removeAllViews call above clears any existing rows first.
      View serviceStandardItem = from.inflate(R.layout.service_item, null);
      llServices.addView(serviceStandardItem);

      TextView tvListTitle = serviceStandardItem.findViewById(R.id.tv_list_title);
      RecyclerView recyclerView = serviceStandardItem.findViewById(R.id.recyclerView);
      tvListTitle.setText(standards.get(a).getStandardName());

      // Each adapter gets its group index and the full SKU list, and then the group's records as
      // its items in a 4-column grid.
      ServiceStandardAdapter serviceStandardAdapter = new ServiceStandardAdapter(a,serviceData.getSkus());
      recyclerView.setAdapter(serviceStandardAdapter);
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
      recyclerView.setNestedScrollingEnabled(false);
      standardAdapters.add(serviceStandardAdapter);
      serviceStandardAdapter.setNewData(standards.get(a).getRecords());

      serviceStandardAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, recordPosition) -> MServiceBuyDialog.this.onStandardClick(adapter, view, recordPosition));
    }

    tvContactMerchant = findViewById(R.id.tv_contact_merchant);
    equityCardPriceView = findViewById(R.id.equity_commodity_card);
    // If setValue ran before onCreate(), the price view did not exist yet, so the stored card is
    // applied here.
    if (equityCard != null) {
      equityCardPriceView.setDataValue(equityCard);
    }

    findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);//关闭按钮
    // The listener stored by setOnClickListener is attached here. If none was set, null is passed.
    tvContactMerchant.setOnClickListener(onClickListener);//联系商家
    tvGoPay.setOnClickListener(this::onPayClick);//确定付款
  }

  /**
   * Clicking the selected chip again clears it (-1), otherwise it selects that chip. Groups are
   * then checked in order; a group with nothing selected does not narrow the match.
   */
  private void onStandardClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int recordPosition) {
    ServiceStandardAdapter clickedAdapter = (ServiceStandardAdapter) adapter;
    // position records which group was clicked, and every adapter receives it in setSelectedSkus
    // below.
    position = clickedAdapter.getStandardIndex();
    if (clickedAdapter.getSelectedPosition() == recordPosition) {
      clickedAdapter.setSelectedPosition(-1);
    } else {
      clickedAdapter.setSelectedPosition(recordPosition);
    }

    hashMap.clear();

    // 找出与已选规格都匹配的SKU
    nextSku:
    for (ServicesEntity.SkusBean t : serviceData.getSkus()) {
      for (ServiceStandardAdapter adapter1 : standardAdapters) {

        if (adapter1.getSelectedPosition() == -1) {
          continue;
        }

        // A SKU survives only if its standard id string contains the selected record id of every
        // group that has a selection. For example, with group 0 on record 3 and group 1
        // unselected, every SKU whose ids include 3 passes.
        if (!t.getStandardIds().contains(adapter1.getSelectedRecord().getId())) {
          continue nextSku;
        }
      }
      String[] split = t.getStandardIds().split(",");

      for (String s : split) {
        hashMap.put(s, t);
      }

      Log.i("一选择= ", t.toString());
      // When several SKUs match, the last one in getSkus order is kept.
      selectValue = t;
    }

    // With no match, selectValue and selectCount are cleared. Prices and the chosen text stay as
    // before.
    if (hashMap.size() == 0) {
      selectValue = null;
      selectCount = 0;
      ToastUtils.showToast("该规格已停售!");
      return;
    }

    StringBuffer sbValue = new StringBuffer();
    sb = new StringBuffer();
    sbValue.append("已选 ");
    // Groups are counted only after every adapter has refreshed against the new map, so
    // selectCount reflects the state after setSelectedSkus.
    selectCount = 0;
    for (ServiceStandardAdapter adapter2 : standardAdapters) {
      adapter2.setSelectedSkus(hashMap, position);

      if (adapter2.getSelectedRecord() != null) {
        selectCount++;
        // Each chosen name is wrapped in spaces and quotes, so picks A and B read 已选   “A“    “B“
        // .
        sbValue.append("  “").append(adapter2.getSelectedRecord().getName()).append("“  ");
        sb.append("  “").append(adapter2.getSelectedRecord().getName()).append("“  ");
      }
    }

    tvChosen.setText(sbValue.toString());

    // equityCard must have been set through setValue before a click can match. Its prices are
    // overwritten in place from the matched SKU, and the same object is then passed back to the
    // price view.
    equityCard.setLv2Price(selectValue.getLv2Price());
    equityCard.setLv1Price(selectValue.getLv1Price());
    equityCard.setSalePrice(selectValue.getSalePrice());
    equityCard.setMarketPrice(selectValue.getMarketPrice());
    equityCard.setMemberPrice(selectValue.getMemberPrice());
    //重新设置数据
    equityCardPriceView.setDataValue(equityCard);
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  private void onPayClick(View view) {
    submitOrder(2);
  }

  /**
   * 检查规格是否选择完毕
   */
  public boolean isSelectionComplete() {
    // A selection is complete when a SKU is chosen and the filled-group count equals the number of
    // comma-separated ids in that SKU. For example, ids "3,7" need selectCount 2.
    return selectValue != null
        && selectValue.getStandardIds() != null
        && selectCount == selectValue.getStandardIds().split(",").length;
  }

  /**
   * 提交订单--不需要规格的话type=1，需要规格type=2
   */
  public void submitOrder(int type) {
    JsonObject gsonObject = new JsonObject();

    // Both types send the store commodity id as productId and sourceId, plus the source type. Only
    // type 2 checks the selection and adds skuRecordId.
    if (type == 1) {
      //不需要规格
      gsonObject.addProperty("productId", serviceData.getStoreCommodityId());
      gsonObject.addProperty("sourceId", serviceData.getStoreCommodityId());
      gsonObject.addProperty("sourceType", serviceData.getSourceType());
    } else {

      if (!isSelectionComplete()) {
        ToastUtils.showToast("请选择规格");
        return;
      }

      //需要规格
      gsonObject.addProperty("productId", serviceData.getStoreCommodityId());
      gsonObject.addProperty("sourceId", serviceData.getStoreCommodityId());
      gsonObject.addProperty("sourceType", serviceData.getSourceType());
      gsonObject.addProperty("skuRecordId", selectValue.getSkuId());
    }

    // doFinally runs after success or error. dismissAfterOrder calls dismiss() only when a SKU was
    // selected, so without one the dialog stays open.
    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext())
        .repositoryManager()
        .obtainRetrofitService(OrderApi.class)
        .confirmOrder(gsonObject)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::dismissAfterOrder)
        .subscribe(new ErrorHandleSubscriber(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
          @Override
          public void onNext(Object o) {
            // When the response is not successful or carries no data, onNext does nothing, and the
            // dismiss attempt in doFinally still runs.
            BaseResponse<OrderParameter> baseResponse = (BaseResponse<OrderParameter>) o;
            if (baseResponse.isSuccess()) {
              if (baseResponse.getData() != null) {
                if (MServiceBuyDialog.this.getContext() == null) {
                  return;
                }
                // Source types "12" and "5" open BenefitCardConfirmOrderActivity from the current
                // activity, and any other type opens OrderConfirmActivity. equals is called on the
                // source type, so it must not be null.
                if (serviceData.getSourceType().equals("12")
                    || serviceData.getSourceType().equals("5")) {
                  BenefitCardConfirmOrderActivity
                      .show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), baseResponse.getData());
                } else {
                  OrderConfirmActivity.show(baseResponse.getData());
                }
              }
            }
          }
        });
  }

  private void dismissAfterOrder() throws Exception {
    if (selectValue != null) {
      dismiss();
    }
  }

  /**
   * This can be called before or after onCreate(). The price view is refreshed right away only once it
   * exists.
   */
  public void setValue(EquityCardEntry equityCard) {
    this.equityCard = equityCard;
    if (equityCardPriceView != null) {
      equityCardPriceView.setDataValue(equityCard);
    }
  }

  public void setServiceData(ServicesEntity serviceData) {
    this.serviceData = serviceData;
  }

  /**
   * The listener is not attached to this view. onCreate() puts it on the contact-merchant text, so it
   * must be set before onCreate() runs.
   */
  @Override
  public void setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  /**
   * 获取已选规格的提示文字
   */
  public StringBuffer getStringBuffer() {
    // Returns null until a click finds a matching SKU. After a click with no match, it still holds
    // the earlier text.
    return sb;
  }

  public ServicesEntity.SkusBean getSelectValue() {
    return selectValue;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_m_service;
  }

}

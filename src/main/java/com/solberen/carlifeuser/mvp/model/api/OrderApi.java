/*
 * Retrofit order endpoints cover listing, detail, confirmation, creation, shipping price, Alipay
 * and WeChat payment, refunds, receipt, cancellation, deletion, free purchase, merchant
 * confirmation and redeem-code status. Each method returns an Observable of BaseResponse around
 * the server payload, and NoResult marks calls whose answer carries no typed data. Methods marked
 * form-encoded send named @Field values. The confirm, create, refund and free-buy calls post a
 * JsonObject that the caller builds, so the keys of those bodies are set by the callers and not
 * here. All paths here lack a leading slash, so each one resolves under the Retrofit base URL.
 */
package com.solberen.carlifeuser.mvp.model.api;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.Order;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.RefundInformation;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {

    /**
     * 获取退款申请数据
     * @return
     */
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/orderRefundmentApplyData")
    Observable<BaseResponse<RefundInformation>> getRefundApplyData();
    /**
     * 获取订单列表
     * @param pageNo
     * @param pageSize
     * @param typeStatus
     * @param codeOrName
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/orderList")
    Observable<BaseResponse<BaseList<Order>>> getOrderList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("orderStatus") int typeStatus, @Field("codeOrName") String codeOrName);

    /**
     * 获取退款订单列表
     * @param pageNo
     * @param pageSize
     * @param typeStatus
     * @param codeOrName
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/refundmentOrderList")
    Observable<BaseResponse<BaseList<Order>>> getRefundOrderList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("orderStatus") int typeStatus, @Field("codeOrName") String codeOrName);

    /**
     * 获取订单详情
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/orderDetails")
    Observable<BaseResponse<OrderDetails>> getOrderDetails(@Field("orderId") String orderId);
    /**
     * 获取确认订单
     * @return
     */
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/confirmOrder")
    Observable<BaseResponse<OrderParameter>> confirmOrder(@Body JsonObject data);

    /**
     *
     *  * 添加订单
     * @return
     */
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/createOrder")
    Observable<BaseResponse<OrderPay>> createOrder(@Body JsonObject data);

    /**
     * 获取配送费
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/getShipPrice")
    Observable<BaseResponse<OrderPay>> getShipPrice(@Field("productId") String productId,  @Field("num") String num ,@Field("sourceType") String sourceType);

    /**
     * 支付宝支付
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/aliPayment")
    Observable<BaseResponse<WxPay>> payWithAlipay(@Field("orderId") String orderId, @Field("lng") double lng, @Field("lat") double lat);
    /**
     * 微信支付
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/wxPayment")
    Observable<BaseResponse<WxPay>> payWithWechat(@Field("orderId") String orderId, @Field("lng") double lng, @Field("lat") double lat);

    /**
     * 申请退款
     * @return
     */
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/orderApplyRefundment")
    Observable<BaseResponse<NoResult>> applyRefund(@Body JsonObject jsonObject);
    /**
     * 确认收货
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/orderReceipt")
    Observable<BaseResponse<NoResult>> confirmReceipt(@Field("orderId") String orderId);

    /**
     * 取消订单
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/cancelOrder")
    Observable<BaseResponse<NoResult>> cancelOrder(@Field("orderId") String orderId);
    /**
     * 删除订单
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/delOrder")
    Observable<BaseResponse<NoResult>> deleteOrder(@Field("orderId") String orderId);
    /**
     * 免费购买
     * @return
     */
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/buyFree")
    Observable<BaseResponse<OrderPay>> buyFree(@Body JsonObject jsonObject);

    /**
     *商家确认订单
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/determineOrdert")
    Observable<BaseResponse<NoResult>> determineOrder(@Field("orderId") String orderId);
    /**
     *查看兑换码订单状态
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-order/app/appOrderInfo/queryOrderUserProduct")
    Observable<BaseResponse<NoResult>> queryUserProductOfOrder(@Field("orderId") String orderId);

}

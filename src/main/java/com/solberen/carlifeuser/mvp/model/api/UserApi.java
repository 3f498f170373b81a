/*
 * Retrofit endpoints for the user side of the app: phone and WeChat login, mobile binding, profile
 * and phone changes, delivery addresses and pickup communities, region lists, benefit cards with
 * their records, renewal and defaults, favourites, comments, feedback, messages, purchased
 * products, redeem codes, and store lookups by product or location. Every method except getUsers
 * returns an Observable of BaseResponse. getUsers returns a bare List<UserTemp>, which is the
 * shape UserListCache.cacheUserList wraps for its two-minute cache. The POST methods send form
 * fields, a JsonObject that the caller builds, or no body at all. getUsers alone is a GET and
 * takes query parameters.
 */
package com.solberen.carlifeuser.mvp.model.api;

import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCard;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetails;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetailsSor;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRecording;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRenew;
import com.solberen.carlifeuser.mvp.model.entity.BenefitStore;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Collection;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.Comment2;
import com.solberen.carlifeuser.mvp.model.entity.Community;
import com.solberen.carlifeuser.mvp.model.entity.CommunityList;
import com.solberen.carlifeuser.mvp.model.entity.Evaluation;
import com.solberen.carlifeuser.mvp.model.entity.Exchange;
import com.solberen.carlifeuser.mvp.model.entity.ExplosiveList;
import com.solberen.carlifeuser.mvp.model.entity.FeedBackList;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidList;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.model.entity.MessageEntity;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.Opinion;
import com.solberen.carlifeuser.mvp.model.entity.SaleList;
import com.solberen.carlifeuser.mvp.model.entity.SaleType;
import com.solberen.carlifeuser.mvp.model.entity.TotalCost;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 查询用户详情
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInfo/userDetailApp")
    Observable<BaseResponse<User>> getUserInfo();

    /**
     * 获取意见选项
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/backend/suggestion/suggestion_app")
    Observable<BaseResponse<ArrayList<Opinion>>> getSuggestions(@Field("type") int type);

    /**
     * 获取公用测试访问
     *
     * @return
     */
    @Headers({"Accept: application/vnd.github.v3+json"})
    @GET("/users")

    Observable<List<UserTemp>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);


    /**
     * 获取小区列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/sysCommunity/app/selectComunity")
    Observable<BaseResponse<CommunityList>> getCommunities(@Field("areaId") int areaId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Posts a JsonObject, built by the caller, to the bindmobile path under the same wxlogin route
     * as wxLogin. The answer has no typed payload.
     */
    @POST("eatbeancar-ebcm-user/app/userInfo/wxlogin/bindmobile")
    Observable<BaseResponse<NoResult>> bindMobile(@Body JsonObject jsonObject);

    /**
     * 获取评价标签
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/backend/commentTag/getCommentTag")
    Observable<BaseResponse<Evaluation>> getEvaluation(@Field("type") int type);

    /**
     * 获取地区列表
     *
     * @param type
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/sysRegion/web/gainArea")
    Observable<BaseResponse<ArrayList<City>>> getAreas(@Field("type") int type, @Field("id") int id);

    /**
     * 查看反馈记录
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/suggestionFeedback/record_app")
    Observable<BaseResponse<FeedBackList>> getFeedbackRecords(@Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 提交反馈
     *
     * @return
     */
    @POST("eatbeancar-ebcm-system/suggestionFeedback/collect_app")
    Observable<BaseResponse<NoResult>> submitSuggestion(@Body JsonObject json);

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInfo/wxlogin")
    Observable<BaseResponse<User>> wxLogin(@Field("code") String code);

    /**
     * 登录
     *
     * @param mobile
     * @param code
     * @return
     */
    @Headers({"Domain-Name: douban"})
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInfo/login")
    Observable<BaseResponse<NoResult>> login(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 获取自提点列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userCommunity/tabulate")
    Observable<BaseResponse<List<Community>>> getUserCommunities();

    /**
     * 添加自提点申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userCommunity/increase")
    Observable<BaseResponse<Community>> increaseCommunity(@Field("communityId") String communityId);

    /**
     * 删除自提点申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userCommunity/remove")
    Observable<BaseResponse<List<Community>>> removeCommunity(@Field("userCommunityId") String communityId);

    /**
     * 查询消息总览
     *
     * @return
     */
    @POST("eatbeancar-ebcm-message/messageTemplate/getUserMessage")
    Observable<BaseResponse<Comment>> getUserMessage();

    /**
     * 查询收货地址列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/receiverAddress/addressTabulate")
    Observable<BaseResponse<List<AddressCar>>> getAddressList();

    /**
     * 添加收货地址
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/receiverAddress/addAddress")
    Observable<BaseResponse<AddressCar>> addAddress(@Body JsonObject jsonObject);

    /**
     * 设置默认地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/receiverAddress/tolerant")
    Observable<BaseResponse<NoResult>> tolerateAddress(@Field("receiverAddressId") String receiverAddressId);

    /**
     * 删除收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/receiverAddress/remove")
    Observable<BaseResponse<NoResult>> removeAddress(@Field("receiverAddressId") String receiverAddressId);

    /**
     * 获取用户权益列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/useCardList")
    Observable<BaseResponse<BaseList<BenefitCard>>> getUseCardList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取用户权益积卡记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/userCardList")
    Observable<BaseResponse<BaseList<BenefitCardRecording>>> getUserCardList(@Field("userInterestId") String userInterestId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取用户权益详情
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInterest/userCardDetails2")
    Observable<BaseResponse<BenefitCardDetails>> getBenefitCardDetails(@Body JsonObject jsonObject);

    /**
     * 获取用户权益使用详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/userInterestUseDateils")
    Observable<BaseResponse<TotalCost>> getTotalCost(@Field("userInterestId") String userInterestId);

    /**
     * 用户权益续费
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/userRenew")
    Observable<BaseResponse<BenefitCardRenew>> renewUserInterest(@Field("userInterestId") String userInterestId);

    /**
     * 获取用户二级权益时间
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/getUserInterestLv2Time")
    Observable<BaseResponse<NoResult>> getStoreBenefitCard(@Field("storeId") String storeId);

    /**
     * 获取权益公告
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInterest/roll")
    Observable<BaseResponse<ArrayList<BenefitCardDetailsSor>>> getBenefitCardRoll();

    /**
     * 跳转加油金额页面
     *
     * @return
     */
    @POST("eatbeancar-ebcm-points/refuelTemplate/toRefuel")
    Observable<BaseResponse<BenefitCardMap>> getRefuelTemplate();
    /**
     * 获取会员主页套餐信息
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInterest/getPlatformMember")
    Observable<BaseResponse<NoResult>> getPlatformMember();
    /**
     * 设置默认权益
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/userInterest/installDefault")
    Observable<BaseResponse<NoResult>> installDefault(@Field("userInterestId") String userInterestId);

    /**
     * 获取所有有效会员内容
     *
     * @return
     */
    @POST("eatbeancar-ebcm-system/app/interestValid/queryInterestBuyList")
    Observable<BaseResponse<InterestValidList>> getInterestValidList();

    /**
     * 根据商品和位置获取门店
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/backend/storeCooperateProduct/getByProductIdAndLocation")
    Observable<BaseResponse<ArrayList<MapEntity>>> getMapsByProduct(@Body JsonObject jsonObject);

    /**
     * 获取商家权益详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-store/app/appStoreInterest/selectStoreInterestDetails")
    Observable<BaseResponse<BenefitStore>> getStoreInterestDetails(@Field("storeId") String storeId);

    /**
     * 获取收藏列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/collect/collectBox")
    Observable<BaseResponse<BaseList<Collection>>> getCollectBox(@Field("type") int type, @Field("pageNo") int PageNo, @Field("pageSize") int PageSize);

    /**
     * 收藏操作
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/collect/append")
    Observable<BaseResponse<NoResult>> appendCollect(@Body JsonObject jsonObject);

    /**
     * 获取跑马灯
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/app/appStoreCommodity/queryStoreCommodityExplosionPrice")
    Observable<BaseResponse<ArrayList<String>>> getExplosivePrices();
    /**
     * 获取爆款专区列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/app/appStoreCommodity/queryStoreCommodityExplosionPage")
    Observable<BaseResponse<BaseList<ExplosiveList>>> getExplosiveList(@Body JsonObject jsonObject);

    /**
     * 获取用户所在小区无评论列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/appUserComment/queryUserNoCommunityList")
    Observable<BaseResponse<BaseList<Comment2>>> getPendingEvaluations(@Body JsonObject jsonObject);

    /**
     * 获取用户评论列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/appUserComment/userComment")
    Observable<BaseResponse<BaseList<Comment>>> getEvaluations(@Body JsonObject jsonObject);

    /**
     * 发布评论及回复
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/appUserComment/submitComment")
    Observable<BaseResponse<NoResult>> submitEvaluation(@Body JsonObject jsonObject);

    /**
     * 获取我的订单列表
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/appUserProduct/classifyList")
    Observable<BaseResponse<BaseList<SaleList>>> getSaleList(@Body JsonObject jsonObject);

    /**
     * 获取兑换码订单的状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/appUserProduct/code")
    Observable<BaseResponse<CashCoupons>> getCashCouponCode(@Field("userProductId") String userProductId);

    /**
     * 获取商品类型
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/appUserProduct/classify")
    Observable<BaseResponse<List<SaleType>>> getSaleTypes();

    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInfo/changeInformation")
    Observable<BaseResponse<NoResult>> changeInformation(@Body JsonObject json);

    /**
     * 获取兑换码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-user/app/appUserProduct/quickMark")
    Observable<BaseResponse<CashCoupons>> quickMark(@Field("userProductId") String userProductId, @Field("lng") double lng, @Field("lat") double lat);

    /**
     * 获取附近门店
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/app/navigation/near")
    Observable<BaseResponse<List<MapEntity>>> getNearbyMaps(@Body JsonObject json);

    /**
     * 修改手机号
     *
     * @return
     */
    @POST("eatbeancar-ebcm-user/app/userInfo/modifyPhone")
    Observable<BaseResponse<NoResult>> modifyPhone(@Body JsonObject json);

    /**
     * 获取平台消息
     *
     * @return
     */
    @POST("eatbeancar-ebcm-message/messagePlatform/getUserPlatformMessage")
    Observable<BaseResponse<BaseList<MessageEntity>>> getPlatformMessages(@Body JsonObject json);

    /**
     * 商家纠错
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/app/appStore/storeCorrect")
    Observable<BaseResponse<NoResult>> correctStore(@Body JsonObject json);

    /**
     * 根据兑换码查询兑换信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-exchange/app/appExchangeTemplateController/exchangeRo")
    Observable<BaseResponse<Exchange>> getExchangeByCode(@Field("code") String exCode);

    /**
     * 使用兑换码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-exchange/app/appExchangeTemplateController/useExCode")
    Observable<BaseResponse<Exchange>> useExchangeCode(@Field("exCode") String exCode);
}

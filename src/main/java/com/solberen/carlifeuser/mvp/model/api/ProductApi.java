/*
 * Retrofit endpoints for catalogue and home-screen data: promotions, the home cities, data and
 * nearby stores, search, proprietary-mall categories and products, recommendations, the category
 * tree and its stores, store details and products, gift products, news, regions, hot-sale banners,
 * recommended combos, service details and card introductions. Each method returns an Observable of
 * BaseResponse around a typed payload. Paged lists send pageNo and pageSize as form fields and
 * receive a BaseList or PaginationInfo. Filter-heavy queries post a JsonObject that the caller
 * builds. The paths reach the product service and also the system and store services, and all of
 * them resolve under the Retrofit base URL because none starts with a slash.
 */
package com.solberen.carlifeuser.mvp.model.api;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CardInfo;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Community2;
import com.solberen.carlifeuser.mvp.model.entity.ExplosiveBanner;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.solberen.carlifeuser.mvp.model.entity.Merchant;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.PackageMove;
import com.solberen.carlifeuser.mvp.model.entity.PaginationInfo;
import com.solberen.carlifeuser.mvp.model.entity.ProductList;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.solberen.carlifeuser.mvp.model.entity.StoreType;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getHomeCity, getHomeNearbyStore and searchHome all return HomeNearby, so one parser serves the
 * home city, the nearby stores and search results. getProductList, searchProducts and
 * getRecommendList all yield SopMallList items, but only the recommendation call wraps them in a
 * paged BaseList, while the other two return a plain ArrayList. getKkCategory and getHomeKkDetails
 * both send categoryId, and they differ in path and in the element type of the result. A null
 * String field, such as categoryId or sourceType, is left out of the form rather than sent empty.
 * getShareImage has no request body and answers with NoResult.
 */
public interface ProductApi {

    /**
     * 首页广告
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/getHomePropaganda")
    Observable<BaseResponse<Home>> getHomePropaganda();

    /**
     * 自有平台商品分类
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/proprietary/category")
    Observable<BaseResponse<List<SopMallTile>>> getProprietaryCategories();

    /**
     * 自有平台分类查询商品
     *
     * @param json
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/proprietary/category/product/list")
    Observable<BaseResponse<ArrayList<SopMallList>>> getProductList(@Body JsonObject json);

    /**
     * 自有平台搜索商品
     *
     * @param json
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/proprietary/product/search")
    Observable<BaseResponse<ArrayList<SopMallList>>> searchProducts(@Body JsonObject json);

    /**
     * 首页推荐
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appHome/queryRecommend")
    Observable<BaseResponse<BaseList<SopMallList>>> getRecommendList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取公益一级分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appProduct/getKKCategory")
    Observable<BaseResponse<ArrayList<StoreType>>> getKkCategory(@Field("categoryId") String categoryId);

    /**
     * 获取公益详情
     *
     * @param categoryId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appHome/getHomeKKDetails")

    Observable<BaseResponse<ArrayList<Level0Item>>> getHomeKkDetails(@Field("categoryId") String categoryId);

    /**
     * 商家详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appHome/getAppStoreDetails")
    Observable<BaseResponse<Merchant>> getStoreDetails(@Field("storeId") String storeId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 赠送周边
     *
     * @param giftId
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/proprietary/giftProductList")
    Observable<BaseResponse<ArrayList<ProductList>>> getGiftProductList(@Field("giftId") String giftId, @Field("sourceType") String sourceType);

    /**
     * 资讯列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appProduct/appAdvisoryList")
    Observable<BaseResponse<PaginationInfo>> getInformationList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取下级地区列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-system/app/region/selectChildList")
    Observable<BaseResponse<ArrayList<City>>> getChildRegions(@Field("pId") String pId);

    /**
     * 获取首页推荐城市
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/getHomeCity")
    Observable<BaseResponse<HomeNearby>> getHomeCity();

    /**
     * 获取首页数据
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/getHomeData")
    Observable<BaseResponse<HomeData>> getHomeData(@Body JsonObject json);

    /**
     * 获取首页附近的商家
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/getHomeNearbyStore")
    Observable<BaseResponse<HomeNearby>> getHomeNearbyStore(@Body JsonObject json);

    /**
     * 搜索
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/search")
    Observable<BaseResponse<HomeNearby>> searchHome(@Body JsonObject json);

    /**
     * 获取公益分类下的商家
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/getHomeKKCategoryStore")
    Observable<BaseResponse<BaseList<Store>>> getHomeKkCategoryStores(@Body JsonObject json);
    /**
     * 获取商家的商品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/appHome/getAppStoreProductList")
    Observable<BaseResponse<BaseList<StoreProduct>>> getStoreProductList(@Field("storeId") String storeId, @Field("categoryId") String categoryId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取爆款活动横幅图片
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/backend/banner/getHotActivityBannerImg")
    Observable<BaseResponse<ArrayList<ExplosiveBanner>>> getExplosiveBanners();
    /**
     * 获取分享活动
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/backend/banner/getHotActivityShareImg")
    Observable<BaseResponse<NoResult>> getShareImage();
    /**
     * 获取首页推荐套餐
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/recommend/combo")
    Observable<BaseResponse<ArrayList<PackageMove>>> getPackageMoveList(@Body JsonObject json);
    /**
     * @param communityId 小区id
     * @return
     */
    @FormUrlEncoded
    @POST("eatbeancar-ebcm-product/app/proprietary/giftList")
    Observable<BaseResponse<ArrayList<Community2>>> getGiftList(@Field("communityId") String communityId);
    /**
     * 获取商品详情
     *
     * @return
     */
    @POST("eatbeancar-ebcm-store/app/appStoreCommodity/detail")
    Observable<BaseResponse<ServicesEntity>> getServiceDetail(@Body JsonObject data);

    /**
     * 查看会员卡介绍
     *
     * @return
     */
    @POST("eatbeancar-ebcm-product/app/appHome/cardIntroduce")
    Observable<BaseResponse<CardInfo>> getCardIntroduce(@Body JsonObject jsonObject);

}

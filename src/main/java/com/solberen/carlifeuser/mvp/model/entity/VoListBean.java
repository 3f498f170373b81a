/*
 * Holds one product entry, with names, prices, ids, flags and a detail URL all kept as strings,
 * and passes it between Android components as a Parcelable. Six getters (isInterest, lv2Price,
 * lv1Price, productDetailUrl, sourceType, storeProductId) map null to an empty string, while the
 * rest return the raw field and may return null. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR is how the framework calls that constructor.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VoListBean implements Parcelable {

    private String priceRemark;
    private String productName;
    /**
     * Prices are stored as text, so callers must parse them before any arithmetic, and a null or
     * malformed value only fails there.
     */
    private String salePrice;
    private String storeInterestProductId;
    private String storeProductId;
    private String sourceType;
    private String productDetailUrl;
    private String lv1Price;
    private String isRecommend;
    private String lv2Price;
    private String marketPrice;
    private String isInterest;

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsInterest() {
        // Returns an empty string rather than null, so callers can compare the flag with a
        // non-empty value without a null check.
        return isInterest==null?"":isInterest;
    }

    public String getLv2Price() {
        return lv2Price==null?"":lv2Price;
    }

    public void setLv2Price(String lv2Price) {
        this.lv2Price = lv2Price;
    }

    public void setIsInterest(String isInterest) {
        this.isInterest = isInterest;
    }

    public String getLv1Price() {
        return lv1Price==null?"":lv1Price;
    }

    public void setLv1Price(String lv1Price) {
        this.lv1Price = lv1Price;
    }

    public String getProductDetailUrl() {
        return productDetailUrl==null?"":productDetailUrl;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public String getSourceType() {
        return sourceType==null?"":sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStoreProductId() {
        return storeProductId==null?"":storeProductId;
    }

    public void setStoreProductId(String storeProductId) {
        this.storeProductId = storeProductId;
    }

    public String getPriceRemark() {
        // From here down the getters return the field directly and may yield null, unlike the
        // empty-string getters above.
        return priceRemark;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getStoreInterestProductId() {
        return storeInterestProductId;
    }

    public void setStoreInterestProductId(String storeInterestProductId) {
        this.storeInterestProductId = storeInterestProductId;
    }

    public VoListBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: the constructor reads the twelve strings back in the
        // same sequence, and since every value is a string a mismatched order would not fail but
        // would silently put values into the wrong fields.
        dest.writeString(this.priceRemark);
        dest.writeString(this.productName);
        dest.writeString(this.salePrice);
        dest.writeString(this.storeInterestProductId);
        dest.writeString(this.storeProductId);
        dest.writeString(this.sourceType);
        dest.writeString(this.productDetailUrl);
        dest.writeString(this.lv1Price);
        dest.writeString(this.isRecommend);
        dest.writeString(this.lv2Price);
        dest.writeString(this.marketPrice);
        dest.writeString(this.isInterest);
    }

    protected VoListBean(Parcel in) {
        this.priceRemark = in.readString();
        this.productName = in.readString();
        this.salePrice = in.readString();
        this.storeInterestProductId = in.readString();
        this.storeProductId = in.readString();
        this.sourceType = in.readString();
        this.productDetailUrl = in.readString();
        this.lv1Price = in.readString();
        this.isRecommend = in.readString();
        this.lv2Price = in.readString();
        this.marketPrice = in.readString();
        this.isInterest = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild VoListBean instances from a Parcel;
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<VoListBean> CREATOR = new Creator<VoListBean>() {
        @Override
        public VoListBean createFromParcel(Parcel source) {
            return new VoListBean(source);
        }

        @Override
        public VoListBean[] newArray(int size) {
            return new VoListBean[size];
        }
    };
}

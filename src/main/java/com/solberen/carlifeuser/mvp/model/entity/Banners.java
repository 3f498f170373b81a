/*
 * Holds one banner entry, an image URL plus a link type, link id and link URL, and makes it
 * Parcelable so it can be handed between Android components. CREATOR rebuilds it through the
 * protected constructor, which reads the four strings in the order writeToParcel writes them.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告
 */
public class Banners implements Parcelable {
    private String imgUrl;
    private String linkType;
    private String linkId;
    private String linkUrl;

    /**
     * 图列
     *
     * @return
     */
    public String getImgUrl() {
        // Every getter in this class maps null to "", so a partly filled banner never hands null
        // to callers.
        return null == imgUrl ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkType() {
        return null == linkType ? "" : linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * servce  服务ID H5 无ID
     */
    public String getLinkId() {
        return null == linkId ? "" : linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * html 地址
     *
     * @return
     */
    public String getLinkUrl() {
        return null == linkUrl ? "" : linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order imgUrl, linkType, linkId, linkUrl must match the reads in the Parcel
        // constructor; reordering one side swaps values silently.
        dest.writeString(this.imgUrl);
        dest.writeString(this.linkType);
        dest.writeString(this.linkId);
        dest.writeString(this.linkUrl);
    }

    public Banners() {
    }

    protected Banners(Parcel in) {
        this.imgUrl = in.readString();
        this.linkType = in.readString();
        this.linkId = in.readString();
        this.linkUrl = in.readString();
    }

    /**
     * Android looks up this field by name when unparcelling Banners objects and arrays.
     */
    public static final Parcelable.Creator<Banners> CREATOR = new Parcelable.Creator<Banners>() {
        @Override
        public Banners createFromParcel(Parcel source) {
            return new Banners(source);
        }

        @Override
        public Banners[] newArray(int size) {
            return new Banners[size];
        }
    };
}

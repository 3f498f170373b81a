/*
 * A review record that Android can parcel. The no-arg constructor plus setters build one by hand,
 * while the Parcel constructor rebuilds one field by field in the exact order writeToParcel wrote
 * them. Labels travel as a string list and the other twelve fields as single strings.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Comment implements Parcelable {

    private String commentId;
    private String content;
    private String star;
    private ArrayList<String> labels;
    private String createTime;
    private String orderId;
    private String productImg;
    private String productName;
    private String storeId;
    private String storeName;
    private String timeCardId;
    /**
     * timeCardId has a getter but no setter, and type has a setter but no getter. Both still
     * travel through the parcel.
     */
    private String userProductId;
    private String type;

    /**
     * Leaves every field null until the setters are called.
     */
    public Comment() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.star);
        // writeStringList accepts a null list and records it as null, so createStringArrayList
        // below returns null rather than an empty list in that case.
        dest.writeStringList(this.labels);
        dest.writeString(this.createTime);
        dest.writeString(this.orderId);
        dest.writeString(this.productImg);
        dest.writeString(this.productName);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.timeCardId);
        dest.writeString(this.userProductId);
        dest.writeString(this.type);
    }

    /**
     * Must read fields in the same order as writeToParcel. For example, if the labels read moved
     * after createTime, the string read into createTime would come from the labels data and every
     * later field would shift.
     */
    protected Comment(Parcel in) {
        this.commentId = in.readString();
        this.content = in.readString();
        this.star = in.readString();
        // Builds a new ArrayList from the parcel, so the restored Comment never shares its labels
        // list with the sender's object.
        this.labels = in.createStringArrayList();
        this.createTime = in.readString();
        this.orderId = in.readString();
        this.productImg = in.readString();
        this.productName = in.readString();
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.timeCardId = in.readString();
        this.userProductId = in.readString();
        this.type = in.readString();
    }

    /**
     * Android calls createFromParcel to restore a Comment, and newArray when it needs a typed
     * array of them.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}

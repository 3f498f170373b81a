/*
 * Holds payment data for one order (order id, price, second, product name, source type, the
 * fromLoc and type ints, ship price, message, historyOderId and memberId) and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle all eleven
 * fields in the same order, two of them as ints. Setters exist for the first six fields; the other
 * five have getters only.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPay implements Parcelable {

    private String orderId;
    private String price;
    private String second;
    private String productName;
    /**
     * Starts as an empty string rather than null on objects built with the no-arg constructor. The
     * Parcel constructor overwrites it with what was written, which is null if setSourceType(null)
     * was called.
     */
    private String sourceType = "";
    private int fromLoc;
    private String shipPrice;
    private int type;
    private String message;
    private String historyOderId;
    private String memberId;

    /**
     * Explicit because the Parcel constructor removes the implicit default one.
     */
    public OrderPay() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getFromLoc() {
        return fromLoc;
    }

    public void setFromLoc(int fromLoc) {
        this.fromLoc = fromLoc;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getHistoryOderId() {
        return historyOderId;
    }

    public String getMemberId() {
        return memberId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; the Parcel constructor must read the same eleven fields
        // in the same sequence.
        dest.writeString(this.orderId);
        dest.writeString(this.price);
        dest.writeString(this.second);
        dest.writeString(this.productName);
        dest.writeString(this.sourceType);
        // fromLoc and type are the only ints, so readInt must come at exactly these positions, or
        // the Strings that follow are misread.
        dest.writeInt(this.fromLoc);
        dest.writeString(this.shipPrice);
        dest.writeInt(this.type);
        dest.writeString(this.message);
        dest.writeString(this.historyOderId);
        dest.writeString(this.memberId);
    }

    /**
     * Mirrors writeToParcel read for read; it is protected, so other packages reach it through
     * CREATOR.
     */
    protected OrderPay(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readString();
        this.second = in.readString();
        this.productName = in.readString();
        this.sourceType = in.readString();
        this.fromLoc = in.readInt();
        this.shipPrice = in.readString();
        this.type = in.readInt();
        this.message = in.readString();
        this.historyOderId = in.readString();
        this.memberId = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild OrderPay from a Parcel.
     */
    public static final Parcelable.Creator<OrderPay> CREATOR = new Parcelable.Creator<OrderPay>() {
        @Override
        public OrderPay createFromParcel(Parcel source) {
            return new OrderPay(source);
        }

        @Override
        public OrderPay[] newArray(int size) {
            return new OrderPay[size];
        }
    };
}

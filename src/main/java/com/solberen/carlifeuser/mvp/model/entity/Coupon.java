/*
 * A coupon with four String fields that Android can parcel. The fields have no setters, so a
 * coupon built with the no-arg constructor stays all null.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    private String name;
    private String price;
    private String value;
    private String endTime;

    public Coupon() {
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getValue() {
        return value;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must stay name, price, value, endTime to match the Parcel constructor. A
        // mismatch would put, for example, price into name.
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.value);
        dest.writeString(this.endTime);
    }

    /**
     * Reads the four strings back in the same order writeToParcel wrote them.
     */
    protected Coupon(Parcel in) {
        this.name = in.readString();
        this.price = in.readString();
        this.value = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Android uses this to restore Coupon objects and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}

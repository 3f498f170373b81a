/*
 * Holds one store interest entry with an expiration date, an id, a pause flag and a selling price,
 * all strings, and can travel inside an Intent or Bundle as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInterestValidList implements Parcelable {

    private String expirationDate;
    private String interestValidId;
    private String isPause;
    private String sellingPrice;

    /**
     * Leaves every field null.
     */
    public StoreInterestValidList() {
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getInterestValidId() {
        return interestValidId;
    }

    public String getIsPause() {
        return isPause;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString writes a null field as null, and readString gives it back as null.
        dest.writeString(this.expirationDate);
        dest.writeString(this.interestValidId);
        dest.writeString(this.isPause);
        dest.writeString(this.sellingPrice);
    }

    protected StoreInterestValidList(Parcel in) {
        this.expirationDate = in.readString();
        this.interestValidId = in.readString();
        this.isPause = in.readString();
        this.sellingPrice = in.readString();
    }

    public static final Parcelable.Creator<StoreInterestValidList> CREATOR = new Parcelable.Creator<StoreInterestValidList>() {
        @Override
        public StoreInterestValidList createFromParcel(Parcel source) {
            return new StoreInterestValidList(source);
        }

        @Override
        public StoreInterestValidList[] newArray(int size) {
            return new StoreInterestValidList[size];
        }
    };
}

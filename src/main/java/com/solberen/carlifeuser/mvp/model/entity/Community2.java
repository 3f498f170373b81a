/*
 * Carries a gift's id, name, city id and web address, and can be sent between Android components
 * as a Parcelable. The getters turn null into "". writeToParcel and the Parcel constructor must
 * handle the four strings in the same order, and CREATOR rebuilds instances from a Parcel through
 * that constructor.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Community2 implements Parcelable {

    private String giftCityId;
    private String giftId;
    private String giftName;
    private String h5Url;

    public String getGiftCityId() {
        return giftCityId == null?"":giftCityId;
    }

    public void setGiftCityId(String giftCityId) {
        this.giftCityId = giftCityId;
    }

    /**
     * Returns the same static CREATOR instance each time it is called.
     */
    public static Creator<Community2> getCREATOR() {
        return CREATOR;
    }

    public String getGiftId() {
        return giftId == null?"":giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName== null?"":giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getH5Url() {
        return h5Url== null?"":h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public Community2() {

    }
    /**
     * Returns 0 because only strings are written, with no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is giftId, giftName, h5Url, giftCityId, which differs from the order the
        // fields are declared. Reordering these writes without matching the reads in the Parcel
        // constructor would shift the values into the wrong fields.
        dest.writeString(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.h5Url);
        dest.writeString(this.giftCityId);
    }

    /**
     * Reads the strings back in the order they were written. A null that was written comes back as
     * null, and the getters then report it as "".
     */
    protected Community2(Parcel in) {
        this.giftId = in.readString();
        this.giftName = in.readString();
        this.h5Url = in.readString();
        this.giftCityId = in.readString();
    }

    /**
     * Used by Android to unparcel the object. newArray returns an array whose slots are all null.
     */
    public static final Creator<Community2> CREATOR = new Creator<Community2>() {
        @Override
        public Community2 createFromParcel(Parcel source) {
            return new Community2(source);
        }

        @Override
        public Community2[] newArray(int size) {
            return new Community2[size];
        }
    };
}

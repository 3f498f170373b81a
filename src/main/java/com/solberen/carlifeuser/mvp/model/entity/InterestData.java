/*
 * A name/value string pair that Android can parcel. The two fields have no setters, so the no-arg
 * constructor yields a pair of nulls.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InterestData implements Parcelable {

    private String name;
    private String value;

    public InterestData() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written before value, and the Parcel constructor relies on that order.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Reads name then value, matching writeToParcel. Swapping the two reads would exchange the
     * fields.
     */
    protected InterestData(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android uses this to restore InterestData objects from a parcel and to create typed arrays
     * of them.
     */
    public static final Parcelable.Creator<InterestData> CREATOR = new Parcelable.Creator<InterestData>() {
        @Override
        public InterestData createFromParcel(Parcel source) {
            return new InterestData(source);
        }

        @Override
        public InterestData[] newArray(int size) {
            return new InterestData[size];
        }
    };
}

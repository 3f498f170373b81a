/*
 * A Parcelable holder for a contact name, phone number and address text, so that it can be passed
 * between Android components.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private String userName;
    private String mobile;
    private String address;

    public Address() {
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. If two lines
        // were swapped in only one of them, mobile and userName would come back exchanged.
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
    }

    protected Address(Parcel in) {
        this.userName = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
    }

    /**
     * Android uses this to rebuild Address objects from a parcel, and newArray supplies typed
     * arrays for parcelled lists.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

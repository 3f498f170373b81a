/*
 * Holds one address record (address text, an int type, receiver name, phone, region fields and an
 * id) and makes it Parcelable so Android can pass it between components. Values arrive through
 * setters or are rebuilt from a Parcel by CREATOR, which calls the protected constructor.
 * writeToParcel and that constructor must handle the same fields in the same order.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressCar implements Parcelable {
    private String content;
    private int type;
    private String userName;
    private String mobile;
    private String sysRegion;
    private String areaName;
    private String sysRegionId;

    public String getSysRegionId() {
        // Null is replaced by an empty string so callers can use the result without a null check.
        // Every String getter here does the same except getReceiverAddressId.
        return null == sysRegionId ? "" : sysRegionId;
    }

    public void setSysRegionId(String sysRegionId) {
        this.sysRegionId = sysRegionId;
    }

    public String getAreaName() {
        return null == areaName ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    private String receiverAddressId;

    public String getSysRegion() {
        return null == sysRegion ? "" : sysRegion;
    }

    public void setSysRegion(String sysRegion) {
        this.sysRegion = sysRegion;
    }

    /**
     * 车辆地址
     *
     * @return
     */
    public String getContent() {
        return null == content ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        // type is a primitive int, so an instance whose type was never set reports 0.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 收 件 人
     *
     * @return
     */
    public String getUserName() {
        return null == userName ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 联系电话
     *
     * @return
     */
    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public AddressCar() {
    }

    public String getReceiverAddressId() {
        // Unlike the other String getters, this one returns null when the id was never set.
        return receiverAddressId;
    }

    public void setReceiverAddressId(String receiverAddressId) {
        this.receiverAddressId = receiverAddressId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: content, type, userName, mobile, sysRegion,
        // areaName, sysRegionId, receiverAddressId. A new field must go in at the same position
        // here and in the Parcel constructor.
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.sysRegion);
        dest.writeString(this.areaName);
        dest.writeString(this.sysRegionId);
        dest.writeString(this.receiverAddressId);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a mismatch would shift
     * every later value into the wrong field. Null strings come back as null.
     */
    protected AddressCar(Parcel in) {
        this.content = in.readString();
        this.type = in.readInt();
        this.userName = in.readString();
        this.mobile = in.readString();
        this.sysRegion = in.readString();
        this.areaName = in.readString();
        this.sysRegionId = in.readString();
        this.receiverAddressId = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android finds this static field by name when it
     * rebuilds single instances and arrays.
     */
    public static final Parcelable.Creator<AddressCar> CREATOR = new Parcelable.Creator<AddressCar>() {
        @Override
        public AddressCar createFromParcel(Parcel source) {
            return new AddressCar(source);
        }

        @Override
        public AddressCar[] newArray(int size) {
            return new AddressCar[size];
        }
    };
}

/*
 * Carries a user's profile and account values and moves them between Android components through
 * the Parcelable contract. Most String getters turn null into an empty string, getSex substitutes
 * a fixed default for null or empty, and getPassWordPhone builds a masked copy of the mobile
 * number. writeToParcel and the Parcel constructor must list the same fields in the same order,
 * and the static CREATOR lets the framework rebuild a User from a Parcel. Several fields are
 * public, so code that touches them directly skips the getter defaults.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solberen.carlifeuser.app.utils.AppUtils;

/**
 * 用户信息.
 *
 */
public class User implements Parcelable {
    public String headImg;
    public String userName;
    public String sex;
    public String mobile;
    public String communityName;
    public String receiverAddress;
    /**
     * login is an int, so it is 0 when never set, and it is the only field written to the Parcel
     * with writeInt rather than writeString.
     */
    public int login;
    public String count;
    public String messageCount;
    public String isCard;
    private String expirationDay;
    private String h5;
    private String token;
    public String memberId;

    private String hasBind;
    private String openId;
    private String name;
    private String headimgurl;

    /**
     * Unlike most getters here, this one and getMemberId return the field as is, so they can
     * return null.
     */
    public String getExpirationDay() {
        return expirationDay;
    }

    public void setExpirationDay(String expirationDay) {
        this.expirationDay = expirationDay;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHasBind() {
        return hasBind==null?"":hasBind;
    }

    public void setHasBind(String hasBind) {
        this.hasBind = hasBind;
    }

    public String getOpenId() {
        return openId==null?"":openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl==null?"":headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getH5() {
        return h5==null?"":h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getIsCard() {
        return isCard==null?"":isCard;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getMessageCount() {
        return messageCount==null?"":messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getCount() {
        return count==null?"":count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPassWordPhone() {
        // Masks the middle four characters only when AppUtils.isValidString accepts the number and
        // it is exactly 11 characters long, e.g. 12345678901 gives 123 + **** + 8901 =
        // 123****8901; any other length yields an empty string, never the unmasked number.
        if(AppUtils.isValidString(mobile)&&mobile.length()==11){
            return mobile.substring(0,3) + "****" + mobile.substring(7, mobile.length());
        }
        return "";
    }

    public String getHeadImg() {
        return headImg==null?"":headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        // A null or empty sex is replaced by a fixed default, so this getter never returns empty
        // and callers cannot tell an unset value from that default.
        return sex==null || sex.isEmpty()?"女":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCommunityName() {
        return communityName==null?"":communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getReceiverAddress() {
        return receiverAddress==null?"":receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public User() {
    }

    @Override
    public String toString() {
        // Lists only the display fields; token, memberId, hasBind, openId, name, expirationDay and
        // headimgurl do not appear in the text.
        return "User{" +
                "headImg='" + headImg + '\'' +
                ", userName='" + userName + '\'' +
                ", sex='" + sex + '\'' +
                ", mobile='" + mobile + '\'' +
                ", communityName='" + communityName + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", count='" + count + '\'' +
                ", messageCount='" + messageCount + '\'' +
                ", login=" + login +
                ", isCard='" + isCard + '\'' +
                ", h5='" + h5 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout: the constructor reads the same fields in exactly
        // this order, so adding, removing or moving a field in one method without the other shifts
        // every later value into the wrong field.
        dest.writeString(this.headImg);
        dest.writeString(this.userName);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.communityName);
        dest.writeString(this.receiverAddress);
        // memberId sits seventh in the Parcel even though it is declared further down, and the
        // constructor reads it at the same place.
        dest.writeString(this.memberId);
        dest.writeString(this.count);
        dest.writeString(this.messageCount);
        dest.writeInt(this.login);
        dest.writeString(this.isCard);
        dest.writeString(this.h5);
        dest.writeString(this.token);
        dest.writeString(this.hasBind);
        dest.writeString(this.openId);
        dest.writeString(this.name);
        dest.writeString(this.expirationDay);
        dest.writeString(this.headimgurl);
    }

    /**
     * Rebuilds a User from a Parcel in the order writeToParcel wrote the fields; the framework
     * reaches it through CREATOR.
     */
    protected User(Parcel in) {
        this.headImg = in.readString();
        this.userName = in.readString();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.communityName = in.readString();
        this.receiverAddress = in.readString();
        this.memberId = in.readString();
        this.count = in.readString();
        this.messageCount = in.readString();
        this.login = in.readInt();
        this.isCard = in.readString();
        this.h5 = in.readString();
        this.token = in.readString();
        this.hasBind = in.readString();
        this.openId = in.readString();
        this.name = in.readString();
        this.expirationDay = in.readString();
        this.headimgurl = in.readString();
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild Parcelable objects;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

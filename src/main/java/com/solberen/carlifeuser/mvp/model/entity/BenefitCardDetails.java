/*
 * Carries the full detail of a benefit card: prices, store data, levels, status, schedule, tips,
 * user agreement and a list of VoListBean entries. All fields are strings except the list. It
 * implements Parcelable: writeToParcel flattens twenty-six strings and then the typed list, and
 * when CREATOR rebuilds an instance the protected constructor reads them back in the same order.
 * Most getters turn null into "" so values can be bound directly. getDifference defaults to "0"
 * instead, getVoList to a fresh empty list, and getUserAgreement returns null as is.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BenefitCardDetails implements Parcelable {
    private String accumulatedPrice;
    private String interestDescription;
    private String address;
    private String cardType;
    private String difference;
    private String distance;
    private String endTime;
    private String grade;
    private String interestCode;
    private String interestUpgradeCodeId;
    private String isContinue;
    private String orderNumber;
    private String schedule;

    public String getInterestDescription() {
        // Null becomes "" here, the same fallback used by nearly all String getters in this class.
        return null == interestDescription ? "" : interestDescription;
    }

    public void setInterestDescription(String interestDescription) {
        this.interestDescription = interestDescription;
    }

    /**
     * Fields are declared in groups around accessors; declaration order has no effect, only the
     * order in writeToParcel and the Parcel constructor matters.
     */
    private String spareMoney;
    private String storeH5Url;
    private String storeImg;
    private String storeInterestLv;
    private String storeName;
    private String storeUpgradePrice;
    private String userInterestId;
    private String userInterestLv;
    private String userInterestStatus;
    private String scheduleDown;
    private String timeInterestPrompt; //还差几天到期
    private String userTips;

    public String getUserAgreement() {
        // Unlike its neighbours, this getter returns null when no agreement was set, so callers
        // must check before using the value.
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * Declared after its own accessors, which Java allows; in the parcel layout it sits between
     * orderNumber and schedule.
     */
    private String  userAgreement;
    public String getScheduleDown() {
        return null == scheduleDown ? "" : scheduleDown;
    }

    public void setScheduleDown(String scheduleDown) {
        this.scheduleDown = scheduleDown;
    }

    public String getAccumulatedPrice() {
        return null == accumulatedPrice ? "" : accumulatedPrice;
    }

    public void setAccumulatedPrice(String accumulatedPrice) {
        this.accumulatedPrice = accumulatedPrice;
    }

    /**
     * Typed as ArrayList, which matches what Parcel.createTypedArrayList returns in the Parcel
     * constructor. VoListBean here is the package-level class, not the nested class inside
     * BenefitCardRenew, which that simple name reaches only inside BenefitCardRenew.
     */
    private ArrayList<VoListBean> voList;

    public String getAddress() {
        return null == address ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardType() {
        return null == cardType ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDifference() {
        // Falls back to "0" rather than "", so a missing difference still reads as a number; for
        // example, a null field yields "0", and parsing that gives 0.
        return null == difference ? "0" : difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public String getDistance() {
        return null == distance ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndTime() {
        return null == endTime ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGrade() {
        return null == grade ? "" : grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getInterestCode() {
        return null == interestCode ? "" : interestCode;
    }

    public void setInterestCode(String interestCode) {
        this.interestCode = interestCode;
    }

    public String getInterestUpgradeCodeId() {
        return null == interestUpgradeCodeId ? "" : interestUpgradeCodeId;
    }

    public void setInterestUpgradeCodeId(String interestUpgradeCodeId) {
        this.interestUpgradeCodeId = interestUpgradeCodeId;
    }

    public String getIsContinue() {
        return null == isContinue ? "" : isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    public String getOrderNumber() {
        return null == orderNumber ? "" : orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSchedule() {
        return null == schedule ? "" : schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSpareMoney() {
        return null == spareMoney ? "" : spareMoney;
    }

    public void setSpareMoney(String spareMoney) {
        this.spareMoney = spareMoney;
    }

    public String getStoreH5Url() {
        return null == storeH5Url ? "" : storeH5Url;
    }

    public void setStoreH5Url(String storeH5Url) {
        this.storeH5Url = storeH5Url;
    }

    public String getStoreImg() {
        return null == storeImg ? "" : storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreInterestLv() {
        return null == storeInterestLv ? "" : storeInterestLv;
    }

    public void setStoreInterestLv(String storeInterestLv) {
        this.storeInterestLv = storeInterestLv;
    }

    public String getStoreName() {
        return null == storeName ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreUpgradePrice() {
        return null == storeUpgradePrice ? "" : storeUpgradePrice;
    }

    public void setStoreUpgradePrice(String storeUpgradePrice) {
        this.storeUpgradePrice = storeUpgradePrice;
    }

    public String getUserInterestId() {
        return null == userInterestId ? "" : userInterestId;
    }

    public void setUserInterestId(String userInterestId) {
        this.userInterestId = userInterestId;
    }

    public String getUserInterestLv() {
        return null == userInterestLv ? "" : userInterestLv;
    }

    public void setUserInterestLv(String userInterestLv) {
        this.userInterestLv = userInterestLv;
    }

    public String getUserInterestStatus() {
        return null == userInterestStatus ? "" : userInterestStatus;
    }

    public void setUserInterestStatus(String userInterestStatus) {
        this.userInterestStatus = userInterestStatus;
    }

    public String getTimeInterestPrompt() {
        return null == timeInterestPrompt ? "" : timeInterestPrompt;
    }

    public void setTimeInterestPrompt(String timeInterestPrompt) {
        this.timeInterestPrompt = timeInterestPrompt;
    }

    public String getUserTips() {
        return null == userTips ? "" : userTips;
    }

    public void setUserTips(String userTips) {
        this.userTips = userTips;
    }

    public ArrayList<VoListBean> getVoList() {
        // When voList is null, a new empty list is returned but not stored, so items added to that
        // returned list are lost; use setVoList to attach a list.
        return null == voList ? new ArrayList<>() : voList;
    }

    public void setVoList(ArrayList<VoListBean> voList) {
        this.voList = voList;
    }




    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and it differs from the declaration order. For example,
        // userAgreement is written twelfth, between orderNumber and schedule, and
        // interestDescription comes right after schedule. Any new field must be added at the same
        // place here and in the Parcel constructor.
        dest.writeString(this.accumulatedPrice);
        dest.writeString(this.address);
        dest.writeString(this.cardType);
        dest.writeString(this.difference);
        dest.writeString(this.distance);
        dest.writeString(this.endTime);
        dest.writeString(this.grade);
        dest.writeString(this.interestCode);
        dest.writeString(this.interestUpgradeCodeId);
        dest.writeString(this.isContinue);
        dest.writeString(this.orderNumber);
        dest.writeString(this.userAgreement);
        dest.writeString(this.schedule);
        dest.writeString(this.interestDescription);
        dest.writeString(this.spareMoney);
        dest.writeString(this.storeH5Url);
        dest.writeString(this.storeImg);
        dest.writeString(this.storeInterestLv);
        dest.writeString(this.storeName);
        dest.writeString(this.storeUpgradePrice);
        dest.writeString(this.userInterestId);
        dest.writeString(this.userInterestLv);
        dest.writeString(this.userInterestStatus);
        dest.writeString(this.scheduleDown);
        dest.writeString(this.timeInterestPrompt);
        dest.writeString(this.userTips);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through its own writeToParcel, so VoListBean must implement Parcelable.
        dest.writeTypedList(this.voList);
    }

    public BenefitCardDetails() {
    }

    protected BenefitCardDetails(Parcel in) {
        // Reads the twenty-six strings in the order writeToParcel wrote them. Swapping two lines
        // would silently swap those two values, and inserting one would shift every later value,
        // including the list.
        this.accumulatedPrice = in.readString();
        this.address = in.readString();
        this.cardType = in.readString();
        this.difference = in.readString();
        this.distance = in.readString();
        this.endTime = in.readString();
        this.grade = in.readString();
        this.interestCode = in.readString();
        this.interestUpgradeCodeId = in.readString();
        this.isContinue = in.readString();
        this.orderNumber = in.readString();
        this.userAgreement = in.readString();
        this.schedule = in.readString();
        this.interestDescription = in.readString();
        this.spareMoney = in.readString();
        this.storeH5Url = in.readString();
        this.storeImg = in.readString();
        this.storeInterestLv = in.readString();
        this.storeName = in.readString();
        this.storeUpgradePrice = in.readString();
        this.userInterestId = in.readString();
        this.userInterestLv = in.readString();
        this.userInterestStatus = in.readString();
        this.scheduleDown = in.readString();
        this.timeInterestPrompt = in.readString();
        this.userTips = in.readString();
        // The list is read last with VoListBean.CREATOR; a null list written by writeToParcel
        // comes back as null, and getVoList then turns that into an empty list.
        this.voList = in.createTypedArrayList(VoListBean.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling instances and arrays of this
     * class.
     */
    public static final Parcelable.Creator<BenefitCardDetails> CREATOR = new Parcelable.Creator<BenefitCardDetails>() {
        @Override
        public BenefitCardDetails createFromParcel(Parcel source) {
            return new BenefitCardDetails(source);
        }

        @Override
        public BenefitCardDetails[] newArray(int size) {
            return new BenefitCardDetails[size];
        }
    };
}

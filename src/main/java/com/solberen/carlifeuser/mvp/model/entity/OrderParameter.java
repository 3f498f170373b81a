/*
 * Holds the product, price, source, store, SKU, tags, address, Coupon list, product count limit,
 * interest discounts and agreement data for one order, and passes it between Android components as
 * a Parcelable. writeToParcel writes the fields in one fixed order and the Parcel constructor
 * reads them in that same order, restoring nested types through their CREATORs or class loaders.
 * Only orderPrice and shipPrice have setters, so they are the values that can change after the
 * object is filled. Prices stay Strings throughout, so any arithmetic on them needs parsing first.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderParameter implements Parcelable {

    private String productId;
    private String productName;
    private String productImg;
    private String productPrice;
    private String productNum;
    private String marketPrice;
    private String orderPrice;
    private String shipPrice;
    private String totalPrice;
    private String sourceId;
    private String sourceName;
    private String sourceType;
    private String sourceType2;
    private String storeId;
    private String skuRecordId;
    private String skuRecordName;
    /**
     * Tags are a list of Strings, parceled with writeStringList so that a null list survives as
     * null.
     */
    private List<String> tagList;
    private String isAddress;
    /**
     * A nested AddressListBean, parceled with writeParcelable so its class name travels with it.
     */
    private AddressListBean address;
    /**
     * Rebuilt on unparceling as a new ArrayList through Coupon.CREATOR; a null list stays null.
     */
    private ArrayList<Coupon> consumptionList;
    /**
     * The one int field. It is written with writeInt and is 0 on an object built with the no-arg
     * constructor.
     */
    private int maxProductNum;
    private String isExplosion;
    private String interestActivityDiscountPrice;
    private String interestDiscountPrice;
    private String userInterestId;
    private String userAgreement;
    /**
     * Parceled last, as a typed list read back through StoreInterestValidList.CREATOR.
     */
    private ArrayList<StoreInterestValidList> storeInterestValidList;

    /**
     * Explicit because declaring the Parcel constructor removes the implicit default one; it
     * leaves every object field null and maxProductNum at 0.
     */
    public OrderParameter() {
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    /**
     * Replaces the stored order price text; the new value is what a later writeToParcel sends.
     */
    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    /**
     * Replaces the stored ship price text in the same way, with no check on its content.
     */
    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceType2() {
        return sourceType2;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSkuRecordId() {
        return skuRecordId;
    }

    public String getSkuRecordName() {
        return skuRecordName;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getIsAddress() {
        return isAddress;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public ArrayList<Coupon> getConsumptionList() {
        return consumptionList;
    }

    public int getMaxProductNum() {
        return maxProductNum;
    }

    public String getIsExplosion() {
        return isExplosion;
    }

    public String getInterestActivityDiscountPrice() {
        return interestActivityDiscountPrice;
    }

    public String getInterestDiscountPrice() {
        return interestDiscountPrice;
    }

    public String getUserInterestId() {
        return userInterestId;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public ArrayList<StoreInterestValidList> getStoreInterestValidList() {
        return storeInterestValidList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format and must match the Parcel constructor field for field;
        // one field out of place makes every later read land on the wrong field.
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productImg);
        dest.writeString(this.productPrice);
        dest.writeString(this.productNum);
        dest.writeString(this.marketPrice);
        dest.writeString(this.orderPrice);
        dest.writeString(this.shipPrice);
        dest.writeString(this.totalPrice);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceType);
        dest.writeString(this.sourceType2);
        dest.writeString(this.storeId);
        dest.writeString(this.skuRecordId);
        dest.writeString(this.skuRecordName);
        // A null tag list is written as -1 and read back as null by createStringArrayList.
        dest.writeStringList(this.tagList);
        dest.writeString(this.isAddress);
        // Passes flags on to the nested address and records its class name, so null writes a
        // marker that reads back as null.
        dest.writeParcelable(this.address, flags);
        // Typed lists carry no class names, so the reader must use Coupon.CREATOR at this exact
        // position.
        dest.writeTypedList(this.consumptionList);
        // Written as a raw int between Strings, so the reader must call readInt at exactly this
        // point; readString here would misread this and every later field.
        dest.writeInt(this.maxProductNum);
        dest.writeString(this.isExplosion);
        dest.writeString(this.interestActivityDiscountPrice);
        dest.writeString(this.interestDiscountPrice);
        dest.writeString(this.userInterestId);
        dest.writeString(this.userAgreement);
        dest.writeTypedList(this.storeInterestValidList);
    }

    /**
     * Reads each field back in the same order writeToParcel wrote it; other packages reach it only
     * through CREATOR, since it is protected.
     */
    protected OrderParameter(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productImg = in.readString();
        this.productPrice = in.readString();
        this.productNum = in.readString();
        this.marketPrice = in.readString();
        this.orderPrice = in.readString();
        this.shipPrice = in.readString();
        this.totalPrice = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readString();
        this.sourceType2 = in.readString();
        this.storeId = in.readString();
        this.skuRecordId = in.readString();
        this.skuRecordName = in.readString();
        this.tagList = in.createStringArrayList();
        this.isAddress = in.readString();
        // Uses AddressListBean's class loader so the class name stored by writeParcelable can be
        // resolved.
        this.address = in.readParcelable(AddressListBean.class.getClassLoader());
        // Must match the element type written by writeTypedList at this position.
        this.consumptionList = in.createTypedArrayList(Coupon.CREATOR);
        this.maxProductNum = in.readInt();
        this.isExplosion = in.readString();
        this.interestActivityDiscountPrice = in.readString();
        this.interestDiscountPrice = in.readString();
        this.userInterestId = in.readString();
        this.userAgreement = in.readString();
        // The last read, matching the last write; a new field must be appended after both, in the
        // same relative place.
        this.storeInterestValidList = in.createTypedArrayList(StoreInterestValidList.CREATOR);
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparceling, so
     * renaming it breaks reading OrderParameter from a Parcel.
     */
    public static final Parcelable.Creator<OrderParameter> CREATOR = new Parcelable.Creator<OrderParameter>() {
        @Override
        public OrderParameter createFromParcel(Parcel source) {
            return new OrderParameter(source);
        }

        @Override
        public OrderParameter[] newArray(int size) {
            return new OrderParameter[size];
        }
    };

    /**
     * A receiver's name, mobile, address text and address id, parceled as four Strings in that
     * order.
     */
    public static class AddressListBean implements Parcelable {

        private String name;
        private String mobile;
        private String address;
        private String receiverAddressId;

        /**
         * Explicit because the Parcel constructor below removes the implicit default one.
         */
        public AddressListBean() {
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getReceiverAddressId() {
            return receiverAddressId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these four Strings in this same order; swapping two
            // writes would swap those values on read.
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.address);
            dest.writeString(this.receiverAddressId);
        }

        protected AddressListBean(Parcel in) {
            this.name = in.readString();
            this.mobile = in.readString();
            this.address = in.readString();
            this.receiverAddressId = in.readString();
        }

        /**
         * Found by name through the class written with writeParcelable when OrderParameter reads
         * its address.
         */
        public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel source) {
                return new AddressListBean(source);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                return new AddressListBean[size];
            }
        };
    }
}

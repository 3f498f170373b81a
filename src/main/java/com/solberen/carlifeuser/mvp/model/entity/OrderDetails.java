/*
 * Carries the full details of one order (prices, product, store, status, logistics, address,
 * interest rows and name/value rows) and lets it pass between Android components as a Parcelable.
 * writeToParcel emits every field in one fixed sequence, and the Parcel constructor reads them
 * back in exactly that sequence; CREATOR calls that constructor, so the two lists must always
 * change together. The nested OrderDataBean reuses InterestData's parceling with its own CREATOR,
 * and StoreDataBean parcels a business time and a phone list the same way. Apart from
 * setStoreMobile, the fields have getters only.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderDetails implements Parcelable {

    private String orderId;
    private String orderStatus;
    private String expireTime;
    private String orderPrice;
    private String productName;
    private String productImg;
    private String productId;
    private String productNum;
    private String productSku;
    private String produtType;
    private String marketPrice;
    private String shipPrice;
    private String consumptionPrice;
    private String sourceName;
    private String sourceType;
    private String storeId;
    /**
     * This storeMobile list is separate from the one inside StoreDataBean; each is parceled on its
     * own.
     */
    private List<String> storeMobile;
    private String userProductId;
    private String appOrderStatus;
    private String agreementUrl;
    private String isComment;
    private String isRefund;
    private String logisticsCode;
    private String logisticsCompany;
    private String orderDetailsStatusName;
    private Address addressDataVO;
    /**
     * Rebuilt on unparceling as a new ArrayList through InterestData.CREATOR; a null list is
     * written as a marker and read back as null.
     */
    private ArrayList<InterestData> interestData;
    private List<OrderDataBean> orderData;
    /**
     * orderCancelDescribe and orderDetailsStatus reuse the OrderDataBean row type for single
     * values, each parceled separately with writeParcelable.
     */
    private OrderDataBean orderCancelDescribe;
    private OrderDataBean orderDetailsStatus;
    private StoreDataBean storeData;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit no-arg one is what keeps new OrderDetails() compiling; it leaves every field null.
     */
    public OrderDetails() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getProdutType() {
        return produtType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public String getConsumptionPrice() {
        return consumptionPrice;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<String> getStoreMobile() {
        return storeMobile;
    }

    /**
     * The only setter. It stores the given list reference as is, so later edits to that list show
     * through this object and are what writeToParcel sends.
     */
    public void setStoreMobile(List<String> storeMobile) {
        this.storeMobile = storeMobile;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public String getAppOrderStatus() {
        return appOrderStatus;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getOrderDetailsStatusName() {
        return orderDetailsStatusName;
    }

    public Address getAddressDataVO() {
        return addressDataVO;
    }

    public ArrayList<InterestData> getInterestData() {
        return interestData;
    }

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public OrderDataBean getOrderCancelDescribe() {
        return orderCancelDescribe;
    }

    public OrderDataBean getOrderDetailsStatus() {
        return orderDetailsStatus;
    }

    public StoreDataBean getStoreData() {
        return storeData;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object that would
        // need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor must read the same
        // fields in the same order, and adding, removing or reordering one on only one side shifts
        // every later read onto the wrong field.
        dest.writeString(this.orderId);
        dest.writeString(this.orderStatus);
        dest.writeString(this.expireTime);
        dest.writeString(this.orderPrice);
        dest.writeString(this.productName);
        dest.writeString(this.productImg);
        dest.writeString(this.productId);
        dest.writeString(this.productNum);
        dest.writeString(this.productSku);
        dest.writeString(this.produtType);
        dest.writeString(this.marketPrice);
        dest.writeString(this.shipPrice);
        dest.writeString(this.consumptionPrice);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceType);
        dest.writeString(this.storeId);
        // writeStringList writes a length before the items; a null list is written as -1, and
        // createStringArrayList reads that back as null.
        dest.writeStringList(this.storeMobile);
        dest.writeString(this.userProductId);
        dest.writeString(this.appOrderStatus);
        dest.writeString(this.agreementUrl);
        dest.writeString(this.isComment);
        dest.writeString(this.isRefund);
        dest.writeString(this.logisticsCode);
        dest.writeString(this.logisticsCompany);
        dest.writeString(this.orderDetailsStatusName);
        // writeParcelable records the object's class name before its contents, so the reader needs
        // a class loader to resolve Address again; null is written as a marker and read back as
        // null.
        dest.writeParcelable(this.addressDataVO, flags);
        // Typed lists carry only item contents, with no class names, so reading must use the exact
        // CREATOR of the element type: InterestData here, OrderDataBean for the next list.
        dest.writeTypedList(this.interestData);
        dest.writeTypedList(this.orderData);
        // Passing flags on lets the nested objects write under the same flags as this one.
        dest.writeParcelable(this.orderCancelDescribe, flags);
        dest.writeParcelable(this.orderDetailsStatus, flags);
        dest.writeParcelable(this.storeData, flags);
    }

    /**
     * Reads each field in the same order writeToParcel wrote it. Being protected, it is reached
     * from other packages only through CREATOR.
     */
    protected OrderDetails(Parcel in) {
        this.orderId = in.readString();
        this.orderStatus = in.readString();
        this.expireTime = in.readString();
        this.orderPrice = in.readString();
        this.productName = in.readString();
        this.productImg = in.readString();
        this.productId = in.readString();
        this.productNum = in.readString();
        this.productSku = in.readString();
        this.produtType = in.readString();
        this.marketPrice = in.readString();
        this.shipPrice = in.readString();
        this.consumptionPrice = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readString();
        this.storeId = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.storeMobile = in.createStringArrayList();
        this.userProductId = in.readString();
        this.appOrderStatus = in.readString();
        this.agreementUrl = in.readString();
        this.isComment = in.readString();
        this.isRefund = in.readString();
        this.logisticsCode = in.readString();
        this.logisticsCompany = in.readString();
        this.orderDetailsStatusName = in.readString();
        // Each nested Parcelable is read with its own class's loader, so the class name stored by
        // writeParcelable can be resolved.
        this.addressDataVO = in.readParcelable(Address.class.getClassLoader());
        // The CREATOR used here must match the type whose items were written at this position; a
        // mismatch misreads this list and every field after it.
        this.interestData = in.createTypedArrayList(InterestData.CREATOR);
        this.orderData = in.createTypedArrayList(OrderDataBean.CREATOR);
        this.orderCancelDescribe = in.readParcelable(OrderDataBean.class.getClassLoader());
        this.orderDetailsStatus = in.readParcelable(OrderDataBean.class.getClassLoader());
        this.storeData = in.readParcelable(StoreDataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, so
     * renaming it or narrowing its access breaks reading OrderDetails from a Parcel.
     */
    public static final Parcelable.Creator<OrderDetails> CREATOR = new Parcelable.Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            // Returns an array of the requested size whose entries start as null.
            return new OrderDetails[size];
        }
    };

    /** A name/value row of the order, the same pair as InterestData. */
    public static class OrderDataBean extends InterestData {

        /**
         * Needed because declaring the Parcel constructor removes the implicit default one.
         */
        public OrderDataBean() {
        }

        /**
         * Adds no fields, so the whole read is done by InterestData; since writeToParcel is
         * inherited too, any field added here would need both a write and a read after the
         * parent's.
         */
        protected OrderDataBean(Parcel in) {
            super(in);
        }

        /**
         * readParcelable finds CREATOR by the class name written at parceling time, so this field
         * is what makes those reads, and createTypedArrayList, produce OrderDataBean objects
         * rather than the parent type.
         */
        public static final Parcelable.Creator<OrderDataBean> CREATOR = new Parcelable.Creator<OrderDataBean>() {
            @Override
            public OrderDataBean createFromParcel(Parcel source) {
                return new OrderDataBean(source);
            }

            @Override
            public OrderDataBean[] newArray(int size) {
                return new OrderDataBean[size];
            }
        };
    }

    /**
     * A store's business time and phone list, written in that order by writeToParcel and read back
     * in the same order by its Parcel constructor.
     */
    public static class StoreDataBean implements Parcelable {

        private String businessTime;
        private List<String> storeMobile;

        /**
         * Explicit because the Parcel constructor below removes the implicit default one.
         */
        public StoreDataBean() {
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public List<String> getStoreMobile() {
            return storeMobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.businessTime);
            // A null phone list is written as -1 and comes back as null from
            // createStringArrayList.
            dest.writeStringList(this.storeMobile);
        }

        protected StoreDataBean(Parcel in) {
            this.businessTime = in.readString();
            this.storeMobile = in.createStringArrayList();
        }

        /**
         * Found by name when the enclosing OrderDetails reads storeData with readParcelable.
         */
        public static final Parcelable.Creator<StoreDataBean> CREATOR = new Parcelable.Creator<StoreDataBean>() {
            @Override
            public StoreDataBean createFromParcel(Parcel source) {
                return new StoreDataBean(source);
            }

            @Override
            public StoreDataBean[] newArray(int size) {
                return new StoreDataBean[size];
            }
        };
    }
}

/*
 * A read-only favourited item with six String fields. Its simple name matches
 * java.util.Collection, so a file that uses both must qualify one of them.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Collection {

    private String sourceId;
    private String sourceType;
    private String sourceName;
    private String sourceImg;
    private String price;
    private String address;

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }
}

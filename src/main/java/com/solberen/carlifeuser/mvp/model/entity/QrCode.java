/*
 * Pairs a product type with a code, both fixed when the object is constructed.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class QrCode {

    private String productType;
    private String code;

    public QrCode(String productType, String code) {
        this.productType = productType;
        this.code = code;
    }
}

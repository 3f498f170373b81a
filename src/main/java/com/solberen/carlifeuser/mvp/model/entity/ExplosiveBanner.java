/*
 * Holds a single image URL as a String.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class ExplosiveBanner {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}

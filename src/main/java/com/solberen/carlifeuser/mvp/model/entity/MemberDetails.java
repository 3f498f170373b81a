/*
 * A read-only holder of an image, a title and a des string, none of which the class itself ever
 * sets.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class MemberDetails {

    private String image;
    private String title;
    private String des;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}

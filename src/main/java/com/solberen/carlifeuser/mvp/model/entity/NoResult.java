/*
 * A read-only bag of assorted values: token, collect id, a name/value pair, member and memberId,
 * an int status, an image URL and a long userId, exposed through getters with no setters.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class NoResult {

    private String token;
    private String collectId;
    private String name;
    private String value;
    private String member;
    private String memberId;
    private int status;
    private String imgUrl;
    /**
     * userId is a long, so ids beyond the int range still fit; it is the only long among the
     * fields.
     */
    private long userId;

    public String getToken() {
        return token;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getMember() {
        return member;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getStatus() {
        return status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getUserId() {
        return userId;
    }
}

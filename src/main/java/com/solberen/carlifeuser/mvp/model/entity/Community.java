/*
 * A read-only pair of a community id and its text content.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Community {

    private String communityId;
    private String content;

    public String getCommunityId() {
        return communityId;
    }

    public String getContent() {
        return content;
    }
}

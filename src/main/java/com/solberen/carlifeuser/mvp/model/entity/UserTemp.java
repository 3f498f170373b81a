/*
 * A user with an int id that reads 0 when unset, a login and an avatar URL.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class UserTemp {

    private int id;
    private String login;
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

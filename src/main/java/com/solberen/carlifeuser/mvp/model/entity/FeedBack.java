/*
 * A read-only feedback entry holding its text, a list of strings and a time string.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class FeedBack {

    private String content;
    private List<String> feedback;
    private String time;

    public String getContent() {
        return content;
    }

    public List<String> getFeedback() {
        return feedback;
    }

    public String getTime() {
        return time;
    }
}

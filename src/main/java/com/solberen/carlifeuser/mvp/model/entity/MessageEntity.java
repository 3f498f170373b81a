/*
 * Holds one message's title, content, time text, detail URL and an int isExamine value; only
 * isExamine has a setter, so it is the one value that can change after the object is built.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class MessageEntity {

    private String messageTitle;
    private String messageContent;
    private String time;
    private int isExamine;
    private String detailsUrl;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getTime() {
        return time;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }
}

/*
 * A row model made of an icon resource int, a title and either a text value or a message count.
 * The constructor used decides which of the two is filled, and the setters allow either to be
 * changed later.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class LayoutValue {

    private int icon;
    private String title;
    private String value;
    private int messageNum;

    /**
     * Leaves messageNum at 0. For example, new LayoutValue(icon, "Phone", "123") has
     * getMessageNum() == 0.
     */
    public LayoutValue(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves value null. For example, new LayoutValue(icon, "Inbox", 3) has getValue() == null
     * until setValue is called.
     */
    public LayoutValue(int icon, String title, int messageNum) {
        this.icon = icon;
        this.title = title;
        this.messageNum = messageNum;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }
}

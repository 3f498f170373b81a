/*
 * Read-only refund contact details (address, mobile and people) plus reasonList, a list of Opinion
 * entries that each carry a select flag.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class RefundInformation {

    private String address;
    private String mobile;
    private String people;
    private ArrayList<Opinion> reasonList;

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPeople() {
        return people;
    }

    public ArrayList<Opinion> getReasonList() {
        return reasonList;
    }
}

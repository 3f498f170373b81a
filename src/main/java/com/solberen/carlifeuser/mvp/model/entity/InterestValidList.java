/*
 * A read-only holder for a list of InterestValid entries together with a sourceType string and a
 * userAgreement string.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class InterestValidList {

    private List<InterestValid> validList;
    private String sourceType;
    private String userAgreement;

    public List<InterestValid> getValidList() {
        return validList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUserAgreement() {
        return userAgreement;
    }
}

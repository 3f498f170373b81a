/*
 * Holds three strings, type, h5 and status, and each getter returns "" when its field is unset.
 * status is declared at the end of the class, after its accessors, which does not change
 * behaviour.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class BenefitCardMap {
    private String type;
    private String h5;

    public String getType() {
        return null == type ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getH5() {
        return null == h5 ? "" : h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
}

package com.solberen.carlifeuser.mvp.model.entity;

public class Collection {

    private String sourceId;
    private String sourceType;

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }
}

/*
 * A mutable id/name pair with an extra temp field. It implements TextProvider by returning name,
 * so a TextProvider consumer shows the name and nothing else.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import com.solberen.carlifeuser.app.callback.TextProvider;

/**
 * A region or sort option; a row of StoreListAdapter2 shows its name.
 */
public class City implements TextProvider {

    private String id;
    private String name;
    private String temp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    /**
     * Returns null when name was never set.
     */
    @Override
    public String getText() {
        return name;
    }
}

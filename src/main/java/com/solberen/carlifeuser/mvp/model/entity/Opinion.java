package com.solberen.carlifeuser.mvp.model.entity;

/**
 * A feedback option; its name is the text shown and sent.
 */
public class Opinion {

    private String suggestionId;
    private String name;
    private boolean select;

    public String getSuggestionId() {
        return suggestionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return name;
    }
}

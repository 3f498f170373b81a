/*
 * Groups five lists of strings, one per level from 1 to 5. Each getter returns a new empty list
 * when its field is null, so reads never return null. That fallback list is not stored back into
 * the field.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class Evaluation {
    /**
     * All five fields start as null and are set only through their setters, which keep the list
     * passed in by reference.
     */
    private ArrayList<String> level1;
    private ArrayList<String> level2;
    private ArrayList<String> level3;
    private ArrayList<String> level4;
    private ArrayList<String> level5;

    public ArrayList<String> getLevel5() {
        // When level5 is null, each call builds a new raw ArrayList and does not keep it. So
        // getLevel5().add("x") on an unset field is lost, and only setLevel5 makes a list persist.
        // The other four getters behave the same way.
        return level5==null?new ArrayList(): level5;
    }

    public void setLevel5(ArrayList<String> level5) {
        this.level5 = level5;
    }

    public ArrayList<String> getLevel1() {
        return level1==null?new ArrayList(): level1;
    }

    public void setLevel1(ArrayList<String> level1) {
        this.level1 = level1;
    }

    public ArrayList<String> getLevel2() {
        return level2==null?new ArrayList(): level2;
    }

    public void setLevel2(ArrayList<String> level2) {
        this.level2 = level2;
    }

    public ArrayList<String> getLevel3() {
        return level3==null?new ArrayList(): level3;
    }

    public void setLevel3(ArrayList<String> level3) {
        this.level3 = level3;
    }

    public ArrayList<String> getLevel4() {
        return level4==null?new ArrayList(): level4;
    }

    public void setLevel4(ArrayList<String> level4) {
        this.level4 = level4;
    }
}

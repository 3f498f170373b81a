/*
 * Declares an empty class, with no fields, constructors or methods of its own.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class DataBean {

}

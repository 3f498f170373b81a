/*
 * An empty type with no fields or methods. Its instances carry no data.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Category10BeanItem {
}

package com.solberen.carlifeuser.mvp.model.entity;

public class StoreProduct {
}

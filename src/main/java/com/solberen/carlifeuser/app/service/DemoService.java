package com.solberen.carlifeuser.app.service;

import com.jess.arms.base.BaseService;

/**
 * Adds nothing beyond BaseService; the override of init() is empty.
 */
public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}

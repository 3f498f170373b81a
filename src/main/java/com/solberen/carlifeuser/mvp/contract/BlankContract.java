package com.solberen.carlifeuser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Declares empty view and model roles for an MVP screen, adding nothing to IView or IModel.
 */
public interface BlankContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}

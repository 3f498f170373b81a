/*
 * Declares empty view and model roles for an MVP screen, adding nothing to IView or IModel.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlainContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}

/*
 * Adds one view call to an otherwise empty MVP pair, passing the chosen sex type as a String.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SexContract {
    interface View2 extends IView {
        void setSex(String sexType);
    }

    interface Model extends IModel {
    }
}

/*
 * Declares a splash view with a single call to move into the main activity; the model adds
 * nothing.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {
    interface View2 extends IView {
        void enterMainActivity();
    }

    interface Model extends IModel {
    }
}

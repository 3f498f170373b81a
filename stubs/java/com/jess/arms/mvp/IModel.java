/* Stand-in for MVPArms (com.jess.arms), written for this project: the model side of MVP. */
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}

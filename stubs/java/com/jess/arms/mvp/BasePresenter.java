/* Stand-in for MVPArms (com.jess.arms), written for this project: presenter holding its model and view. */
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * When the view is a LifecycleOwner (an activity or fragment), the presenter and, if it is one,
 * the model are added as its lifecycle observers, so their @OnLifecycleEvent methods run.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (rootView instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) rootView;
            owner.getLifecycle().addObserver(this);
            if (model instanceof LifecycleObserver) {
                owner.getLifecycle().addObserver((LifecycleObserver) model);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}

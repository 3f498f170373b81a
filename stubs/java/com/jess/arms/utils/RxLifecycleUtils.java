/* Stand-in for MVPArms (com.jess.arms), written for this project: ends a stream when its activity/fragment is destroyed. */
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

/**
 * The stream is disposed upstream and completes downstream (onComplete, then doFinally) when the
 * activity/fragment is destroyed; at once if it already was.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** The view must be a Lifecycleable: a BaseActivity or BaseFragment. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
        return bindToLifecycle((Lifecycleable) view);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Lifecycleable lifecycleable) {
        return upstream -> upstream.takeUntil(lifecycleable.provideDestroyEvent());
    }
}

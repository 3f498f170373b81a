/* Stand-in for MVPArms (com.jess.arms), written for this project: an activity/fragment whose end RxLifecycleUtils can wait for. */
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface Lifecycleable {

    /** Emits once when the activity/fragment is destroyed, and to later subscribers at once. */
    @NonNull
    Observable<?> provideDestroyEvent();
}

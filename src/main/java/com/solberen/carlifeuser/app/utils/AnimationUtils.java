/*
 * Holds shared interpolator instances for animations, plus an integer interpolation helper.
 */
package com.solberen.carlifeuser.app.utils;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {

    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator fastOutSlowIn =
            new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    public static final Interpolator linearOutSlowIn =
            new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    public static final Interpolator fastOutLinearIn =
            new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    public static int lerp(int startValue, int endValue, float f) {
        // Rounds the scaled distance, e.g. lerp(10, 20, 0.25f) = 10 + round(2.5) = 13; an f
        // outside 0 to 1 extrapolates past the ends.
        return startValue + Math.round(f * (endValue - startValue));
    }


}

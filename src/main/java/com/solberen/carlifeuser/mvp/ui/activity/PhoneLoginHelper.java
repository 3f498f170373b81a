package com.solberen.carlifeuser.mvp.ui.activity;

import android.os.SystemClock;
import android.os.Trace;

/**
 * Brackets MainActivity's start-up work (its whole initData): begin() opens a trace section and
 * notes the time, end() closes the section and logs how long the work took. The code shows no
 * other role for it. Both run on the main thread, in pairs.
 */
final class PhoneLoginHelper {
    private static long beganAt;

    private PhoneLoginHelper() {
    }

    static void begin() {
        beganAt = SystemClock.elapsedRealtime();
        Trace.beginSection("MainActivity.initData");
    }

    static void end() {
        Trace.endSection();
        timber.log.Timber.d("main screen set up in %d ms", SystemClock.elapsedRealtime() - beganAt);
    }
}

/*
 * Throttles clicks: one static timestamp, shared by all callers, rejects any call within 500 ms of
 * the last accepted one.
 */
package com.solberen.carlifeuser.app.utils;

public class ClickThrottle {

    private static long lastClickTime = 0;

    public static boolean allowClick() {

        long curTime = System.currentTimeMillis();

        if (curTime - lastClickTime < 500) {
            return false;
        }

        lastClickTime = curTime;
        return true;
    }
}

/*
 * Names three states: open on the left, open on the right, or closed.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}

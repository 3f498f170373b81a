/*
 * Declares no members, so it behaves as PopupWindow with only a no-argument constructor.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.widget.PopupWindow;

public class PlainPopupWindow extends PopupWindow {

}

/* Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), written for this project: the options an XPopup.Builder hands to the popup it builds. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public XPopupCallback xPopupCallback;
}

/* Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces), written for this project: told when a popup has been shown and when it has been dismissed. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}

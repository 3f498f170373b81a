/* Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces), written for this project: an XPopupCallback whose methods do nothing, for overriding only some. */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}

/* Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl), written for this project: a popup covering the window below its atView anchor, content at the top of that part. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getPopupContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup decorView) {
        FrameLayout.LayoutParams params = super.getPopupLayoutParams(decorView);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] decor = new int[2];
            atView.getLocationInWindow(anchor);
            decorView.getLocationInWindow(decor);
            params.topMargin = anchor[1] - decor[1] + atView.getHeight();
        }
        return params;
    }
}

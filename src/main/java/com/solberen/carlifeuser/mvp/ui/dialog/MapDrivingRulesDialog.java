/*
 * Shows the map driving-rules layout in a centered popup with no data or state of its own, closed
 * from its close icon.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MapDrivingRulesDialog extends CenterPopupView {


    public MapDrivingRulesDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // The close icon is the only control wired here, and it calls dismiss().
        findViewById(R.id.iv_closes).setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // All the rules content comes from dialog_map_rule, and nothing in it is filled in from
        // code.
        return R.layout.dialog_map_rule;
    }

}

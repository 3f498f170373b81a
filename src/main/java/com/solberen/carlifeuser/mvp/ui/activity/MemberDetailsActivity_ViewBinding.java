/*
 * Finds the four views MemberDetailsActivity declares with @BindView and assigns them to its
 * fields. unbind clears those fields and can run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CardItemViewList;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
    private MemberDetailsActivity target;

    /**
     * Each lookup throws if the view is missing from the layout or is not of the expected type.
     */
    public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
        this.target = target;

        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
        target.tv_x = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'tv_x'", TextView.class);
        target.card_business_information = Utils.findRequiredViewAsType(source, R.id.card_business_information, "field 'card_business_information'", CardItemViewList.class);
    }

    @Override
    public void unbind() {
        MemberDetailsActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails fast
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_end_time = null;
        target.tv_continue = null;
        target.tv_x = null;
        target.card_business_information = null;
    }
}

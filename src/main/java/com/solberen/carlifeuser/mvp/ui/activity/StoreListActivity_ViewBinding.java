/*
 * Binds StoreListActivity's views and click handlers from a root view, as ButterKnife does for the
 * @BindView and @OnClick members. The constructor looks up each required view by id and assigns it
 * to the activity field. It sends clicks on ll_1, ll_2 and ll_3 through DebouncingOnClickListener
 * to target.onClick. unbind reverses this: it nulls every field and removes the three listeners. A
 * second call throws because target is already null.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
    private StoreListActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View ll1View;
    private View ll2View;
    private View ll3View;

    public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the given description if the id is missing or the
        // view has another type, so layout mismatches show up when the views are bound.
        target.tvCarWash = Utils.findRequiredViewAsType(source, R.id.tv_car_wash, "field 'tvCarWash'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.tvCarm = Utils.findRequiredViewAsType(source, R.id.tv_car_m, "field 'tvCarm'", TextView.class);
        target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
        ll1View = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails on any later call.
        this.target = null;

        target.tvCarWash = null;
        target.tvFilter = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.carStatusView = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.tvCarm = null;
        target.tv_bar_title = null;

        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
    }
}

/*
 * Binds TestActivity's close icon, tab layout and pager from a root view. Clicks on the icon and
 * on the tab layout go through DebouncingOnClickListener to target.onClick. unbind clears the
 * three fields and both listeners, and throws if it is called a second time.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View ivCloseView;
    private View tabLayoutView;

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, and castView checks the type
        // before assignment.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onClick'");
        target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", CarTabLayout.class);
        tabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager has no click binding, so only its field is set and unbind has no listener to
        // remove for it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tabLayout = null;
        target.viewPager = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tabLayoutView.setOnClickListener(null);
        tabLayoutView = null;
    }
}

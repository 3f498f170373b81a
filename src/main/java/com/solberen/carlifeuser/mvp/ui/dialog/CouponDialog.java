/*
 * Bottom sheet that lists coupons from the "value" argument, with one marked as selected, starting
 * from the "position" argument. A tap moves the adapter's selection. It then either forwards the
 * position and coupon to the listener from setListener or, when none is set, redraws the list so
 * the new mark shows. The close icon dismisses, and tapping a coupon never dismisses.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.mvp.model.entity.Coupon;
import com.solberen.carlifeuser.mvp.ui.adapter.CouponAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

public class CouponDialog extends BaseDialogFragment {
    private RecyclerView recyclerView;
    private CouponAdapter couponAdapter;
    private ArrayList<Coupon> coupons;
    private FragmentListener listener4;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_offer;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog;
    }

    @Override
    protected boolean isCancelableOutside() {
        return true;
    }

    @Override
    protected void configureWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // getArguments() is used without a check, so this dialog is meant to be shown with
        // arguments already set.
        coupons = getArguments().getParcelableArrayList("value");
        recyclerView = contentView.findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        couponAdapter = new CouponAdapter(coupons);
        // Read once at startup; if the "position" key is absent, getInt returns 0 and the first
        // coupon is marked.
        couponAdapter.selectedPosition = getArguments().getInt("position");
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this::onItemClick);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        couponAdapter.selectedPosition = position;
        // With a listener set, the list is not redrawn here, so the new mark appears only when
        // something later refreshes the adapter.
        if (listener4 != null) {
            Message message = new Message();
            // what carries the index and obj the coupon at that index, so the receiver needs no
            // lookup.
            message.what = position;
            message.obj = coupons.get(position);
            listener4.fragmentListener(message);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    public void setListener(FragmentListener listener) {
        this.listener4 = listener;
    }
}

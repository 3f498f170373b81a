/*
 * Bottom sheet dialog that lists phone numbers for an order and hands the tapped number back to
 * its caller. onActivityCreated reads an OrderDetails parcelable under "value". When the order has
 * a store id, the title and list come from the order's store data. Otherwise they come from a
 * fixed contact-hours title and a single fixed number written onto the order. Tapping a row wraps
 * that row's string in a Message for the listener from setListener, then dismisses, so setListener
 * has to be called before a row is tapped; the cancel text only dismisses.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class ContactMerchantDialog2 extends BaseDialogFragment {
    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private FragmentListener listener3;
    private OrderDetails orderDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_conatc_merchant;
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
        // Full width, content height, pinned to the bottom with a slide-up animation; the other
        // dialogs here repeat the same window setup.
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
        Bundle arguments = getArguments();
        // Without arguments no view is bound and no listener is attached, so the dialog shows its
        // bare layout.
        if (arguments == null) {
            return;
        }
        orderDetails = arguments.getParcelable("value");
        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        cancelView.setOnClickListener(this::onCancelClick);
        // A valid store id picks the store branch: the title shows the store's business time and
        // each row is one entry of the store's mobile list.
        if (AppUtils.isValidString(orderDetails.getStoreId())) {
            titleView.setText(orderDetails.getStoreData().getBusinessTime());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ad_contact_mo, orderDetails.getStoreData().getStoreMobile()) {
                @Override
                protected void convert(BaseViewHolder helper, String s) {
                    helper.setText(R.id.tv_mobile, s);
                }
            });
        } else {
            // With no store id, the mobile list on orderDetails is replaced by a one-element list,
            // and the adapter reads it back from the order.
            titleView.setText("联系客户时间：9:00-18:00");
            List<String> strings = new ArrayList<>();
            strings.add("4000000000");
            orderDetails.setStoreMobile(strings);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ad_contact_mo, orderDetails.getStoreMobile()) {
                @Override
                protected void convert(BaseViewHolder helper, String s) {
                    helper.setText(R.id.tv_mobile, s);
                }
            });
        }
        // Both branches installed a BaseQuickAdapter, so the cast holds and one item listener
        // serves either branch.
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> onItemClick(adapter, adapter1, view, position));
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    private void onItemClick(BaseQuickAdapter adapter2, BaseQuickAdapter adapter1, View view, int position) {
        Message message = new Message();
        // getData() is the list handed to the adapter, so obj is the tapped phone string; in the
        // fallback branch position 0 is the only row.
        message.obj = adapter2.getData().get(position);
        listener3.fragmentListener(message);
        dismissDialog();
    }

    public void setListener(FragmentListener listener) {
        this.listener3 = listener;
    }
}

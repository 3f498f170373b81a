/*
 * Drop-down grid of SopMallTile items in three columns that drives a ViewPager. toggle shows it
 * under the anchor view, or dismisses it if it is already showing. Picking a tile stores its
 * position in the adapter, moves the pager to that page and dismisses, so tile order has to match
 * page order. A tap on the content view outside a tile also dismisses.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.SopClassAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CustomDecoration2;
import com.jess.arms.utils.DeviceUtils;

import java.util.List;

public class SopClassPopup extends PopupWindow {
    private View contentView;
    private RecyclerView recyclerView;
    private View anchorView;
    private Context context;
    private List<SopMallTile> sopTiles;
    private SopClassAdapter sopAdapter;
    private ViewPager viewPager;

    public SopClassPopup(View anchorView, Context context, List<SopMallTile> sopTiles, ViewPager viewPager) {
        this.context = context;
        this.anchorView = anchorView;
        this.sopTiles = sopTiles;
        this.viewPager = viewPager;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sop_class, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        initViews();
    }

    private void initViews() {
        recyclerView = contentView.findViewById(R.id.recyclerView_class);
        sopAdapter = new SopClassAdapter(sopTiles, 0);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Spacing of 7 dp converted to pixels for the current density, with the same count of 3 as
        // the grid's columns.
        CustomDecoration2 decoration = new CustomDecoration2((int) DeviceUtils.dpToPixel(context, 7f), 3);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(sopAdapter);

        sopAdapter.setOnItemClickListener(this::onSopItemClick);
        contentView.setOnClickListener(this::onContentClick);
    }

    private void onSopItemClick(View view, int viewType, Object data, int position) {
        setSelectedPosition(position);
        // The tile index is used directly as the page index.
        viewPager.setCurrentItem(position);
        dismiss();
    }

    private void onContentClick(View v) {
        dismiss();
    }

    public void setSelectedPosition(int position) {
        // The position is stored in the adapter's spanCount field; the notifyDataSetChanged in
        // toggle redraws from it the next time the popup opens.
        sopAdapter.spanCount = position;
    }

    public void toggle() {
        if (!isShowing()) {
            showAsDropDown(anchorView);
            // The grid is refreshed on each open so that a position set while the popup was hidden
            // is drawn.
            sopAdapter.notifyDataSetChanged();
        } else {
            dismiss();
        }
    }
}

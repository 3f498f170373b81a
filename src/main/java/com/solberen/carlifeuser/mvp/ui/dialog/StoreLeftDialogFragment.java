/*
 * Drop-down list offering a fixed pair of store filter entries, with ids "0" and "2", that records
 * which one the user taps. A tap stores the row position in selectedPosition and the entry id in
 * selectedId, sets selectionMade and closes the popup; the caller reads these public fields after
 * dismissal. The row at selectedPosition is drawn in the highlight colour with its icon visible.
 * onShow and onDismiss only log.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.StoreType;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class StoreLeftDialogFragment extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private BaseQuickAdapter<StoreType, BaseViewHolder> adapter;

    private ArrayList<StoreType> storeTypes;
    /**
     * Starting at 0 marks the first entry on first display, before any tap; selectedId stays null
     * and selectionMade false until a tap.
     */
    public int selectedPosition = 0;

    public String selectedId;
    public boolean selectionMade;
    public StoreLeftDialogFragment(Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);

        // The list is rebuilt every time onCreate() runs, so it always holds exactly these two entries.
        storeTypes = new ArrayList<>();
        StoreType storeType = new StoreType();
        storeType.setId("0");
        storeType.setName("全部");
        storeTypes.add(storeType);

        StoreType storeType1 = new StoreType();
        storeType1.setId("2");
        storeType1.setName("权益卡");
        storeTypes.add(storeType1);

        initRecyclerView();


    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the storeTypes list that onCreate filled just before calling this
        // method, so the rows appear without a separate setNewData.
        adapter = new BaseQuickAdapter<StoreType, BaseViewHolder>(R.layout.ad_store_dialog_two, storeTypes) {
            @Override
            protected void convert(BaseViewHolder helper, StoreType item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv = helper.getView(R.id.iv);

                tv_title.setText(item.getName());
                // Only the row whose adapter position equals selectedPosition gets the highlight
                // colour and a visible icon; every other row gets the plain colour and an
                // INVISIBLE icon, which still keeps its space in the row.
                if (selectedPosition == helper.getAdapterPosition()) {
                    tv_title.setTextColor(Color.parseColor("#3072E9"));
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setTextColor(Color.parseColor("#1B1B1B"));
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
    }

    /**
     * Records position, id and the selectionMade flag before calling dismiss(), then rebinds the rows so
     * the highlight moves.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition=position;
        selectedId = StoreLeftDialogFragment.this.adapter.getData().get(position).getId();
        selectionMade=true;
        dismiss();
        StoreLeftDialogFragment.this.adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        // Shares its layout with StoreRightDialogFragment; only the entries and the starting
        // selection differ.
        return R.layout.dialog_store_right;
    }

    @Override
    protected void onShow() {
        super.onShow();
        //完全可见执行
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        //完全消失执行
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }


}

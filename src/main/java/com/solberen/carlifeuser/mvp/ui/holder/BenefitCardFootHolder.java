/*
 * Shows a vertical list of VoListBean entries inside a holder view and opens the details screen
 * for the tapped entry's store product id. init() finds the RecyclerView, attaches a
 * BenefitCardDetailsAdapter that starts with no data, and wires its two click callbacks. setData()
 * and setExpanded() then push list data, interest values and the buy-now flag into that adapter,
 * so they must be called only after init() has run.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.VoListBean;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitCardDetailsAdapter;

import java.util.ArrayList;

public class BenefitCardFootHolder extends BaseHolder {

    private RecyclerView recyclerView;
    private BenefitCardDetailsAdapter            adapter;
    public boolean expanded;

    public BenefitCardFootHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView);
        adapter      = new BenefitCardDetailsAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With nested scrolling turned off, the list moves with its enclosing scrolling container
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Child clicks go to onBuyClick, which acts only when the clicked child is R.id.tv_buy.
        // Whole-row clicks go to onItemClick, which opens the same screen.
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (baseAdapter, view, position) -> onBuyClick(baseAdapter, view, position));
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
    }

    private static void onBuyClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() == R.id.tv_buy) {
            // position indexes the adapter's current data, so the entry at that index must be a
            // VoListBean or the cast fails.
            VoListBean voListBean = (VoListBean) baseAdapter.getData().get(position);
            // The details screen is started from whichever activity AppManager reports as current,
            // not from this holder's own context.
            MServicesDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), voListBean.getStoreProductId());
        }
    }

    private static void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        VoListBean voListBean = (VoListBean) baseAdapter.getData().get(position);
        MServicesDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), voListBean.getStoreProductId());
    }

    /**
     * The flag is kept in the public field and also forwarded to the adapter's buy-now mode.
     */
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        adapter.setBuyNow(expanded);
    }

    public void setData(ArrayList<VoListBean> data, int storeInterest, String userInterestLv) {
        adapter.setNewData(data);
        adapter.setStoreInterest(storeInterest);
        adapter.setUserInterestLv(userInterestLv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_benefit_card_detils_foot;
    }
}

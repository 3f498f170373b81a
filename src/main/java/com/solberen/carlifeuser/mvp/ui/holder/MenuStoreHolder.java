/*
 * Shows a three-column grid of menus with a drop-down panel of stores beneath it. setMenus builds
 * everything here, including the view lookups that init leaves empty. It creates one store adapter
 * per menu, in the same order as the menus. Tapping a menu swaps that menu's adapter into the
 * panel and resizes the slide animation to fit its rows. It then slides the panel down or up while
 * a shadow fades with it and a mask view becomes clickable. Choosing a store collapses the panel
 * and reports the chosen menu index and store id through the FragmentListener.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Menu;
import com.solberen.carlifeuser.mvp.ui.adapter.MenuAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreListAdapter2;

import java.util.ArrayList;

public class MenuStoreHolder extends BaseHolder {

    private RecyclerView home_type;

    private RecyclerView recyclerView;

    private MenuAdapter menuAdapter;
    private ArrayList<StoreListAdapter2> storeAdapters;
    private ArrayList<Menu> menus;

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    private View shadow;

    private View mask;

    private FragmentListener listener;
    /**
     * Holds the position of the menu tapped most recently. onStoreSelected sends it as
     * message.what, so each store choice is tagged with the menu it came from.
     */
    private int index;

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public MenuStoreHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void init() {
    }

    /**
     * 展开
     */
    public void show(){
        expand();
    }

    public void expand(){
        if (mask != null && mask.getVisibility() != View.VISIBLE ){
            mask.setVisibility(View.VISIBLE);
        }
        if (showAnimator != null){
            showAnimator.start();
        }
    }

    /**
     * A new pair of animators is built on every menu tap, replacing the previous ones. The panel
     * is first moved up by its own height, so the show animator slides it down to 0 and the hide
     * animator slides it back up to -height.
     */
    private void animatePanel(int height){
        recyclerView.setTranslationY(-height);

        showAnimator = ObjectAnimator.ofFloat(recyclerView ,"translationY",0);
        showAnimator.setDuration(200);
        hideAnimator = ObjectAnimator.ofFloat(recyclerView,"translationY",-height);
        hideAnimator.setDuration(200);

        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        showAnimator.setInterpolator(interpolator);
        hideAnimator.setInterpolator(interpolator);

        // One listener is shared by both directions, so the shadow tracks the panel's position
        // whether it is opening or closing.
        ValueAnimator.AnimatorUpdateListener updateListener =
                animation -> updateShadowAlpha(height,animation);
        showAnimator.addUpdateListener(updateListener);
        hideAnimator.addUpdateListener(updateListener);

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The mask is hidden and the menu grid is reset to collapsed only when the hide
                // animation actually finishes. The mask check keeps a repeated hide from
                // refreshing the grid again.
                if (mask != null && mask.getVisibility() == View.VISIBLE){
                    mask.setVisibility(View.INVISIBLE);
                    menuAdapter.expanded = false;
                    menuAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    // 阴影透明度随面板位移变化：完全展开时为1，完全收起时为0
    private void updateShadowAlpha(int height,ValueAnimator animation) {
        float translationY = (float) animation.getAnimatedValue();
        // translationY runs from -height to 0, so the alpha runs from 0 to 1. With height 200 and
        // translationY -50, alpha = 1 + (-50/200) = 0.75.
        float alpha = 1 + translationY / height;
        shadow.setAlpha(alpha);
    }


    /**
     * This is the real setup step. The views, adapters and listeners are all created here, so
     * show, expand and any tap handling rely on it having been called first.
     */
    public void setMenus(ArrayList<Menu> menus) {
        this.menus = menus;

        storeAdapters = new ArrayList<>();
        home_type = findViewById(R.id.home_type);
        recyclerView = findViewById(R.id.recyclerView_list_store);
        shadow = findViewById(R.id.shadow);

        home_type.setLayoutManager(new GridLayoutManager(mContext, 3));
        mask = findViewById(R.id.btn_dismiss);
        mask.setOnClickListener(view -> onDismissClick(view));
        menuAdapter = new MenuAdapter(this.menus);
        menuAdapter.openLoadAnimation();
        home_type.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter2, view, position) -> {
            onMenuSelected(adapter2,view,position);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // storeAdapters gets exactly one entry per menu, in menu order, so a menu's grid position
        // can later be used directly as an index into storeAdapters.
        for (Menu menu : this.menus) {
            StoreListAdapter2 storeAdapter = new StoreListAdapter2(menu.getList());
            storeAdapter.openLoadAnimation();
            storeAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter2, view, position) -> {
                onStoreSelected(storeAdapter, adapter2, view, position);
            });
            storeAdapters.add(storeAdapter);
        }
    }

    private void onDismissClick(View view){
        // The show animator is cancelled before hiding, so two animators are not driving
        // translationY at the same time.
        if (canClick()){
            showAnimator.cancel();
            hideAnimator.start();
        }
    }

    private void onMenuSelected(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int index){
        if (canClick()){
            // expanded flips on every accepted tap, whichever menu is tapped. Tapping a second
            // menu while the panel is open therefore collapses it rather than switching the list
            // in place.
            menuAdapter.selectedPosition = index;
            if (menuAdapter.expanded) {
                menuAdapter.expanded = false;
            } else {
                menuAdapter.expanded = true;
            }
            menuAdapter.notifyDataSetChanged();

            // 更新并显示商家列表
            this.index = index;
            StoreListAdapter2 storeAdapter = (StoreListAdapter2) storeAdapters.get(index);
            recyclerView.setAdapter(storeAdapter);
            storeAdapter.replaceData(menus.get(index).getList());

            // The panel height is 50dp per store row. A menu with 4 stores gives 200dp converted
            // to pixels, which becomes the slide distance and the divisor for the shadow alpha.
            int menuHeight = com.jess.arms.utils.ArmsUtils.dip2px(mContext, 50.0F) * storeAdapter.getData().size();
            animatePanel(menuHeight);

            if (menuAdapter.expanded) {
                show();
            } else {
                showAnimator.cancel();
                hideAnimator.start();
            }
        }
    }

    private void onStoreSelected(StoreListAdapter2 storeAdapter, com.chad.library.adapter.base.BaseQuickAdapter adapter2, View view, int position) {
        // The tapped row is marked selected and the panel closes before the listener is told, so
        // the UI responds even when no listener is set.
        storeAdapter.selectedPosition = position;
        storeAdapter.notifyDataSetChanged();
        showAnimator.cancel();
        hideAnimator.start();
        if (listener != null) {
            City city = (City) storeAdapter.getData().get(position);

            Message message = new Message();
            // The message carries the menu index in what and the store's id in obj. The store data
            // is read as City objects.
            message.what = index;
            message.obj = city.getId();
            listener.fragmentListener(message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_home_store;
    }
}

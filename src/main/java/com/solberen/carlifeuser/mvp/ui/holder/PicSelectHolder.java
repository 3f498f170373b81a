/*
 * Shows chosen images in a horizontal list that ends with an add-button placeholder, and lets the
 * user pick up to three images or delete one. Tapping the placeholder opens PictureSelector for a
 * result. The host activity must pass that result to onActivityResult, which replaces the list
 * with the new selection plus a fresh placeholder. selectedMedia and the adapter data are separate
 * lists kept in matching order, so a delete at one index removes the same image from both.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.GlideEngine;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容: 图片上传选择控件 <br>
 */
public class PicSelectHolder extends BaseHolder {
    public com.chad.library.adapter.base.BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter;
    public List<LocalMedia> selectedMedia;
    /**
     * Sentinel value 12, stored in a LocalMedia's position, marks the add-button item. convert and
     * the click handler compare against it to tell the placeholder from a real image.
     */
    private int addButtonPosition = 3 * 4;
    private List<LocalMedia> mediaList;
    private RecyclerView recyclerView;

    public PicSelectHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_pic_select;
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView2);
        selectedMedia = new ArrayList<>();
        mediaList = new ArrayList<>();
        addButtonPosition = 3 * 4;
        addPlaceholder();

        adapter = new com.chad.library.adapter.base.BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.ad_feed_back_image, mediaList) {

            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                if (item.getPosition() == addButtonPosition) {
                    helper.setImageResource(R.id.iv_image, R.mipmap.chuantu);
                    helper.setVisible(R.id.iv_del, false);
                } else {
                    ImageUtils.loadAvatar(mContext, item.getCompressPath(), (ImageView) helper.getView(R.id.iv_image));
                    helper.setVisible(R.id.iv_del, true);
                }
                // Both child views are clickable on every item; onItemChildClick decides by view
                // id and by the sentinel what a click does.
                helper.addOnClickListener(new int[]{R.id.iv_del}).addOnClickListener(new int[]{R.id.iv_image});

            }
        };

        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_image:
                if (localMedia.getPosition() == addButtonPosition) {
                    // The current selection is passed in so the gallery opens with those images
                    // already checked. forResult delivers to the Activity's onActivityResult with
                    // CHOOSE_REQUEST, and mContext must be an Activity for this cast.
                    PictureSelector.create((Activity) mContext)
                            .openGallery(PictureMimeType.ofImage()).maxSelectNum(3).selectionMedia(selectedMedia)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .compress(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
                }
                break;
            case R.id.iv_del:
                // The indexes line up because both lists hold the same images in the same order,
                // with the placeholder after them. With images A, B and the placeholder, deleting
                // B at position 1 removes index 1 from each list.
                selectedMedia.remove(position);
                PicSelectHolder.this.adapter.remove(position);
                break;
        }
    }

    private void addPlaceholder() {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPosition(addButtonPosition);
        mediaList.add(localMedia);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            adapter.getData().clear();
            // A copy goes to the adapter, so appending the placeholder and later removals touch
            // only the adapter list, not selectedMedia. Sharing one list would remove an image
            // twice on delete.
            adapter.setNewData(new ArrayList<>(selectedMedia));
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPosition(addButtonPosition);
            adapter.getData().add(localMedia);
            adapter.notifyDataSetChanged();
        }
    }

}

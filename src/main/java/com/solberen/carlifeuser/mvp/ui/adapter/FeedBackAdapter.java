/*
 * Shows each feedback entry with its type after a fixed label, its time, and its list of items
 * joined into one string.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.FeedBack;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBack, BaseViewHolder> {
    public FeedBackAdapter( List data) {
        super(R.layout.ad_my_feed_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBack item) {
        helper.setText(R.id.tv_title,"反馈类型："+item.getContent());
        // Items are appended in list order, each followed by the separator character; an empty
        // list leaves the content text empty.
        StringBuffer buffer=new StringBuffer();
            for (String s : item.getFeedback()) {
                buffer.append(s);
                buffer.append("、");

            }

        helper.setText(R.id.tv_content,buffer.toString());
        helper.setText(R.id.tv_time,item.getTime());

    }
}

package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.FeedBack;

import java.util.List;

/**
 * One row per feedback record. The title shows getContent after the label, and the body joins the
 * getFeedback entries with "、".
 */
public class FeedBackAdapter extends b_2<FeedBack, c_2> {
    public FeedBackAdapter( List data) {
        super(R.layout.ad_my_feed_back, data);
    }

    @Override
    protected void a(c_2 helper, FeedBack item) {
        helper.a(R.id.tv_title,"反馈类型："+item.getContent());
        StringBuffer buffer=new StringBuffer();
            for (String s : item.getFeedback()) {
                buffer.append(s);
                buffer.append("、");

            }

        helper.a(R.id.tv_content,buffer.toString());
        helper.a(R.id.tv_time,item.getTime());

    }
}

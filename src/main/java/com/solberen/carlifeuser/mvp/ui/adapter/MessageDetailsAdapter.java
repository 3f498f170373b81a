package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.MessageEntity;

import java.util.List;

public class MessageDetailsAdapter extends b_2<MessageEntity, c_2> {
    public MessageDetailsAdapter(List<MessageEntity> data) {
        super(R.layout.adapter_message_details, data);
    }

    @Override
    protected void a(c_2 helper, MessageEntity item) {
        helper.a(R.id.tv_title,item.getMessageTitle());
        helper.a(R.id.tv_content,item.getMessageContent());
        helper.a(R.id.tv_time,item.getTime());
        View tv_msg_point = helper.a(R.id.tv_msg_point);
        // An isExamine of 0 shows tv_msg_point, and any other value hides it. Both branches set
        // it, so recycled rows do not keep the dot.
        if(item.getIsExamine()==0){
            tv_msg_point.setVisibility(View.VISIBLE);
        }else{
            tv_msg_point.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows each message's title, content and time, and shows the unread dot only when getIsExamine()
 * is 0; any other value hides it.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.MessageEntity;

import java.util.List;

public class MessageDetailsAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    public MessageDetailsAdapter(List<MessageEntity> data) {
        super(R.layout.adapter_message_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        helper.setText(R.id.tv_title,item.getMessageTitle());
        helper.setText(R.id.tv_content,item.getMessageContent());
        helper.setText(R.id.tv_time,item.getTime());
        View tv_msg_point = helper.getView(R.id.tv_msg_point);
        // Both branches set visibility, so a recycled row that showed the dot for an unread
        // message hides it for a read one.
        if(item.getIsExamine()==0){
            tv_msg_point.setVisibility(View.VISIBLE);
        }else{
            tv_msg_point.setVisibility(View.GONE);
        }
    }
}

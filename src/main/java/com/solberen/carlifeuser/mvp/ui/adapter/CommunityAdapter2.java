package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Community;

import java.util.List;

public class CommunityAdapter2 extends com.chad.library.a.a.b_2<Community, c_2> {

    public CommunityAdapter2(List<Community> data) {
        super(R.layout.item_draggable_view, data);
    }

    @Override
    protected void a(c_2 helper, Community item) {
        helper.a(R.id.tv_text, item.getContent());
        helper.a(new int[]{R.id.right, R.id.ll_text});
        // The R.id.es result is stored as R.id.right's tag, so a handler given only R.id.right can
        // reach it.
        helper.a(R.id.right).setTag(helper.a(R.id.es));
    }
}

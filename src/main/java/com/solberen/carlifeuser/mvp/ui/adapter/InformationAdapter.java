package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Information;

import java.util.List;

/**
 * One row per information item: its image and its title.
 */
public class InformationAdapter extends b_2<Information, c_2> {
    public InformationAdapter( List<Information> data) {
        super(R.layout.home_six_item, data);
    }

    @Override
    protected void a(c_2 helper, Information item) {
        // The cast gives loadAvatar the ImageView type it takes.
        ImageUtils.loadAvatar(b, item.getAdvisoryImg(), (ImageView) helper.a(R.id.iv_six_icon));

        helper.a(R.id.tv_six_title,item.getAdvisoryTitle());

    }
}

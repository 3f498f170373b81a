/*
 * Fills each address row with the contact name and the region joined directly to the detail text.
 * The default button shows the selected icon only when the type is 1. The delete, edit and default
 * buttons are registered so that the hosting screen receives taps on them through the adapter's
 * child click callback.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressCar, BaseViewHolder> {



    public AddressAdapter(List<AddressCar> data) {
        super(R.layout.address_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AddressCar item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_des, item.getSysRegion() + item.getContent());
        if(item.getType()==1){
            ((TextView)helper.getView(R.id.tv_def)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xuanzhong, 0, 0, 0);
        }else{
            ((TextView)helper.getView(R.id.tv_def)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weixuan, 0, 0, 0);
        }
        // register child click listeners for delete, edit and default buttons
        helper.addOnClickListener(new int[]{R.id.tv_del}).addOnClickListener(new int[]{R.id.tv_edit}).addOnClickListener(new int[]{R.id.tv_def});
    }
}

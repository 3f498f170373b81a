/*
 * A RelativeLayout row that inflates its own layout and fills it from a HomeNearby.ListBean: store
 * image, title, score, address, order count, distance and a hot badge. Both constructors inflate
 * the layout and cache the child views once. setDataValue can then be called again and again to
 * rebind the row.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeEightItem extends RelativeLayout {
    private RoundedImageView storeIcon;
    private BenefitCardTitleStyle storeName;
    private TextView storeScore;
    private TextView storeNumber;
    private TextView storeAddress;
    private TextView storeDistance;
    private ImageView hotIcon;


    public HomeEightItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeEightItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated views directly under this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.home_eight_item, this);
        storeIcon = findViewById(R.id.iv_store_icon);
        // The cast requires tv_store_name in the layout to be a BenefitCardTitleStyle.
        storeName = ( BenefitCardTitleStyle) findViewById(R.id.tv_store_name);
        storeScore = findViewById(R.id.tv_store_score);
        storeNumber = findViewById(R.id.tv_store_number);
        storeAddress = findViewById(R.id.tv_store_address);
        storeDistance = findViewById(R.id.tv_store_distance);
        hotIcon = findViewById(R.id.iv_ho);
    }

    public void setDataValue(HomeNearby.ListBean bean) {
        ImageUtils.loadAvatar(getContext(), bean.getStoreImg(), storeIcon);
        storeName.setTitle(bean.getStoreName());
        storeName.setIsHuo(bean.getIsExplosion());
        storeScore.setText(bean.getScore());
        storeAddress.setText(bean.getAddress());
        storeNumber.setText(bean.getOrderNum());
        // The distance is shown with "km" appended, so a value of 2.5 is displayed as "2.5km".
        storeDistance.setText(bean.getDistance()+"km");
        // The badge shows only when isExplosion passes AppUtils.isValidString and equals "1". Any
        // other value, such as "0", hides it with GONE so it takes no space.
        if(AppUtils.isValidString(bean.getIsExplosion())&&bean.getIsExplosion().equals("1")){
            hotIcon.setVisibility(View.VISIBLE);
        }else{
            hotIcon.setVisibility(View.GONE);
        }

    }

}

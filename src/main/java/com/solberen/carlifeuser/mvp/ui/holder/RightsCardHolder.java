/*
 * Fills the home-page benefits card. The card has a headline stating the number of stores taking
 * part, plus a ViewFlipper that cycles through text lines. setData stores the card data and
 * rebuilds the headline from the first child's join count. setRollData rebuilds the flipper from
 * the first child's roll list and starts it cycling. init must run first, because both setters
 * write into the views it looks up.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.model.entity.InterestItem;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidInfoAndStoreJoinNum;

import java.util.List;

public class RightsCardHolder extends BaseHolder {


    private TextView tvQu;

    private ViewFlipper viewFlipper;
    private InterestValidInfoAndStoreJoinNum mData;

    public RightsCardHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void init() {
        tvQu = findViewById(R.id.tv_qu_t);
        viewFlipper = findViewById(R.id.view_flipper);

    }

    private void refreshTitle() {
        if (mData != null){
            List<InterestItem> interestItems = mData.getChilds();
            // Only the first child is read. With no children the headline keeps whatever text the
            // layout already has.
            if (interestItems == null || interestItems.size() == 0)return;
            InterestItem interestItem = interestItems.get(0);
            // The headline format has a fixed "18" and fills in the store count. A join count of
            // 256 gives a sentence with "18" and "256" in it.
            String str = String.format("享18项特权，覆盖%s家门店",interestItem.getJionNum());

            // Both "18" and the join count are highlighted in #F36653 inside the sentence before
            // it is put into tvQu.
            AppUtils.setDoubleHighlightText(str,"18",interestItem.getJionNum()+"","#F36653",tvQu);
        }
    }

    /**
     * 权益卡数据
     */
    public void setData(InterestValidInfoAndStoreJoinNum data){
        mData = data;
        refreshTitle();
    }

    /**
     * 跑马灯数据
     */
    public void setRollData(HomeData.Category11Bean data){
        if (data != null && data.getChilds() != null &&  data.getChilds().size() != 0){
            List<HomeData.Category11Bean.ChildsBeanXXX> childsBeans = data.getChilds();
            HomeData.Category11Bean.ChildsBeanXXX tChilds = childsBeans.get(0);
            // Old lines are removed before new ones are added, so repeated calls replace the
            // content rather than piling it up. Only the first child's roll entries are used.
            viewFlipper.removeAllViews();
            if (tChilds != null && tChilds.getRoll() != null && tChilds.getRoll().size() != 0){
                for (int i = 0; i < tChilds.getRoll().size(); i++) {
                    HomeData.Category11Bean.ChildsBeanXXX.RollBean rollBean = tChilds.getRoll().get(i);
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item,null);
                    TextView tv = itemView.findViewById(R.id.tv1);
                    tv.setText(rollBean.getRemark());
                    viewFlipper.addView(itemView);
                }
            }
            // Flipping starts whenever the category has children, even if the first child had no
            // roll entries and the flipper was left empty.
            viewFlipper.startFlipping();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_rights_card_view;
    }
}

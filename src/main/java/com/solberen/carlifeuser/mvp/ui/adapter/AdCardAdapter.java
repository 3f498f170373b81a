/*
 * Binds MemberDetails cards to the ad_card_item layout and routes a tap on a card by its title.
 * bindCard fills the row and stores the card in the row's tag, and onItemClick reads it back when
 * the row is tapped. Three titles open the store list. The refuel title first asks LocationHelper
 * for a location, then openRedirectPage builds a web address and opens it in WebViewActivity on
 * the current activity. Every other title shows a toast.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.entity.MemberDetails;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.jess.arms.integration.AppManager;

import java.util.List;

public class AdCardAdapter extends BaseQuickAdapter<MemberDetails, BaseViewHolder> {
    public AdCardAdapter(List<MemberDetails> data) {
        super(R.layout.ad_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetails item) {
        bindCard(helper, item);
    }

    private void bindCard(BaseViewHolder holder, MemberDetails card) {

        ImageView view = holder.getView(R.id.iv);

        // card.getImage() is a resource name, not an image address: it is looked up among this
        // package's mipmap resources, so it must match a drawable bundled with the app.
        int image = mContext.getResources().getIdentifier(card.getImage(), "mipmap", mContext.getPackageName());
        view.setImageResource(image);
        holder.setText(R.id.tv_title, card.getTitle());
        holder.setText(R.id.tv_des, card.getDes());
        // The card travels in the tag so one shared listener can tell which item was tapped
        // without tracking positions; each rebind of a recycled row replaces the tag.
        holder.itemView.setTag(card);
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        MemberDetails entity = (MemberDetails) v.getTag();
        switch (entity.getTitle()) {
            case "洗车":
            case "养护":
            case "维修":
                StoreListActivity.show("", entity.getTitle());
                break;
            case "加油":
                LocationHelper.getInstance().requestLocation(this::openRedirectPage);
                break;
            default:
                ToastUtils.showToast("请拨打示例车服客服电话4000000000咨询使用哦");
                break;
        }
    }

    /**
     * With a location, latitude and longitude are appended after the user's mobile number
     * (platformCode); with null, only the mobile number is sent.
     */
    private void openRedirectPage(BDLocation location) {
        if (location != null) {
            String oilUrl = "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SpHelper.getInstance(mContext).getUser().getMobile() + "&latitude=" + location.getLatitude() + "&longitude=" + location.getLongitude();
            WebViewActivity.show( AppManager.getAppManager().getCurrentActivity(), oilUrl, 1);
        } else {
            String oilUrl = "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SpHelper.getInstance(mContext).getUser().getMobile();
            WebViewActivity.show( AppManager.getAppManager().getCurrentActivity(), oilUrl, 1);
        }

    }
}

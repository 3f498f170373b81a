/*
 * Shows an equity card image in a centered popup. Tapping the image sends the user either to buy a
 * card or to their member details, and the close icon only dismisses. The Home given to setValue
 * supplies the image URL loaded in onCreate().
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeEquityCardDialog extends CenterPopupView {

    private Home home;
    public HomeEquityCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RoundedImageView ivImg = findViewById(R.id.iv_bg);
        ivImg.setOnClickListener(this::onBgClick);
        findViewById(R.id.iv_closes).setOnClickListener(this::onCloseClick);

        //加载图片
        ImageUtils.loadAvatar(getContext(), home.getImgUrl(), ivImg);
    }

    /**
     * The stored user-member value picks the route: "0" opens MembershipCardActivity, and any
     * other value opens MemberDetailsActivity with the stored member id. equals is called on that
     * value, so it must not be null.
     */
    private void onBgClick(View view) {
        //点击背景
        dismiss();

        //点击跳转到会员详情或者买卡页
        if (SpHelper.getInstance(getContext()).getUserMember().equals("0")) {
            MembershipCardActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        } else {
            MemberDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), SpHelper.getInstance(getContext()).getUserMemberId());
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * home must be set before onCreate() runs, because its image URL is loaded there.
     */
    public void setValue(Home home) {
        this.home = home;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.my_confim_popup;
    }
}

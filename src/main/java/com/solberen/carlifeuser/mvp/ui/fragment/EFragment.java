/*
 * Shows the user's "me" page: profile header, membership card state, a five-column grid of order
 * shortcuts with a badge, and a list of tools. initView registers with the event bus and calls
 * loadUserInfo. That method starts the static loadMemberInfo request, fetches the user, switches
 * between the logged-in and logged-out panels, sets the badges and saves the response through
 * SpHelper. The fetched object is kept in the user field. Click handlers read that field, and
 * onReceive patches it and saves it again. Pull-to-refresh, onResume with the static needRefresh
 * flag, and event-bus message 5 each run loadUserInfo again.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.ui.adapter.MeOrderAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.MeToolsAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.EditUserActivity;
import com.solberen.carlifeuser.mvp.ui.activity.Exchange2Activity;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MessageActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MyCollectionActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderEvaluationListActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderRefundActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SetActivity;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.PermissionUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的Fragment页面
 */
public class EFragment extends ImmersiveBaseFragment {


    @BindView(R.id.iv_me_message)
    ImageView ivMeMessage;
    @BindView(R.id.iv_me_head)
    RoundedImageView ivMeHead;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_phone)
    TextView tvMePhone;
    @BindView(R.id.me_recycler_order)
    RecyclerView meRecyclerOrder;
    @BindView(R.id.me_recycler_tools)
    RecyclerView meRecyclerTools;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_log)
    RelativeLayout flLog;
    @BindView(R.id.ll_no_log)
    LinearLayout ll_no_log;
    /**
     * Red dot that is visible only when the user's messageCount is neither empty nor "0".
     */
    @BindView(R.id.tv_msg_point)
    View tv_msg_point;
    @BindView(R.id.iv_equity_card_icon)
    ImageView ivEquityCardIcon;
    @BindView(R.id.iv_ka_icon)
    ImageView iv_ka_icon;

    private MeOrderAdapter orderAdapter;
    private MeToolsAdapter toolAdapter;

    /**
     * One item per order shortcut. Only element 0 ever gets a non-zero badge, taken from
     * user.getCount().
     */
    private List<LayoutValue> orderItems;
    private List<LayoutValue> toolItems;

    /**
     * Filled from a string array in initData and paired with orderIcons by index, so that array
     * can have at most 5 entries.
     */
    private String[] orderTitles;
    private int[] orderIcons = new int[]{R.mipmap.daifukuan, R.mipmap.daishouhuo
            , R.mipmap.yiwancheng, R.mipmap.daipingjia, R.mipmap.tuikuanshouhou};
    /**
     * Paired with toolIcons by index, so the tools string array can have at most 4 entries.
     */
    private String[] toolTitles;
    private int[] toolIcons = new int[]{
            R.mipmap.duihuanma, R.mipmap.wodeshouchang,
            R.mipmap.kf_black, R.mipmap.shezhi};

    /**
     * Holds the last user from a successful getUserInfo response and stays null until one arrives.
     * onReceive writes into it directly, so edit messages assume a fetch has already succeeded.
     */
    private User user;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Static, so any code can set it. The next onResume clears it and reloads, so one set causes
     * exactly one reload.
     */
    public static boolean needRefresh = false;
    /**
     * Created in initListeners. showCallServiceDialog needs initListeners to have run first.
     */
    private CallServiceDialog callServiceDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be assigned before loadUserInfo runs, because that request and the permission
        // toasts both go through appComponent.
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext());
        // Paired with EventBusManager.getInstance().unregister(this) in onDestroy; the two calls must stay balanced.
        EventBusManager.getInstance().register(this);
        loadUserInfo();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // A pull runs the same load. The doFinally in loadUserInfo stops the spinner on both
        // success and error.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadUserInfo());

        callServiceDialog = (CallServiceDialog) new com.lxj.xpopup.XPopup.Builder(getActivity()).asCustom(new CallServiceDialog(getActivity()));

        callServiceDialog.setTvContent("客服电话：400-0000-000\n\n（工作日：9:00-18:00)");

        // Confirming the dialog does not dial straight away; it asks for CALL_PHONE first.
        callServiceDialog.setClickCallback((dialog, content) -> requestCallPermission());

        // This local variable shadows the field. Cached data only paints the header, and the user
        // field stays null until the network fetch succeeds.
        User user = SpHelper.getInstance(getContext()).getUser();
        if (user != null) {
            updateUserView(user);
        }
    }

    /**
     * Does nothing when AppManager.getAppManager().getCurrentActivity() returns null.
     */
    public void showCallServiceDialog() {
        if (AppManager.getAppManager().getCurrentActivity() != null) {
            callServiceDialog.show();
        }
    }


    /**
     * Order and card clicks check the user field. A null user, or getLogin() == 0, sends the user
     * to the login screen instead.
     */
    @OnClick({R.id.iv_equity_card_icon, R.id.ll_no_log, R.id.iv_me_message, R.id.tv_all_order, R.id.tv_edit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_me_message:
                MessageActivity.show();
                break;
            case R.id.tv_all_order:
                // Passes 0, while grid items 0 to 2 pass index + 1, so 0 never collides with a
                // grid entry.
                if (user == null || user.getLogin() == 0) Login1Activity.show(getActivity());
                else OrderActivity.show(getActivity(), 0);
                break;
            case R.id.tv_edit_info:
                timber.log.Timber.d("tv_edit_info");
                // With no user loaded yet, the tap starts another fetch instead of opening the
                // editor.
                if (user != null) EditUserActivity.show(getActivity(), user);
                else loadUserInfo();
                break;
            case R.id.ll_no_log:
                Login1Activity.show(getActivity());
                break;
            case R.id.iv_equity_card_icon:
                //会员卡相关
                if (user != null) {
                    // isCard "0" opens MembershipCardActivity. Any other value opens
                    // MemberDetailsActivity with the member id. Nothing happens without a user.
                    if (user.getIsCard().equals("0")) MembershipCardActivity.show(getActivity());
                    else MemberDetailsActivity.show(getActivity(), user.getMemberId());
                }
                break;
        }
    }

    /**
     * 申请拨打电话权限
     */
    private void requestCallPermission() {
        // A grant dials through AppUtils.callPhone. A plain denial and a never-ask-again denial
        // each show a different toast, using the application context.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtils.callPhone("4000000000");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(getActivity()), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        orderItems = new ArrayList<>();
        toolItems = new ArrayList<>();

        // Builds one LayoutValue per title, starting each badge at 0. A title array longer than
        // orderIcons would throw ArrayIndexOutOfBoundsException here.
        orderTitles = getResources().getStringArray(R.array.home_me_order_title);
        for (int i = 0; i < orderTitles.length; i++) {
            LayoutValue layoutValue = new LayoutValue(orderIcons[i], orderTitles[i], 0);
            orderItems.add(layoutValue);
        }

        toolTitles = getResources().getStringArray(R.array.home_me_tools_title);
        for (int t = 0; t < toolTitles.length; t++) {
            LayoutValue layoutValue = new LayoutValue(toolIcons[t], toolTitles[t], 0);
            toolItems.add(layoutValue);
        }
        orderAdapter = new MeOrderAdapter(orderItems);
        toolAdapter = new MeToolsAdapter(toolItems);

        // Five columns, matching the five order icons, so the shortcuts fit on one row.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(meRecyclerOrder, new GridLayoutManager(getContext(), 5));
        // canScrollVertically returns false, so the tools list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        AppUtils.addLineDecoration(getContext(), meRecyclerTools);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(meRecyclerTools, linearLayoutManager);

        meRecyclerOrder.setAdapter(orderAdapter);

        // Gated on the user field. Example: index 0 opens OrderActivity with 1, and index 2 opens
        // it with 3. Index 3 opens the evaluation list, and index 4 opens refunds with 0.
        orderAdapter.setOnItemClickListener((view, position, item, index) -> {
            if (user == null || user.getLogin() == 0) Login1Activity.show(getActivity());
            else
                switch (index) {
                    case 3:
                        OrderEvaluationListActivity.show(getActivity());
                        break;
                    case 4:
                        OrderRefundActivity.show(getActivity(), 0);
                        break;
                    default:
                        OrderActivity.show(getActivity(), index + 1);
                        break;
                }
        });

        meRecyclerTools.setAdapter(toolAdapter);

        // Items 0 and 1 check SpHelper's stored login state, not the user field. Item 3 needs the
        // user field and passes its login flag to SetActivity. Item 2 needs no login.
        toolAdapter.setOnItemClickListener((view, position, item, index) -> {
            switch (index) {
                case 0:
                    if (SpHelper.getInstance(getActivity()).isLoggedIn()) {
                        Exchange2Activity.show(getActivity());
                    } else {
                        Login1Activity.show(getActivity());
                    }
                    break;
                case 1:
                    if (SpHelper.getInstance(getActivity()).isLoggedIn()) {
                        MyCollectionActivity.show();
                    } else {
                        Login1Activity.show(getActivity());
                    }
                    break;
                case 2:
                    showCallServiceDialog();
                    break;
                case 3:
                    if (user != null) {
                        SetActivity.show(getActivity(), user.getLogin());
                    }
                    break;
            }
        });
    }


    /**
     * 加载用户信息
     */
    public void loadUserInfo() {

        // Fires an independent request first. The two responses can arrive in either order, and
        // neither waits for the other.
        loadMemberInfo();

        // The request runs on the io scheduler and is delivered on the main thread. doFinally ends
        // the refresh animation whether the request succeeds or fails.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<User>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<User> response) {
                        // The getActivity() and tvMeName checks drop responses that arrive after
                        // the fragment is detached or its views are unbound. The early return also
                        // skips saveUser.
                        if (response.isSuccess() && getActivity() != null) {
                            if (tvMeName == null) return;
                            user = response.getData();
                            // The server reports logged out through login == 0. The header then
                            // falls back to the not-carded look, and the login prompt panel is
                            // shown.
                            if (user.getLogin() == 0) {
                                updateUserView(null);
                                flLog.setVisibility(View.GONE);
                                ll_no_log.setVisibility(View.VISIBLE);
                            } else {
                                flLog.setVisibility(View.VISIBLE);
                                ll_no_log.setVisibility(View.GONE);
                                updateUserView(user);
                                CrashReport.setUserId(user.getMobile());
                                CrashReport.putUserData(getActivity(), "name", user.getUserName());
                                if (orderItems != null && orderItems.size() != 0) {
                                    // Example: count "3" puts 3 on the first shortcut. A null,
                                    // empty or "0" count resets it to 0.
                                    if (!AppUtils.isNullOrEmpty(user.getCount()) && !user.getCount().equals("0")) {
                                        orderItems.get(0).setMessageNum(Integer.parseInt(user.getCount()));
                                    } else {
                                        orderItems.get(0).setMessageNum(0);
                                    }
                                    orderAdapter.notifyDataSetChanged();
                                }

                                if (!AppUtils.isNullOrEmpty(user.getMessageCount()) && !user.getMessageCount().equals("0")) {
                                    tv_msg_point.setVisibility(View.VISIBLE);
                                } else {
                                    tv_msg_point.setVisibility(View.GONE);
                                }

                                //绑定手机号
                                if (AppUtils.isValidString(user.getMobile())) {
                                    // Binds the push account to the mobile number. Both callbacks
                                    // only log, so a failed bind has no effect on the page.
                                    PushServiceFactory.getCloudPushService().bindAccount(user.getMobile(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String s) {
                                            timber.log.Timber.d("onSuccess= " + s + " mobile= " + user.getMobile());
                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {
                                            timber.log.Timber.d("onFailed= " + s + " s1= " + s1);
                                        }
                                    });
                                } else {
                                    timber.log.Timber.d("手机号为空");
                                }
                            }
                            // Saved for logged-in and logged-out responses alike, so the stored
                            // user always mirrors the last successful fetch.
                            SpHelper.getInstance(getContext()).saveUser(response.getData());
                        }
                    }
                });
    }

    /**
     * Declared throws Exception so it fits doFinally's action type. The null check covers a
     * request that finishes after unbind has nulled the view.
     */
    private void finishRefresh() throws Exception {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Name, phone and avatar are set only for a user with a valid mobile; otherwise they are left
     * as they were. Example: isCard "1" shows the opened-card image and badge, while an isCard
     * other than "0" or "1" leaves the card views unchanged.
     */
    private void updateUserView(User user) {
        if (user != null && AppUtils.isValidString(user.getMobile())) {
            Log.e("me_page", "用户信息" + user.toString());
            tvMeName.setText(user.getUserName());
            tvMePhone.setText(user.getPassWordPhone());
            ImageUtils.loadAvatar(getContext(), user.getHeadImg(), ivMeHead);
            if (user.getIsCard().equals("0")) {
                ivEquityCardIcon.setImageResource(R.mipmap.weikai_bgg);
                iv_ka_icon.setVisibility(View.GONE);
            } else {
                if (user.getIsCard().equals("1")) {
                    ivEquityCardIcon.setImageResource(R.mipmap.yikaika_bgg);
                    iv_ka_icon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivEquityCardIcon.setImageResource(R.mipmap.weikai_bgg);
            iv_ka_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Handles edit_user_info messages on the main thread. what 1 to 4 patch the name, sex, avatar
     * or mobile of the field user and save it, and 5 reloads everything.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "edit_user_info")
    public void onReceive(Message msg) {
        switch (msg.what) {
            case 1:
                String name = (String) msg.obj;
                tvMeName.setText(name);
                user.setUserName(name);
                SpHelper.getInstance(getContext()).saveUser(user);
                break;
            case 2:
                String sex = (String) msg.obj;
                user.setSex(sex);
                SpHelper.getInstance(getContext()).saveUser(user);
                break;
            case 3:
                String headImg = (String) msg.obj;
                user.setHeadImg(headImg);
                ImageUtils.loadAvatar(getContext(), user.getHeadImg(), ivMeHead);
                SpHelper.getInstance(getContext()).saveUser(user);
                break;
            case 4:
                String mobile = (String) msg.obj;
                user.setMobile(mobile);
                // Updates the phone line from getPassWordPhone() after changing the mobile, the
                // same getter updateUserView uses.
                tvMePhone.setText(user.getPassWordPhone());
                SpHelper.getInstance(getContext()).saveUser(user);
                break;
            case 5:
                loadUserInfo();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a reload that fails does not retry on the next
        // resume.
        if (needRefresh) {
            needRefresh = false;
            loadUserInfo();
        }
    }

    /**
     * Static, so it can run without an instance. It gets its context from AppManager.getAppManager().getCurrentActivity() and returns
     * silently if that is null. It requests only for a logged-in user, and a failed response
     * leaves the saved member values unchanged.
     */
    public static void loadMemberInfo() {
        // Every step looks up the current activity again. By the time the response arrives, a
        // different activity may be the one used for SpHelper.
        if (AppManager.getAppManager().getCurrentActivity() == null)
            return;
        if (SpHelper.getInstance(AppManager.getAppManager().getCurrentActivity()).isLoggedIn()) {
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager().obtainRetrofitService(UserApi.class)
                    .getPlatformMember()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<NoResult> response) {
                            if (response.isSuccess()) {
                                // Stores the member flag and member id separately. Other code
                                // reads them from SpHelper rather than from the user field.
                                SpHelper.getInstance(AppManager.getAppManager().getCurrentActivity()).saveUserMember(response.getData().getMember());
                                SpHelper.getInstance(AppManager.getAppManager().getCurrentActivity()).saveUserMemberId(response.getData().getMemberId());
                            }
                        }
                    });
        }
    }


}

/*
 * Shows a five-column grid of home service shortcuts and sends each tap according to the item's
 * type string. Type "1" opens the store list for that item's category. Type "2" goes through a
 * login and mobile check before opening the item's URL in the web view. Type "3" opens the
 * hot-deals screen. Types "4" to "7" show a centred coming-soon toast, and any other type does
 * nothing. For one specific URL, the page is opened only after a location request returns, with
 * the user's mobile number and, when available, the coordinates appended to the link.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.ui.activity.ExplosiveActivitiesActivity;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.CategoryChildAdapter;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

public class ServiceGridHolder extends BaseHolder {

    private RecyclerView rcyHomeTwoList;
    private CategoryChildAdapter childAdapter;
    /**
     * Starts as the location passed to the constructor. It is replaced by whatever each location
     * callback delivers, including null.
     */
    private BDLocation mLocation;
    private LoadingPopupView popupView;

    public ServiceGridHolder(Context context, ViewGroup viewGroup, BDLocation location) {
        super(context, viewGroup);
        mLocation = location;
    }

    @Override
    public void init() {
        popupView = new com.lxj.xpopup.XPopup.Builder(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity())
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        
        rcyHomeTwoList = findViewById(R.id.rcy_home_two_list);
        // The adapter starts with no data. setData fills it later.
        childAdapter = new CategoryChildAdapter(mContext,null);
        // Nested scrolling is switched off so the grid does not scroll on its own inside the
        // scrolling home page.
        rcyHomeTwoList.setLayoutManager(new GridLayoutManager(mContext,5));
        rcyHomeTwoList.setAdapter(childAdapter);
        rcyHomeTwoList.setNestedScrollingEnabled(false);

        childAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });
    }

    /**
     * 服务栏位置的点击
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        HomeData.Category1Bean.ChildsBean category1Bean = (HomeData.Category1Bean.ChildsBean) adapter.getData().get(position);
        // The type is checked before the switch because switching on a null String throws. Empty
        // or missing types fall through with no action.
        if (AppUtils.isValidString(category1Bean.getType())) {
            switch (category1Bean.getType()) {

                case "1":
                    StoreListActivity.show(category1Bean.getCategoryId(),category1Bean.getName());
                    break;
                case "2":
                    // 查看用户是否登录
                    handleChildClick(category1Bean);
                    break;
                    // 爆款活动
                case "3":
                    ExplosiveActivitiesActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
                    break;

                case "4":
                case "5":
                case "6":
                case "7":
                    // Types 4 to 7 share one centred short toast whose text announces the feature
                    // is coming soon.
                    Toast toast = Toast.makeText(mContext, "功能即将上线，敬请期待", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;
            }
        }
    }

    private void handleChildClick(HomeData.Category1Bean.ChildsBean category1Bean) {
        // Both steps must pass: the stored login flag, and a saved user with a non-empty mobile
        // number. Failing either one leads to the login screen instead.
        if (SpHelper.getInstance(mContext).isLoggedIn()) {
            User user = SpHelper.getInstance(mContext).getUser();
            if (null != user && AppUtils.isValidString(user.getMobile())) {
                // Only this exact URL waits for a location. Any other URL opens straight away with
                // the stored link.
                if (category1Bean.getUrl().equals("http://open.czb365.com/redirection/todo")){
                    LocationHelper.getInstance().requestLocation(location -> openTodoWithLocation(user,location));
                }else {
                    WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), category1Bean.getUrl(),1);
                }
            } else {
                Login1Activity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
            }
        } else {
            Login1Activity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        }
    }

    private void openTodoWithLocation(User user, BDLocation location) {
        // The callback's location is stored first. A null result still opens the page, just
        // without the latitude and longitude parameters.
        this.mLocation = location;
        if (mLocation != null) {
            WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE" +
                    "&platformCode=" + user.getMobile() + "&latitude=" + mLocation.getLatitude() + "&longitude=" + mLocation.getLongitude(), 1);
        } else {
            WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), "http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE" +
                    "&platformCode=" + user.getMobile(), 1);
        }
    }

    public void setData(HomeData.Category1Bean category1Bean) {
        List<HomeData.Category1Bean.ChildsBean> childsBeans = category1Bean.getChilds();
        // An empty or missing child list hides the whole section rather than showing an empty
        // grid.
        if (childsBeans == null || childsBeans.size() == 0){
            getContentView().setVisibility(View.GONE);
        }else {
            childAdapter.setNewData(childsBeans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_two;
    }
}

/*
 * Shows one level of a location picker hosted in TestActivity: positions 0 to 2 list the areas at
 * levels 1 to 3 under areaId, and position 3 lists the communities in that area. Tapping an area
 * either asks the host for a tab for the next level or, in host type 2 at position 2, completes
 * the choice; tapping a community registers it with the server. Either way the choice ends with a
 * Message tagged "add_community" posted on EventBus, with what 1 and the chosen item as obj, and
 * then the host is finished. onCommunityEvent lets the host reuse the fragment for another level
 * and area.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Community;
import com.solberen.carlifeuser.mvp.model.entity.CommunityList;
import com.solberen.carlifeuser.mvp.ui.adapter.CommunityAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.TestActivity;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class CommunityMenuListFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private com.jess.arms.di.component.AppComponent appComponent;
    private CommunityAdapter menuAdapter;
    /**
     * Index of this level, 0 to 3, from the arguments or onCommunityEvent; it is also compared
     * with 2 to find the last area level in host type 2.
     */
    private int position;
    /**
     * Level sent to getAreas, one more than position; 4 means communities.
     */
    int menuLevel = 0;
    private Dialog loadingDialog;
    /**
     * Parent area whose child areas or communities are listed; sent to both getAreas and
     * getCommunities.
     */
    int areaId = 0;
    /**
     * Passed to the adapter when it is built; onMenuItemClick looks the tapped entry up here by
     * position, and it holds City or Community objects depending on the level.
     */
    private ArrayList<Object> items;

    public static CommunityMenuListFragment newInstance(int position, int id) {
        CommunityMenuListFragment fragment = new CommunityMenuListFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_menu, container, false);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        position = arguments.getInt("pos");
        areaId = arguments.getInt("id");

        // The dialog is created here because showLoading and dismissLoading use it during the
        // community request.
        loadingDialog = new Dialog(getActivity());
        items = new ArrayList<>();
        menuAdapter = new CommunityAdapter(items);

        menuAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(menuAdapter);

        // Starts the first load with the position and area read from the arguments.
        resolveMenuLevel();

        menuAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    private void onMenuItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Object obj = items.get(position);
        // Casting the host to TestActivity and reading its type and sb throws ClassCastException
        // under any other activity.
        TestActivity activity = (TestActivity) getActivity();
        if (activity.type == 2) {
            if (obj instanceof City) {
                City city = (City) obj;
                // In host type 2 at position 2, the city name is appended to sb, the joined text
                // is stored on the city, and the city is posted and the picker closed. At
                // positions 0 and 1 the name is appended and the host gets a tab for the next
                // level. Integer.parseInt throws if the id is not numeric.
                if (this.position == 2) {
                    activity.sb.append(city.getName());
                    city.setTemp(activity.sb.toString());
                    Message message = new Message();
                    message.what = 1;
                    message.obj = city;
                    EventBus.getDefault().post(message, "add_community");
                    getActivity().finish();
                } else {
                    activity.sb.append(city.getName());
                    activity.addTabList(this.position, city.getName(), Integer.parseInt(city.getId()));
                }
            }
        } else {
            // Outside host type 2 an area always opens the next tab; only a community triggers a
            // server request.
            if (obj instanceof City) {
                City city = (City) obj;
                activity.addTabList(this.position, city.getName(), Integer.parseInt(city.getId()));
            } else if (obj instanceof Community) {
                Community community = (Community) obj;
                // The dialog shows while the request runs and hides in doFinally, which also runs
                // on error or disposal; the response data is posted, not the tapped item.
                appComponent.repositoryManager().obtainRetrofitService(UserApi.class).increaseCommunity(community.getCommunityId())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> dismissLoading())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(Object baseResponse) {
                                BaseResponse<Community> response = (BaseResponse<Community>) baseResponse;
                                // An unsuccessful response leaves the picker open with no message;
                                // request failures go to the shared error handler.
                                if (response.isSuccess()) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = response.getData();
                                    EventBus.getDefault().post(message, "add_community");
                                    getActivity().finish();
                                }
                            }
                        });
            }
        }
    }

    private void showLoading(Disposable disposable) throws Exception {
        loadingDialog.show();
    }

    private void dismissLoading() throws Exception {
        loadingDialog.dismiss();
    }

    /**
     * Maps positions 0 to 3 onto levels 1 to 4. Any other position leaves menuLevel unchanged, so
     * areas are requested at the previous level, or at level 0 on first use.
     */
    private void resolveMenuLevel() {
        switch (position) {
            case 0:
                menuLevel = 1;
                break;
            case 1:
                menuLevel = 2;
                break;
            case 2:
                menuLevel = 3;
                break;
            case 3:
                menuLevel = 4;
                break;
        }

        // Level 4 lists communities; every other level lists areas.
        if (menuLevel == 4) {
            loadCommunities();
        } else {
            loadCities();
        }
    }

    private void loadCommunities() {
        // Always asks for page 1 with size 20 and appends the result to the adapter.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getCommunities(areaId, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object baseResponse) {
                        BaseResponse<CommunityList> response = (BaseResponse<CommunityList>) baseResponse;
                        if (response.isSuccess()) {
                            menuAdapter.addData((Collection) response.getData().getList());
                        }
                    }
                });
    }

    private void loadCities() {
        // Appends the areas at menuLevel under areaId. Callers clear the list first when
        // switching, as onCommunityEvent does; otherwise the new entries would add to the current
        // ones.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getAreas(menuLevel, areaId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object baseResponse) {
                        BaseResponse<ArrayList<City>> response = (BaseResponse<ArrayList<City>>) baseResponse;
                        if (response.isSuccess()) {
                            menuAdapter.addData((Collection) response.getData());
                        }
                    }
                });
    }

    /**
     * Expects a Message whose what is the new position and whose obj is an Integer area id. The
     * unboxing cast throws for any other obj. The event is ignored until initData(Bundle) has built the
     * adapter.
     */
    public void onCommunityEvent(Object obj) {
        // The list is cleared before the message is read, so a message with the wrong obj leaves
        // the list empty when the cast throws.
        if (menuAdapter != null) {
            menuAdapter.getData().clear();
            menuAdapter.notifyDataSetChanged();

            Message message = (Message) obj;
            position = message.what;
            areaId = (int) message.obj;

            resolveMenuLevel();
        }
    }
}

/*
 * Loads pages of users into a list shared with a RecyclerView adapter, starting when the ON_CREATE
 * lifecycle event fires. loadUsers() first checks external storage permission, and fetchUsers()
 * runs only when it is granted. fetchUsers() requests the page after lastUserId, evicting the
 * cache on some refreshes, retrying on error, and showing the refresh or load-more indicator
 * around the request. Results either replace or extend userList and notify the adapter to match.
 * userList and adapter are not created here, so both must be set before the first result arrives;
 * onDestroy() clears them.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UserPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;
    List<UserTemp> userList;
    RecyclerView.Adapter adapter;

    /**
     * 当前页面的条目位置
     */
    private int insertPosition;

    /**
     * Cursor sent with the next request. It is reset to 1 on pull-to-refresh and moved to the id
     * of the last user in each non-empty page.
     */
    private int lastUserId = 1;
    /**
     * Stays true until the first pull-to-refresh load, which is the only refresh that skips cache
     * eviction.
     */
    private boolean firstLoad = true;

    public UserPresenter(PermissionContract.Model model, PermissionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 请求用户信息
     */
    @androidx.lifecycle.OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Runs as a pull-to-refresh, so the first fetch starts from id 1 and uses up firstLoad
        // without evicting the cache.
        loadUsers(true);
    }

    /**
     * 根据{@code pullToRefresh}的值来判断是否需要下拉刷新
     *
     * @param pullToRefresh
     */
    public void loadUsers(final boolean pullToRefresh) {
        // Only the no-argument onRequestPermissionSuccess() callback fetches data; the other two show a message and hide
        // loading without making a request.
        com.jess.arms.utils.PermissionUtil.externalStorage(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                fetchUsers(pullToRefresh);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * Cache eviction follows pullToRefresh except on the very first refresh. onCreate's refresh
     * sends false and clears firstLoad, any later refresh sends true, and load-more always sends
     * false.
     */
    private void fetchUsers(boolean pullToRefresh) {
        //是否需要下拉刷新
        if (pullToRefresh) lastUserId = 1;
        boolean isEvictCache = false;
        //首次进入时的下拉刷新不清除缓存
        if (pullToRefresh && firstLoad) {
            firstLoad = false;
        } else {
            isEvictCache = pullToRefresh;
        }

        ((PermissionContract.Model) mModel).loadUserPage(lastUserId, isEvictCache)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below retryWhen, so retries resubscribe upstream without
                    // showing the indicator again. The second subscribeOn makes this callback run
                    // on the main thread, while the request itself stays on io.
                    showLoadingState(pullToRefresh, disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingState(pullToRefresh))
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<UserTemp>>(errorHandler) {
                    @Override
                    public void onNext(List<UserTemp> list) {
                        handleUsers(list);
                    }

                    public void handleUsers(List<UserTemp> list) {
                        //记录最后一个用户的 id,用作下次请求的参数
                        if (!list.isEmpty()) lastUserId = list.get(list.size() - 1).getId();
                        if (pullToRefresh) userList.clear();
                        // Taken after any clear, so a refresh inserts from 0. For example, with 10
                        // users and a 5-user load-more page, positions 10 to 14 are reported as
                        // inserted.
                        insertPosition = userList.size();
                        userList.addAll(list);
                        if (pullToRefresh) adapter.notifyDataSetChanged();
                        else adapter.notifyItemRangeInserted(insertPosition, list.size());
                    }
                });
    }

    private void showLoadingState(boolean pullToRefresh, Disposable disposable) throws Exception{
        if (pullToRefresh) mRootView.showLoading();//显示下拉刷新的进度条
        else mRootView.startLoadMore();//显示上拉加载更多的进度条
    }

    private void hideLoadingState(boolean pullToRefresh) throws Exception{
        if (pullToRefresh) mRootView.hideLoading();//隐藏下拉刷新产进度条
        else mRootView.endLoadMore();//隐藏上拉加载更多的进度条
    }

    /**
     * Drops the list and adapter references after the base onDestroy(), along with the injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.adapter = null;
        this.userList = null;
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}

/*
 * Shows a paged list of platform messages of one type, with pull-to-refresh and load-more. Each
 * load goes through loadMessages(), which writes the current pageNo into the shared params object
 * and fetches from UserApi. The reply replaces the list on page 1 or is appended on later pages.
 * pageNo is shared state: refresh resets it to 1, load-more raises it, and a failed or empty reply
 * rolls it back. The CarStatusView moves from loading to content or empty, and tapping a message
 * marks it examined and opens its details page.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.MessageEntity;
import com.solberen.carlifeuser.mvp.ui.adapter.MessageDetailsAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.MessageActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;
    private AppComponent appComponent;
    private MessageDetailsAdapter adapter;
    /**
     * Request body reused by every load. pageSize and type are set once, while pageNo is
     * overwritten on each load because addProperty replaces an existing key.
     */
    private JsonObject params;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based index of the page most recently requested.
     */
    private int pageNo = 1;
    private int type;

    /**
     * Create it only through this method: initData(Bundle) reads "type" from getArguments(), which would
     * be null otherwise.
     */
    public static MessageFragment newInstance(int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // Keeps the app component for service and error handler access
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    // Inflates the fragment layout
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }

    // Sets up the list, the listeners and the first load
    @Override
    public void initData(Bundle savedInstanceState) {
        this.type = getArguments().getInt("type");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new MessageDetailsAdapter(null);
        this.adapter.openLoadAnimation();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        this.params = new JsonObject();
        this.params.addProperty("pageSize", (Number) 20);
        this.params.addProperty("type", Integer.valueOf(this.type));
        // The loading state is left only through showContent() or showEmpty() in the subscriber.
        // The retry button re-enters it before loading again.
        this.cancelAction.showLoading();
        this.cancelAction.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageFragment.this.cancelAction.showLoading();
                MessageFragment.this.loadMessages();
            }
        });
        // The first load runs with pageNo 1, before the refresh listener is attached.
        loadMessages();
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, load-more asks for page 3; if that page comes
                // back empty, the handler returns pageNo to 2.
                MessageFragment.this.pageNo++;
                MessageFragment.this.loadMessages();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MessageFragment.this.pageNo = 1;
                MessageFragment.this.loadMessages();
            }
        });
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        this.adapter.setEmptyView(empty);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageFragment.this.onEmptyClick(view);
            }
        });
    }

    /**
     * Marks the tapped entry as examined in the adapter's data, opens its details URL in the web
     * view activity and sets the host's isUpMessage flag. getActivity() is cast to
     * MessageActivity, so hosting this fragment in any other activity throws ClassCastException.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        this.adapter.getData().get(position).setIsExamine(1);
        WebViewActivity.show(getActivity(), this.adapter.getData().get(position).getDetailsUrl(), 1);
        // Hiding the unread dot is posted to the row's view, so it runs after the current click
        // handling.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.findViewById(R.id.tv_msg_point).setVisibility(View.GONE);
            }
        });
        ((MessageActivity) getActivity()).isUpMessage = true;
    }

    /**
     * Reloads using whatever pageNo is current, without resetting it.
     */
    private void onEmptyClick(View view) {
        loadMessages();
    }

    private void loadMessages() {
        this.params.addProperty("pageNo", Integer.valueOf(this.pageNo));
        // Runs the request on the io scheduler and delivers the reply on the main thread.
        // doFinally stops the refresh animations after either success or error, and the lifecycle
        // binding ends the stream when the fragment's lifecycle ends.
        this.appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getPlatformMessages(this.params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> finishRefreshing()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<MessageEntity>>>(this.appComponent.rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<BaseList<MessageEntity>> baseListBaseResponse) {
                handleResponse(baseListBaseResponse);
            }

            @Override
            public void onError(Throwable t) {
                // Calling super keeps the shared error handler's reporting. A failed later page
                // keeps the messages already shown; a failed first page shows the empty state.
                super.onError(t);
                if (MessageFragment.this.pageNo > 1) MessageFragment.this.pageNo--;
                else MessageFragment.this.cancelAction.showEmpty();
            }

            public void handleResponse(BaseResponse<BaseList<MessageEntity>> response) {
                // A failed reply, a null list and an empty list are treated alike. On page 1 they
                // show the empty state; on a later page they undo the increment, so the same page
                // is asked for again next time.
                if (!response.isSuccess() || response.getData().getList() == null || response.getData().getList().size() == 0) {
                    if (MessageFragment.this.pageNo == 1) {
                        MessageFragment.this.cancelAction.showEmpty();
                        return;
                    }
                    MessageFragment.this.pageNo--;
                    return;
                }
                // Example: a refresh with pageNo 1 replaces all rows, and a load-more with pageNo
                // 2 appends the new rows after them.
                MessageFragment.this.cancelAction.showContent();
                if (MessageFragment.this.pageNo == 1) {
                    MessageFragment.this.adapter.setNewData(response.getData().getList());
                } else {
                    MessageFragment.this.adapter.addData((Collection<MessageEntity>) response.getData().getList());
                }
            }
        });
    }

    /**
     * Called from doFinally; the null check covers a view field already cleared by unbinding. Both
     * finish calls run because the same request serves both refresh and load-more.
     */
    private void finishRefreshing() throws Exception {
        SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            this.smartRefreshLayout.finishLoadMore();
        }
    }
}

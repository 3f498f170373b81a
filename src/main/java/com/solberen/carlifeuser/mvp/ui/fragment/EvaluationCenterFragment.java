/*
 * Shows one paged list of the user's evaluations, chosen by the position argument: 0 lists items
 * still waiting for an evaluation, 1 lists evaluations already written. newInstance stores the
 * position, and initData reads it, builds the matching adapter and wires refresh and load more to
 * lazyLoadData. lazyLoadData sends pageNo with a page size of 20, then replaces or appends the
 * adapter's rows. A tap on an item's button records editPosition and opens
 * OrderEvaluationActivity, and updateComment later uses that same editPosition to remove or patch
 * the row, so it has to follow such a tap.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.Comment2;
import com.solberen.carlifeuser.mvp.ui.adapter.EvaluationAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.OrderCommentAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.OrderEvaluationActivity;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EvaluationCenterFragment extends BaseLazyLoadFragment {

    /**
     * Set through setupFragmentComponent and read by lazyLoadData for the Retrofit service and the
     * error handler, so it must be set before the first load.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Expected to be 0 or 1. It picks the adapter, the request and the branch in updateComment;
     * any other value matches no case in any of the switches.
     */
    private int position;
    /**
     * A 1-based page number. When a request fails beyond page 1 it steps back by one: a failed
     * load of page 3 leaves it at 2, so the next load more asks for page 3 again.
     */
    private int pageNo=1;
    /**
     * One request body reused for every call; addProperty replaces an existing key, so pageNo is
     * overwritten each time and pageSize stays as set in initData.
     */
    private JsonObject params;
    private OrderCommentAdapter orderAdapter;
    private EvaluationAdapter commentAdapter;
    /**
     * Adapter index of the row whose button was tapped last; updateComment uses it to find the row
     * to remove or update.
     */
    private int editPosition;

    /**
     * The position goes into the arguments Bundle under "position", the key initData reads back,
     * so it survives the fragment being re-created.
     */
    public static EvaluationCenterFragment newInstance(int position) {
        EvaluationCenterFragment fragment = new EvaluationCenterFragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must have been made through
        // newInstance.
        position = getArguments().getInt("position");
        params = new JsonObject();
        // Fixed page size; together with pageNo it decides which slice the server returns.
        params.addProperty("pageSize",20);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and is filled once the first lazyLoadData response
        // arrives.
        initAdapter();
        // Both callbacks share lazyLoadData(). onRefresh restarts at page 1, and the other callback advances
        // one page, e.g. 1 → 2 → 3.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, the doOnError step in
                // lazyLoadData lowers it again.
                pageNo++;
                EvaluationCenterFragment.this.lazyLoadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onNext replace the adapter's list instead of appending to it.
                pageNo=1;
                EvaluationCenterFragment.this.lazyLoadData();
            }
        });
    }

    /**
     * Builds only the adapter that matches position and attaches it. The other adapter stays null,
     * so later code may only touch the adapter for the current position.
     */
    private void initAdapter() {
        switch (position){
            case 0:
                //待评价
                orderAdapter=new OrderCommentAdapter(null);
                orderAdapter.openLoadAnimation();
                recyclerView.setAdapter(orderAdapter);
                break;
            case 1:
                //已评价
                commentAdapter=new EvaluationAdapter(getActivity(),null);
                commentAdapter.openLoadAnimation();
                recyclerView.setAdapter(commentAdapter);
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
        // Written before each request so the body always carries the current page.
        params.addProperty("pageNo",pageNo);
        switch (position){
            case 0:
                // The request runs on the io scheduler and delivers on the main thread, and it is
                // disposed with the fragment's lifecycle. doOnError runs before the error
                // subscriber. doFinally stops the spinners after success, error or disposal.
                appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                        .getPendingEvaluations(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .doOnError(e -> { if (pageNo > 1) pageNo--; })
                        .doFinally(() -> finishOrderLoad())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Comment2>>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<BaseList<Comment2>> commentBaseResponse) {
                                // Ignores unsuccessful responses and responses that arrive after
                                // the fragment has lost its activity.
                                if (commentBaseResponse.isSuccess()&&getActivity()!=null){
                                    if (commentBaseResponse.getData().getList() != null) {
                                        // Page 1 replaces the list and later pages append: a
                                        // refresh shows 20 rows, and one load more with pageNo 2
                                        // brings it to 40. A null list leaves the rows unchanged.
                                        if (pageNo == 1) {
                                            orderAdapter.setNewData(commentBaseResponse.getData().getList());
                                        } else {
                                            orderAdapter.addData((Collection) commentBaseResponse.getData().getList());
                                        }
                                    }
                                }
                            }
                        });
                // Sends taps on child views of a row to onCommentOptionClick; the lambda's
                // position is the tapped row index, not the field.
                orderAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
                    onCommentOptionClick(adapter,view,position);
                });
                break;
            case 1:
                // Same chain as the pending case, but for written evaluations typed as Comment,
                // and it ends in finishCommentLoad.
                appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                        .getEvaluations(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .doOnError(e -> { if (pageNo > 1) pageNo--; })
                        .doFinally(() -> finishCommentLoad())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Comment>>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<BaseList<Comment>> commentBaseResponse) {
                                if (commentBaseResponse.isSuccess()&&getActivity()!=null){
                                    if (commentBaseResponse.getData().getList() != null) {
                                        if (pageNo == 1) {
                                            commentAdapter.setNewData(commentBaseResponse.getData().getList());
                                        } else {
                                            commentAdapter.addData((Collection) commentBaseResponse.getData().getList());
                                        }
                                    }
                                }
                            }
                        });
                // Sends taps on child views of a row to onEditCommentClick.
                commentAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
                    onEditCommentClick(adapter, view, position);
                });
                break;
        }
    }

    /**
     * Same steps as finishCommentLoad. Both call finishRefresh() then finishLoadMore() on the refresh layout.
     */
    private void finishOrderLoad() throws Exception {
        // Runs from doFinally. Stopping both indicators covers whichever gesture, refresh or load
        // more, started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Only the tv_option_com view reacts. The pending item is copied into a new Comment with type
     * "0" and passed to OrderEvaluationActivity with the argument 2.
     */
    private void onCommentOptionClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_option_com:
                // Saved before the screen opens so updateComment can later remove this row.
                editPosition=position;
                Comment2 comment2 = orderAdapter.getData().get(position);
                Comment comment=new Comment();
                // The pending item's order id is placed in the commentId field.
                comment.setCommentId(comment2.getOrderId());
                comment.setProductName(comment2.getProductName());
                comment.setProductImg(comment2.getProductImg());
                comment.setCreateTime(comment2.getTime());
                comment.setStoreName(comment2.getSourceName());
                comment.setUserProductId(comment2.getUserProductId());
                comment.setStoreId(comment2.getStoreId());
                comment.setType("0");
                OrderEvaluationActivity.show(getActivity(),comment,2);
                break;
        }
    }

    /**
     * Runs from the doFinally of the position-1 request.
     */
    private void finishCommentLoad() throws Exception {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Only tv_edit_com reacts. The Comment object held by the adapter itself is passed to
     * OrderEvaluationActivity with the argument 1.
     */
    private void onEditCommentClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_edit_com:
                editPosition=position;
                Comment comment= commentAdapter.getData().get(position);
                OrderEvaluationActivity.show(getActivity(),comment,1);
                break;
        }
    }

    /**
     * Applies a finished evaluation to the row at editPosition. In the pending list the row is
     * removed. In the written list the adapter's Comment is updated in place and the whole list is
     * redrawn. editPosition must still point at the same row.
     */
    public void updateComment(Comment comment) {
        switch (position){
            case 0:
                orderAdapter.remove(editPosition);
                break;
            case 1:
                // Only labels, star, content and type come from the argument; every other field of
                // the row is kept.
                Comment comment1 = commentAdapter.getData().get(editPosition);
                comment1.setLabels(comment.getLabels());
                comment1.setType("1");
                comment1.setStar(comment.getStar());
                comment1.setContent(comment.getContent());
                commentAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Gives callers outside the fragment access to its refresh layout.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}

/*
 * Shows a two-pane sale browser: a left list of sale types from UserApi.getSaleTypes and a right,
 * pageable list of sale items from UserApi.getSaleList. Picking a type, searching or pulling to
 * refresh resets pageNo to 1 and sends a JSON parameter object through requestSaleList. Load-more
 * raises pageNo, and the response handler then appends instead of replacing. Two parameter objects
 * are kept, one for browsing by type and one for search, and the searching flag picks which one
 * load-more reuses. initListeners creates the appComponent, adapters and parameter objects that
 * every loading method relies on.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SaleList;
import com.solberen.carlifeuser.mvp.model.entity.SaleType;
import com.solberen.carlifeuser.mvp.ui.adapter.SaleListAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.SaleTypeAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.CashCouponsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SaleDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DFragment extends ImmersiveBaseFragment{

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.rec_left_sort)
    RecyclerView recLeftSort;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_right_list)
    RecyclerView recRightList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;
    @BindView(R.id.et_search)
    EditText etSearch;
    private SaleTypeAdapter leftAdapter;
    private SaleListAdapter rightAdapter;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Page last requested for the right list; at 1 a successful reply replaces the list, above 1
     * it is appended.
     */
    private int pageNo=1;
    /**
     * Type the user last tapped, reselected after each type reload so the same items come back;
     * null means the first type is used.
     */
    private SaleType selectedType;
    /**
     * Request body for browsing by type: holds either categoryId or type, plus pageNo and
     * pageSize.
     */
    private JsonObject saleListParams;
    /**
     * Request body for search: holds productName and, once load-more has run, pageNo.
     */
    private JsonObject searchParams;
    /**
     * Category shown in the title next to the item count.
     */
    private String categoryName;
    /**
     * Index of the right-list item last opened, or -1 when none; setupStatusBar uses it to drop
     * that item.
     */
    private int selectedPosition=-1;
    /**
     * True after a search and false after a type is chosen; decides which request body load-more
     * pages through.
     */
    private boolean searching;
    /**
     * When set, the next onResume clears it, forgets the chosen type and reloads types from the
     * first entry.
     */
    public static boolean needRefresh;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_d;
    }


    /**
     * Reloads sale types every time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            loadSaleTypes();
        }
    }

    /**
     * The null check keeps this from touching the status view before it has been bound.
     */
    @Override
    public void loadData() {
        super.loadData();
        if(cancelAction!=null){
            cancelAction.showLoading();
            cancelAction.setOnRetryClickListener(this::onRetryClick);
        }

    }

    /**
     * Retry restarts from the type list, which in turn requests the item list.
     */
    private void onRetryClick(View v) {
        cancelAction.showLoading();
        loadSaleTypes();
    }

    /**
     * Sends one page request and handles the reply on the main thread. On error a load-more step
     * is undone, so a failed move from page 2 to 3 leaves pageNo at 2 and the next load-more asks
     * for page 3 again. doFinally ends the refresh and load-more animations once the request
     * finishes.
     */
    private void requestSaleList(JsonObject mParams) {
       appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getSaleList(mParams)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(e -> { if (pageNo > 1) pageNo--; })
               .doFinally(this::hideRefreshing)
               .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
        @Override
        public void onNext(Object data) {
            handleSaleList((BaseResponse<BaseList<SaleList>>) data);

        }

        // On success the title shows the category name with the total count highlighted, and the
        // list is replaced for page 1 or extended for later pages. Any other reply rolls back a
        // load-more page and shows a count of zero.
        public void handleSaleList(BaseResponse<BaseList<SaleList>> response){
            if(response.isSuccess()&&getActivity()!=null&&response!=null&&response.getData().getList()!=null){
                AppUtils.setHighlightText(categoryName+"消费码共（"+response.getData().getTotal()+"张）",response.getData().getTotal()+"张","#FA5D43",tvTitle);
                if(pageNo==1){
                    rightAdapter.replaceData(response.getData().getList());
                }else{
                    rightAdapter.addData((Collection) response.getData().getList());
                }
            }else{
                if (pageNo > 1) pageNo--;
                AppUtils.setHighlightText(categoryName+"消费码共（"+0+"张）","0张","#FA5D43",tvTitle);
            }
        }
            // Shows the empty state after the shared error handler has processed the failure.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                cancelAction.showEmpty();
            }
        });
    }
    /**
     * Stops both the pull-to-refresh and load-more animations, whichever is running, and switches
     * the status view to content.
     */
    private void hideRefreshing() throws Exception {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        cancelAction.showContent();
    }
    /**
     * Does nothing while appComponent is unset. A non-empty successful reply fills the left list
     * and selects the remembered type or the first one, which starts the item request.
     */
    private void loadSaleTypes() {
        if(appComponent!=null){
            appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getSaleTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(Object data) {
                    handleSaleTypes((BaseResponse<List<SaleType>>) data);

                }
                public void handleSaleTypes(BaseResponse<List<SaleType>> response){
                    if(response.isSuccess()&&getActivity()!=null&&response!=null&&response.getData()!=null&&response.getData().size()!=0){
                        leftAdapter.setNewData(response.getData());
                        if(selectedType!=null){
                            selectSaleType(selectedType);
                        }else{
                            selectSaleType(response.getData().get(0));
                        }
                    }else{
                        // With no type to select requestSaleList never runs, so the refresh
                        // animation has to be stopped here.
                        cancelAction.showEmpty();
                        refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    cancelAction.showEmpty();
                    refreshLayout.finishRefresh();
                }
            });
        }

    }

    /**
     * Switches to browsing by type: resets to page 1, leaves search mode and rebuilds
     * saleListParams. A type without a categoryId is filtered by its type value, otherwise by
     * categoryId. The other key is removed so a filter left from the previous type is not sent
     * along.
     */
    private void selectSaleType(SaleType saleType) {
        timber.log.Timber.d("use= "+saleType.toString());
        pageNo=1;
        searching=false;
        categoryName=saleType.getCategoryName();
        if(AppUtils.isNullOrEmpty(saleType.getCategoryId())){
            saleListParams.remove("categoryId");
            saleListParams.addProperty("type",saleType.getType());
        }else{
            saleListParams.remove("type");
            saleListParams.addProperty("categoryId",saleType.getCategoryId());
        }

        saleListParams.addProperty("pageNo",pageNo);
        // Every type request asks for 20 items per page.
        saleListParams.addProperty("pageSize",20);
        requestSaleList(saleListParams);
    }

    /**
     * Builds appComponent, both adapters and both request bodies, then wires the search box, both
     * list clicks, the empty view and the refresh callbacks.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        this.appComponent  = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity());
        leftAdapter=new SaleTypeAdapter(null);
        leftAdapter.openLoadAnimation();
        recLeftSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        recLeftSort.setAdapter(leftAdapter);
        saleListParams=new JsonObject();
        searchParams=new JsonObject();
        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v,actionId,event));
        leftAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onLeftItemClick(adapter,view,position));
        rightAdapter=new SaleListAdapter(null);
        recRightList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recRightList.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onRightItemClick(adapter,view,position));
        // Tapping the empty view starts the same path as a pull-to-refresh.
        View emptyView=LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);

        rightAdapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page with the current type filter or search. handleSaleList
                // appends the result because pageNo is above 1.
                pageNo=pageNo+1;
                JsonObject params=searching?searchParams:saleListParams;
                params.addProperty("pageNo",pageNo);
                requestSaleList(params);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and reloads types, which reselects the current type
                // and fetches its first page again.
                pageNo=1;
                saleListParams.addProperty("pageNo",pageNo);
                loadSaleTypes();
            }
        });
    }

    /**
     * Reacts only to the keyboard's search action. A valid query moves the left highlight to
     * position 0, switches to search mode at page 1 and requests results. pageNo is removed so the
     * first search carries none, while load-more adds it back. The keyboard is hidden and the
     * event consumed even when the query is rejected.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            String searchText=etSearch.getText().toString();
            if(AppUtils.isValidString(searchText)){
                leftAdapter.selectedPosition=0;
                leftAdapter.notifyDataSetChanged();
                pageNo=1;
                searching=true;
                searchParams.remove("pageNo");
                searchParams.addProperty("productName",searchText);
                requestSaleList(searchParams);

            }
            com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(getActivity(),v);
            return true;
        }
        return false;
    }

    /**
     * Highlights the tapped type, remembers it for later reloads, requests its first page and
     * clears the search box.
     */
    private void onLeftItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        leftAdapter.selectedPosition=position;
        leftAdapter.notifyDataSetChanged();
        selectedType=(SaleType)leftAdapter.getData().get(position);
        selectSaleType((SaleType) leftAdapter.getData().get(position));
        etSearch.setText("");
    }

    /**
     * Stores the tapped position for setupStatusBar, then opens the coupon screen when enterType
     * is 0 and the details screen for any other value.
     */
    private void onRightItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        selectedPosition=position;
        SaleList vo=(SaleList)rightAdapter.getData().get(position);
        if(vo.getEnterType()==0){
            CashCouponsActivity.show(getActivity(),vo.getUserProductId());

        }else{
            SaleDetailsActivity.show(getActivity(),vo.getUserProductId());
        }
    }

    @Override
    public void setupImmersionBar() {
        super.setupImmersionBar();
        // Sets dark status-bar icons and registers a keyboard listener on the immersion bar.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).setOnKeyboardListener((isPopup, keyboardHeight) -> onKeyboardChanged(isPopup,keyboardHeight)).init();
    }
    // Removes the item that was last opened from the list, if it is still in range.
    public void setupStatusBar(){
        if(rightAdapter!=null&&rightAdapter.getData().size()!=0){
            // Example: with 5 items and selectedPosition 2, item 2 is removed and the index reset
            // to -1; with selectedPosition 5 nothing changes.
            if(selectedPosition!=-1&&rightAdapter.getData().size()>selectedPosition){
                rightAdapter.remove(selectedPosition);
                selectedPosition=-1;
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing selectedType makes the type reload fall back to the first type, matching the
        // highlight moved to position 0.
        if(needRefresh){
            leftAdapter.selectedPosition=0;
            needRefresh=false;
            selectedType=null;
            loadSaleTypes();

        }
    }

    private static void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
    }
}

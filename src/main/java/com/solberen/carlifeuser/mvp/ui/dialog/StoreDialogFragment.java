/*
 * Drop-down category picker with two columns. The left list holds top-level store categories
 * fetched from ProductApi, led by an all-categories entry with id "0"; the right list shows the
 * sub-categories of the left entry whose id equals typeId. Tapping the "0" entry or any right
 * entry sets categoryId and closes the popup, and the caller then reads categoryId, categoryName
 * and typeId. The fetched list is kept in storeTypes, so a later getData call hands it to the
 * adapter without fetching again.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.StoreType;
import com.solberen.carlifeuser.mvp.model.entity.ThreeCategoryList;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class StoreDialogFragment extends PartShadowPopupView {
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private BaseQuickAdapter<StoreType, BaseViewHolder> leftAdapter;

    private BaseQuickAdapter<ThreeCategoryList, BaseViewHolder> rightAdapter;

    private ArrayList<StoreType> storeTypes;

    /**
     * Stays null until a choice closes the popup. "0" means all categories; any other value is the
     * id of a sub-category.
     */
    public String categoryId = null;
    public String categoryName;
    public String  typeId=null;

    /**
     * Position of the chosen right row, -1 for none; a left click resets it so that no row of the
     * refilled right list stays marked.
     */
    private int selectedPosition = -1;

    public StoreDialogFragment(Context context,String typeId) {
        super(context);
        this.typeId = typeId;
        // Called here and again in onCreate(). The first call usually finds leftAdapter still null, so
        // the list reaches the adapter when the response arrives or on a later call, whichever is later.
        getData();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftRecyclerView = findViewById(R.id.recyclerView_left);
        rightRecyclerView = findViewById(R.id.recyclerView_right);
        initLeftList();
        initRightList();
        getData();

    }

    private void initLeftList() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new BaseQuickAdapter<StoreType, BaseViewHolder>(R.layout.ad_store_dialog_left, null) {
            @Override
            protected void convert(BaseViewHolder helper, StoreType item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getName());
                // The left row whose id equals typeId is drawn as selected and also fills the
                // right list with its sub-categories. post runs that fill after the current bind;
                // rightAdapter exists by then because onCreate builds it right after this adapter.
                if (AppUtils.isValidString(typeId) && typeId.equals(item.getId())) {
                    tv_title.setTextColor(Color.parseColor("#3072E9"));
                    tv_title.post(() -> {
                        setRightCategories(item);
                    });
                } else {
                    tv_title.setTextColor(Color.parseColor("#1B1B1B"));
                }
            }
            private void setRightCategories(StoreType storeType){
                rightAdapter.setNewData(storeType.getThreeCategoryList());

            }
        };

        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onLeftItemClick);
    }

    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Changing typeId and rebinding the left list is enough to refill the right column, since
        // convert posts the fill for the newly matching row. The "0" entry ends the choice at once
        // with categoryId "0".
        typeId = leftAdapter.getData().get(position).getId();
        selectedPosition = -1;
        categoryName=  leftAdapter.getData().get(position).getName();
        leftAdapter.notifyDataSetChanged();
        if(typeId.equals("0")){
           categoryId = "0";
           dismiss();
        }
    }

    private void initRightList() {
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new BaseQuickAdapter<ThreeCategoryList, BaseViewHolder>(R.layout.ad_store_dialog_right, null) {
            @Override
            protected void convert(BaseViewHolder helper, ThreeCategoryList item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv = helper.getView(R.id.iv);

                tv_title.setText(item.getName());
                // Comparing the adapter position with selectedPosition marks exactly one row, or
                // none while it is -1.
                if (selectedPosition == helper.getAdapterPosition()) {
                    tv_title.setTextColor(Color.parseColor("#3072E9"));
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setTextColor(Color.parseColor("#1B1B1B"));
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        };

        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onRightItemClick);

    }
    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position){
        selectedPosition=position;
        rightAdapter.notifyDataSetChanged();
        // categoryId takes the clicked sub-category's id, while typeId and categoryName keep the
        // left choice that produced this list.
        categoryId=rightAdapter.getData().get(position).getId();
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_store;
    }

    private void getData() {
        // The request is sent only while no list is held; once storeTypes has items, the network
        // call is skipped.
        if (storeTypes == null || storeTypes.size() == 0) {
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
            appComponent.repositoryManager().obtainRetrofitService(ProductApi.class).getKkCategory("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<StoreType>>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<ArrayList<StoreType>> arrayListBaseResponse) {
                            handleCategoryResponse(arrayListBaseResponse);
                        }

                        private void handleCategoryResponse(BaseResponse<ArrayList<StoreType>> response) {
                            // Only code 0 is accepted. The response list is stored and pushed to
                            // the adapter if it exists, otherwise it receives it on a later getData call.
                            if (response.getCode() == 0) {
                                storeTypes = response.getData();
                                StoreType storeType = new StoreType();
                                storeType.setName("全部分类");
                                storeType.setId("0");
                                // The all-categories entry is inserted at index 0 of the server's
                                // own list, so it comes before every fetched category.
                                storeTypes.add(0, storeType);
                                if (leftAdapter != null) {
                                    leftAdapter.setNewData(storeTypes);
                                }
                            }
                        }
                    });
        }
        // The response is delivered later on the main thread, so during the first call storeTypes
        // is still null here; on later calls the held list is added to the adapter's data.
        if (leftAdapter != null && storeTypes != null) {
            leftAdapter.addData((Collection<StoreType>) storeTypes);
        }
    }
}

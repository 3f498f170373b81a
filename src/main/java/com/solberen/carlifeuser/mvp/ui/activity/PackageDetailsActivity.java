/*
 * Shows the items of one package. The id and type passed through show are sent to
 * getGiftProductList, and a successful non-empty response becomes a list adapter whose rows
 * display each item's name and value. The request runs on an io thread, the result arrives on the
 * main thread, and the subscription ends with the activity lifecycle.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.ProductList;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PackageDetailsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private com.jess.arms.di.component.AppComponent appComponent;
    private String packageId;
    private String packageType;

    /**
     * Both extras are strings; initData reads them back under the same "id" and "type" keys.
     */
    public static void show(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, PackageDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager is set before the request, so the list can show rows as soon as an
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        packageId = getIntent().getStringExtra("id");
        packageType = getIntent().getStringExtra("type");
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class).getGiftProductList(packageId, packageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<ProductList>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<ProductList>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<ArrayList<ProductList>> response) {
                        // A failed, null or empty response sets no adapter, leaving the list
                        // blank.
                        if (response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
                            recyclerView.setAdapter(new BaseQuickAdapter<ProductList, BaseViewHolder>(R.layout.package_item, response.getData()) {
                                @Override
                                protected void convert(BaseViewHolder helper, ProductList item) {
                                    helper.setText(R.id.tv_name, item.getName());
                                    // Shows the item's value as its number field.
                                    helper.setText(R.id.tv_number, item.getValue());
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_package_details;
    }
}

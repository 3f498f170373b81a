/*
 * Drives the address list screen. setupRecyclerView builds the list, the adapter, the empty view
 * and the click handlers, and it must run before loadAddressList, setDefaultAddress or
 * deleteAddress, because all three use the adapter it creates. Tapping a row's delete, default or
 * edit control leads to a confirm dialog and a delete request, a set-default request, or the edit
 * screen. Each request runs on the io scheduler, delivers on the main thread, is bound to the view
 * lifecycle and reports failures through errorHandler.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.activity.AddAddressActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.AddressAdapter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 收货地址
 *
 */
public class AddressPresenter extends BasePresenter<AddressCarContract.Model, AddressCarContract.View2> {
    /**
     * Passed to every subscriber below; onDestroy clears this field and the three after it.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    /**
     * 收货地址适配器
      */
    public AddressAdapter adapter;

    /**
     * Created empty in setupRecyclerView and handed to the adapter; deleteAddress looks up the
     * item to delete here by position.
     */
    private List<AddressCar> addressList;

    public AddressPresenter(AddressCarContract.Model model, AddressCarContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        adapter = null;
    }

    /**
     * 设置地址列表
     */
    public void setupRecyclerView() {
        this.addressList = new ArrayList<>();
        // The application serves as the Context for both the layout manager and the inflater
        // below.
        mRootView.getRecyclerView().setLayoutManager(new LinearLayoutManager(application));

        adapter = new AddressAdapter(addressList);
        adapter.openLoadAnimation();
        mRootView.getRecyclerView().setAdapter(adapter);

        // Inflated without a parent; tapping it reloads the list, so an empty or failed load can
        // be retried.
        View emptyView = LayoutInflater.from(application).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        // Routes the delete, default and edit controls inside a row by view id.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemChildClick);
    }

    private void onEmptyViewClick(View view) {
        loadAddressList();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Resolved before the switch, so every branch works on the row that was tapped.
        AddressCar item = (AddressCar) this.adapter.getItem(position);
        switch (view.getId()){
            case R.id.tv_del:
                // Without a value from appManager.getCurrentActivity() no dialog is shown and nothing is deleted.
                if (appManager.getCurrentActivity() != null) {
                    new DialogUtils.DialogBuilder(appManager.getCurrentActivity())
                            .setTitle("删除收货地址")
                            .setContent("确定要删除该收货地址吗？")
                            .setCancelable(false)
                            .setDarkStyle(true)
                            .setListener((dialog, value) -> onDeleteConfirmed(dialog, value, position))
                            .create()
                            .show();
                }
                break;
            case R.id.tv_def:
                // Type 1 marks the address that is already the default; it gets a toast instead of
                // a request.
                if (item.getType() == 1) {
                    ToastUtils.showToast("当前已经默认，不能设置");
                } else {
                    setDefaultAddress(item.getReceiverAddressId());
                }
                break;
            case R.id.tv_edit:
                AddAddressActivity.show(appManager.getCurrentActivity(), item);
                break;
        }
    }

    /**
     * The dialog and its value are ignored; confirming only starts the delete for the position
     * captured when the row was tapped.
     */
    private void onDeleteConfirmed(Dialog dialog, String confirmedValue, int position) {
        deleteAddress(position);
    }

    /**
     *  设置默认地址
     * @param address_id
     */
    public void setDefaultAddress(String address_id) {
        // The message is toasted and the list reloaded whatever the response code, so the screen
        // shows the server's current default.
        mModel.setDefaultAddress(address_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        ToastUtils.showToast(response.getMsg());
                        loadAddressList();
                    }
                });
    }

    /**
     * 加载地址列表
     */
    public void loadAddressList() {
        // Only code 0 changes the list: the existing rows are cleared and the new data is added,
        // so a reload replaces rather than appends. Any other code leaves the current rows on
        // screen.
        mModel.loadAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<List<AddressCar>> response) {
                        if (response.getCode() == 0) {
                            adapter.getData().clear();
                            adapter.addData((Collection) response.getData());
                        }
                    }
                });
    }

    /**
     * The item id comes from addressList at the tapped position; the request is retried up to 3
     * times, 2 seconds apart, before the error reaches errorHandler.
     */
    public void deleteAddress(int position){
        AddressCar item = addressList.get(position);
        mModel
                .deleteAddress(item.getReceiverAddressId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        // Only a successful response removes the row at that same position and
                        // toasts the server's message.
                        if(response.isSuccess()) {
                            adapter.remove(position);
                            ToastUtils.showToast(application, response.getMsg());
                        }
                    }
                });
    }
}

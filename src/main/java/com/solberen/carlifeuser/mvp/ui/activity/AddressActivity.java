/*
 * Lists the user's receiver addresses through AddressPresenter and, when opened with type 2, lets
 * the user pick one and return it to the caller. setupActivityComponent injects the presenter with
 * Dagger. initData asks the presenter to set up and fill the list, then hooks item clicks; the
 * presenter reaches the list through getRecyclerView. The post button opens AddAddressActivity in
 * add mode, and a Message tagged "add_address" from that screen triggers a reload.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerAddressComponent;
import com.solberen.carlifeuser.di.module.AddressModule;
import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.presenter.AddressPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressCarContract.View2 {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_post)
    TextView tvPost;

    /**
     * Starts the screen for a result with type as the request code, so the caller's
     * onActivityResult sees the same number that turns on picking here, for example 2.
     */
    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,type);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
      mPresenter.setupRecyclerView();
      mPresenter.loadAddressList();
        // Defaults to 0 when no extra is given, in which case item clicks do nothing.
        int type = getIntent().getIntExtra("type",0);
        ((AddressPresenter) mPresenter).adapter.setOnItemClickListener((adapter, view, position) -> {
           onItemClick(type,adapter,view,position);
        });
    }

    /**
     * In pick mode, the tapped address is returned as the "value" extra with result code 10, and
     * the screen closes.
     */
    private void onItemClick(int type, BaseQuickAdapter adapter, View view, int position) {
        if (type == 2){
            AddressCar car = ((AddressPresenter) mPresenter).adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("value",car);
            AddressActivity.this.setResult(10,intent);
            finish();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Both views are routed here, but only tv_post does anything.
     */
    @OnClick({R.id.tv_bar_right, R.id.tv_post})
    public void onClick(View v){
        if (v.getId() == R.id.tv_post){
            AddAddressActivity.show(this,null);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Reloads whenever AddAddressActivity reports success, whatever the message's what or obj.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "add_address")
    public void onReceive(Message message) {
        // 添加地址成功，进行列表刷新
        mPresenter.loadAddressList();
    }
}

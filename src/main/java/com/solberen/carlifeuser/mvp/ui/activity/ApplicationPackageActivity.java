/*
 * Shows the first saved address returned by the address list request and lets the user pick one of
 * two modes before applying. initData stores the receiver address id as the tag of tvAddress, and
 * onClick reads it back. As a result, applying in mode 2 can only go ahead after a successful
 * load. show supplies the "id" extra that is passed on unchanged.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApplicationPackageActivity extends BaseActivity {
  @BindView(R.id.iv_bar_back)
  ImageView ivBarBack;
  @BindView(R.id.tv_bar_title)
  TextView tvBarTitle;
  @BindView(R.id.tv_bar_right)
  TextView tvBarRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_car_number)
  TextView tvCarNumber;
  @BindView(R.id.tv_up)
  TextView tvUp;
  @BindView(R.id.tv_down)
  TextView tvDown;

  /**
   * Stored by setupActivityComponent and used in initData for the repository manager and error
   * handler, so it must be set before initData runs.
   */
  private AppComponent appComponent;
  private String intentId;
  /**
   * 1 means the tvUp option and 2 means tvDown; it starts at 1 before either option is tapped.
   */
  private int mode = 1;

  @OnClick({ R.id.tv_down, R.id.tv_up, R.id.tv_apply_immediately })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_up:
        // Both options are redrawn on every tap, so exactly one carries R.mipmap.xuanzhong and the
        // other R.mipmap.weixuan as its right-hand drawable.
        mode = 1;
        tvUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanzhong, 0);
        tvDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.weixuan, 0);
        break;
      case R.id.tv_down:
        mode = 2;
        tvDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanzhong, 0);
        tvUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.weixuan, 0);
        break;
      //申请
      case R.id.tv_apply_immediately:
        // The car number is checked first in every mode; text that AppUtils.isValidString rejects
        // shows a toast and stops here.
        if (!AppUtils.isValidString(tvCarNumber.getText().toString())) {
          ToastUtils.showToast(getApplicationContext(), "请输入车位号");
          return;
        }
        if (mode != 1) {
          // Only a successful address response sets the tag, so a failed or still pending load
          // lands here.
          if (tvAddress.getTag() == null) {
            ToastUtils.showToast(getApplicationContext(), "没有数据");
            return;
          }
          // Forwards the launching id with the stored receiver address id as a string; for
          // example, a tag of 42 becomes "42".
          ApplicationPackActivity.show(this, intentId, tvAddress.getTag().toString());
        }
        break;
    }
  }

  @Override public int initView(Bundle savedInstanceState) {
    return R.layout.activity_application_package;
  }

  @Override public void setupActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override public void initData(Bundle savedInstanceState) {
    intentId = getIntent().getStringExtra("id");
    appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
        .getAddressList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

          @Override public void onNext(Object o) {
            handleResponse((BaseResponse<List<AddressCar>>) o);
          }

          public void handleResponse(BaseResponse<List<AddressCar>> response) {
            // Only the first entry of a non-empty list is shown; a failed, null or empty result
            // leaves the views and the tag unchanged.
            if (response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
              AddressCar addressCar = response.getData().get(0);
              tvName.setText(addressCar.getUserName() + " " + addressCar.getMobile());
              tvAddress.setText(addressCar.getContent());
              tvAddress.setTag(addressCar.getReceiverAddressId());
            } else {
              ToastUtils.showToast(getApplicationContext(), "没有数据");
            }
          }
        });
  }
  /**
   * Puts the id under the "id" extra that initData reads.
   */
  public static void show(Activity activity, String id) {
    Intent intent = new Intent(activity, ApplicationPackageActivity.class);
    intent.putExtra("id", id);
    ArmsUtils.startActivity(activity, intent);
  }
}

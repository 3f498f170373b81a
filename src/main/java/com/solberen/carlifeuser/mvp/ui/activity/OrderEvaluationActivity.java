/*
 * Shows a star-rating form for one ordered product, with selectable tags and free text, then posts
 * the evaluation and hands the updated Comment back to the caller. show puts a Comment and a
 * function code into the Intent, and initData reads both back. initData then ties the tag adapter
 * to the shared labels list, fills the header from the Comment and requests the tag sets for each
 * star level. The rating listener refills labels from that response through showLevelLabels.
 * onClick maps the selected tag positions back to strings, sends the request and on success
 * returns the function code as the result code.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.Evaluation;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderEvaluationActivity extends BaseActivity {
    /**
     * Starts the screen for a result with request code 10, so the calling Activity receives the
     * edited Comment in onActivityResult.
     */
    public static void show(Activity activity, Comment comment, int function) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("function", function);
        activity.startActivityForResult(intent, 10);
    }

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_number_num)
    TextView tvNumberNum;
    @BindView(R.id.radio_bar)
    AppCompatRatingBar radioBar;
    @BindView(R.id.tfl_xb)
    TagFlowLayout tfl_xb;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_post_evaluation)
    TextView tvPostEvaluation;
    /**
     * Kept from setupActivityComponent so initData and onClick can reach the Retrofit repository
     * and the shared rxErrorHandler.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Backing list of the tag adapter; the selected indexes reported by tfl_xb are positions in
     * this list, so replacing its contents also changes which strings those indexes stand for.
     */
    private ArrayList<String> labels;
    private com.zhy.view.flowlayout.TagAdapter<String> labelAdapter;
    private LayoutInflater inflater;
    private Comment comment;
    /**
     * 1 prefills the form from the existing Comment; 2 adds userProductId and storeId to the
     * request and sends function 0; any other value is sent unchanged.
     */
    private int function;
    private Set<Integer> selectedPositions;
    /**
     * Stays null until getEvaluation answers with success; while null, rating changes and
     * showLevelLabels do nothing.
     */
    private Evaluation evaluation;
    private LoadingPopupView loadingPopup;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built once and not dismissible by an outside touch; it is shown when the user submits
        // and dismissed in hideLoading.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asLoading("正在加载中");
        labels = new ArrayList<>();
        inflater = LayoutInflater.from(getApplicationContext());
        if (selectedPositions == null) {
            selectedPositions = new HashSet<>();
        }
        comment = getIntent().getParcelableExtra("comment");
        function = getIntent().getIntExtra("function", 0);
        // getCount reads labels directly, so calling notifyDataChanged after editing the list is
        // enough to redraw the tags.
        labelAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against tfl_xb with attach set to false gives the tag view its layout
                // params without adding it twice.
                TextView tv = (TextView) inflater.inflate(R.layout.ad_label, tfl_xb, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public int getCount() {
                return labels.size();
            }
        };
        tfl_xb.setAdapter(labelAdapter);
        // Runs before the evaluation request below is made, so evaluation is still null at this
        // point.
        bindOrderInfo();
        // A response that is not a success leaves evaluation null; network errors go to the
        // app-wide rxErrorHandler instead of onNext.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getEvaluation(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Evaluation>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<Evaluation> evaluationBaseResponse) {
                        if (evaluationBaseResponse.isSuccess()) {
                            evaluation = evaluationBaseResponse.getData();
                        }
                    }
                });
        // The float rating is cut to an int, e.g. 4.5 stars gives level 4. Tags appear only when
        // the rating changes after the evaluation data has arrived.
        radioBar.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            if (evaluation == null) return;
            timber.log.Timber.d("=== " + v);
            showLevelLabels((int) v);
        });
    }

    /**
     * Replaces the tag list with the set for the given star level; a level outside 1 to 5 leaves
     * the list empty but still redraws.
     */
    private void showLevelLabels(int level) {
        if (evaluation == null) return;
        labels.clear();
        switch (level) {
            case 1:
                labels.addAll(evaluation.getLevel1());
                break;
            case 2:
                labels.addAll(evaluation.getLevel2());
                break;
            case 3:
                labels.addAll(evaluation.getLevel3());
                break;
            case 4:
                labels.addAll(evaluation.getLevel4());
                break;
            case 5:
                labels.addAll(evaluation.getLevel5());
                break;
        }
        labelAdapter.notifyDataChanged();
    }

    private void bindOrderInfo() {
        // Keeps the counter in step with the text, e.g. 37 characters shows "37/200"; it counts
        // only and does not cut the input.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumber.setText(String.format("%s/200", s.length()));
            }
        });
        ImageUtils.loadAvatar(getApplicationContext(), comment.getProductImg(), ivImage);
        tvTitle2.setText(comment.getProductName());
        tvTitle.setText(comment.getStoreName());
        tvNumberNum.setText(comment.getCreateTime());
        // In mode 1 getStar must hold an integer string, because it goes through both
        // Float.parseFloat and Integer.parseInt.
        if (function == 1) {
            etContent.setText(comment.getContent());
            radioBar.setRating(Float.parseFloat(comment.getStar()));
            showLevelLabels(Integer.parseInt(comment.getStar()));
            // The Comment's saved tags are appended and every position is marked selected, e.g.
            // three tags give {0, 1, 2}.
            if (comment.getLabels() != null && comment.getLabels().size() != 0) {
                labels.addAll(comment.getLabels());
                selectedPositions.clear();
                for (int i = 0; i < labels.size(); i++) {
                    selectedPositions.add(i);
                }
                labelAdapter.setSelectedList(selectedPositions);
            }
        }
    }

    @OnClick({R.id.tv_number, R.id.tv_post_evaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post_evaluation:
                // The bound views are null after the binding is cleared, so a late click returns
                // before touching them.
                if (etContent == null || radioBar == null) return;
                loadingPopup.show();
                final String content = etContent.getText().toString();
                // Cut to a whole number the same way as the listener, e.g. 3.5 stars sends 3.
                final int score = (int) radioBar.getRating();
                JsonArray labelArray = new JsonArray();
                final ArrayList<String> selectedLabels = new ArrayList<>();
                Set<Integer> selectedList;
                // Each selected index is turned into its label string twice: once for the JSON
                // body and once for the list copied into the returned Comment.
                if (tfl_xb != null && labels != null) {
                    selectedList = tfl_xb.getSelectedList();
                    for (Iterator iterator = selectedList.iterator(); iterator.hasNext(); ) {
                        int index = (Integer) iterator.next();
                        labelArray.add(labels.get(index));
                        selectedLabels.add(labels.get(index));
                    }
                }

                JsonObject body = new JsonObject();
                body.addProperty("content", content);
                body.addProperty("score", score);
                body.addProperty("commentId", comment.getCommentId());
                body.addProperty("orderId", comment.getOrderId());
                // timeCardId is sent only when AppUtils.isValidString accepts it; otherwise the
                // key is left out.
                if (AppUtils.isValidString(comment.getTimeCardId()))
                    body.addProperty("timeCardId", comment.getTimeCardId());
                if (function == 2) {
                    body.addProperty("userProductId", comment.getUserProductId());
                    body.addProperty("storeId", comment.getStoreId());
                    body.addProperty("function", 0);
                } else
                    body.addProperty("function", function);
                // With no tag selected the labels key is left out of the body.
                if (labelArray.size() != 0)
                    body.add("labels", labelArray.deepCopy());
                appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                        .submitEvaluation(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()) {

                            @Override
                            public void onNext(BaseResponse<NoResult> resultBaseResponse) {
                                // The server message is shown whether or not the request
                                // succeeded.
                                ToastUtils.showToast(resultBaseResponse.getMsg());
                                if (resultBaseResponse.isSuccess()) {
                                    // On success the submitted content, score, tags and mode are
                                    // written back into the Comment, which is returned with result
                                    // code equal to function, e.g. 1 or 2, before the screen
                                    // closes.
                                    Intent intent = new Intent();
                                    comment.setContent(content);
                                    comment.setStar("" + score);
                                    comment.setLabels(selectedLabels);
                                    comment.setType(function + "");
                                    intent.putExtra("comment", comment);
                                    setResult(function, intent);
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    private void hideLoading() {
        loadingPopup.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard tied to the text box whenever the screen leaves the foreground.
        com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(this, etContent);
    }

}

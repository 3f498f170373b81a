package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class CallServiceDialog extends CenterPopupView {

  private DialogUtils.ConfirmListener clickCallback;
  private String content;
  private String title;
  private EditText etContent;
  private TextView btnConfirm;
  private TextView tvTitle;

  public CallServiceDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    etContent = findViewById(R.id.content);
    btnConfirm = findViewById(R.id.btn_confirm);
    tvTitle = findViewById(R.id.title);
    findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CallServiceDialog.this.dismiss();
      }
    });
    etContent.setText(content);
    tvTitle.setText(title);
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no callback set, the confirm button does nothing. dismiss() is only called after the
        // callback runs, so set the callback before showing.
        if (clickCallback != null) {
          // Both arguments are always null, so the text typed into etContent is not passed to the
          // callback.
          clickCallback.onConfirmClick(null, null);
          CallServiceDialog.this.dismiss();
        }
      }
    });
  }

  /**
   * Title and content are stored and only applied in onCreate(), so they must be set before it runs.
   */
  public void setTvContent(String content) {
    this.content = content;
  }

  public void setClickCallback(DialogUtils.ConfirmListener clickCallback) {
    this.clickCallback = clickCallback;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_input;
  }

}

/*
 * Shows a full-width dialog anchored to the bottom of the screen with two buttons. Each button
 * closes the dialog and reports the choice to a FragmentListener as a Message whose what is 1 for
 * the cancel button and 2 for the pay button. Layout, theme and cancellability come from the base
 * class hooks. onActivityCreated wires the buttons after the base class has inflated contentView,
 * and setListener must be called before a click for the choice to be reported.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;

public class CancelOrderDialogFragment extends BaseDialogFragment {
    @Override
    protected void configureWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // BOTTOM gravity with MATCH_PARENT width pins the dialog across the lower edge of the
        // screen, while WRAP_CONTENT lets its height follow the layout.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    TextView cancelButton;
    TextView payButton;
    private FragmentListener listener2;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the buttons are never wired, so the dialog still shows but its buttons
        // do nothing; callers must pass a Bundle, even an empty one.
        if (bundle == null) {
            return;
        }
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        payButton = contentView.findViewById(R.id.tv_pay);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() is called first, then listener2 is told which button was pressed. A null
                // listener2 only skips the report.
                dismiss();
                if (listener2 != null) {
                    Message message = new Message();
                    message.what = 1;
                    listener2.fragmentListener(message);
                }
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener2 != null) {
                    Message message = new Message();
                    message.what = 2;
                    listener2.fragmentListener(message);
                }
            }
        });
    }

    public void setListener(FragmentListener listener) {
        listener2 = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog;
    }

    @Override
    protected boolean isCancelableOutside() {
        return true;
    }

}

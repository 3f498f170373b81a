/*
 * Builds the app's dialogs: a loading dialog that cannot be cancelled, a bottom sheet of
 * string-resource items with a cancel button, and a fluent DialogBuilder for simple or input
 * dialogs with confirm and cancel buttons. Only showStringArrayDialog calls show(); the other two
 * return the Dialog for the caller to show and dismiss. Clicks reach callers through the nested
 * listener interfaces, where a CancelListener is a ConfirmListener that also hears the cancel
 * button.
 */
package com.solberen.carlifeuser.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;

public class DialogUtils {
    /**
     * Keeps the layout's own text unless text is non-empty and the layout has an R.id.text view;
     * back press and outside touches never close it, so the caller must dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(text)) {
            TextView content = dialog.findViewById(R.id.text);
            if (content != null) {
                content.setText(text);
            }
        }
        return dialog;
    }

    /**
     * Passing an empty string keeps the layout's default text.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "");
    }

    /**
     * Each array entry is used as a string resource id: setText(int) loads the label and the same
     * Integer becomes the view's tag. Rows are full-width and 54dp tall, with 1dp dividers between
     * them; an empty array shows only the cancel button.
     */
    public static void showStringArrayDialog(Context context,
                                             Integer[] array,
                                             ItemClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Full width, bottom gravity and the bottom-to-top animation make the dialog slide up as a
        // sheet.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;// 设置显示在底部（默认就是）
        window.setAttributes(lp);

        LinearLayout mMenuContainer = dialog.findViewById(R.id.container);
        View button = dialog.findViewById(R.id.btn_cancel);

        // One handler serves every row: it notifies the listener, if there is one, then always
        // dismisses.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                if (listener != null) {
                    // The position argument is the unboxed tag, so it is the item's resource id,
                    // not its index in the array.
                    listener.onItemClick(tv.getText().toString(), (int) v.getTag());
                }
                dialog.dismiss();
            }
        };

        int size = array.length;

        for (int i = 0; i < size; ++i) {
            TextView item = new TextView(context);
            item.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) com.jess.arms.utils.DeviceUtils.dpToPixel(context, 54)));
            item.setTextColor(0xff323232);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            item.setGravity(Gravity.CENTER);
            item.setText(array[i]);
            item.setTag(array[i]);
            item.setOnClickListener(clickListener);
            mMenuContainer.addView(item);
            // Dividers go only between rows: for 3 items, i = 0 and 1 each add one and i = 2 does
            // not.
            if (i != size - 1) {
                View line = new View(context);
                line.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) com.jess.arms.utils.DeviceUtils.dpToPixel(context, 1)));
                line.setBackgroundColor(0xfff5f5f5);
                mMenuContainer.addView(line);
            }
        }

        // Cancel only dismisses; the ItemClickListener is not called.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * content is the typed text in input mode and an empty string otherwise; the dialog is passed
     * so an input-mode listener can dismiss it itself.
     */
    public interface ConfirmListener {
        void onConfirmClick(Dialog dialog, String content);
    }

    public interface ItemClickListener {
        void onItemClick(String item, int position);
    }

    /**
     * Implement this instead of ConfirmListener to also hear the cancel button; create() detects
     * it with instanceof.
     */
    public interface CancelListener extends ConfirmListener {
        void onCancel();
    }

    /**
     * Collects options through chained setters and builds a Dialog in create() that is not yet
     * shown. hint, confirmText, cancelText, inputMode, inputType and maxLength keep their Java
     * defaults (null, false, 0) unless assigned; with those defaults create() uses the simple
     * layout and the layout's own hint and labels.
     */
    public static class DialogBuilder {

        private Context context;
        private String title;
        private String hint;
        private String content;
        private String confirmText;
        private String cancelText;
        private ConfirmListener listener;
        private boolean cancelable;
        private boolean inputMode;
        private boolean darkStyle;
        private int inputType;
        private int maxLength;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setDarkStyle(boolean darkStyle) {
            this.darkStyle = darkStyle;
            return this;
        }

        public DialogBuilder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create() {
            // darkStyle picks R.style.dialog, the style the bottom sheet uses, and otherwise
            // dialog2; inputMode picks dialog_input over dialog_simple. Both layouts need title,
            // content, btn_confirm and btn_cancel views, or the lookups below return null.
            Dialog dialog = new Dialog(context, darkStyle ? R.style.dialog : R.style.dialog2);
            dialog.setContentView(inputMode ? R.layout.dialog_input : R.layout.dialog_simple);
            // One flag governs both back press and outside touches.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            TextView titleTxt = dialog.findViewById(R.id.title);
            // Empty strings leave the layout's text in place rather than blanking it.
            if (!TextUtils.isEmpty(title)) {
                titleTxt.setText(title);
            }
            TextView contentTxt = dialog.findViewById(R.id.content);
            if (!TextUtils.isEmpty(hint)) {
                contentTxt.setHint(hint);
            }
            if (!TextUtils.isEmpty(content)) {
                contentTxt.setText(content);
            }

            // inputType codes: 1 means digits, 2 means digits shown as a password, and 3 means the
            // text-password variation; 0 or any other value keeps the layout's input type.
            if (inputType == 1) {
                contentTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else if (inputType == 2) {
                contentTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            } else if (inputType == 3) {
                contentTxt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }
            // The length cap applies only when content is an EditText, and it replaces any filters
            // the view already had.
            if (maxLength > 0) {
                if (contentTxt instanceof EditText) {
                    //设置文本长度
                    contentTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
            }

            TextView btn_confirm = dialog.findViewById(R.id.btn_confirm);
            if (!TextUtils.isEmpty(confirmText)) {
                btn_confirm.setText(confirmText);
            }
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
            if (!TextUtils.isEmpty(cancelText)) {
                btn_cancel.setText(cancelText);
            }

            // Handles both buttons by view id: any view other than btn_confirm counts as cancel.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btn_confirm) {
                        if (DialogBuilder.this.listener != null) {
                            // In input mode the dialog stays open so the listener can check the
                            // text and dismiss it; otherwise it is dismissed before the callback,
                            // which then receives an empty string.
                            if (inputMode) {
                                DialogBuilder.this.listener.onConfirmClick(dialog,
                                        contentTxt.getText().toString());
                            } else {
                                dialog.dismiss();
                                DialogBuilder.this.listener.onConfirmClick(dialog,
                                        "");
                            }
                        }else {
                            dialog.dismiss();
                        }
                    } else {
                        // Cancel dismisses before onCancel; closing by back press or outside touch
                        // never reaches onCancel, since only this button's click calls it.
                        dialog.dismiss();
                        if (DialogBuilder.this.listener instanceof CancelListener) {
                            ((CancelListener) DialogBuilder.this.listener).onCancel();
                        }
                    }

                }
            };
            btn_confirm.setOnClickListener(listener);
            btn_cancel.setOnClickListener(listener);
            // Not shown yet; the caller must call show().
            return dialog;
        }
    }

}

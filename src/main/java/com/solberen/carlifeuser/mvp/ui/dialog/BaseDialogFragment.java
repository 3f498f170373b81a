/*
 * Gives subclasses one way to build a dialog: onCreateDialog inflates the layout from getLayoutId
 * into a plain Dialog with the theme from getThemeId. It applies the isCancelableOutside flag to
 * both back-press and outside-touch cancelling, and passes the window to configureWindow for size,
 * placement and animation. Subclasses read their views from contentView once the dialog exists,
 * and a DismissListener stored in listener is told of each dismissal.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public interface DismissListener {
        void onDismissed(DialogFragment dialogFragment);
    }

    protected Context context;
    protected View contentView;
    protected DismissListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context= getActivity();
        // context and contentView are only set here, so subclass code that reads them must run
        // after onCreateDialog. The layout is inflated with a null parent, so its root layout
        // parameters are not applied.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(context,getThemeId());
        dialog.setContentView(contentView);
        dialog.setCancelable(isCancelableOutside());
        dialog.setCanceledOnTouchOutside(isCancelableOutside());
        Window window = dialog.getWindow();
        configureWindow(window);
        return dialog;
    }
    protected abstract void configureWindow(Window window);

    protected abstract int getLayoutId();

    protected abstract int getThemeId();

    protected abstract boolean isCancelableOutside();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    public Dialog getCurrentDialog() {
        return getDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the framework's own dismissal handling; with no listener set
        // nothing more happens.
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

}

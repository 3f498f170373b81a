/*
 * Shows a centred popup whose body text carries two tappable blue links, each opening an agreement
 * page in WebViewActivity, plus yes and no buttons. onCreate finds the views, lays spans over
 * fixed character ranges of the layout's text and wires both buttons. Each button dismisses the
 * popup and then reports its choice through the listener given to setEntryClick. That listener is
 * read at tap time, so it has to be set before the user taps.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class startPrivacyDialog extends CenterPopupView {

    private TextView contentView;
    public   TextView yesButton;
    private  TextView noButton;

    public void setEntryClick(EntryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null until setEntryClick is called; both click handlers check it before calling it.
     */
    private EntryClickListener clickListener;

    public interface EntryClickListener {
        void onclick(boolean isYes);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_start_privacy;
    }

    public startPrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tv_content);
        yesButton = findViewById(R.id.tv_yes);
        noButton = findViewById(R.id.tv_no);

        // These strings only supply the span end offsets. The first is 11 characters long (5
        // before the bracketed title, 6 in it). The second is 18 long. That gives the ranges 5–11
        // and 12–18.
        String basicCalenllaa = String.format("您可以阅读%s", "《服务协议》");
        String basicCalenllaacc = String.format("您可以阅读《服务协议》和%s", "《隐私政策》");

        // The ranges are applied to whatever text tv_content already holds, so they only cover the
        // two titles if that text starts with the same 18 characters; if it is shorter than 18,
        // setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder(contentView.getText().toString());
        style.setSpan(new ServiceAgreementSpan(), 5, basicCalenllaa.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new PrivacyPolicySpan(), 12, basicCalenllaacc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#3072E9")), 5, basicCalenllaa.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#3072E9")), 12, basicCalenllaacc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(style);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the background flash while a link is pressed.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
        yesButton.setOnClickListener(this::onYesClicked);
        noButton.setOnClickListener(this::onNoClicked);
    }

    private void onYesClicked(View v) {
        // dismiss() runs before the listener. With no listener set, a tap only runs dismiss().
        dismiss();
        if (clickListener != null) {
            clickListener.onclick(true);
        }
    }

    /**
     * Same order as onYesClicked: dismiss first, then report false to the listener if one is set.
     */
    private void onNoClicked(View v) {
        dismiss();
        if (clickListener != null) {
            clickListener.onclick(false);
        }
    }

    /**
     * Covers characters 12–18. updateDrawState does not call super, so the link colour and
     * underline that ClickableSpan would apply are skipped, and the ForegroundColorSpan colour on
     * the same range shows instead.
     */
    class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The page is started from the activity that AppManager reports as current, not from
            // this popup's context.
            WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), "https://h5.example/agreement/service_agreement_ys.html", 1);
        }
    }

    /**
     * Covers characters 5–11; it differs from PrivacyPolicySpan only in the page it opens.
     */
    class ServiceAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), "https://h5.example/agreement/service_agreement_yc.html", 1);
        }
    }
}

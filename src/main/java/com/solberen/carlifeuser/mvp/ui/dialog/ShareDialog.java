/*
 * Bottom sheet that shares a link or an image to WeChat chat or moments, or copies the link.
 * onActivityCreated registers the WeChat API and reads the "image", "name" and "url" arguments
 * before wiring the four buttons. shareToWeChat therefore relies on those fields and on wxApi
 * being set. Every action ends by dismissing the dialog, including when WeChat is not installed.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialogFragment {
    private String url;
    private String name;
    private String imageUrl;
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog;
    }

    @Override
    protected boolean isCancelableOutside() {
        return true;
    }

    @Override
    protected void configureWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, wxApi stays null and no button gets a listener.
        if (arguments == null) {
            return;
        }
        initWxApi();
        imageUrl = arguments.getString("image");
        name = arguments.getString("name");
        url = arguments.getString("url");
        contentView.findViewById(R.id.tv_wx).setOnClickListener(this::onWxClick);
        contentView.findViewById(R.id.tv_wx_p).setOnClickListener(this::onWxTimelineClick);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this::onCopyClick);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void onWxClick(View view) {
        // Both share buttons pass name as title and description and differ only in scene: chat
        // session here, moments timeline below.
        shareToWeChat(url, name, name, imageUrl, SendMessageToWX.Req.WXSceneSession);
    }

    private void onWxTimelineClick(View view) {
        shareToWeChat(url, name, name, imageUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the url argument is copied; "Label" is the clip's description, not pasted text.
        ClipData data = ClipData.newPlainText("Label", url);
        clipboardManager.setPrimaryClip(data);
        ToastUtils.showToast(context, "复制成功");
        getCurrentDialog().dismiss();
    }

    private void onCloseClick(View view) {
        getCurrentDialog().dismiss();
    }

    public void shareToWeChat(String url, String title, String content, String imageUrl, int shareType) {
        if (wxApi.isWXAppInstalled()) {
            // The field name decides the path, not the title parameter: only the exact name "图片"
            // loads imageUrl as a bitmap and shares it as an image, and anything else, null
            // included, shares url as a web page.
            if (AppUtils.isValidString(name) && name.equals("图片")) {
                // The image request is sent from onResourceReady once Glide has the bitmap, not
                // during this call.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareBitmap(resource, transition);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            public void shareBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                WXImageObject imageObject = new WXImageObject(bitmap);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imageObject;
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Transaction ids are the prefix plus the current milliseconds,
                                // e.g. "img12345" when currentTimeMillis returns 12345; a null
                                // prefix gives just the number.
                                req.transaction = buildTransactionId("img");
                                req.message = msg;
                                req.scene = shareType;
                                wxApi.sendReq(req);
                            }
                        });
            } else {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                // The title gets the fixed bracketed prefix, while the description is the same
                // text without it.
                msg.title = "【示例应用】" + title;
                msg.description = content;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransactionId("webpage");
                req.message = msg;
                req.scene = shareType;
                wxApi.sendReq(req);
            }
        } else {
            ToastUtils.showToast(context, "请安装微信");
        }
        // Runs on every path: after the web request is sent, after the image load is started, or
        // after the install toast.
        getCurrentDialog().dismiss();
    }

    private String buildTransactionId(String s) {
        return s == null ? String.valueOf(System.currentTimeMillis()) : s + System.currentTimeMillis();
    }

    public void initWxApi() {
        String wechatId = "YOUR_WECHAT_APP_ID";
        // The same id string goes to createWXAPI and registerApp, and every sendReq in this dialog
        // uses this instance.
        wxApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), wechatId, true);
        wxApi.registerApp(wechatId);
    }
}

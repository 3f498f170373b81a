package com.solberen.carlifeuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.PayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a request of this app. A granted login hands its auth code to the waiting
 * Login1Activity as the "code" extra (read in its onNewIntent). Only a successful payment sets
 * PayActivity.wxPays to 1, which the paying screen (PayActivity, MemberRenewActivity,
 * BenefitCardRenewActivity) reads when it resumes. Every other answer is dropped. The screen has
 * no view and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Brings the existing login screen back to the top, so the code reaches onNewIntent.
            Intent intent = new Intent(this, Login1Activity.class);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayActivity.wxPays = 1;
        }
        finish();
    }
}

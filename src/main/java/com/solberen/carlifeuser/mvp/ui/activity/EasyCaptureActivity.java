/*
 * QR scanner screen built on the ZXing capture activity. onCreate restricts decoding to QR formats
 * with beep and vibration. Each result either opens WebViewActivity with the scanned text, or
 * shows a toast when the text is not a valid string, and the screen then closes.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.os.Bundle;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.king.zxing.CaptureActivity;

public class EasyCaptureActivity  extends CaptureActivity {

    /**
     * Started through AppManager, so no caller activity is needed.
     */
    public static void show(){
        AppManager.getAppManager().startActivity(EasyCaptureActivity.class);
    }
    @Override
    public int getLayoutId() {
        return com.solberen.carlifeuser.R.layout.activity_easy_capture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is only available after super.onCreate, which is why the configuration
        // follows that call.
        getCaptureHelper()
                .decodeFormats(com.king.zxing.DecodeFormatManager.QR_CODE_FORMATS)
                .playBeep(true)
                .vibrate(true);

    }

    @Override
    public boolean onResultCallback(String result) {
        if(AppUtils.isValidString(result)){
            WebViewActivity.show(this,result,0);
        }else{
            ToastUtils.showToast("扫码内容为空");
        }
        // finish runs in both branches, so one scan always closes the scanner.
        finish();
        return super.onResultCallback(result);
    }
}

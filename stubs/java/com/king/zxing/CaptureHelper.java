/* Stand-in for ZXing-lite 1.x (com.king.zxing), written for this project: no camera; a scan result is handed in through CaptureHelper.onResult. */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

/** Scan settings of a CaptureActivity, and the path its results take. */
public class CaptureHelper {
    private final CaptureActivity activity;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean playBeep;
    private boolean vibrate;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    /** Limits scanning to these formats; results of other formats are dropped. */
    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    /** Beep on a result (there is no sound here). */
    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** Vibrate on a result (there is no vibrator here). */
    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * A decoded scan: goes to the activity's onResultCallback; if that does not handle it, the
     * text is returned to the caller under "SCAN_RESULT" and the activity finishes.
     */
    public void onResult(Result result) {
        if (decodeFormats != null && !decodeFormats.contains(result.getBarcodeFormat())) {
            return;
        }
        String text = result.getText();
        if (!activity.onResultCallback(text)) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", text);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

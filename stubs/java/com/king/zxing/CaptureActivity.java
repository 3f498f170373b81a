/* Stand-in for ZXing-lite 1.x (com.king.zxing), written for this project: no camera; a scan result is handed in through CaptureHelper.onResult. */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The scan screen: shows the subclass's layout and owns a CaptureHelper. With no camera here, a
 * scan result reaches {@link #onResultCallback(String)} only through
 * {@code getCaptureHelper().onResult(result)}.
 */
public abstract class CaptureActivity extends AppCompatActivity {
    private CaptureHelper captureHelper;

    /** The layout shown as this screen's content. */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * Called with the text of each scan result. Return true when the result is handled here;
     * false lets the helper return it to the caller as {@code SCAN_RESULT} and finish.
     */
    public boolean onResultCallback(String result) {
        return false;
    }
}

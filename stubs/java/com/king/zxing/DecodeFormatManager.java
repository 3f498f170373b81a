/* Stand-in for ZXing-lite 1.x (com.king.zxing), written for this project: no camera; a scan result is handed in through CaptureHelper.onResult. */
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Sets of barcode formats a scan may be limited to. */
public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> QR_CODE_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}

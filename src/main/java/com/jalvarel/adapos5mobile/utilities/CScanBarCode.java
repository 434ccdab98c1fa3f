/*
 * Starts the zxing IntentIntegrator scan with CCustomBarCodeScanner as the capture screen,
 * orientation unlocked and the beep on. The fragment methods use forSupportFragment, so the result
 * goes to that fragment, and the QR method limits the formats to QR codes.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.jalvarel.adapos5mobile.activity.CCustomBarCodeScanner;

import java.util.Collection;
import java.util.Collections;

/**
 * Opens the camera scanner (CCustomBarCodeScanner). The result comes back to onActivityResult of
 * the fragment or activity given; callers keep the scanned text in tCResult.
 */
public class CScanBarCode {

    /**
     * Static, so one value is shared by every instance and screen; this class never writes it.
     */
    public static String tCResult = "";

    public void C_SCNxBCFromFragment(Fragment poFragment) {
        C_SCNxStart(IntentIntegrator.forSupportFragment(poFragment), IntentIntegrator.ALL_CODE_TYPES);
    }

    public void C_SCNxBCFromActivity(Activity poActivity) {
        C_SCNxStart(new IntentIntegrator(poActivity), IntentIntegrator.ALL_CODE_TYPES);
    }

    public void C_SCNxQRFromFragment(Fragment poFragment) {
        C_SCNxStart(IntentIntegrator.forSupportFragment(poFragment), Collections.singletonList(IntentIntegrator.QR_CODE));
    }

    private void C_SCNxStart(IntentIntegrator poIntegrator, Collection<String> paoFormat) {
        poIntegrator.setCaptureActivity(CCustomBarCodeScanner.class);
        poIntegrator.setDesiredBarcodeFormats(paoFormat);
        poIntegrator.setOrientationLocked(false);
        poIntegrator.setBeepEnabled(true);
        poIntegrator.initiateScan();
    }
}

/*
 * Runs the ZXing barcode capture screen with the app's own scanbarcode layout. initializeContent
 * sets that layout and returns its DecoratedBarcodeView, found by the id zxing_barcode_scanner,
 * for the capture logic to drive.
 */
package com.jalvarel.adapos5mobile.activity;

import com.jalvarel.adapos5mobile.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CCustomBarCodeScanner  extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.scanbarcode);
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}

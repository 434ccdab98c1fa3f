/*
 * Starts CSyncService on the SYNC broadcast unless a run is already active; the static bC_Sync
 * flag is cleared here and set back to true by the service when it ends, and bSendBillMol is
 * forwarded only when it is true.
 */
package com.jalvarel.adapos5mobile.controller.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CSyncBroadcastReceiver extends BroadcastReceiver {
	
    public static final String CUSTOM_INTENT = "com.jalvarel.adapos5mobile.android.intent.action.SYNC";
    public static boolean bC_Sync = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(CUSTOM_INTENT ) && bC_Sync) {
			Log.d("Sync", CUSTOM_INTENT);
            // Cleared before the service starts, so later broadcasts are ignored until the service
            // resets it.
            bC_Sync = false;
			Intent gps = new Intent(context, CSyncService.class);
            Bundle oBundle = intent.getExtras();
            if(oBundle != null){
                Boolean bIsSend = oBundle.getBoolean("bSendBillMol", false);
                if(bIsSend){
                    gps.putExtra("bSendBillMol", true);
                }
            }
			context.startService(gps);
		}
	}
	
}

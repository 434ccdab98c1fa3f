/*
 * Uploads pending change-log entries to the sale API on a background thread started from onStart.
 * The thread first calls the online-check endpoint, then reads pending entries through CTmpLogChg,
 * builds each entry's URL and JSON through CSyncData, posts it, and marks the entry done when the
 * reply code is "001". Every way out of the thread sets CSyncBroadcastReceiver.bC_Sync back to
 * true and calls stopSelf, so the receiver can start the next run.
 */
package com.jalvarel.adapos5mobile.controller.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.sale.CSale;
import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.sync.TCNTTmpLogChg;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CSyncService extends Service{

	private CSyncData oC_SynMTask;
	private CTmpLogChg oC_TmpLogChg;
	private CHttpConnection oC_HttpCon = new CHttpConnection();
	private ArrayList<CReqHeader> aoC_ReqHeader;
	private CReqHeader oC_ReqHD;
	private CSale oC_Sale = new CSale();
	public CSyncService() {
	}
	
	@Deprecated
	@SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId){
        super.onStart(intent, startId);
        // The network calls run on this thread, so onStart returns right away.
        Thread t = new Thread(new Runnable() {
			public void run() {
				String tURL_Online = CVB.tVB_API2PSSale + "/CheckOnline/IsOnline";
				try{
					oC_HttpCon = new CHttpConnection();
					String  NewsData =oC_HttpCon.C_CALtGETJsonFromUrlHttps(tURL_Online);
					if(NewsData != null){
						JSONObject jsonRootObject = new JSONObject(NewsData);
						String rtCode = jsonRootObject.getString("rtCode");
						// Any rtCode other than "001" means the server is not reachable; the flag
						// is released and this thread returns without running the upload below.
						if(!rtCode.equals("001")){//ไม่มี Internet
							CSyncBroadcastReceiver.bC_Sync = true;
							stopSelf();//Stop Service
							return;
						}
					}else{//ไม่มี Internet
						CSyncBroadcastReceiver.bC_Sync = true;
						stopSelf();//Stop Service
						return;
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				// The %s is filled per entry with the table name that CSyncData gives for its
				// FNLogType.
				String tFullURL = CVB.tVB_API2PSSale +  "/Service/Upload/%s";
				oC_SynMTask = new CSyncData();
				oC_TmpLogChg = new CTmpLogChg();
				aoC_ReqHeader = new ArrayList<CReqHeader>();
				oC_ReqHD = new CReqHeader();
				oC_ReqHD.tField = "X-Api-Key";
				oC_ReqHD.tValue = "YOUR_API_KEY";
				aoC_ReqHeader.add(oC_ReqHD);
				try {
					// Null means nothing is pending or the read failed; both lead straight to the
					// final reset.
					List<TCNTTmpLogChg> tlogchg = oC_TmpLogChg.C_GETaTCNTTmpLogChg(null);
					while (true) {
						if (tlogchg != null) {
							Integer nFailedCount = 0;
							for (TCNTTmpLogChg item : tlogchg) {
								String tTbName = oC_SynMTask.C_GETtTableNameByLogType(item.FNLogType);
								String tURL = String.format(tFullURL, tTbName);
								String tJSON_Send = oC_SynMTask.C_GETtDataUpload(item);
								// An entry with empty JSON is skipped without an update, so it
								// stays pending and is read again on the next run.
								if (tJSON_Send.isEmpty()) {
									continue;
								} else {
									try {
										oC_Sale.C_PRCaUpdStatusCreditNote(item.FTLogDocNo, "2");
										oC_HttpCon = new CHttpConnection();
										String jData = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tURL, tJSON_Send, aoC_ReqHeader);
										JSONObject jsonRootObject = new JSONObject(jData);
										String tMsg = jsonRootObject.getString("rtMsg");
										String tCode = jsonRootObject.getString("rtCode");
										CSP oC_CSP = new CSP();
										Log.d("Sync", "# : " + tMsg);
										// Only a "001" code marks the entry with status 2, which
										// drops it from the pending query; any other code, or a
										// failed post or parse, is counted in nFailedCount and the
										// entry stays pending.
										if (oC_CSP.C_CHKtCheckNull(tCode).equals("001")) {
											oC_TmpLogChg.C_CALbUpdate(item);
										} else {
											Log.d("MJ", "Upload ไม่สำเร็จ");
											throw new Exception();
										}
									} catch (Exception e) {
										nFailedCount++;
									}
								}
							}
							// Each pass reaches a break after closing the sale DB, so the list is
							// read once per start.
							if (nFailedCount >= 0) {
								oC_Sale.C_PRCxCloseDB();
								break;
							} else {
								nFailedCount++;
							}
						} else {
							oC_Sale.C_PRCxCloseDB();
							break;
						}
					}
				}catch (Exception e){
					CSyncBroadcastReceiver.bC_Sync = true;
					oC_Sale.C_PRCxCloseDB();
					stopSelf();
				}
				CSyncBroadcastReceiver.bC_Sync = true;
				oC_Sale.C_PRCxCloseDB();
				stopSelf();
			}
        });

        t.start();
    }

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		oC_Sale.C_PRCxCloseDB();
		System.gc();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

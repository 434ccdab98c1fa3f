/*
 * Reads and updates rows of the TCNTTmpLogChg table through the shared database held in
 * CVB.oVB_AdaDB. Rows whose FTLogStaPrc is null or '1' count as pending; C_CALbUpdate sets it to
 * '2', which removes the row from the pending queries.
 */
package com.jalvarel.adapos5mobile.controller.sync;

import android.database.Cursor;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.sync.TCNTTmpLogChg;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CTmpLogChg{
	private CAdaAccDB oC_AdaAccDB;
	private CSP oC_CSP;
	
	public CTmpLogChg() {
		try {
			this.oC_AdaAccDB = CVB.oVB_AdaDB;
			this.oC_CSP = new CSP();
		} catch (Exception e) {
			Log.d("MJ","CTmpLogChg: " +e.getMessage());
		}
	}

	/**
	 * A null pnLogType selects all pending rows, 1 selects every row whatever its status, and any
	 * other value selects pending rows of that type, e.g. 3 adds FNLogType = 3. Returns null
	 * rather than an empty list when no row matches or the query throws.
	 */
	public List<TCNTTmpLogChg> C_GETaTCNTTmpLogChg(Integer pnLogType) {
		try {
			List<TCNTTmpLogChg> aoTmpLogChg = new ArrayList<TCNTTmpLogChg>();
			String tSQL = "SELECT FNLogType,FTLogCode,FTLogDocNo FROM TCNTTmpLogChg WHERE ifnull(FTLogStaPrc,'1')='1' ";
			if(pnLogType == null){
				tSQL = "SELECT FNLogType,FTLogCode,FTLogDocNo FROM TCNTTmpLogChg WHERE ifnull(FTLogStaPrc,'1')='1' ";
			}else if(pnLogType==1){
				tSQL = "SELECT FNLogType,FTLogCode,FTLogDocNo FROM TCNTTmpLogChg ";
			}else{
				tSQL = "SELECT FNLogType,FTLogCode,FTLogDocNo FROM TCNTTmpLogChg WHERE ifnull(FTLogStaPrc,'1')='1' AND FNLogType = "+pnLogType+" ";
			}
			Cursor oCN = oC_AdaAccDB.get(tSQL);
			if(oCN.getCount() > 0){
				oCN.moveToFirst();
				while (!oCN.isAfterLast()) {
					TCNTTmpLogChg aoTCNTTmpLogChg= new TCNTTmpLogChg();
					aoTCNTTmpLogChg.FNLogType 	= oCN.getInt(oCN.getColumnIndex("FNLogType"));
					aoTCNTTmpLogChg.FTLogCode 	= oCN.getString(oCN.getColumnIndex("FTLogCode"));
					aoTCNTTmpLogChg.FTLogDocNo 	= oCN.getString(oCN.getColumnIndex("FTLogDocNo"));
					aoTmpLogChg.add(aoTCNTTmpLogChg);
					oCN.moveToNext();	
				}
			}
			return (aoTmpLogChg.size()>0)?aoTmpLogChg:null;
		} catch (Exception e) {
			return null;
		}
	}
	
	public Boolean C_CALbUpdate(TCNTTmpLogChg poTCNTTmpLogChg){
		try {
			poTCNTTmpLogChg.FTLogStaPrc = "2";
			poTCNTTmpLogChg.FDLogUpd = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");
			// Rows are matched on FTLogCode with null read as empty, on FTLogDocNo and on
			// FNLogType; the method returns false if the write throws.
			String tConditionWhere = String.format(" IFNULL(FTLogCode,'') = '%s' AND FTLogDocNo = '%s' AND FNLogType = %s", 
					oC_CSP.C_CHKtCheckNull(poTCNTTmpLogChg.FTLogCode), poTCNTTmpLogChg.FTLogDocNo, poTCNTTmpLogChg.FNLogType
					);			
			oC_AdaAccDB.update(TCNTTmpLogChg.class, poTCNTTmpLogChg, tConditionWhere);
	    	return true;
		} catch (Exception e) {
			Log.d("MJ","C_CALbUpdate: " +e.getMessage());
			return false;
		}
	}
}

/*
 * Runs the same sync for the TCNMCstGrp_L table, keyed on group code plus language ID, so each
 * code can hold one row per language.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstGrp_L {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstGrp_L> poTCNMCstGrp_L) {
		Boolean bResult = true;
		try {
			Boolean bDel = false;
			// The clearing rule matches the one for TCNMCstGrp: bVB_ResData alone, or bVB_DelData
			// with a non-null list.
			if (CVB.bVB_DelData && poTCNMCstGrp_L != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			if (bDel) pdb.deleteAll(CTCNMCstGrp_L.class);
			for (CTCNMCstGrp_L oTCNMCstGrp_L : poTCNMCstGrp_L) {
				String C_SQLWHERE = "FTCgpCode=? AND FNLngID=?";
				// Both key parts are bound as strings through String.valueOf, so an FNLngID of 1
				// binds as "1".
				String[] C_PARAM = {String.valueOf(oTCNMCstGrp_L.FTCgpCode), String.valueOf(oTCNMCstGrp_L.FNLngID)};
				// An existing row for the same code and language is removed before the insert.
				if (DatabaseUtils.queryNumEntries(pdb.oSqliteDB, "TCNMCstGrp_L", C_SQLWHERE, C_PARAM) > 0) {
					// Replace the existing row that has the same key
					pdb.oSqliteDB.delete("TCNMCstGrp_L", C_SQLWHERE, C_PARAM);
					pdb.insert(CTCNMCstGrp_L.class, oTCNMCstGrp_L);
				} else {
					pdb.insert(CTCNMCstGrp_L.class, oTCNMCstGrp_L);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstGrp_L.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// A failure is logged and gives false, except with a null list, which gives true.
			if (poTCNMCstGrp_L == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

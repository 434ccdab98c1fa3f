/*
 * Writes a downloaded list of CTCNMCstGrp records into the local TCNMCstGrp table and reports
 * success as a Boolean. It can clear the table first, depending on two global flags.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstGrp {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstGrp> poTCNMCstGrp) {
		Boolean bResult = true;
		try {
			Boolean bDel = false;
			// The table is wiped when bVB_ResData is set, or when bVB_DelData is set and a list
			// was supplied.
			if (CVB.bVB_DelData && poTCNMCstGrp != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			if (bDel) pdb.deleteAll(CTCNMCstGrp.class);
			for (CTCNMCstGrp oTCNMCstGrp : poTCNMCstGrp) {
				String C_SQLWHERE = "FTCgpCode=?";
				String[] C_PARAM = {String.valueOf(oTCNMCstGrp.FTCgpCode)};
				// Any row with the same FTCgpCode is deleted before the insert, so each code keeps
				// a single row. Both branches insert.
				if (DatabaseUtils.queryNumEntries(pdb.oSqliteDB, "TCNMCstGrp", C_SQLWHERE, C_PARAM) > 0) {
					// Replace the existing row that has the same key
					pdb.oSqliteDB.delete("TCNMCstGrp", C_SQLWHERE, C_PARAM);
					pdb.insert(CTCNMCstGrp.class, oTCNMCstGrp);
				} else {
					pdb.insert(CTCNMCstGrp.class, oTCNMCstGrp);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstGrp.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// Any exception is logged, and the result is true only when the list was null.
			if (poTCNMCstGrp == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

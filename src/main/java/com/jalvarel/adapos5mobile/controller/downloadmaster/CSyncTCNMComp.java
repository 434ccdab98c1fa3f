/*
 * Copies downloaded company records into the local TCNMComp table through CAdaAccDB, keyed on the
 * company code alone. Each record replaces the stored row with the same code or is added as new.
 * Setting CVB.bVB_ResData, or setting CVB.bVB_DelData with a non-null list, empties the table
 * first. Errors are logged and return false, except that a null list returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMComp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMComp {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMComp> poTCNMComp) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMComp> arrData = new ArrayList<CTCNMComp>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMComp != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// With the table cleared, a match below means the list itself holds that company code
			// twice, and the later record is the one kept.
			if (bDel) pdb.deleteAll(CTCNMComp.class);
			for (CTCNMComp oTCNMComp : poTCNMComp) {
				// A single quoted key, so company C01 is matched by FTCmpCode='C01'.
				String C_SQLSelect = String.format("SELECT * FROM TCNMComp WHERE FTCmpCode='%s'", oTCNMComp.FTCmpCode);
				arrData = pdb.getAll(CTCNMComp.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMComp.FTCmpCode);
					C_SQLWHERE = "FTCmpCode=" + C_PARAM;
					pdb.delete(CTCNMComp.class, C_SQLWHERE);
					pdb.insert(CTCNMComp.class, oTCNMComp);
				} else {
					pdb.insert(CTCNMComp.class, oTCNMComp);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMComp.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// The loop throws on a null list, so a null list comes back true here and not false.
			if (poTCNMComp == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

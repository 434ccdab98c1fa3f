/*
 * Copies downloaded customer records into the local TCNMCst table through CAdaAccDB, keyed only on
 * the customer code. A record whose code is already stored replaces that row, and any other record
 * is added. CVB.bVB_ResData, or CVB.bVB_DelData together with a non-null list, clears the table
 * before the loop. Exceptions are logged and return false, unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCst;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCst {


	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCst> poTCNMCst) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMCst> arrData = new ArrayList<CTCNMCst>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMCst != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// After clearing, the replace path runs only for a customer code that appears more
			// than once in this list, and the last copy stays.
			if (bDel) pdb.deleteAll(CTCNMCst.class);
			for (CTCNMCst oTCNMCst : poTCNMCst) {
				// Customer K001 is matched by FTCstCode='K001'.
				String C_SQLSelect = String.format("SELECT * FROM TCNMCst WHERE FTCstCode='%s'", oTCNMCst.FTCstCode);
				arrData = pdb.getAll(CTCNMCst.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMCst.FTCstCode);
					C_SQLWHERE = "FTCstCode=" + C_PARAM;
					pdb.delete(CTCNMCst.class, C_SQLWHERE);
					pdb.insert(CTCNMCst.class, oTCNMCst);
				} else {
					pdb.insert(CTCNMCst.class, oTCNMCst);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCst.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// The for loop throws on a null list, and this branch reports that case as true.
			if (poTCNMCst == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

/*
 * Copies downloaded customer credit records into the local TCNMCstCredit table through CAdaAccDB,
 * keyed only on the customer code. A stored row with the same code is deleted and the new record
 * inserted, and a record with a new code is simply inserted. The table is emptied first when
 * CVB.bVB_ResData is set, or when CVB.bVB_DelData is set and a list was given. Failures are logged
 * and return false, unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstCredit;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstCredit {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstCredit> poTCNMCstCredit) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMCstCredit> arrData = new ArrayList<CTCNMCstCredit>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMCstCredit != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// Once cleared, a match below means that customer code occurs twice in this list, and
			// the later credit record replaces the earlier one.
			if (bDel) pdb.deleteAll(CTCNMCstCredit.class);
			for (CTCNMCstCredit oTCNMCstCredit : poTCNMCstCredit) {
				// Customer K001 is matched by FTCstCode='K001'.
				String C_SQLSelect = String.format("SELECT * FROM TCNMCstCredit WHERE FTCstCode='%s'", oTCNMCstCredit.FTCstCode);
				arrData = pdb.getAll(CTCNMCstCredit.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMCstCredit.FTCstCode);
					C_SQLWHERE = "FTCstCode=" + C_PARAM;
					pdb.delete(CTCNMCstCredit.class, C_SQLWHERE);
					pdb.insert(CTCNMCstCredit.class, oTCNMCstCredit);
				} else {
					pdb.insert(CTCNMCstCredit.class, oTCNMCstCredit);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstCredit.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// A null list throws at the loop, and this branch makes that case return true.
			if (poTCNMCstCredit == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;

	}
}

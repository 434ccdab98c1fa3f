/*
 * Copies downloaded per-language customer contact records into the local TCNMCstContact_L table
 * through CAdaAccDB. Each record is keyed on customer code, language ID and contact sequence, and
 * is either replaced or added. CVB.bVB_ResData, or CVB.bVB_DelData with a non-null list, clears
 * the table before the loop. Exceptions are logged and return false, except for a null list, which
 * returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstContact_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstContact_L {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstContact_L> poTCNMCstContact_L) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMCstContact_L> arrData = new ArrayList<CTCNMCstContact_L>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMCstContact_L != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// After the wipe the replace branch is reached only for a key that is repeated within
			// this list, and the last copy is the one left.
			if (bDel) pdb.deleteAll(CTCNMCstContact_L.class);
			for (CTCNMCstContact_L oTCNMCstContact_L : poTCNMCstContact_L) {
				// Only the customer code is quoted, so customer K001, language 1, contact 2 gives
				// FTCstCode='K001' AND FNLngID=1 AND FNCtrSeq=2.
				String C_SQLSelect = String.format("SELECT * FROM TCNMCstContact_L WHERE FTCstCode='%s' AND FNLngID=%s AND FNCtrSeq=%s", oTCNMCstContact_L.FTCstCode, oTCNMCstContact_L.FNLngID, oTCNMCstContact_L.FNCtrSeq);
				arrData = pdb.getAll(CTCNMCstContact_L.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMCstContact_L.FTCstCode);
					// The delete filter is built from the same three columns as the lookup, with
					// the two numeric values unquoted, so only the found rows are removed.
					C_SQLWHERE = "FTCstCode=" + C_PARAM + " AND";
					C_SQLWHERE += " FNLngID=";
					C_PARAM = String.format("%s", oTCNMCstContact_L.FNLngID);
					C_SQLWHERE += C_PARAM + " AND";
					C_SQLWHERE += " FNCtrSeq =";
					C_PARAM = String.format("%s", oTCNMCstContact_L.FNCtrSeq);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CTCNMCstContact_L.class, C_SQLWHERE);
					pdb.insert(CTCNMCstContact_L.class, oTCNMCstContact_L);
				} else {
					pdb.insert(CTCNMCstContact_L.class, oTCNMCstContact_L);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstContact_L.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// Iterating a null list throws, and this branch reports that case as success.
			if (poTCNMCstContact_L == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

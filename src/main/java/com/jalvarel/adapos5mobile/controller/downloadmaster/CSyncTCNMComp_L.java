/*
 * Copies downloaded per-language company records into the local TCNMComp_L table through
 * CAdaAccDB. Each record is keyed on company code and language ID and is either replaced or added.
 * CVB.bVB_ResData always empties the table before the loop, and CVB.bVB_DelData does so only when
 * a list was supplied. Exceptions are logged and make the result false, except for a null list,
 * which stays true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMComp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMComp_L {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMComp_L> poTCNMComp_L) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMComp_L> arrData = new ArrayList<CTCNMComp_L>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMComp_L != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// Once the table is emptied, only a repeated company-and-language pair in the same
			// list triggers a replace.
			if (bDel) pdb.deleteAll(CTCNMComp_L.class);
			for (CTCNMComp_L oTCNMComp_L : poTCNMComp_L) {
				// Company C01 in language 1 yields FTCmpCode='C01' AND FNLngID = 1, with the
				// numeric ID left unquoted.
				String C_SQLSelect = String.format("SELECT * FROM TCNMComp_L WHERE FTCmpCode='%s' AND FNLngID = %s", oTCNMComp_L.FTCmpCode, oTCNMComp_L.FNLngID);
				arrData = pdb.getAll(CTCNMComp_L.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMComp_L.FTCmpCode);
					C_SQLWHERE = "FTCmpCode=" + C_PARAM + " AND";
					C_SQLWHERE += " FNLngID = ";
					C_PARAM = String.format("%s", oTCNMComp_L.FNLngID);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CTCNMComp_L.class, C_SQLWHERE);
					pdb.insert(CTCNMComp_L.class, oTCNMComp_L);
				} else {
					pdb.insert(CTCNMComp_L.class, oTCNMComp_L);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMComp_L.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// Null input throws at the loop and is turned into true here, so callers see success
			// for a null list.
			if (poTCNMComp_L == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

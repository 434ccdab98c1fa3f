/*
 * Copies downloaded per-language customer address records into the local TCNMCstAddress_L table
 * through CAdaAccDB. Each record is keyed on customer code, language ID, address group type and
 * address sequence number, and is either replaced or added. The table is emptied first when
 * CVB.bVB_ResData is set, or when CVB.bVB_DelData is set and a list was given. Failures are logged
 * and return false, unless the list was null, in which case the result is true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstAddress_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstAddress_L {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstAddress_L> poTCNMCstAddress_L) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMCstAddress_L> arrData = new ArrayList<CTCNMCstAddress_L>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMCstAddress_L != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// With the table cleared, a match below can only come from an earlier record in this
			// list with the same four-part key.
			if (bDel) pdb.deleteAll(CTCNMCstAddress_L.class);
			for (CTCNMCstAddress_L oTCNMCstAddress_L : poTCNMCstAddress_L) {
				// Quoting alternates with the column type; customer K001, language 1, group type 2
				// and sequence 3 give FTCstCode='K001' AND FNLngID=1 AND FTAddGrpType='2' AND
				// FNAddSeqNo=3.
				String C_SQLSelect = String.format("SELECT * FROM TCNMCstAddress_L WHERE FTCstCode='%s' AND FNLngID=%s AND FTAddGrpType='%s' AND FNAddSeqNo=%s", oTCNMCstAddress_L.FTCstCode, oTCNMCstAddress_L.FNLngID, oTCNMCstAddress_L.FTAddGrpType, oTCNMCstAddress_L.FNAddSeqNo);
				arrData = pdb.getAll(CTCNMCstAddress_L.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMCstAddress_L.FTCstCode);
					C_SQLWHERE = "FTCstCode=" + C_PARAM + " AND";
					// The delete filter repeats the lookup's four columns in the same order, with
					// the group type quoted and the two numbers not, so it removes just the rows
					// that were found.
					C_SQLWHERE += " FNLngID=";
					C_PARAM = String.format("%s", oTCNMCstAddress_L.FNLngID);
					C_SQLWHERE += C_PARAM + " AND";
					C_SQLWHERE += " FTAddGrpType =";
					C_PARAM = String.format("'%s'", oTCNMCstAddress_L.FTAddGrpType);
					C_SQLWHERE += C_PARAM + " AND FNAddSeqNo=";
					C_PARAM = String.format("%s", oTCNMCstAddress_L.FNAddSeqNo);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CTCNMCstAddress_L.class, C_SQLWHERE);
					pdb.insert(CTCNMCstAddress_L.class, oTCNMCstAddress_L);
				} else {
					pdb.insert(CTCNMCstAddress_L.class, oTCNMCstAddress_L);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstAddress_L.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// A null list throws at the loop, and this branch still returns true for it.
			if (poTCNMCstAddress_L == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

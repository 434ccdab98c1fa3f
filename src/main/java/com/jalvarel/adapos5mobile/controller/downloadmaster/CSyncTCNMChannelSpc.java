/*
 * Copies downloaded channel records that carry an agency code into the local TCNMChannelSpc table
 * through CAdaAccDB. Each record is looked up by channel code, agency code, app code and sequence,
 * then either replaced or added. The CVB flags bVB_DelData (only with a non-null list) and
 * bVB_ResData (always) empty the table before the loop. Exceptions are logged and give false,
 * except for a null list, which gives true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CChannalSpc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMChannelSpc {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CChannalSpc> poChannalSpc) {
		Boolean bResult = true;
		try {
			ArrayList<CChannalSpc> arrData = new ArrayList<CChannalSpc>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poChannalSpc != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// Once the table is cleared, a match further down can only come from an earlier record
			// in this list that has the same four-part key.
			if (bDel) pdb.deleteAll(CChannalSpc.class);
			for (CChannalSpc oChannalSpc : poChannalSpc) {
				// Three text columns are quoted and FNChnSeq is not, for example FTChnCode='A1'
				// AND FTAgnCode ='G01' AND FTAppCode ='POS' AND FNChnSeq=3.
				String C_SQLSelect = String.format("SELECT * FROM TCNMChannelSpc WHERE FTChnCode='%s' AND FTAgnCode ='%s' AND FTAppCode ='%s' AND FNChnSeq=%s", oChannalSpc.FTChnCode, oChannalSpc.FTAgnCode, oChannalSpc.FTAppCode, oChannalSpc.FNChnSeq);
				arrData = pdb.getAll(CChannalSpc.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oChannalSpc.FTChnCode);
					C_SQLWHERE = "FTChnCode=" + C_PARAM + " AND";
					// The delete filter is built from the same four columns as the lookup, so it
					// removes exactly the rows that lookup found.
					C_SQLWHERE += " FTAgnCode =";
					C_PARAM = String.format("'%s'", oChannalSpc.FTAgnCode);
					C_SQLWHERE += C_PARAM + " AND";
					C_SQLWHERE += " FTAppCode =";
					C_PARAM = String.format("'%s'", oChannalSpc.FTAppCode);
					C_SQLWHERE += C_PARAM + " AND FNChnSeq=";
					C_PARAM = String.format("%s", oChannalSpc.FNChnSeq);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CChannalSpc.class, C_SQLWHERE);
					pdb.insert(CChannalSpc.class, oChannalSpc);
				} else {
					pdb.insert(CChannalSpc.class, oChannalSpc);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMChannelSpc.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// Iterating a null list throws inside the try, and this branch turns that case into a
			// true result.
			if (poChannalSpc == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

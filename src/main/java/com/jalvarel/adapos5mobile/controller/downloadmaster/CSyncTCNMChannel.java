/*
 * Copies downloaded channel records into the local TCNMChannel table through CAdaAccDB, one record
 * at a time, keyed on channel code, app code and sequence. Two static flags in CVB decide whether
 * the table is emptied first: bVB_DelData only when a list was supplied, bVB_ResData always. Any
 * exception is logged and makes the result false, except when the list itself was null, which
 * still returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CChannal;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMChannel {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CChannal> poChannal) {
		Boolean bResult = true;
		try {
			ArrayList<CChannal> arrData = new ArrayList<CChannal>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poChannal != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// After this wipe the lookup below can only match a record inserted earlier in this
			// same loop, so a repeated key within the list ends with the last copy stored.
			if (bDel) pdb.deleteAll(CChannal.class);
			for (CChannal oChannal : poChannal) {
				// Text keys are quoted and the numeric sequence is not; codes A1 and POS with
				// sequence 2 give FTChnCode='A1' AND FTAppCode ='POS' AND FNChnSeq=2.
				String C_SQLSelect = String.format("SELECT * FROM TCNMChannel WHERE FTChnCode='%s' AND FTAppCode ='%s' AND FNChnSeq=%s", oChannal.FTChnCode, oChannal.FTAppCode, oChannal.FNChnSeq);
				arrData = pdb.getAll(CChannal.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oChannal.FTChnCode);
					C_SQLWHERE = "FTChnCode=" + C_PARAM + " AND";
					C_SQLWHERE += " FTAppCode =";
					C_PARAM = String.format("'%s'", oChannal.FTAppCode);
					C_SQLWHERE += C_PARAM + " AND FNChnSeq=";
					C_PARAM = String.format("%s", oChannal.FNChnSeq);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CChannal.class, C_SQLWHERE);
					pdb.insert(CChannal.class, oChannal);
				} else {
					pdb.insert(CChannal.class, oChannal);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMChannel.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// A null list makes the for loop throw, so this branch is how null input ends up
			// reported as success.
			if (poChannal == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

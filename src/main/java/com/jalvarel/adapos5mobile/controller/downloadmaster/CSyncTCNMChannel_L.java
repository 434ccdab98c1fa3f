/*
 * Copies downloaded per-language channel records into the local TCNMChannel_L table through
 * CAdaAccDB. Each record is keyed on channel code and language ID and is either replaced or added.
 * The table is emptied first when CVB.bVB_ResData is set, or when CVB.bVB_DelData is set and a
 * list was given. Failures are logged and return false, unless the list was null, in which case
 * the result stays true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CChannal_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMChannel_L {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CChannal_L> poChannal_L) {
		Boolean bResult = true;
		try {
			ArrayList<CChannal_L> arrData = new ArrayList<CChannal_L>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poChannal_L != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			// After the wipe only a repeated channel-and-language pair within this list reaches
			// the replace branch, and the later copy wins.
			if (bDel) pdb.deleteAll(CChannal_L.class);
			for (CChannal_L oChannal_L : poChannal_L) {
				// FNLngID is inserted without quotes, so channel A1 in language 2 gives
				// FTChnCode='A1' AND FNLngID =2.
				String C_SQLSelect = String.format("SELECT * FROM TCNMChannel_L WHERE FTChnCode='%s' AND FNLngID =%s", oChannal_L.FTChnCode, oChannal_L.FNLngID);
				arrData = pdb.getAll(CChannal_L.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oChannal_L.FTChnCode);
					C_SQLWHERE = "FTChnCode=" + C_PARAM + " AND";
					C_SQLWHERE += " FNLngID =";
					C_PARAM = String.format("%s", oChannal_L.FNLngID);
					C_SQLWHERE += C_PARAM;
					pdb.delete(CChannal_L.class, C_SQLWHERE);
					pdb.insert(CChannal_L.class, oChannal_L);
				} else {
					pdb.insert(CChannal_L.class, oChannal_L);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMChannel_L.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// A null list throws when the loop starts, and this branch still reports that case as
			// success.
			if (poChannal_L == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

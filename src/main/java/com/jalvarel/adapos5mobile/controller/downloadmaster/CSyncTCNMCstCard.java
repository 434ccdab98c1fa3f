/*
 * Copies downloaded customer card records into the local TCNMCstCard table through CAdaAccDB,
 * matching on the customer code alone. An existing row with that code is deleted before the new
 * record is inserted; otherwise the record is just inserted. CVB.bVB_ResData always clears the
 * table first, and CVB.bVB_DelData does so only when a list is supplied. Errors are logged and
 * give false, except that a null list gives true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstCard;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstCard {

	public static Boolean C_CALbSyncLocal(final CAdaAccDB pdb, final ArrayList<CTCNMCstCard> poTCNMCstCard) {
		Boolean bResult = true;
		try {
			ArrayList<CTCNMCstCard> arrData = new ArrayList<CTCNMCstCard>();
			Boolean bDel = false;
			if (CVB.bVB_DelData && poTCNMCstCard != null) bDel = true;
			if (CVB.bVB_ResData) bDel = true;

			if (bDel) pdb.deleteAll(CTCNMCstCard.class);
			for (CTCNMCstCard oTCNMCstCard : poTCNMCstCard) {
				// Only FTCstCode is matched, so two card records for customer K001 in one list
				// leave only the second stored.
				String C_SQLSelect = String.format("SELECT * FROM TCNMCstCard WHERE FTCstCode='%s'", oTCNMCstCard.FTCstCode);
				arrData = pdb.getAll(CTCNMCstCard.class, C_SQLSelect);
				if (arrData.size() > 0) {
					// Replace the existing row that has the same key
					String C_SQLWHERE = "'%s'";
					String C_PARAM = String.format(C_SQLWHERE, oTCNMCstCard.FTCstCode);
					C_SQLWHERE = "FTCstCode=" + C_PARAM;
					pdb.delete(CTCNMCstCard.class, C_SQLWHERE);
					pdb.insert(CTCNMCstCard.class, oTCNMCstCard);
				} else {
					pdb.insert(CTCNMCstCard.class, oTCNMCstCard);
				}
			}
		} catch (Exception ex) {
			CSP oMath = new CSP();
			org.apache.log4j.Logger oLogger4j = oMath.C_WRIoLog4J(CSyncTCNMCstCard.class, 1);
			oLogger4j.error(ex.getMessage());
			ex.printStackTrace();
			// The loop throws when the list is null, and this branch turns that into a true
			// result.
			if (poTCNMCstCard == null) {
				bResult = true;
			} else {
				bResult = false;
			}
		}
		return bResult;
	}
}

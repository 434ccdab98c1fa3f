/*
 * Loads payment (receive) types from the local database through the shared CAdaAccDB handle,
 * writing each SQL string by hand and mapping the rows into CTFNMRcv or CTFNMRcv_Edc objects.
 * Display names come from the current language first, with a fallback to another language row. The
 * two paged list methods read the shared CVB.nVB_BankAndProm flag, so a caller sets it just before
 * the call to get either the first block or the rest. The call that uses a value of 1 or 2 sets
 * the flag back to 0. Every method swallows exceptions and returns null for them, and most also
 * return null for an empty result.
 */
package com.jalvarel.adapos5mobile.controller.sale;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv;
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv_Edc;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CRcv {
	/**
	 * Read from CVB.oVB_AdaDB once, when the instance is created, so this object does not see a
	 * later reassignment of that static.
	 */
	private CAdaAccDB oC_AdaAccDB = CVB.oVB_AdaDB;
    
    /**
     * Lists in-use receive types that have application code 'VD', leaves out format '004', and
     * orders them by FNAppSeq, each with its EDC send format and code. Returns null when nothing
     * matches or the query throws.
     */
    public List<CTFNMRcv_Edc> C_GETaTFNMRcvLine() {
		try {
			  List<CTFNMRcv_Edc> aObject = new ArrayList<CTFNMRcv_Edc>() ;
			  String tSQL;
			  // This filter is appended to the ON clause of the TFNMRcv_L join, not to WHERE. A
			  // receive type with no name in the current language therefore still appears, and the
			  // Limit 1 subquery supplies a name from some other language row.
			  String tFldL = "   AND RCVL.FNLngID = " + CVB.nVB_Language;
			  // The WHERE test on RCVA.FTAppCode keeps only receives that have a matching
			  // TSysRcvApp row. FTSedFmt and FTSedCode come back as empty strings when the
			  // receive's FTRcvRefEdc matches no EDC row.
			  tSQL = "SELECT RCV.FTRcvCode, RCV.FTFmtCode, IFNULL(RCVL.FTRcvName,\n" +
					 " (\n"+
					 "  SELECT FTRcvName \n"+
					 "  FROM TFNMRcv_L \n"+
					 "  WHERE FTRcvCode = RCV.FTRcvCode Limit 1 \n"+
					 "  )) AS FTRcvName," +
					 "IFNULL(EDC.FTSedFmt,'') AS FTSedFmt,\n" +
					 "  IFNULL(EDC.FTSedCode,'') AS FTSedCode\n" +
					 " FROM TFNMRcv RCV\n" +
					 "   LEFT JOIN TFNMRcv_L RCVL ON RCV.FTRcvCode = RCVL.FTRcvCode\n" + tFldL +
					 "\n   LEFT JOIN TSysRcvApp RCVA ON RCV.FTFmtCode = RCVA.FTFmtCode" +
					 "\n   LEFT JOIN (SELECT SED.FTSedFmt,SED.FTSedCode,EDC.FTEdcCode FROM TSysEdc SED \n"+
					 "               LEFT JOIN TFNMEdc EDC ON EDC.FTSedCode = SED.FTSedCode) EDC\n" +
					 "   ON RCV.FTRcvRefEdc = EDC.FTEdcCode\n" +
					 "WHERE RCV.FTRcvStaUse = '1'\n" +
					 "AND RCVA.FTAppCode = 'VD'\n" +
                     "AND RCV.FTFmtCode <> '004'\n" +
					 "ORDER BY RCVA.FNAppSeq\n";
			  aObject = oC_AdaAccDB.getAll(CTFNMRcv_Edc.class, tSQL);
			  if (aObject.size() > 0) {
				  return aObject; 
			  }
		} catch (Exception e) {
		}  
		return null; 
	}
    
    /**
     * Lists in-use receive types reachable from function groups 057 to 060, together with license
     * and calling-function columns. Returns null when the result is empty or on any exception.
     */
    public ArrayList<CTFNMRcv> C_GETaTFNMRcv(){
    	try {
			ArrayList<CTFNMRcv> aObject = new ArrayList<CTFNMRcv>();
			String tSQL;

			StringBuilder strSQL = new StringBuilder();
			strSQL.append("SELECT DISTINCT RCV.FTRcvCode AS FTRcvCode, ");
			strSQL.append("RCV.FTFmtCode AS FTFmtCode, ");
			strSQL.append("RCV.FTAppStaPayLast AS FTAppStaPayLast, ");
			strSQL.append("RCV.FTRcvRefID AS FTRcvRefID, ");
			strSQL.append("RCV.FTRcvRefEdc AS FTRcvRefEdc, ");
			strSQL.append("RCV.FTRcvRefDoc AS FTRcvRefDoc, ");
			strSQL.append("RCV.FNRcvQtySlip AS FNRcvQtySlip, ");
			strSQL.append("RCV.FTRcvStaCshOrCrd AS FTRcvStaCshOrCrd, ");
			strSQL.append("RCV.FTRcvStaAlwAccPoint AS FTRcvStaAlwAccPoint, ");
			strSQL.append("RCV.FTRcvStaAlwDrawer AS FTRcvStaAlwDrawer, ");
			strSQL.append("RCV.FTRcvStaReason AS FTRcvStaReason, ");
			strSQL.append("RCV.FTAppStaAlwCancel AS FTAppStaAlwCancel, ");
			strSQL.append("RCV.FTRcvStaShwSum AS FTRcvStaShwSum, ");
			// The two language joins form a fallback chain: first nVB_Language, then
			// nVB_LanguageID, then ''. A name is never null.
			strSQL.append("IFNULL(IFNULL(RCVL1.FTRcvName, RCVL2.FTRcvName), '') AS FTRcvName, ");
			strSQL.append("LIC.FTLicStartFinish AS FTLicStartFinish, ");
			strSQL.append("FDT.FTGdtCallByName AS FTGdtCallByName, ");
			strSQL.append("FDT.FTSysCode AS FTSysCode ");
			strSQL.append("FROM TPSMFuncDT FDT ");
			strSQL.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode ");
			strSQL.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode ");
			// Receive formats are matched to function rows through FTGdtCallByName = FTFmtRef.
			// DISTINCT only removes rows that are identical in every selected column.
			strSQL.append("INNER JOIN TSysRcvFmt RCVF ON FDT.FTGdtCallByName = RCVF.FTFmtRef ");
			strSQL.append("INNER JOIN TFNMRcv RCV ON RCVF.FTFmtCode = RCV.FTFmtCode AND RCV.FTRcvStaUse = '1' ");
			strSQL.append("INNER JOIN TRGSFuncDTLic LIC ON LIC.FTLicPdtCode = FDT.FTLicPdtCode ");
			strSQL.append("LEFT JOIN TFNMRcv_L RCVL1 ON RCV.FTRcvCode = RCVL1.FTRcvCode AND RCVL1.FNLngID = '");
			strSQL.append(CVB.nVB_Language);
			strSQL.append("' ");
			strSQL.append("LEFT JOIN TFNMRcv_L RCVL2 ON RCV.FTRcvCode = RCVL2.FTRcvCode AND RCVL2.FNLngID = '");
			strSQL.append(CVB.nVB_LanguageID);
			strSQL.append("' ");
			strSQL.append("WHERE FDT.FTGhdCode IN ('057','058','059','060') ");
			strSQL.append("ORDER BY RCV.FTRcvCode ASC ");

			// Phone mode splits the list at 3 rows and tablet mode at 7. Flag 1 returns the first
			// block, flag 2 returns everything after it (up to 1000 rows), and any other value
			// returns all rows. Example: with 10 matches on a tablet, flag 1 gives rows 1–7 and
			// flag 2 gives rows 8–10. LIMIT has to follow ORDER BY so that both calls split the
			// same ordering.
			if(CVB.bVB_TabletMode == false){
				if(CVB.nVB_BankAndProm == 1){
					strSQL.append("LIMIT 3");
					strSQL.append("\n");
					// The flag is cleared after use, so the next call is unpaged unless the caller
					// sets it again.
					CVB.nVB_BankAndProm = 0;
				}else if(CVB.nVB_BankAndProm == 2){
					strSQL.append("LIMIT 1000 OFFSET 3");
					strSQL.append("\n");
					CVB.nVB_BankAndProm = 0;
				}
			}else{
			    if(CVB.nVB_BankAndProm == 1){
					strSQL.append("LIMIT 7");
					strSQL.append("\n");
					CVB.nVB_BankAndProm = 0;
				}else if(CVB.nVB_BankAndProm == 2){
					strSQL.append("LIMIT 1000 OFFSET 7");
					strSQL.append("\n");
					CVB.nVB_BankAndProm = 0;
				}
			}
			tSQL = strSQL.toString();
			aObject = oC_AdaAccDB.getAll(CTFNMRcv.class, tSQL) ;
			if (aObject.size() > 0) {
				return aObject ;
			}
		} catch (Exception e) {
			return null;
		}
    	return null;
    }

	/**
	 * Uses the same columns, group filter and paging as C_GETaTFNMRcv(), but keeps only receive
	 * types that have a TFNMRcvSpc row for application 'VS' or blank matching the current branch,
	 * merchant and shop. It returns the list even when it is empty; null means the query threw.
	 */
	public ArrayList<CTFNMRcv> C_GETaTFNMRcvSpc(){
		ArrayList<CTFNMRcv> aObject = new ArrayList<CTFNMRcv>();
		try {
			ArrayList<CTFNMRcv> aObjectSpec = new ArrayList<CTFNMRcv>();
			String strSQL;
			StringBuilder str = new StringBuilder();
			str.append("SELECT DISTINCT RCV.FTRcvCode AS FTRcvCode, RCV.FTFmtCode AS FTFmtCode, RCV.FTAppStaPayLast AS FTAppStaPayLast,");
			str.append("RCV.FTRcvRefID AS FTRcvRefID,");
			str.append("RCV.FTRcvRefEdc AS FTRcvRefEdc,");
			str.append("RCV.FTRcvRefDoc AS FTRcvRefDoc,");
			str.append("RCV.FNRcvQtySlip AS FNRcvQtySlip,");
			str.append("RCV.FTRcvStaCshOrCrd AS FTRcvStaCshOrCrd,");
			str.append("RCV.FTRcvStaAlwAccPoint AS FTRcvStaAlwAccPoint, ");
			str.append("RCV.FTRcvStaAlwDrawer AS FTRcvStaAlwDrawer, ");
			str.append("RCV.FTRcvStaReason AS FTRcvStaReason, ");
			str.append("RCV.FTAppStaAlwCancel AS FTAppStaAlwCancel, ");
			str.append("RCV.FTRcvStaShwSum AS FTRcvStaShwSum, ");
			str.append("IFNULL(IFNULL(RCVL1.FTRcvName, RCVL2.FTRcvName), '') AS FTRcvName, ");
			str.append("LIC.FTLicStartFinish AS FTLicStartFinish, ");
			str.append("FDT.FTGdtCallByName AS FTGdtCallByName, ");
			str.append("FDT.FTSysCode AS FTSysCode ");
			str.append("FROM TPSMFuncDT FDT ");
			str.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode ");
			str.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode ");
			str.append("INNER JOIN TSysRcvFmt RCVF ON FDT.FTGdtCallByName = RCVF.FTFmtRef ");
			str.append("INNER JOIN TFNMRcv RCV ON RCVF.FTFmtCode = RCV.FTFmtCode AND RCV.FTRcvStaUse = '1' ");
			str.append("INNER JOIN TRGSFuncDTLic LIC ON LIC.FTLicPdtCode = FDT.FTLicPdtCode ");
			str.append("LEFT JOIN TFNMRcv_L RCVL1 ON RCV.FTRcvCode = RCVL1.FTRcvCode AND RCVL1.FNLngID = ");
			str.append(CVB.nVB_Language);
			str.append(" LEFT JOIN TFNMRcv_L RCVL2 ON RCV.FTRcvCode = RCVL2.FTRcvCode AND RCVL2.FNLngID = ");
			str.append(CVB.nVB_LanguageID);
			// The EXISTS opened here is closed by the ')' at the start of the ORDER BY line. Every
			// merchant and shop condition must therefore be appended before that line.
			str.append(" WHERE EXISTS (");
			str.append("    SELECT FTRcvCode FROM TFNMRcvSpc SPC WHERE FTAppCode IN ('VS','') AND RCV.FTRcvCode = SPC.FTRcvCode");
			str.append(" ");
			// A spec row with a blank branch applies to every branch; otherwise its branch must
			// equal CVB.tVB_BchCode.
			str.append("AND (SPC.FTBchCode = '"+ CVB.tVB_BchCode +"' OR IFNULL(SPC.FTBchCode,'') = '')");
			str.append("\n");
			// When the == test against "" holds, only spec rows with no merchant qualify.
			// Otherwise the merchant must match, and when the != "" test on the shop code holds, a
			// blank or matching shop is accepted.
			if (CVB.tVB_MerCode == "")
			{
				str.append("AND IFNULL(SPC.FTMerCode,'') = '' ");
				str.append("\n");
			}
			else
			{
				str.append("AND IFNULL(SPC.FTMerCode,'') = '"+ CVB.tVB_MerCode +"'");
				str.append("\n");
				if ((CVB.tVB_ShpCode != "")) {
					str.append("AND ((IFNULL(SPC.FTShpCode,'') = '' OR IFNULL(SPC.FTShpCode,'') = '"+ CVB.tVB_ShpCode +"'))");
				}
			}
			str.append(") AND FDT.FTGhdCode IN ('057','058','059','060') ORDER BY RCV.FTRcvCode ASC");
			str.append("\n");

			if(CVB.bVB_TabletMode == false){
				if(CVB.nVB_BankAndProm == 1){
					str.append("LIMIT 3");
					str.append("\n");
					CVB.nVB_BankAndProm = 0;
				}else if(CVB.nVB_BankAndProm == 2){
					str.append("LIMIT 1000 OFFSET 3");
					str.append("\n");
					CVB.nVB_BankAndProm = 0;
				}
			}else{
				if(CVB.nVB_BankAndProm == 1){
					str.append("LIMIT 7");
					str.append("\n");
					CVB.nVB_BankAndProm = 0;
				}else if(CVB.nVB_BankAndProm == 2){
					str.append("LIMIT 1000 OFFSET 7");
					str.append("\n");
					CVB.nVB_BankAndProm = 0;
				}
			}

			strSQL = str.toString();

			aObjectSpec = oC_AdaAccDB.getAll(CTFNMRcv.class, strSQL) ;
			return aObjectSpec;
		} catch (Exception e) {
		}
		return null;
	}


	/**
	 * Looks up one in-use receive type by code, using the same joins, group filter and name
	 * fallback as the list query. There is no paging, so CVB.nVB_BankAndProm is neither read nor
	 * reset. Returns null when no row matches or on any exception.
	 */
	public CTFNMRcv C_GETaTFNMRcv(String ptRcvCode) {
		try {
			CTFNMRcv aObject;
			String tSQL;
			int nLanguage = CVB.nVB_Language;
			int nLanguageID = CVB.nVB_LanguageID;
			// Escape single quotes so the code cannot break out of the SQL literal
			String tRcvCode = ptRcvCode == null ? null : ptRcvCode.replace("'", "''");
			String tFldFil = "WHERE FDT.FTGhdCode IN ('057','058','059','060') AND RCV.FTRcvCode ='" + tRcvCode + "' ";


			tSQL = "SELECT DISTINCT RCV.FTRcvCode AS FTRcvCode, RCV.FTFmtCode AS FTFmtCode, RCV.FTAppStaPayLast AS FTAppStaPayLast, RCV.FTRcvRefID AS FTRcvRefID, RCV.FTRcvRefEdc AS FTRcvRefEdc, RCV.FTRcvRefDoc AS FTRcvRefDoc, RCV.FNRcvQtySlip AS FNRcvQtySlip, RCV.FTRcvStaCshOrCrd AS FTRcvStaCshOrCrd, RCV.FTRcvStaAlwAccPoint AS FTRcvStaAlwAccPoint, RCV.FTRcvStaAlwDrawer AS FTRcvStaAlwDrawer, RCV.FTRcvStaReason AS FTRcvStaReason, RCV.FTAppStaAlwCancel AS FTAppStaAlwCancel, RCV.FTRcvStaShwSum AS FTRcvStaShwSum, IFNULL(IFNULL(RCVL1.FTRcvName, RCVL2.FTRcvName), '') AS FTRcvName, LIC.FTLicStartFinish AS FTLicStartFinish, FDT.FTGdtCallByName AS FTGdtCallByName, FDT.FTSysCode AS FTSysCode FROM TPSMFuncDT FDT INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode INNER JOIN TSysRcvFmt RCVF ON FDT.FTGdtCallByName = RCVF.FTFmtRef INNER JOIN TFNMRcv RCV ON RCVF.FTFmtCode = RCV.FTFmtCode AND RCV.FTRcvStaUse = '1' INNER JOIN TRGSFuncDTLic LIC ON LIC.FTLicPdtCode = FDT.FTLicPdtCode LEFT JOIN TFNMRcv_L RCVL1 ON RCV.FTRcvCode = RCVL1.FTRcvCode AND RCVL1.FNLngID = '" + nLanguage + "' LEFT JOIN TFNMRcv_L RCVL2 ON RCV.FTRcvCode = RCVL2.FTRcvCode AND RCVL2.FNLngID = '" + nLanguageID + "' " + tFldFil + "ORDER BY RCV.FTRcvCode ASC ";
			aObject = oC_AdaAccDB.getItem(CTFNMRcv.class, tSQL);
			if (aObject != null) {
				return aObject;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Selects only FTFmtCode and FTFmtName for format '007' in the current language and returns
	 * them as a CTFNMRcv. Returns null when that format has no row for the language.
	 */
	public CTFNMRcv C_GETaRcv007() {
		try {
			String tFldFil = "WHERE FNLngID = " + CVB.nVB_Language;
			CTFNMRcv aObject;
			String tSQL ;

            tSQL = "SELECT FTFmtCode,FTFmtName FROM TSysRcvFmt_L\n" + tFldFil + "\nAND FTFmtCode = '007'\n";
            aObject = oC_AdaAccDB.getItem(CTFNMRcv.class, tSQL);
			if (aObject != null) {
				return aObject;
			}
		} catch (Exception e) {
		}
		return null;
	}

}

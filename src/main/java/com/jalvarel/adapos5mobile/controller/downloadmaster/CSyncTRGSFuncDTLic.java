/*
 * Stores downloaded CTRGSFuncDTLi licence rows locally and, for a matching row, refreshes the
 * licence state held in CVB and in TSysSetting. Each row is deleted by FTLicPdtCode and
 * re-inserted. Its FTLicStartFinish value is then decrypted and split. A row whose first part
 * equals CVB.tVB_UUID, and whose product code is "client" in any letter case, becomes the device's
 * licence. For that row the start and finish dates are re-encrypted and written to the
 * tCN_LicExpire setting. Any exception is logged and returns false, or true for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTRGSFuncDTLi;
import com.jalvarel.adapos5mobile.utilities.CEncrypt;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTRGSFuncDTLic {

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTRGSFuncDTLi> poTRGSFuncDTLi)
    {
        try
        {
            ArrayList<CTRGSFuncDTLi> paoCcTRGSFuncDTLi = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTRGSFuncDTLi != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTRGSFuncDTLi.class);
            }

            for (CTRGSFuncDTLi oTRGSFuncDTLi : poTRGSFuncDTLi) {
                // Delete failures are only printed, so the row is still inserted below.
                try{
                    String tFTLicPdtCode = oTRGSFuncDTLi.FTLicPdtCode;
                    poCAdaAccDB.delete(CTRGSFuncDTLi.class,
                            "" + "FTLicPdtCode='" + tFTLicPdtCode + "'");
                }catch (Exception e){
                    e.printStackTrace();
                }

                poCAdaAccDB.insert(CTRGSFuncDTLi.class, oTRGSFuncDTLi);
                // Decrypted licence value: UUID;start date;finish date
                String[] tEncArrStart = new CEncrypt("2").C_PWDtASE128Decrypt(oTRGSFuncDTLi.FTLicStartFinish).split(";");
                // Both sides of the product-code test are lowercased, so Client, CLIENT and client
                // all match.
                if(tEncArrStart[0].equals(CVB.tVB_UUID) && oTRGSFuncDTLi.FTLicPdtCode.toLowerCase().equals("Client".toLowerCase())) {
                    CVB.tVB_LicensePos = oTRGSFuncDTLi.FTLicStartFinish;
                    CVB.bVB_UpdatedExpire = true;

                    // Both dates are parsed and re-emitted as yyyy-MM-dd, then joined with a
                    // semicolon as start;finish.
                    String tEncDateExpire =  CSP.C_GETtStringToDateString(tEncArrStart[1], "yyyy-MM-dd", "yyyy-MM-dd")+ ";" +
                            CSP.C_GETtStringToDateString(tEncArrStart[2], "yyyy-MM-dd", "yyyy-MM-dd");

                    //set new License Expire
                    CVB.tVB_LicExpire = new CEncrypt("1").C_PWDtASE128Encrypt(tEncDateExpire);

                    // The format string has no placeholders, so the extra empty argument is
                    // ignored; DATE() is left for SQLite to evaluate as the current date when the
                    // statement runs.
                    String qUpdLicense = String.format("UPDATE TSysSetting " +
                                    "                     SET FTSysStaUsrValue = '" + CVB.tVB_LicExpire+"' " +
                                    "                     ,FDLastUpdOn = " + "DATE()" +
                                    "                     WHERE FTSysCode = 'tCN_LicExpire'","");
                    //Update License Expire in TSysSetting
                    poCAdaAccDB.oSqliteDB.execSQL(qUpdLicense);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTCNTPdtPmtHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(poTRGSFuncDTLi==null) {
                return true;
            }
            return false;
        }
    }
}

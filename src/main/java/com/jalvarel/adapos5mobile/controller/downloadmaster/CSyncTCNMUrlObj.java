/*
 * Syncs downloaded URL records into the local TCNTUrlObject table, keyed by FNUrlID, and then
 * copies the addresses into configuration. Once the rows are stored, C_SETxUrl2Config reads the
 * URLs tied to the current branch, CVB.tVB_BchCode, and falls back to the TCNMComp rows only when
 * the branch has none. URL types that map to a setting write their address into TSysConfig. MQ
 * types go through C_SETxMQConfig into TSysSetting.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import android.database.SQLException;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUrlObj;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUrlObj {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMUrlObj> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData = new ArrayList<>();
            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null)) || CVB.bVB_ResData) {
                // delete data
                odb.deleteAll(CTCNMUrlObj.class);
            }

            for (CTCNMUrlObj oApi : aoData) {
                // FNUrlID is numeric and is formatted straight into the query without quotes.
                aoRefData = odb.getAll(CTCNMUrlObj.class, String.format("SELECT * FROM TCNTUrlObject WHERE FNUrlID= %s", oApi.FNUrlID));
                if (aoRefData.size() > 0) {
                    //Update
                    odb.delete(CTCNMUrlObj.class, "FNUrlID= " + String.valueOf(oApi.FNUrlID));
                    odb.insert(CTCNMUrlObj.class, (oApi));
                } else {
                    //Insert
                    odb.insert(CTCNMUrlObj.class, (oApi));
                }
            }
            // Runs only after every row is written, so the config step reads the freshly synced
            // table. If the loop throws, this step is skipped and the config is left unchanged.
            C_SETxUrl2Config(odb);
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMUrlObj.class, 1).error(e.getMessage());
            e.printStackTrace();

            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }

    /**
     * Picks the URL set for the current branch, or the company-wide set when the branch has none,
     * and pushes each address into config. If several rows in a set share a type, the last one
     * processed wins, because each update overwrites the same setting.
     */
    private static void C_SETxUrl2Config(CAdaAccDB oDB) {
        try {
            String lsSQL = "";
            String lsSysCode ="";
            String lsAddr ="";
            List aoUrl = new ArrayList<>();
            lsSQL = "SELECT * FROM TCNTUrlObject WHERE FTUrlTable = 'TCNMBranch' AND FTUrlRefID = "+DatabaseUtils.sqlEscapeString(String.valueOf(CVB.tVB_BchCode));
            aoUrl = oDB.getAll(CTCNMUrlObj.class,lsSQL);
            // Branch rows take priority. The TCNMComp rows are read only when the branch query
            // returns nothing.
            if(aoUrl.size()>0){
                for (CTCNMUrlObj oUrl: ((List<CTCNMUrlObj>) aoUrl)) {
                    lsSysCode = "";
                    // Types 4, 5, 8 and 12 map to a TSysConfig code. Types 3 and 13 update MQ
                    // setting sequences "1" and "2". Any other type is ignored. For example, a
                    // type 5 row sets tCN_API2PSSale to its FTUrlAddress.
                    switch (oUrl.FNUrlType){
                        case 3://MQ
                            C_SETxMQConfig(oDB,"1",oUrl.FTUrlAddress);
                            break;
                        case 4://API PS Master
                            lsSysCode = "tCN_API2PSMaster";
                            lsAddr = oUrl.FTUrlAddress;
                            break;
                        case 5: //API PS Sale
                            lsSysCode = "tCN_API2PSSale";
                            lsAddr = oUrl.FTUrlAddress;
                            break;
                        case 8: //Wallet API
                            lsSysCode = "tCN_API2FNWallet";
                            lsAddr = oUrl.FTUrlAddress;
                            break;
                        case 12: //AR API
                            lsSysCode = "tCN_API2ARDoc";
                            lsAddr = oUrl.FTUrlAddress;
                            break;
                        case 13: //MQ
                            C_SETxMQConfig(oDB,"2",oUrl.FTUrlAddress);
                            break;
                    }
                    // lsSysCode is reset to the empty literal for each row, so MQ types and
                    // unmapped types skip this update.
                    if(lsSysCode != ""){
                        String lsSql = "UPDATE TSysConfig SET FTSysStaUsrValue = ? WHERE FTSysCode = ?";
                        oDB.oSqliteDB.execSQL(lsSql, new Object[]{lsAddr, lsSysCode});
                    }
                }
            }else{
                lsSQL = "SELECT * FROM TCNTUrlObject WHERE FTUrlTable = 'TCNMComp'";
                aoUrl = oDB.getAll(CTCNMUrlObj.class,lsSQL);
                if(aoUrl.size()>0){
                    for (CTCNMUrlObj oUrl: ((List<CTCNMUrlObj>) aoUrl)) {
                        lsSysCode = "";
                        // The company fallback handles only the four API types; MQ types 3 and 13
                        // are not applied here.
                        switch (oUrl.FNUrlType){
                            case 4://API PS Master
                                lsSysCode = "tCN_API2PSMaster";
                                lsAddr = oUrl.FTUrlAddress;
                                break;
                            case 5: //API PS Sale
                                lsSysCode = "tCN_API2PSSale";
                                lsAddr = oUrl.FTUrlAddress;
                                break;
                            case 8: //Wallet API
                                lsSysCode = "tCN_API2FNWallet";
                                lsAddr = oUrl.FTUrlAddress;
                                break;
                            case 12: //AR API
                                lsSysCode = "tCN_API2ARDoc";
                                lsAddr = oUrl.FTUrlAddress;
                                break;
                        }
                        if(lsSysCode != ""){
                            String lsSql = "UPDATE TSysConfig SET FTSysStaUsrValue = ? WHERE FTSysCode = ?";
                            oDB.oSqliteDB.execSQL(lsSql, new Object[]{lsAddr, lsSysCode});
                        }
                    }
                }

            }

        } catch (SQLException e) {
            // An SQLException is only printed here, so the caller still returns true. Other
            // runtime exceptions reach the caller's catch.
            e.printStackTrace();
        }
    }

    /**
     * Writes an MQ address into TSysSetting under code tPS_MQ, key SvrMQ and the given sequence.
     * isSeq is "1" for type 3 and "2" for type 13, and all three values are bound as parameters.
     */
    private static void C_SETxMQConfig(CAdaAccDB oDB, String isSeq, String tFTUrlAddress) {
        try {
            String lsSql ="";
            String lsAddr = tFTUrlAddress;
            String lsKey = "SvrMQ";
            String lsSeq = isSeq;
            lsSql = "UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = ? AND FTSysSeq = ?";
            oDB.oSqliteDB.execSQL(lsSql, new Object[]{lsAddr, lsKey, lsSeq});

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Syncs downloaded URL login rows into the local TCNTUrlObjectLogin table, and holds a helper that
 * copies logins into message-queue settings. The sync may clear the table first. For each incoming
 * row it then deletes stored rows with the same reference ID, address, vhost and user, inserts the
 * new row, and returns whether it finished without an exception. The helper maps each login key to
 * a sequence and updates four TSysSetting values for that sequence.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.SQLException;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlTCNTUrlObjectLogin;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNTUrlObjectLogin {
    /**
     * Returns false if any step throws, except when poData is null, where the loop's exception
     * still yields true.
     */
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<cmlTCNTUrlObjectLogin> poData){
        List<cmlTCNTUrlObjectLogin> oData = new ArrayList<>();
        Class<cmlTCNTUrlObjectLogin> oClass = cmlTCNTUrlObjectLogin.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                // Runs when the delete flag is set and data is present, or whenever the reset flag
                // is set.
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(cmlTCNTUrlObjectLogin oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TCNTUrlObjectLogin WHERE FTUrlRefID= '%s' AND FTUrlAddress = '%s' AND FTUolVhost = '%s' AND FTUolUser = '%s'",
                        oItem.FTUrlRefID,oItem.FTUrlAddress,oItem.FTUolVhost,oItem.FTUolUser));
                // The lookup quotes the four field values into the SELECT text; String.format
                // writes a null field as the text null.
                if(oData.size()>0){
                    // The delete uses the same four fields as the lookup, so all stored duplicates
                    // go before the single insert.
                    oAdaDB.delete(oClass,"FTUrlRefID= '"+oItem.FTUrlRefID+"' AND FTUrlAddress = '"+oItem.FTUrlAddress+"' AND FTUolVhost ='"+oItem.FTUolVhost+"' AND FTUolUser ='"+oItem.FTUolUser+"'");
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTUrlObjectLogin.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;

    }
    /**
     * Reads active logins whose reference ID equals the current branch code. It writes each
     * login's address, vhost, user and password into the tPS_MQ settings for its sequence. An
     * SQLException is printed and stops the remaining updates.
     */
    private static void C_SETxMQConfig(CAdaAccDB poDB) {
        try{
            String tBchRef = CVB.tVB_BchCode;
            String filter ="SELECT * FROM TCNTUrlObjectLogin WHERE FTUrlRefID = '" + tBchRef + "' AND FTUolStaActive = '1'";
            List<cmlTCNTUrlObjectLogin> dataList = poDB.getAll(cmlTCNTUrlObjectLogin.class,filter);
            if(dataList.size() > 0){
                for (cmlTCNTUrlObjectLogin item: dataList) {
                    // MQReport and unknown keys keep sequence "0"
                    String seq = "0";
                    // Example: key MQSale selects sequence "2", so all four updates target rows
                    // with FTSysSeq 2.
                    switch (item.FTUolKey){
                        case "MQMain":
                            seq = "0";
                            break;
                        case "MQDocument":
                            seq = "1";
                            break;
                        case "MQSale":
                            seq = "2";
                            break;
                        case "MQReport":
                            break;
                    }


                    String addressValue = item.FTUrlAddress;
                    String queryAddress = "UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = 'SvrMQ' AND FTSysSeq = ?";
                    // An UPDATE only changes existing rows; if no setting matches the key and
                    // sequence, nothing is written.
                    poDB.oSqliteDB.execSQL(queryAddress, new Object[]{String.valueOf(addressValue), seq});

                    String vhostValue = item.FTUolVhost;
                    String queryVhost = "UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = 'VirtualMQ' AND FTSysSeq = ?";
                    poDB.oSqliteDB.execSQL(queryVhost, new Object[]{String.valueOf(vhostValue), seq});

                    String userValue = item.FTUolUser;
                    String queryUsername = "UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = 'UsrMQ' AND FTSysSeq = ?";
                    poDB.oSqliteDB.execSQL(queryUsername, new Object[]{String.valueOf(userValue), seq});

                    String passwordValue = item.FTUolPassword;
                    String queryPassword = "UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = 'PwdMQ' AND FTSysSeq = ?";
                    poDB.oSqliteDB.execSQL(queryPassword, new Object[]{String.valueOf(passwordValue), seq});

                }
            }


        }catch (SQLException e){
            e.printStackTrace();
        }
    }

}

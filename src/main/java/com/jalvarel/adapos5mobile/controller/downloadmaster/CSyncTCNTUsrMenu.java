/*
 * Writes a downloaded list of CTCNTUsrMenu rows into the local database, optionally wiping the
 * table first according to the CVB flags. Each row is keyed by role, FTGmnCode, parent menu and
 * menu code. It is deleted by that key and then inserted, with no lookup first.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTUsrMenu;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTUsrMenu {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTUsrMenu> poData){
        Class<CTCNTUsrMenu> oClass = CTCNTUsrMenu.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Replace each item
            for(CTCNTUsrMenu oItem : poData){
                // A failed delete is only printed, so the insert below still runs for this item.
                try{
                    oAdaDB.delete(oClass,"FTRolCode='"+oItem.FTRolCode+"' AND FTGmnCode = '"+oItem.FTGmnCode+"' AND FTMnuParent='"+oItem.FTMnuParent+"' AND FTMnuCode = '"+oItem.FTMnuCode+"'");
                }catch (Exception oEx){
                    oEx.printStackTrace();
                }
                // An insert failure is not caught here; it ends the loop, and the outer catch
                // returns false.
                oAdaDB.insert(oClass,oItem);
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTUsrMenu.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list fails at the for loop, and the method still returns true.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}

package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRcvSpc {
    /**
     * Upserts rows keyed by seven columns: FTRcvCode plus the app, agg, branch, merchant, shop and
     * POS codes.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRcvSpc> paTFNMRcvSpc_Data ){
        try{
            ArrayList<CTFNMRcvSpc> TFNMRcvSpc_Local = new ArrayList <> ();
            // Reset mode clears the table even without a payload.
            if((CVB.bVB_DelData && paTFNMRcvSpc_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRcvSpc.class);
            }

            for(CTFNMRcvSpc i : paTFNMRcvSpc_Data){
                String fcQuery = String.format("SELECT * FROM TFNMRcvSpc WHERE FTRcvCode= '%s' AND FTAppCode= IFNULL('%s','') " +
                                "AND FTAggCode= IFNULL('%s','') AND FTBchCode= IFNULL('%s','')" +
                                "AND FTMerCode= IFNULL('%s','')AND FTShpCode= IFNULL('%s','') AND FTPosCode= IFNULL('%s','')",i.FTRcvCode, i.FTAppCode,
                        i.FTAggCode, i.FTBchCode,i.FTMerCode,i.FTShpCode,i.FTPosCode);
                TFNMRcvSpc_Local = daaSq.getAll(CTFNMRcvSpc.class,fcQuery);
                // The delete must name all seven key columns used by the lookup. Dropping one
                // would delete rows for other combinations that the payload does not resend.
                if( TFNMRcvSpc_Local.size() > 0 )
                {
                    daaSq.delete(CTFNMRcvSpc.class,"FTRcvCode= '"+i.FTRcvCode+"' AND FTAppCode= '"+i.FTAppCode+"' "
                            +"AND FTAggCode ='"+i.FTAggCode+"' "+"AND FTBchCode ='"+i.FTBchCode+"' "+"AND FTMerCode ='"+i.FTMerCode+"' "
                            +"AND FTShpCode ='"+i.FTShpCode+"' "+"AND FTPosCode ='"+i.FTPosCode+"'" );
                    daaSq.insert(CTFNMRcvSpc.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRcvSpc.class,i);
                }
            }

        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRcvSpc.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // A null payload returns true. If an insert fails after its delete, that combination
            // has no row and false is returned.
            if(paTFNMRcvSpc_Data == null){return true;}else {return false;}
        }
        return true;
    }
}

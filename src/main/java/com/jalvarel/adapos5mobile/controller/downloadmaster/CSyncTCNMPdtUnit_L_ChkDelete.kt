/*
 * Brings the local TCNMPdtUnit_L table into line with an incoming list. It first deletes local
 * rows whose FTPunCode the list lacks. Next it deletes every row carrying any incoming code, and
 * only then inserts all incoming rows. The result is true on success. On an exception it logs
 * through CSP's Log4J logger and returns true only for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster

import android.util.Log

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit_L
import com.jalvarel.adapos5mobile.utilities.CSP

class CSyncTCNMPdtUnit_L_ChkDelete {
    fun C_CALbSyncLocal(poAdaAccDB: CAdaAccDB, paItem: ArrayList<CTCNMPdtUnit_L>?): Boolean? {
        try {
            var aoSrvList = ArrayList<CTCNMPdtUnit_L>()
            var aoDeleList = ArrayList<CTCNMPdtUnit_L>()
            // Despite its name, this holds the rows currently stored locally.
            aoSrvList = poAdaAccDB.getAll(CTCNMPdtUnit_L::class.java, "SELECT * FROM TCNMPdtUnit_L" )
            // Nothing is marked stale when the list is null or the local table is empty.
            if(paItem != null && aoSrvList.isNotEmpty() && aoSrvList != null){
                // Collect local units that no longer exist in the server list
                for (oLoc in aoSrvList) {
                    var oServer: CTCNMPdtUnit_L? =
                        paItem?.find { oSr -> oSr.FTPunCode == oLoc?.FTPunCode }
                    if (oServer == null) {
                        aoDeleList!!.add(oLoc)
                    }
                }
            }
            // Errors here are ignored and stop the remaining stale deletes, while the refresh
            // below still runs.
            try {
                for (oItem in aoDeleList) {
                    if (oItem != null) {
                        var item_FTPunCode = oItem.FTPunCode
                        poAdaAccDB.delete(CTCNMPdtUnit_L::class.java,"FTPunCode='$item_FTPunCode'")
                    }
                }
            }catch (e:Exception){

            }
            // A null paItem throws here and is caught, giving true.
            for (oItem in paItem!!) {

                if (oItem != null) {
                    try {
                        var item_FTPunCode = oItem.FTPunCode
                        // This deletes by FTPunCode alone, so every local row with that code goes,
                        // whatever its other columns hold.
                        poAdaAccDB.delete(CTCNMPdtUnit_L::class.java,"FTPunCode='$item_FTPunCode'")
                    }catch (e:Exception){
                        Log.d("testFd CTCNMPdtUnit","C_CALbSyncLocal: $e")
                    }
                }
            }
            // The inserts run only after all deletes. For example, two incoming rows sharing one
            // code both end up stored, since neither insert is followed by a delete for that code.
            for (oItem in paItem) {
                poAdaAccDB.insert(CTCNMPdtUnit_L::class.java, oItem)
            }

            return true;
        } catch (e: Exception) {
            var oC_CSP = CSP()
            var aoC_LogM4J = oC_CSP.C_WRIoLog4J(CSyncTCNMPdtUnit_L_ChkDelete::class.java,1)
            aoC_LogM4J.error(e.message)
            e.printStackTrace()
            return if (paItem == null) true else false
        }
    }
}

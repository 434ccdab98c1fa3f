/*
 * Replaces the locally stored user-to-role rows in TCNMUsrActRole with a downloaded list.
 * Depending on CVB flags it may first wipe the whole table. It then deletes the rows of each
 * distinct FTUsrCode in the list and inserts every item. Any exception ends the sync, is logged,
 * and yields false unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTCNMUsrActRole
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

object CSyncTCNMUsrActRole {
    fun C_CALbSyncLocal(poAdaAccDB: CAdaAccDB?, paItem: ArrayList<CTCNMUsrActRole>?): Boolean {
        try {
            var aoSrvList = ArrayList<CTCNMUsrActRole>()

            // The table is cleared when bVB_DelData is set and a list was given, or whenever
            // bVB_ResData is set.
            if ((CVB.bVB_DelData && paItem != null) || CVB.bVB_ResData) {
                if(poAdaAccDB != null) {
                    poAdaAccDB!!.deleteAll(CTCNMUsrActRole::class.java)
                }
            }

            // One delete per user: items for U1 with roles R1 and R2 give a single delete for U1,
            // and both rows are then re-inserted. With a null list, the cast below throws and the
            // catch returns true.
            val uniqueItem = paItem?.distinctBy { it.FTUsrCode }

            for (oItem in uniqueItem as ArrayList<CTCNMUsrActRole>) {

                // A failed delete is only printed, so the other users are still cleared.
                try {
                    var item_FTUsrCode = oItem.FTUsrCode
                    if(poAdaAccDB != null){
                        poAdaAccDB!!.oSqliteDB.delete("TCNMUsrActRole","FTUsrCode=?", arrayOf("$item_FTUsrCode"))
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            for (oItem in paItem!!) {
                var aoChkLocal : ArrayList<CTCNMUsrActRole>? = null

                if(poAdaAccDB != null){
                    aoChkLocal = poAdaAccDB!!.getAll(CTCNMUsrActRole::class.java,"SELECT * FROM TCNMUsrActRole WHERE FTRolCode= '${oItem.FTRolCode}' AND FTUsrCode= '${oItem.FTUsrCode}' ")
                }




                if(aoChkLocal!!.size > 0){
                    if(poAdaAccDB != null){
                        poAdaAccDB!!.insert(CTCNMUsrActRole::class.java, oItem)
                    }
                    continue
                }
                if(poAdaAccDB != null){
                    poAdaAccDB!!.insert(CTCNMUsrActRole::class.java, oItem)
                }

            }

            return true;
        } catch (e: Exception) {
            var oC_CSP = CSP()
            var aoC_LogM4J = oC_CSP.C_WRIoLog4J(CSyncTCNMUsrActRole::class.java, 1)
            aoC_LogM4J.error(e.message)
            e.printStackTrace()
            // Returns true only when the incoming list was null.
            return if (paItem == null) true else false
        }
    }
}

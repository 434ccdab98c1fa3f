/*
 * Replaces the locally stored TCNTUsrFuncRpt rows, grouped by role code, with a downloaded list.
 * Depending on CVB flags it may first clear the whole table. It then deletes the rows of each
 * distinct FTRolCode in the list and inserts every item as given. Any exception is logged and
 * returns false, or true if the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTCNTUsrFuncRpt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

object CSyncTCNTUsrFuncRpt {
    fun C_CALbSyncLocal(poAdaAccDB: CAdaAccDB?, paItem: ArrayList<CTCNTUsrFuncRpt>?): Boolean {
        try {
            var aoSrvList = ArrayList<CTCNTUsrFuncRpt>()

            // The table is wiped when bVB_DelData is set with a non-null list, or whenever
            // bVB_ResData is set.
            if ((CVB.bVB_DelData && paItem != null) || CVB.bVB_ResData) {
                if(poAdaAccDB != null) {
                    poAdaAccDB!!.deleteAll(CTCNTUsrFuncRpt::class.java)
                }
            }

            // Two items with role R1 cause one delete of R1's rows before both are inserted.
            val uniqueItem = paItem?.distinctBy { it.FTRolCode }

            for (oItem in uniqueItem as ArrayList<CTCNTUsrFuncRpt>) {

                try {
                    var item_FTRolCode = oItem.FTRolCode
                    if(poAdaAccDB != null){
                        poAdaAccDB!!.oSqliteDB.delete("TCNTUsrFuncRpt","FTRolCode=?", arrayOf("$item_FTRolCode"))
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            for (oItem in paItem!!) {
                if(poAdaAccDB != null){
                    poAdaAccDB!!.insert(CTCNTUsrFuncRpt::class.java, oItem)
                }

            }

            return true;
        } catch (e: Exception) {
            var oC_CSP = CSP()
            var aoC_LogM4J = oC_CSP.C_WRIoLog4J(CSyncTCNTUsrFuncRpt::class.java,1)
            aoC_LogM4J.error(e.message)
            e.printStackTrace()
            // A null list ends here as success.
            return if (paItem == null) true else false
        }
    }
}

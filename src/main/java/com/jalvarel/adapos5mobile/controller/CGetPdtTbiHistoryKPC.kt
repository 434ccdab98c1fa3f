package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import org.json.JSONArray
import org.json.JSONObject

/**
 * Transfer-in history of the documents made on this device (one request entry per document:
 * ptAgnCode, ptBchTo, ptWahTo, ptMobiDocNo). The reply carries the documents in raItems. The call
 * runs on its own thread, so it may be made from the UI thread.
 */
class CGetPdtTbiHistoryKPC {

    /**
     * Blocks the calling thread until the POST returns. Null or empty reply gives null; a reply
     * that is not JSON makes JSONObject throw.
     */
    fun CPdtTbiHistoryKPC(paoRequest: ArrayList<JSONObject>): JSONObject? {
        val tUrl = CVB.tVB_Api2ARDoc + "/TFNBRANCH/PdtTbiHistory"
        var tResult: String? = null
        val oThread = Thread {
            tResult = CHttpConnection().C_CALtPostJsonFromUrlHttps(tUrl, JSONArray(paoRequest).toString())
        }
        oThread.start()
        // join waits for the worker, so tResult is set before it is read below.
        oThread.join()
        return if (tResult.isNullOrEmpty()) null else JSONObject(tResult!!)
    }
}

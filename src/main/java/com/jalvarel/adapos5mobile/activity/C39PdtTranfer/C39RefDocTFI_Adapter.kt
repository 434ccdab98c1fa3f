/*
 * Lists the document headers in a cmlResultGetTbo result, showing each header's document number,
 * date and branch code with an icon to select it. When a row is tapped and the result already
 * holds detail lines, the tapped header and those lines go straight to the host's
 * cmlRefTboListener. Otherwise C_PRCaGetTbo posts the branch code and document number as JSON on a
 * background thread. It then parses the reply on the main thread and, when rtCode is "001",
 * forwards the first returned header and its details to the same listener. The adapter does not
 * store fetched data; the listener is its only output.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlApiGetTboByDoc
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlResultGetTbo
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboHD
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson

import java.util.ArrayList
import java.util.concurrent.Executors

import org.json.JSONObject

class C39RefDocTFI_Adapter(
    val poCon: Context,
    var poListRefDoc: cmlResultGetTbo,
    var poListenerRefDoc: cmlRefTboListener,
) : RecyclerView.Adapter<C39RefDocTFI_Adapter.CViewHolder>() {

    private val viewBinderHelper = ViewBinderHelper()
    var oC_CSP = CSP()

    /**
     * Gets the selected document number, its header and its detail lines.
     */
    interface cmlRefTboListener {
        fun C_GETxRefBill(ptDocRef:String,poTboHD: cmlTboHD,poTboDT:ArrayList<cmlTboDT>)
    }

    class CViewHolder(poItemView: View): RecyclerView.ViewHolder(poItemView) {
        val otv39tfirefdocno: TextView = poItemView.findViewById(R.id.otv39tfirefdocno)
        val otv39tfirefdocdate: TextView = poItemView.findViewById(R.id.otv39tfirefdocdate)
        val otv39tfirefbch: TextView = poItemView.findViewById(R.id.otv39tfirefbch)
        val oib39tfirefdocedit: ImageView = poItemView.findViewById(R.id.oib39tfirefdocedit)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        val oView: View
        oView = LayoutInflater.from(poParent.context) .inflate(R.layout.w39ref_tfi_adapter, poParent, false)
        return CViewHolder(oView)
    }

    /**
     * Only the header list sets the row count; the number of detail lines has no effect.
     */
    override fun getItemCount(): Int {
        return poListRefDoc.aoPdtTboHD.size
    }


    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        try {
            if (!CVB.bVB_TabletMode) {
                if (viewBinderHelper  != null) viewBinderHelper .setOpenOnlyOne(true);
            }
            // Even positions get green100 and odd positions get white, and both branches set a
            // colour so recycled rows never keep an old one.
            if (pnPosition % 2 == 0){
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            } else {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }
            val apoItem = poListRefDoc.aoPdtTboHD[pnPosition]
            poHolder.otv39tfirefdocno.text = apoItem.FTXthDocNo
            // FDXthDocDate is passed with the CCS fields tCS_FDateT and tCS_FDate to
            // CSP.C_GETtStringToDateString.
            poHolder.otv39tfirefdocdate.text = CSP.C_GETtStringToDateString(apoItem.FDXthDocDate,CCS().tCS_FDateT,CCS().tCS_FDate)
            poHolder.otv39tfirefbch.text = apoItem.FTBchCode
            poHolder.oib39tfirefdocedit.setOnClickListener {
                // Without loaded details, fetch the document from the server first
                if(poListRefDoc.aoPdtTboDT==null || poListRefDoc.aoPdtTboDT.isEmpty()){
                    C_PRCaGetTbo(poListRefDoc.aoPdtTboHD[pnPosition].FTXthDocNo)
                }else {
                    // The tapped header is sent together with the whole aoPdtTboDT list, without
                    // filtering the lines by document number.
                    poListenerRefDoc.C_GETxRefBill(poListRefDoc.aoPdtTboHD[pnPosition].FTXthDocNo,poListRefDoc.aoPdtTboHD[pnPosition],poListRefDoc.aoPdtTboDT)
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches one document by number and hands it to the listener. It does nothing visible when
     * the request, the parsing or the result code does not succeed.
     */
    fun C_PRCaGetTbo(ptDocSearch: String) {
        try {
            // A new single-thread executor is created for each call, so each tap runs its request
            // on its own worker.
            val oThreadExecutor = Executors.newSingleThreadExecutor()
            // Posting through a main-looper Handler runs the parsing and the listener call on the
            // UI thread.
            val handler = Handler(Looper.getMainLooper())
            val oC_Http = CHttpConnection()
            val oMapper = ObjectMapper()
            val tUrl = CVB.tVB_Api2ARDoc+"/TFNBRANCH/PdtTboByDoc"
            val oPdtTboByDoc = cmlApiGetTboByDoc()
            // The request body has two fields, ptBchTo from CVB.tVB_BchCode and ptDocNo from the
            // searched number, and Gson serializes it.
            oPdtTboByDoc.ptBchTo = CVB.tVB_BchCode
            oPdtTboByDoc.ptDocNo = ptDocSearch
            val tJson = Gson().toJson(oPdtTboByDoc)
            oThreadExecutor.execute {
                // The blocking HTTP call runs on the executor thread, keeping it off the main
                // thread.
                val atJsonResult = oC_Http.C_CALtPostJsonFromUrlHttps(tUrl, tJson)
                // A reply that is not JSON (an error page, an empty body or none) ends here, as an
                // empty header list does, instead of throwing on the executor thread.
                val oJSObject = try { JSONObject(atJsonResult) } catch (e: Exception) { e.printStackTrace(); return@execute }
                handler.post {
                    try {
                        // The roItem value is read as a string and mapped by Jackson into
                        // cmlResultGetTbo. A missing key or a mismatched shape throws an exception
                        // that the catch below handles.
                        val ojItemsData = oJSObject.getString("roItem")
                        val oC_ApiResult: cmlResultGetTbo = oMapper.readValue(ojItemsData, cmlResultGetTbo::class.java)
                        val rtCode: String = oJSObject.getString("rtCode")
                        // Only code "001" reaches the listener; any other code ends silently.
                        if (rtCode == "001") {
                            // Only the first header is forwarded. For example, if two headers come
                            // back, header [0] is sent with every returned detail line.
                            if(oC_ApiResult.aoPdtTboHD!=null && oC_ApiResult.aoPdtTboHD.isNotEmpty()) {
                                poListenerRefDoc.C_GETxRefBill(
                                    oC_ApiResult.aoPdtTboHD[0].FTXthDocNo,
                                    oC_ApiResult.aoPdtTboHD[0],
                                    oC_ApiResult.aoPdtTboDT
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Parsing or listener failures are only printed, and the host gets no
                        // callback.
                        e.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches setup or serialization failures before the task is queued. Exceptions on the
            // executor thread never reach this catch.
            ex.printStackTrace()
        }
    }


}

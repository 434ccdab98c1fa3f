/*
 * Lets the user look up reference documents by number, or list all of them when the search field
 * is blank, then shows the results in a list. A search posts a JSON body over HTTPS on a
 * background executor. It parses the reply on the main thread and then either fills the
 * RecyclerView with a C39RefDocTFI_Adapter or shows an alert. Choosing a row in that adapter calls
 * C_GETxRefBill, which passes the document straight on to poListener. The back gesture and the
 * scan button both notify poListener before popping this fragment. The search button stays
 * disabled from the moment it is tapped until the reply has been handled.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlApiGetTbo
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlApiGetTboByDoc
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlResultGetTbo
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboHD
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson

import java.util.concurrent.Executors

import org.json.JSONObject

class C39SelectRefDocTFI(var poListener: cmlSelectRefTboListener) : Fragment(), View.OnClickListener, C39RefDocTFI_Adapter.cmlRefTboListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w39refdoc_tranferin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            C_SETxInitial()
            // The listener is called before popBackStack, so the host reacts while this fragment
            // is still on the stack.
            val oBackPressedCallBack = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        poListener.C_PRCxPopBackStack()
                        fragmentManager!!.popBackStack()
                    }catch (e: Exception){
                        Log.d("test", "handleOnBackPressed: ${e}")
                    }
                }
            }

            // Passing this fragment as the lifecycle owner ties the callback to the fragment's
            // lifecycle instead of the activity's.
            requireActivity().onBackPressedDispatcher.addCallback(this, oBackPressedCallBack)

        }catch (e: Exception){

        }
    }

    override fun onClick(poView: View?) {
        when(poView?.id){
            // C_SETxInitial gives this button the back icon, so it behaves the same as the back
            // gesture.
            R.id.oibCNScan -> {
                poListener.C_PRCxPopBackStack()
                fragmentManager!!.popBackStack()
            }
            R.id.oibCNSearch -> {
                try {
                    // The button is turned off here and switched back on inside the posted
                    // callbacks of C_PRCaGetTbo, which blocks a second search while one is
                    // running.
                    requireView().findViewById<ImageButton>(R.id.oibCNSearch).isEnabled = false
                    C_PRCaGetTbo(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().trim())
                    Log.d("ZPD","Click Search")
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The adapter calls this when a row is chosen, and the arguments are forwarded unchanged.
     */
    override fun C_GETxRefBill(ptDocRef: String, poTboHD: cmlTboHD, poTboDT: ArrayList<cmlTboDT>) {
        poListener.C_GETxSelectRefBill(ptDocRef, poTboHD, poTboDT)
    }

    /**
     * This needs the view to exist because of requireView, which is why it runs from
     * onViewCreated.
     */
    fun C_SETxInitial(){
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_back)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setImageResource(R.drawable.pcn_search_32)
        requireView().findViewById<EditText>(R.id.otvCNHead).setHint("ค้นหาเลขที่เอกสาร")
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).isEnabled = true
    }

    /**
     * Both request bodies are built, but only one is sent. For example, a blank search sends the
     * branch, shop, merchant and warehouse codes with an empty date to PdtTboByList. A value such
     * as a document number sends only the branch and that number to PdtTboByDoc.
     */
    fun C_PRCaGetTbo(ptDocSearch: String){
        try {
            val oResp = Executors.newSingleThreadExecutor()
            val oHan = Handler(Looper.getMainLooper())
            val oC_Http = CHttpConnection()
            val oMapper = ObjectMapper()

            var tUrl = CVB.tVB_Api2ARDoc + "/TFNBRANCH/PdtTboByDoc"
            val oGetByDoc = cmlApiGetTboByDoc()
            oGetByDoc.ptBchTo = CVB.tVB_BchCode
            oGetByDoc.ptDocNo = ptDocSearch

            val oGetTbo = cmlApiGetTbo()
            oGetTbo.ptBchTo = CVB.tVB_BchCode
            oGetTbo.ptShopTo = CVB.tVB_ShpCode
            oGetTbo.ptMerchantTo = CVB.tVB_MerCode
            oGetTbo.ptWahTo = CVB.tVB_WahCode
            oGetTbo.pdDate = ""

            var tJson = ""

            // Search by document number when given, otherwise list all pending documents
            if(ptDocSearch.isNotEmpty()){
                tJson = Gson().toJson(oGetByDoc)
            }else{
                tJson = Gson().toJson(oGetTbo)
                tUrl = CVB.tVB_Api2ARDoc + "/TFNBRANCH/PdtTboByList"
            }

            // The HTTP call runs on the single-thread executor, and every view change is posted to
            // the main looper through oHan.
            oResp.execute{
                var oJSObject: JSONObject = JSONObject()
                val oResult = oC_Http.C_CALtPostJsonFromUrlHttps(tUrl, tJson)
               try {
                   // A reply that is not valid JSON falls into the outer catch, which shows the
                   // connection error followed by the raw reply text.
                   oJSObject = JSONObject(oResult)
                   oHan.post {
                       try {
                           val tRtCode = oJSObject.getString("rtCode")

                           // Only "001" counts as success. Its roItem string is read by Jackson
                           // into cmlResultGetTbo, and an empty header list is treated like code
                           // "800", as not found. Any other code is shown with rtCode and rtDesc
                           // joined together.
                           if(tRtCode == "001"){
                               var oItem = oMapper.readValue(oJSObject.getString("roItem"), cmlResultGetTbo::class.java)

                               if(!oItem.aoPdtTboHD.isNullOrEmpty()){
                                   C_SETxListDocRef(oItem)
                               }else{
                                   C_ALTxMSGError(getString(R.string.t39ErrorNotfound))
                               }

                           }else if(tRtCode == "800"){
                               C_ALTxMSGError(getString(R.string.t39ErrorNotfound))
                           } else{
                               C_ALTxMSGError(oJSObject.getString("rtCode") + oJSObject.getString("rtDesc"))
                           }
                       }catch (e: Exception){
                           e.printStackTrace()
                           CSP().C_WRIoLog4J(this@C39SelectRefDocTFI.javaClass, 1)
                       }
                       // This line sits outside the inner try, so the button comes back after any
                       // handled reply, including one whose parsing threw.
                       requireView().findViewById<ImageButton>(R.id.oibCNSearch).isEnabled = true
                   }
               }catch (e: Exception){
                   oHan.post {
                       requireView().findViewById<ImageButton>(R.id.oibCNSearch).isEnabled = true
                       C_ALTxMSGError(getString(R.string.t39ErrorConnectServer) + "\n" + oResult)
                   }
                   oResp.shutdown()
               }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each successful search installs a new adapter, replacing the previous results instead of
     * adding to them.
     */
    fun C_SETxListDocRef(poItem: cmlResultGetTbo){
        requireView().findViewById<RecyclerView>(R.id.orv39listrefdoc).adapter = C39RefDocTFI_Adapter (context!!, poItem, this)
        requireView().findViewById<RecyclerView>(R.id.orv39listrefdoc).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv39listrefdoc).setHasFixedSize(true)
    }

    /**
     * The message is written to CLog before the dialog opens. The dialog can be cancelled, and its
     * only button just closes it.
     */
    fun C_ALTxMSGError(ptDescription:String){

        val oAlertBuilder = AlertDialog.Builder(context)
        val oTitle =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oTitle.findViewById<TextView>(R.id.otvCustomTitle).text = getString(R.string.wcnalertmsg)
        oAlertBuilder.setCustomTitle(oTitle)
        oAlertBuilder.setMessage(ptDescription)
        CLog.C_WRIxLog(this::class.java, 1, "C_ALTxMSGError $ptDescription")
        oAlertBuilder.setCancelable(true)
        oAlertBuilder.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { plDialog, _ ->
            plDialog.cancel()
        }
        val oAlertDialog = oAlertBuilder.create()
        oAlertDialog.show()
    }


    /**
     * The host implements this to handle leaving the screen and to receive the chosen document's
     * reference, header and detail lines.
     */
    interface cmlSelectRefTboListener{
        fun C_PRCxPopBackStack()
        fun C_GETxSelectRefBill(ptDocRef: String, poTboHD: cmlTboHD, poTboDT: ArrayList<cmlTboDT>)
    }
}

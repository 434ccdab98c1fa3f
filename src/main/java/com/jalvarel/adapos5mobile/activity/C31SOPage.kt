/*
 * A fragment that lets the user pick a sale order for the current branch and customer and then
 * loads its full document. onViewCreated wires the header, then C_GETxConnectSObyList posts the
 * branch and customer codes to OrdersByList, and the reply fills the RecyclerView. Tapping a row
 * stores the row in oC_Item, and the check button posts that row's document number to OrdersByDoc.
 * On return code "001" the document is written to CVB.oVB_SOItem and the fragment pops; any other
 * code shows an error dialog. Both requests run in AsyncTask subclasses that parse the JSON with
 * Gson and call back on the main thread.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSObyList
import com.jalvarel.adapos5mobile.model.cmlSObyListRaItem
import com.jalvarel.adapos5mobile.model.sobydoc.CmlSObyDoc
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class C31SOPage : Fragment() {
    /**
     * Stays null until the user taps a row, and while it is null the check button does nothing.
     */
    var oC_Item: cmlSObyListRaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w31_s_o_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //------------------------------------------------------------control component
        C_INTxInit()

        C_GETxConnectSObyList()
    }

    override fun onResume() {
        super.onResume()
        // Registration happens in onResume and unregistration in onStop, and any exception from
        // either call is swallowed.
        try {
            CBusProvider.getInstance().register(this)
        } catch (ex: Exception) {
        }
    }

    override fun onStop() {
        try {
            CBusProvider.getInstance().unregister(this)
        } catch (ex: Exception) {
        }

        super.onStop()
    }

    /**
     * Uses requireView, so it must run after the view exists, which is why it is called from
     * onViewCreated.
     */
    private fun C_INTxInit() {

        requireView().findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNback)
            .setOnClickListener { fragmentManager!!.popBackStack() }

        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = requireContext().getString(R.string.t31saleorder)

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            C_SETxConnectSObyDoc()
        }

        // Only the layout manager is set here. The adapter is attached later, when the list
        // response arrives with at least one item.
        requireView().findViewById<RecyclerView>(R.id.orv31selectdoc).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv31selectdoc).setHasFixedSize(true)




    }

    private fun C_SETxConnectSObyDoc() {

        // No request is sent until a row has been chosen.
        if(oC_Item!=null){
            val tHqAdrVersion = "/SaleOrder/OrdersByDoc"
            val tUrl = CVB.tVB_Api2ARDoc + tHqAdrVersion

            val tBchCode = CVB.tVB_BchCode

            // The JSON body carries the branch code and the selected row's rtDocNo, inserted by
            // string template.
            val tParam = """
            {
              "ptBchCode": "$tBchCode",
              "ptDocNo": "${oC_Item!!.rtDocNo}"
            }
             """.trimIndent()

            val oAsync = CAsyncSOConnectToApiDoc(tUrl, tParam, object : CAsyncSOConnectToApiDoc.CSOConnectApiDocListener {

                override fun DataResponse(poReturnItem: CmlSObyDoc) {
                    Log.d("test", "C_GETxConnectSObyList: ${poReturnItem.roItem.aoTARTSoDT.size}")
                    // "001" is treated as success. Any other code keeps the user on this screen
                    // and shows a dialog reading "rtCode : rtDesc".
                    if(poReturnItem.rtCode == "001"){
                        // The document is kept in the shared CVB object so that it can still be
                        // read after this fragment is popped.
                        CVB.oVB_SOItem = poReturnItem
                        fragmentManager!!.popBackStack()
                    }else{
                        C_ALTxMSG("${poReturnItem.rtCode} : ${poReturnItem.rtDesc}")
                    }
                }

            }, requireContext())
            oAsync.execute()
        }
    }

    private fun C_GETxConnectSObyList() {
        val tHqAdrVersion = "/SaleOrder/OrdersByList"
        val tUrl = CVB.tVB_Api2ARDoc + tHqAdrVersion

        val tBchCode = CVB.tVB_BchCode
        val tCstCode = CVB.tVB_CstCode

        val tParam = """
            {
              "ptBchCode": "$tBchCode",
              "ptCstCode": "$tCstCode"
            }
        """.trimIndent()

        val oAsync = CAsyncSOConnectToApi(tUrl, tParam, object : CAsyncSOConnectToApi.CSOConnectApiListener {

            override fun DataResponse(poReturnItem: cmlSObyList) {
                Log.d("test", "C_GETxConnectSObyList: ${poReturnItem.raItems.size}")

                // An empty list leaves the RecyclerView with no adapter and shows no message.
                if(poReturnItem.raItems.size > 0){
                    val oAdapter = CAdapterSObyList(poReturnItem.raItems,requireContext(),object : CAdapterSObyList.CSOListener{
                        override fun onSelect(oItem: cmlSObyListRaItem) {
                            // Only remembers the row; tapping another row replaces it. The
                            // document request is sent when the check button is pressed.
                            oC_Item = oItem
                        }

                    })
                    requireView().findViewById<RecyclerView>(R.id.orv31selectdoc).adapter = oAdapter

                }

            }

        }, requireContext())
        oAsync.execute()
    }

    /**
     * The header defaults to the wcnError string. The dialog cannot be cancelled by touching
     * outside it, so only the accept button closes it. Each message is also written to CLog at
     * level 1.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val oDialogMsg = AlertDialog.Builder(context)

        var oView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oView.findViewById<TextView>(R.id.otvCNDialogTitle).text = ptHeader
        oDialogMsg.setCustomTitle(oView)

        oDialogMsg.setMessage("$ptMsg")

        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")

        oDialogMsg.setCancelable(false)

        oDialogMsg.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            dialog.cancel()
        }

        val alert: AlertDialog = oDialogMsg.create()
        alert.show()
    }

    /**
     * Holds the URL, the JSON body, the callback and a Context for the whole life of the task.
     */
    class CAsyncSOConnectToApi (val ptUrl: String, val ptJson: String, var listener: CSOConnectApiListener, var poCon: Context)
        : AsyncTask<Void, Void, Void>() {
        interface CSOConnectApiListener {
            fun DataResponse(poReturnItem: cmlSObyList)
        }

        /**
         * Runs on a worker thread; DataResponse is posted to the main thread.
         */
        override fun doInBackground(vararg params: Void): Void? {
            try {
                val gson = Gson()
                val oConnect = CHttpConnection()
                val respone = oConnect.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
                // These three branches only log the outcome. A null or empty response still goes
                // on to Gson, which returns null for both, so control reaches the Toast branch.
                if (respone == null){
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. no object")
                }else if (respone == ""){
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. no value")
                }else{
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. $respone")
                }
                val gsonb = GsonBuilder().serializeNulls().create()

                val oReturn = gsonb.fromJson<cmlSObyList>(respone, cmlSObyList::class.java)

                if (oReturn != null) {
                    // The callback is posted to the main looper so that it can touch views.
                    // Exceptions thrown inside it are caught and logged only.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            listener.DataResponse(oReturn)
                        } catch (e: Exception) {
                            Log.d("testf", "DataResponse: " + e)
                        }
                    }
                } else {

                    Toast.makeText(poCon, "Data not found!!", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async in C11 bill : " + e)
            }

            return null
        }
    }


    /**
     * Follows the same flow as CAsyncSOConnectToApi but parses the reply as CmlSObyDoc and calls
     * CSOConnectApiDocListener.
     */
    class CAsyncSOConnectToApiDoc (val ptUrl: String, val ptJson: String, var listener: CSOConnectApiDocListener, var poCon: Context)
        : AsyncTask<Void, Void, Void>() {
        interface CSOConnectApiDocListener {
            fun DataResponse(poReturnItem: CmlSObyDoc)
        }

        override fun doInBackground(vararg params: Void): Void? {
            try {
                val gson = Gson()
                val oConnect = CHttpConnection()
                val respone = oConnect.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
                if (respone == null){
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. no object")
                }else if (respone == ""){
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. no value")
                }else{
                    Log.d("test service", "CAsyncSOConnectToApi: can not connect service. $respone")
                }
                val gsonb = GsonBuilder().serializeNulls().create()

                // A null or empty response parses to null and takes the Toast branch below, so
                // DataResponse is never called for it.
                val oReturn = gsonb.fromJson<CmlSObyDoc>(respone, CmlSObyDoc::class.java)

                if (oReturn != null) {
                    // As in the list task, the callback runs on the main thread, and its
                    // exceptions are logged rather than rethrown.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            listener.DataResponse(oReturn)
                        } catch (e: Exception) {
                            Log.d("testf", "DataResponse: " + e)
                        }
                    }
                } else {

                    Toast.makeText(poCon, "Data not found!!", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async in C11 bill : " + e)
            }

            return null
        }
    }
}

/*
 * Lets the user edit one connection setting row passed in as a cmlApiList. The row's FTSysSeq
 * picks the form. For "0", the screen shows a single API address field. The user can test that
 * address with CChkApi, and confirming writes it to TCNTUrlObject and to a CVB field. For "1" to
 * "4", C_GETxMQ first reads four login columns from TCNTUrlObjectLogin into aoC_Item, and
 * C_SETxINT switches to a four-field form. Confirming writes each field back with C_UPDxMQ and
 * copies the values into that queue's CVB fields. Both confirm paths then pop the back stack to
 * close the screen.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlCheckConnectApi
import com.jalvarel.adapos5mobile.model.cmlApiList
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.CountDownLatch

class C19ChangeApi() : Fragment() {

    /**
     * The row is kept in the arguments bundle under the "ApiItem" key, so the system can rebuild
     * this screen with it through the no-argument constructor.
     */
    constructor(poItem: cmlApiList) : this() {
        val oBundle = Bundle()
        oBundle.putSerializable("ApiItem", poItem)
        arguments = oBundle
    }

    /**
     * Read again from the arguments on every access. requireArguments throws IllegalStateException
     * if no bundle was set, and the cast throws if the "ApiItem" key is missing.
     */
    val poItem: cmlApiList
        get() = requireArguments().getSerializable("ApiItem") as cmlApiList

    /**
     * Taken from CVB when the fragment is constructed. Every read in C_GETxMQDetails and every
     * write in C_UPDxApiData and C_UPDxMQ goes through this handle.
     */
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Only C_GETxMQDetails adds to this list, one row per call. C_SETxINT reads it by index 0 to
     * 3, so the order of the four calls in C_GETxMQ decides which value lands in which field.
     */
    var aoC_Item: ArrayList<cmlApiList> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w19_change_api, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured once and used by the confirm listener below. The poItem getter throws rather
        // than return null.
        val oItem: cmlApiList? = poItem

        // Create event button head
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tchangeapi)
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        // On confirm, sequence "0" saves the single address. Sequences "1" to "4" each save four
        // login columns under the FTUolKey for that sequence and mirror them into CVB. Any other
        // sequence saves nothing, but the screen still closes.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if (oItem != null) {
                if (oItem.FTSysSeq == "0"){
                    C_UPDxApiData(oItem)
                }else{
                    when (poItem.FTSysSeq){
                        "1"-> { //MQDocument
                            // Each column is written by its own UPDATE in user, password, address,
                            // vhost order. The CVB copies are set only after all four database
                            // writes.
                            C_UPDxMQ("FTUolUser", requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString(), poItem.FTSysKey!!, "MQDocument")
                            C_UPDxMQ("FTUolPassword",requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString(), poItem.FTSysKey!!, "MQDocument")
                            C_UPDxMQ("FTUrlAddress", requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString(), poItem.FTSysKey!!, "MQDocument")
                            C_UPDxMQ("FTUolVhost",requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString(), poItem.FTSysKey!!, "MQDocument")
                            CVB.tVB_1RabbitMQSrv = requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString()
                            CVB.tVB_1RabbitMQUsr = requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString()
                            CVB.tVB_1RabbitMQPwd = requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString()
                            CVB.tVB_1RabbitMQVHost = requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString()
                        }
                        "2"-> {//MQSale
                            // Same four writes as the "1" branch, but keyed by "MQSale" and copied
                            // into the tVB_2 fields.
                            C_UPDxMQ("FTUolUser", requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString(), poItem.FTSysKey!!, "MQSale")
                            C_UPDxMQ("FTUolPassword",requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString(), poItem.FTSysKey!!, "MQSale")
                            C_UPDxMQ("FTUrlAddress", requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString(), poItem.FTSysKey!!, "MQSale")
                            C_UPDxMQ("FTUolVhost",requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString(), poItem.FTSysKey!!, "MQSale")
                            CVB.tVB_2RabbitMQSrv = requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString()
                            CVB.tVB_2RabbitMQUsr = requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString()
                            CVB.tVB_2RabbitMQPwd = requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString()
                            CVB.tVB_2RabbitMQVHost = requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString()
                        }
                        "3"-> {// MQMember
                            // Keyed by "MQMember". The vhost value goes into tVB_MemberMQHost,
                            // whose name differs from the VHost fields in the other branches.
                            C_UPDxMQ("FTUolUser", requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString(), poItem.FTSysKey!!, "MQMember")
                            C_UPDxMQ("FTUolPassword",requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString(), poItem.FTSysKey!!, "MQMember")
                            C_UPDxMQ("FTUrlAddress", requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString(), poItem.FTSysKey!!, "MQMember")
                            C_UPDxMQ("FTUolVhost",requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString(), poItem.FTSysKey!!, "MQMember")
                            CVB.tVB_MemberMQSrv = requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString()
                            CVB.tVB_MemberMQUsr = requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString()
                            CVB.tVB_MemberMQPwd = requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString()
                            CVB.tVB_MemberMQHost = requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString()
                        }
                        "4"-> { //MQMain
                            // Keyed by "MQMain" and mirrored into the Master fields.
                            C_UPDxMQ("FTUolUser", requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString(), poItem.FTSysKey!!, "MQMain")
                            C_UPDxMQ("FTUolPassword",requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString(), poItem.FTSysKey!!, "MQMain")
                            C_UPDxMQ("FTUrlAddress", requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString(), poItem.FTSysKey!!, "MQMain")
                            C_UPDxMQ("FTUolVhost",requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString(), poItem.FTSysKey!!, "MQMain")
                            CVB.tVB_MasterRabbitMQSrv = requireView().findViewById<EditText>(R.id.oet19MQIP).text.toString()
                            CVB.tVB_MasterRabbitMQUsr = requireView().findViewById<EditText>(R.id.oet19MQuser).text.toString()
                            CVB.tVB_MasterRabbitMQPwd = requireView().findViewById<EditText>(R.id.oet19MQPass).text.toString()
                            CVB.tVB_MasterRabbitMQVHost = requireView().findViewById<EditText>(R.id.oet19MQHost).text.toString()
                        }
                    }

                }
                // Closes the screen right after saving. The typed address is stored even if the
                // center-button check was never run, because that check is separate.
                fragmentManager!!.popBackStack()
            }
        }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // Back leaves the screen without writing anything.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        // add icon center
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_connect)

        // Sequence "0" keeps the layout's single address field. Any other sequence loads the queue
        // login values and switches to the four-field form.
        if(poItem.FTSysSeq == "0"){
            // Show the current API address
            if (!oItem?.FTApi.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.oet19apiedit).text = toEditable(oItem!!.FTApi!!)
            }
        }else{
            // The latch is counted down on this same thread right after C_GETxMQ returns, so await
            // returns at once. The database reads complete before C_SETxINT reads aoC_Item.
            val oCountDown = CountDownLatch(1)
            // Both FTSysSeq and FTSysKey must be non-null, or the !! throws. A sequence outside
            // "1" to "4" loads no rows, and C_SETxINT then throws on aoC_Item[0].
            C_GETxMQ(poItem.FTSysSeq!!, poItem.FTSysKey!!)
            oCountDown.countDown()
            oCountDown.await()
            C_SETxINT()
        }

        // Tests the typed address. Empty input shows an error alert. Otherwise CChkApi runs in the
        // background and reports the result code to C19ChangeApiCheckListener, built with this
        // fragment.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.oet19apiedit).text.isNullOrEmpty()){
                C_ALTxMSGError(context!!.getString(R.string.tenterApi))
            }else{
                val   lis: CChkApi.CChkApiListerner = C19ChangeApiCheckListener(this)
                CChkApi(requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString(), context!!, lis).execute()
            }
        }
    }

    /**
     * Swaps the single address field for the four queue login fields, sets their labels, and fills
     * them from aoC_Item. It needs C_GETxMQ to have added at least four rows with non-null FTApi,
     * or the indexing or !! throws.
     */
    private fun C_SETxINT() {
        requireView().findViewById<TextView>(R.id.otv19apiedit).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.oet19apiedit).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.otv19MQuser).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.oet19MQuser).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otv19MQPass).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.oet19MQPass).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otv19MQIP).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.oet19MQIP).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otv19MQHost).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.oet19MQHost).visibility = View.VISIBLE

        // With this hidden, CChkApi can only be started from the single-address form.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.otv19MQuser).text = getString(R.string.t19userMQ)
        requireView().findViewById<TextView>(R.id.otv19MQPass).text = getString(R.string.t19passMQ)
        requireView().findViewById<TextView>(R.id.otv19MQIP).text = getString(R.string.t19serverMQ)
        requireView().findViewById<TextView>(R.id.otv19MQHost).text = getString(R.string.t19VHMQ)

        // aoC_Item holds user, password, address and vhost in the order C_GETxMQ loaded them
        requireView().findViewById<EditText>(R.id.oet19MQuser).text = toEditable(aoC_Item[0].FTApi!!)
        requireView().findViewById<EditText>(R.id.oet19MQPass).text = toEditable(aoC_Item[1].FTApi!!)
        requireView().findViewById<EditText>(R.id.oet19MQIP).text = toEditable(aoC_Item[2].FTApi!!)
        requireView().findViewById<EditText>(R.id.oet19MQHost).text = toEditable(aoC_Item[3].FTApi!!)
    }

    /**
     * Loads the four login columns for the queue named by the sequence: "1" is MQDocument, "2"
     * MQSale, "3" MQMember, "4" MQMain. Exceptions are logged and swallowed, so aoC_Item can end
     * up with fewer than four rows, for example when a lookup finds no row.
     */
    private fun C_GETxMQ(ptSysSeq: String, ptUrlRefID: String){
        try {
            when (ptSysSeq){
                "1"-> { //MQDocument
                    C_GETxMQDetails("FTUolUser", ptUrlRefID, "MQDocument")
                    C_GETxMQDetails("FTUolPassword", ptUrlRefID, "MQDocument")
                    C_GETxMQDetails("FTUrlAddress", ptUrlRefID, "MQDocument")
                    C_GETxMQDetails("FTUolVhost", ptUrlRefID, "MQDocument")
                }
                "2"-> {//MQSale
                    C_GETxMQDetails("FTUolUser", ptUrlRefID, "MQSale")
                    C_GETxMQDetails("FTUolPassword", ptUrlRefID, "MQSale")
                    C_GETxMQDetails("FTUrlAddress", ptUrlRefID, "MQSale")
                    C_GETxMQDetails("FTUolVhost", ptUrlRefID, "MQSale")
                }
                "3"-> {// MQMember
                    C_GETxMQDetails("FTUolUser", ptUrlRefID, "MQMember")
                    C_GETxMQDetails("FTUolPassword", ptUrlRefID, "MQMember")
                    C_GETxMQDetails("FTUrlAddress", ptUrlRefID, "MQMember")
                    C_GETxMQDetails("FTUolVhost", ptUrlRefID, "MQMember")
                }
                "4"-> { //MQMain
                    C_GETxMQDetails("FTUolUser", ptUrlRefID, "MQMain")
                    C_GETxMQDetails("FTUolPassword", ptUrlRefID, "MQMain")
                    C_GETxMQDetails("FTUrlAddress", ptUrlRefID, "MQMain")
                    C_GETxMQDetails("FTUolVhost", ptUrlRefID, "MQMain")
                }
            }
        }catch (e: Exception){
            CLog.C_WRIxLog(this.javaClass, 3, "C_GETxMQ $e")
            Log.d("Failed", "C_GETxMQ: $e")
        }

    }
    /**
     * Selects one column under the alias FTApi, with blank values for the other fields, so the row
     * maps onto cmlApiList. Only the first active match is kept. No match makes the [0] index
     * throw, which C_GETxMQ catches.
     */
    private fun C_GETxMQDetails(ptCoulum: String, ptUrlRefID: String, ptMQname: String){
        // Get data from login MQ table
        val sql =   """
                SELECT '' AS FTApiName , $ptCoulum AS FTApi ,'' AS FNClickable , '' AS FTSysCode, '' AS FTSysSeq, '' AS FTSysKey
                FROM TCNTUrlObjectLogin 
                WHERE FTUolStaActive = 1
                AND FTUrlRefID = '$ptUrlRefID'
                AND FTUolKey = '$ptMQname'
            """.trimIndent()
        aoC_Item.add(oC_AdaDB.getAll(cmlApiList::class.java, sql)[0])
    }

    /**
     * Writes the typed address into TCNTUrlObject for the row matched by table key and numeric
     * type. It then copies the address into the CVB field for FTSysCode "4", "5", "8" or "12". Any
     * other code updates only the database. A non-numeric FTSysCode makes toInt throw before
     * anything is written.
     */
    private fun C_UPDxApiData(poItem: cmlApiList){
        if (poItem.FTSysSeq == "0"){
            val tAddress = requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString()
            val sql =   """
            UPDATE TCNTUrlObject SET FTUrlAddress = ?
            WHERE FTUrlTable ='${poItem.FTSysKey}' AND FNUrlType = ${poItem.FTSysCode!!.toInt()}
        """.trimIndent()
            // The address is passed as a bound argument. The table key and type are placed in the
            // SQL text.
            oC_AdaDB.oSqliteDB.execSQL(sql, arrayOf<Any?>(tAddress))
            when(poItem.FTSysCode){
                "4" -> CVB.tVB_API2Master = requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString()
                "5" -> CVB.tVB_API2PSSale = requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString()
                "8" -> CVB.tVB_API2FNWallet = requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString()
                "12" -> CVB.tVB_Api2ARDoc = requireView().findViewById<EditText>(R.id.oet19apiedit).text.toString()
            }
        }
    }

    /**
     * Updates the column named by ptCoulum on the active login row for the given reference and
     * queue key, with the value bound as a parameter. If no row matches, nothing is written and no
     * error is raised.
     */
    private fun C_UPDxMQ(ptCoulum: String, ptData: String, ptUrlRefID: String, ptMQname: String){
        val sql =   """
            UPDATE TCNTUrlObjectLogin SET $ptCoulum = ?
            WHERE FTUolStaActive = 1
            AND FTUrlRefID = '$ptUrlRefID'
            AND FTUolKey = '$ptMQname'
        """.trimIndent()
        oC_AdaDB.oSqliteDB.execSQL(sql, arrayOf<Any?>(ptData))
    }

    /**
     * Shows a modal error with a custom title layout and a single accept button that closes it.
     * ptHeader defaults to the generic error string, and the header and message are also written
     * to the log.
     */
    fun C_ALTxMSGError(ptStatusCode: String, ptHeader: String = getString(R.string.wcnError)){
        val builder = AlertDialog.Builder(context)

        //set title
        val view = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView>(R.id.otvCNTitle).text = ptHeader
        builder.setCustomTitle(view)

        builder.setMessage(ptStatusCode)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSGError $ptHeader $ptStatusCode")
        // Not cancelable, so the dialog closes only through the accept button.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept)
        ) { di, _ -> di.cancel() }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Wraps a string as an Editable. In Kotlin the EditText text property is typed from getText,
     * so assigning to it needs an Editable.
     */
    private fun toEditable(text: String): Editable {
        val factory: Editable.Factory = Editable.Factory.getInstance()
        return factory.newEditable(text)
    }

     /**
      * Checks whether an API base address answers by requesting ptUrl followed by
      * "/CheckOnline/IsOnline". The JSON reply is parsed into CmlCheckConnectApi, and rtCode is
      * passed to the listener. A progress dialog stays up from onPreExecute until onPostExecute.
      */
     class CChkApi(private val ptUrl: String, val poCon: Context, val listener: CChkApiListerner) : AsyncTask<Void, Void, CmlCheckConnectApi>(){

        /**
         * Built when the task is constructed, shown in onPreExecute and dismissed in
         * onPostExecute.
         */
        var oProcessDialog: ProgressDialog = ProgressDialog(poCon)

        interface CChkApiListerner {
            fun onFinish(status: String)
        }

        /**
         * Runs the request on a further thread and blocks on the latch until that thread finishes,
         * so the returned object is the one it set. A null response becomes an empty string. Gson
         * returns null for empty input, and that null is replaced with a blank result.
         */
        override fun doInBackground(vararg params: Void?): CmlCheckConnectApi {
            val connect = CHttpConnection()
            val url = "$ptUrl/CheckOnline/IsOnline"
            val builder = GsonBuilder()
            val gson: Gson = builder.create()
            var oResult: CmlCheckConnectApi = CmlCheckConnectApi()
            CLog.C_WRIxLog(this.javaClass, 1, "doInBackground call api $url")
            val oCountDown = CountDownLatch(1)
            Thread {
                var reuslt = connect.C_CALtGETJsonFromUrl(url)
                if (reuslt == null) {
                    reuslt = ""
                }
                try {
                    oResult = gson.fromJson(reuslt, CmlCheckConnectApi::class.java)
                    if (oResult == null) {
                        oResult = CmlCheckConnectApi()
                    }
                } catch (e: Exception) {
                    // When parsing fails, oResult is still the blank instance created above, and
                    // only these three fields are filled to mark the failure.
                    oResult.rtCode = "500"
                    oResult.rtDesc = "Can not contact"
                    oResult.rtResult = "500"
                }
                oCountDown.countDown()
            }.start()
            oCountDown.await()
            return oResult
        }

        override fun onPreExecute() {
            // Not cancelable, so the user cannot dismiss the dialog while the check runs.
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            oProcessDialog.setMessage(poCon.getString(R.string.twaittingchkapi))
            super.onPreExecute()
        }

        override fun onPostExecute(result: CmlCheckConnectApi) {
            super.onPostExecute(result)
            // The dialog is dismissed before the listener runs. Any exception the listener throws
            // is logged here and not rethrown.
            oProcessDialog.dismiss()
            try{
                // A result without rtCode, such as a blank or empty response, reports "0" to the
                // listener.
                listener.onFinish(result.rtCode ?: "0")
            }catch (e: Exception){
                Log.d("Failed", "onPostExecute: $e")
            }
        }
    }
}

/*
 * A fragment that lets the user pick a customer vehicle for the current sale. When the view is
 * created it wires up the toolbar and search box. It then collects API details for group "1" into
 * aoC_APIDetail and loads the vehicles for CVB.tVB_KubotaID over HTTP on a background thread,
 * which fills aoC_List and the RecyclerView. Search filters aoC_List locally, and C_GETxCarDetail
 * records the VIN of a chosen row. The check button writes that VIN into the temporary sale header
 * and posts "Sale" to the bus. C_APIxCheck must run before C_GETxFilter, because the request URL
 * is read from aoC_APIDetail.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCustomerVehicleSet
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.GsonBuilder

class C08RefCar : Fragment(),View.OnClickListener, C08RefCar_Adapter.cmlRefCarLinsenter {

    /**
     * Strings returned by C_APIaCheckAPIData, in order; C_GETxFilter uses index 1 as the request
     * URL. The list is only appended to, never cleared.
     */
    var aoC_APIDetail   = arrayListOf<String>()
    /**
     * VIN of the last vehicle passed to C_GETxCarDetail; while it is empty, the check button shows
     * an alert instead of confirming.
     */
    var tC_CarName      = ""
    /**
     * Full result of the last non-empty load; search always filters this list, not the rows on
     * screen, so successive searches do not narrow each other.
     */
    var aoC_List        = arrayListOf<cmlCustomerVehicleSet.cmlResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so while the fragment is alive, back
        // posts "Sale" to the bus instead of the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CBusProvider.getInstance().post("Sale")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w08refer_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial setup must run first, because the load uses aoC_APIDetail filled by
        // C_APIxCheck("1").
        C_SETxInitial()
        C_APIxCheck("1")
        C_PRCxLoadProcess()
        // Only the search button's listener is set here; the back and check buttons get theirs in
        // C_SETxInitial.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
    }

    override fun onClick(poView: View) {


        when(poView.id) {
            R.id.oibCNChk    -> {
                if(tC_CarName.isEmpty()){
                    C_ALTxMSG(getString(R.string.t08_sale_select_car))
                }else{
                    // The header row is updated before "Sale" is posted, so the choice is stored
                    // before control leaves this screen.
                    C_UPDxHDCst(tC_CarName)
                    CBusProvider.getInstance().post("Sale")
                }
            }
            R.id.oibCNCenter -> {
                // A blank search box reloads from the server rather than reusing aoC_List.
                if (requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString() != "") {
                    C_SCHxSearch()
                } else C_PRCxLoadProcess()
            }
            R.id.oibCNLeft   -> CBusProvider.getInstance().post("Sale")
        }
    }

    override fun C_GETxCarDetail(paoCustomerVehicleSet: cmlCustomerVehicleSet.cmlResult) {
        tC_CarName = paoCustomerVehicleSet.tVhVin
    }

    fun C_SETxInitial() {

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<RecyclerView>(R.id.orv08refcar).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(getString(R.string.t08CstCarDetail))

        // Key-down events return false so they pass on as normal; every key-up returns true and is
        // consumed, including in the catch path. ENTER runs the same search-or-reload choice as
        // the search button.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { _, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                try {
                    when (i) {
                        KeyEvent.KEYCODE_ENTER -> {
                            if (requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString() != "")
                                C_SCHxSearch()
                            else
                                C_PRCxLoadProcess()
                            true
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                            true
                        }
                        else -> true
                    }
                } catch (e: Exception) {
                    if (e.message != null) {
                        Log.e("Fail", e.message.toString())
                    }
                    true
                }
            }else{
                false
            }
        }
    }



    fun C_SCHxSearch() {
        val tSearch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()

        try {
            // Case-insensitive substring match on VIN or model; for example, "abc" matches VIN
            // "XABC12" or model "Abc-5".
            val aoCheckItem = aoC_List.filter { item ->
                item.tVhVin.contains(tSearch, true)|| item.tModel.contains(tSearch,true)
            }

            CLog.C_WRIxLog(
                this.javaClass,
                1,
                "C_SCHxSearch Item size ${aoCheckItem.size}"
            )

            C_RCVxRecycleView(aoCheckItem as ArrayList<cmlCustomerVehicleSet.cmlResult>)

        }catch (e : Exception){
            CLog.C_WRIxLog(
                this.javaClass,
                3,
                "C_SCHxSearch " + e
            )
            Log.d("test","C_SCHxSearch: $e")
        }
    }

    /**
     * ptType picks the group to scan: "1" scans aoKADS, "2" scans aoSAP and "3" scans aoADA, and
     * any other value adds nothing. In each group, the first entry with code "00003" and group
     * sequence 2 contributes its data and ends the loop; entries with that code and another
     * sequence are skipped.
     */
    fun C_APIxCheck(ptType : String) {
        val oGetApi = CCheckAPI()

        CLog.C_WRIxLog(this.javaClass, 1, "C_APIxCheck " + ptType)

        when (ptType){
            "1" -> for (oAPI in CVB.aoVB_CheckAPI.aoKADS) {

                if (oAPI.FTApiCode  == "00003") {
                    if (oAPI.FNApiGrpSeq == 2) {
                        for (tAPIData in oGetApi.C_APIaCheckAPIData(cmlCheckApiType(oAPI.FNApiGrpSeq, oAPI.FTApiFmtCode, oAPI.FTApiCode, oAPI.FTApiURL, oAPI.FTApiLoginUsr, oAPI.FTApiLoginPwd, oAPI.FTApiToken))) {
                            aoC_APIDetail.add(tAPIData)
                        }
                        break
                    }
                }
            }
            "2" ->  for (oAPI in CVB.aoVB_CheckAPI.aoSAP) {

                if (oAPI.FTApiCode  == "00003") {
                    if (oAPI.FNApiGrpSeq == 2) {
                        for (tAPIData in oGetApi.C_APIaCheckAPIData(cmlCheckApiType(oAPI.FNApiGrpSeq, oAPI.FTApiFmtCode, oAPI.FTApiCode, oAPI.FTApiURL, oAPI.FTApiLoginUsr, oAPI.FTApiLoginPwd, oAPI.FTApiToken))) {
                            aoC_APIDetail.add(tAPIData)
                        }
                        break
                    }
                }
            }
            "3" -> for (oAPI in CVB.aoVB_CheckAPI.aoADA) {

                if (oAPI.FTApiCode  == "00003") {
                    if (oAPI.FNApiGrpSeq == 2) {
                        for (tAPIData in oGetApi.C_APIaCheckAPIData(cmlCheckApiType(oAPI.FNApiGrpSeq, oAPI.FTApiFmtCode, oAPI.FTApiCode, oAPI.FTApiURL, oAPI.FTApiLoginUsr, oAPI.FTApiLoginPwd, oAPI.FTApiToken))) {
                            aoC_APIDetail.add(tAPIData)
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * The progress dialog is handed to C_GETxFilter so that the request thread can dismiss it when
     * the call finishes or fails.
     */
    fun C_PRCxLoadProcess() {
        var oProcessDialog = ProgressDialog(activity)
        oProcessDialog.show()
        oProcessDialog.setMessage(context!!.getString(R.string.t08dialogLoading))

        if (!CVB.tVB_KubotaID.isNullOrEmpty())
            C_GETxFilter(CVB.tVB_KubotaID,oProcessDialog)
        else C_ALTxMSG(getString(R.string.t08notfoundkubotaid))
    }

    fun C_GETxFilter(ptKobotaID : String , poProcessDialog: ProgressDialog){
        var tResult      = ""
        val oConnection   = CHttpConnection()
        // Keeping "$" in a variable puts the literal "$filter" query option into the URL; written
        // inline, Kotlin would read $filter as a string template.
        val tFilter      = "$"
        try {
            Thread{
                try {
                // Runs off the main thread because the HTTP call blocks. The URL is taken from
                // index 1 of aoC_APIDetail, so C_APIxCheck must already have filled it; an empty
                // or one-item list throws here and is caught below, inside the thread.
                tResult = oConnection.C_CALtGETJsonFromUrlHttpsSKC(aoC_APIDetail[1]+"?${tFilter}filter=KubotaId eq '${ptKobotaID}'")
                val oGson = GsonBuilder().create()
                var oResult = oGson.fromJson(tResult, cmlCustomerVehicleSet::class.java)
                // List and alert updates are posted to the UI thread; if the fragment has no
                // activity by then, the update is skipped.
                activity?.runOnUiThread {
                    // A null response, or a missing result list, falls back to an empty list,
                    // which leads to the "car not found" alert.
                    val aoCheckItem     = oResult?.oReturnD?.aoResult ?: arrayListOf<cmlCustomerVehicleSet.cmlResult>()
                    if (aoCheckItem.isNullOrEmpty().not()) {
                        C_RCVxRecycleView(aoCheckItem)
                        // aoC_List is replaced only when the result is non-empty, so an empty
                        // reply keeps the earlier list for local search.
                        aoC_List = aoCheckItem
                    }else C_ALTxMSG(getString(R.string.t08notfoundcar))
                }
                poProcessDialog.dismiss()
                } catch (e : Exception) {
                    Log.d("Failed","C_GETxFilter: $e")
                    activity?.runOnUiThread {
                        poProcessDialog.dismiss()
                        C_ALTxMSG(getString(R.string.wcncannotconect))
                    }
                }
            }.start()
        }catch (e : Exception){
            Log.d("Failed","C_GETxFilter: $e")
            if (tResult < 400.toString()) {
                C_ALTxMSG(getString(R.string.wcncannotconect))
            } else {
                C_ALTxMSG(getString(R.string.wcncannotconect) + "[" + tResult + "]")
            }
        }
    }

    /**
     * Each call builds a new layout manager and adapter, replacing every displayed row. This
     * fragment is passed as the listener that receives the selected vehicle.
     */
    private fun C_RCVxRecycleView(paoList: ArrayList<cmlCustomerVehicleSet.cmlResult>) {
        requireView().findViewById<RecyclerView>(R.id.orv08refcar).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv08refcar).adapter = C08RefCar_Adapter(paoList, this, context!!)
        requireView().findViewById<RecyclerView>(R.id.orv08refcar).setHasFixedSize(true)
    }

    /**
     * The table name is interpolated from CVB.tVB_TmpSalHDCst, while the VIN, branch code and sale
     * document number are bound as parameters. This sets FTXshCtrName only on the header row of
     * the current sale.
     */
    fun C_UPDxHDCst(ptCarName: String) {
        val oSqlAdaDB   = CVB.oVB_AdaDB
        val oSqlCmd     = StringBuilder()

        oSqlCmd.apply {
            append("UPDATE ${CVB.tVB_TmpSalHDCst} SET")
                .append("\n")
                .append("FTXshCtrName = ?")
                .append("\n")
                .append("WHERE FTBchCode = ? AND  FTXshDocNo = ?")
        }

        try{
            oSqlAdaDB.oSqliteDB.execSQL(oSqlCmd.toString(), arrayOf<Any?>(ptCarName, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))
        }catch (e : Exception){
            CLog.C_WRIxLog(this.javaClass, 3, "C_UPDxHDCst " + e)
            Log.d("Failed","RefCar : ${e.message}")
        }
    }

    /**
     * Shows an error-titled dialog with one accept button that cancels it. The message is also
     * written to CLog before the dialog is shown.
     */
    private fun C_ALTxMSG(ptMsg: String) {
        var oCheckbuilder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView>(R.id.tvCTError).text = getString(R.string.wcnError)
        oCheckbuilder.setCustomTitle(view)
        oCheckbuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, "C_ALTxMSG " + ptMsg)
        oCheckbuilder.setCancelable(true)
        oCheckbuilder.setPositiveButton(getString(R.string.wcnAccept)) { di, _ ->
            di.cancel()
        }
        oCheckbuilder.create().show()
    }


}

/*
 * Shows one customer's details, fetches their privilege-point quota from a remote service, and on
 * confirmation copies the customer into the shared sale state and the local temporary sale tables.
 * The customer list arrives in the fragment arguments, and only its first entry is read.
 * onViewCreated fills the header and sets the membership flags in CVB, then starts
 * C_PRCxLoadProcess. For a ZAR6 group customer that path first registers the customer through a
 * token-and-post exchange before the quota fetch; every other customer goes straight to the quota
 * fetch. The quota rows end up in the list view and in CVB.aoVB_Quota. aoC_APIDetail is shared by
 * all steps and refilled by C_APIaCheck, so each read of index 1 depends on which API code was
 * looked up just before it.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlAdaCusRes
import com.jalvarel.adapos5mobile.model.CmlCstReg
import com.jalvarel.adapos5mobile.model.CmlCustomerSet
import com.jalvarel.adapos5mobile.model.CmlPostCreateCst
import com.jalvarel.adapos5mobile.model.CmlQuotaresult
import com.jalvarel.adapos5mobile.model.cmlAdaCus
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCstQuota
import com.jalvarel.adapos5mobile.model.cmlZAR6CookieAndToken
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch

/**
 * Fragment for one customer's detail screen; it works through the CVB globals and the C08Customer
 * search list rather than returning a result.
 */
class C08ShowCustomer: Fragment() {

    /**
     * Quota rows from the quota call, bound to the recycler view. Each fetch appends rows and does
     * not replace them; onDestroy empties the list.
     */
    val aoC_CustomerPrivilegePoint = ArrayList<CmlQuotaresult>()
    /**
     * Strings that CCheckAPI produces for the API entry looked up last. C_APIaCheck only appends,
     * so callers clear the list before a new lookup, and index 1 is passed to the HTTP calls as
     * the request address.
     */
    var aoC_APIDetail = ArrayList<String>()
    /**
     * Used here only to format the point value before toDec.
     */
    var oCSP : CSP = CSP()

    /**
     * Called on an existing instance to build a new fragment. The list is stored as a Serializable
     * under "CustomerSet", the key onViewCreated reads back.
     */
    fun newInstance (paoCustomerSet : ArrayList<CmlCustomerSet.CmlCustomerSetData> ): C08ShowCustomer {
        val fragment = C08ShowCustomer()
        val bundle = Bundle()
        bundle.putSerializable("CustomerSet", paoCustomerSet)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.w08_show_customer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the argument parsing, so the header and the back button work even if the
        // reading below throws.
        C_SETxInitial()
        try {
            // Unchecked cast. Missing arguments or an empty list throw here and land in the outer
            // catch, which only logs, so the screen keeps just its header.
            val paoCustomerSet = arguments?.getSerializable("CustomerSet") as ArrayList<CmlCustomerSet.CmlCustomerSetData>
            requireView().findViewById<TextView>(R.id.otv08cuscode).text = paoCustomerSet[0].tCustomerCode
            requireView().findViewById<TextView>(R.id.otv08customerfullname).text = "${paoCustomerSet[0].tTitle} ${paoCustomerSet[0].tFirstName} ${paoCustomerSet[0].tLastName}"

            // The point value goes through CSP formatting, then toDec with the configured number
            // of decimals; for example, 1234.5 with 2 decimals shows "1,234.50".
            val oNumPntShow = oCSP.C_SETcNumberFormat((paoCustomerSet[0].tBpoint).toString())
            requireView().findViewById<TextView>(R.id.otv08customerpoint).text = toDec(oNumPntShow,CVB.tVB_ADecPntShow.toInt())
            Log.d("test",paoCustomerSet[0].tCustomerCode)

            // A null or empty membership turns both the membership and redeem flags off and clears
            // the member code; any other value turns both on and stores the code.
            if (paoCustomerSet[0].tMembership.isNullOrEmpty()) {
                CVB.bVB_CheckMemberShip = false
                CVB.tVB_MemberCode = ""
                CVB.bVB_CheckRedeem = false
            } else {
                CVB.bVB_CheckMemberShip  = true
                CVB.tVB_MemberCode = paoCustomerSet[0].tMembership
                CVB.bVB_CheckRedeem = true
            }

            // The load runs asynchronously, so the confirm listener below is attached at once,
            // before the quota arrives.
            C_PRCxLoadProcess(paoCustomerSet)
            // Confirm copies the customer into the CVB fields and clears the shared search list.
            // It posts "RefCar" and resets the flag when bVB_CheckKubotaID is set; otherwise it
            // posts "Sale".
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                CVB.tVB_KubotaID = paoCustomerSet[0].tKubotaId
                if (CVB.bVB_CheckKubotaID){
                    CVB.tVB_CstName = paoCustomerSet[0].tTitle+" "+paoCustomerSet[0].tFirstName+" "+paoCustomerSet[0].tLastName
                    CVB.nVB_CstPoint = paoCustomerSet[0].tBpoint
                    CVB.tVB_CstCode = paoCustomerSet[0].tCustomerCode
                    CVB.tVB_CstCardID = paoCustomerSet[0].tTaxID
                    CVB.tVB_CstTel = paoCustomerSet[0].tPhoneNo
                    CVB.tVB_MemberShift = paoCustomerSet[0].tMembership
                    C08Customer.aoC_CustomerSet.clear()
                    CVB.bVB_CheckKubotaID = false
                    CBusProvider.getInstance().post("RefCar")

                } else {
                    CVB.tVB_CstName = paoCustomerSet[0].tTitle+" "+paoCustomerSet[0].tFirstName+" "+paoCustomerSet[0].tLastName
                    CVB.nVB_CstPoint = paoCustomerSet[0].tBpoint
                    CVB.tVB_CstCode = paoCustomerSet[0].tCustomerCode
                    CVB.tVB_CstCardID = paoCustomerSet[0].tTaxID
                    CVB.tVB_CstTel = paoCustomerSet[0].tPhoneNo
                    CVB.tVB_MemberShift = paoCustomerSet[0].tMembership
                    C08Customer.aoC_CustomerSet.clear()
                    CBusProvider.getInstance().post("Sale")
                }
                try {
                    // Reads the CVB customer fields assigned just above, so those assignments must
                    // come first. A database failure is only logged, after the bus event has
                    // already been posted.
                    C_INSxHDCus(CVB.tVB_CstCode)
                } catch (e:Exception) {
                    Log.d("Failed","onViewCreated : "+e)
                }

            }

        }catch (e:Exception){
            CLog.C_WRIxLog(javaClass,3,"onViewCreated "+e)
            Log.d("Failed", "ShowCst : " + e.message)
        }
    }

    /**
     * Sets the header text and icons. Back clears the shared search list before popping, so the
     * previous screen does not see the old results.
     */
    fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.t08cstdetail)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            C08Customer.aoC_CustomerSet.clear()
            fragmentManager?.popBackStack()
        }
    }

    /**
     * The dialog shown here is dismissed later by the quota thread or the registration waiter, not
     * by this method. API "00004" from the KADS group is looked up first, because the ZAR6 path
     * reads its address from aoC_APIDetail[1].
     */
    fun C_PRCxLoadProcess(paoCustomerHeader : ArrayList<CmlCustomerSet.CmlCustomerSetData> ){
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(context!!.getString(R.string.t08dialogLoading))
        progressDialog.show()

        C_APIaCheck("00004","1")
        C_CHKxZAR6(paoCustomerHeader,progressDialog,"1")
    }

    /**
     * Only type "1" does any work. A ZAR6 customer is sent through token, post and quota steps on
     * one background thread, while a second thread waits on the latch and then reports errors on
     * the UI thread. Any other group goes directly to C_GETxCstQuota.
     */
    fun C_CHKxZAR6( paoCustomerHeader : ArrayList<CmlCustomerSet.CmlCustomerSetData> , poProgressDialog : ProgressDialog, ptType: String){
        when (ptType) {
            "1" -> {
                if (paoCustomerHeader[0].tBUGroup == "ZAR6"){
                    val oHttpConSv = CHttpConnection()
                    var tResult : String = ""
                    var error : Boolean = false
                    var cookie = ""
                    val oPostCreateCst: CmlPostCreateCst = CmlPostCreateCst()
                    val gson = Gson()
                    val oCountDown = CountDownLatch(1)
                    var oResult: String = ""
                    var oToken : cmlZAR6CookieAndToken = cmlZAR6CookieAndToken()

                    // Every step runs inside the outer try, so an exception anywhere still reaches
                    // countDown and releases the waiting thread.
                    Thread { //get SKC POST TOKEN
                        try {
                            oToken = oHttpConSv.C_CALoGETJsonFromUrlHttpsSKCToken(aoC_APIDetail.get(1))
                            if (oToken != null) {
                                for(data in oToken.aoCookie) {
                                    // Each cookie is prefixed with ";", and substring(1) drops the
                                    // first one: cookies A and B build ";A;B", stored as "A;B".
                                    // With no cookies, substring(1) on the empty string throws,
                                    // and the outer catch marks error.
                                    cookie += ";" + data.toString()
                                }
                                CVB.tVB_CstRegCookie = cookie.substring(1)
                                CVB.tVB_CstRegToken = oToken.tToken

                                // Cleared because C_APIaCheck appends. After this lookup, index 1
                                // is the "00002" entry used for the post.
                                aoC_APIDetail.clear()
                                C_APIaCheck("00002","1")
                                val modelJson = C_ADDoCstDetail(oPostCreateCst,paoCustomerHeader[0])
                                val oConvertCst = gson.toJson(modelJson)
                                oResult = oConvertCst
                            }
                            try{
                                // A failed post sets error but does not stop the thread; tResult
                                // then stays empty and the parse below fails and is only logged.
                                val oResultSv = oHttpConSv.C_CALtPostJsonFromUrlHttpsSKC(aoC_APIDetail.get(1), oResult)
                                tResult = oResultSv
                            } catch (e:Exception){
                                CLog.C_WRIxLog(javaClass,3,"C_CHKxZAR6 $e")
                                Log.d("Failed", "new Cust  : " + e.message)
                                error = true
                            }

                            var oResultGson = GsonBuilder().create()
                            try{
                                val oCst = oResultGson.fromJson(tResult, CmlCstReg::class.java)
                                // Fetches the quota with the customer code from the registration
                                // reply, not the code passed in. A parse failure logs but does not
                                // set error, so no alert appears.
                                C_GETxCstQuota(oCst.aoCustomerSetData.tCustomerCode, poProgressDialog,"1")

                            } catch (e: Exception) {
                                CLog.C_WRIxLog(javaClass,3,"C_CHKxZAR6 $e")
                                Log.d("Failed", "Cst_SHOW_ZAR6 : " + e)
                            }

                        } catch (e: Exception) {
                            CLog.C_WRIxLog(javaClass, 3, "C_CHKxZAR6 $e")
                            Log.d("Failed", "new Cust  : " + e.message)
                            error = true
                        }
                        oCountDown.countDown()
                    }.start()

                    // Wait for the registration thread to finish
                    Thread {
                        oCountDown.await()
                        activity?.runOnUiThread {
                            poProgressDialog.dismiss()
                            if(error){
                                // This is a string comparison, not a numeric one: "401" and "500"
                                // pass, "39" does not, and "5" also passes because '5' sorts after
                                // '4'. A passing code shows the token error; anything else shows
                                // the raw post reply. Both alerts pop the back stack when
                                // accepted.
                                if(oToken.tError >= "400"){
                                    val str = getString(R.string.wcncannotconect) + "\n[" + oToken.tError + "]"
                                    C_ALTxMSG(str)
                                    error = false
                                    return@runOnUiThread
                                } else {
                                    val str = getString(R.string.wcncannotconect) + "\n[" + tResult+ "]"
                                    C_ALTxMSG(str)
                                    error = false
                                }
                                return@runOnUiThread
                            }
                        }
                    }.start()
                } else {
                    // Non-ZAR6 customers skip registration and use their own code for the quota
                    // fetch.
                    C_GETxCstQuota(paoCustomerHeader[0].tCustomerCode, poProgressDialog,"1")
                }
            }
            "2" -> {
            }
            "3" -> {
            }
        }
    }

    /**
     * Copies each field of the customer data onto the given post object field by field. It changes
     * that object in place and returns the same instance for serialising.
     */
    fun C_ADDoCstDetail (
        poPostCreateCst: CmlPostCreateCst ,
        poCmlCustomerSetData : CmlCustomerSet.CmlCustomerSetData
    ): CmlPostCreateCst{
        poPostCreateCst.tCustomerCode = poCmlCustomerSetData.tCustomerCode
        poPostCreateCst.tTitlet = poCmlCustomerSetData.tTitle
        poPostCreateCst.tNamet = poCmlCustomerSetData.tFirstName
        poPostCreateCst.tSurnamet = poCmlCustomerSetData.tLastName
        poPostCreateCst.tTitlee = poCmlCustomerSetData.tTitlee
        poPostCreateCst.tNamee = poCmlCustomerSetData.tNamee
        poPostCreateCst.tSurnamee = poCmlCustomerSetData.tSurnamee
        poPostCreateCst.tAddr = poCmlCustomerSetData.tAddr
        poPostCreateCst.tSoi = poCmlCustomerSetData.tSoi
        poPostCreateCst.tStreet = poCmlCustomerSetData.tStreet
        poPostCreateCst.tDistrict = poCmlCustomerSetData.tDistrict
        poPostCreateCst.tCity = poCmlCustomerSetData.tCity
        poPostCreateCst.tProvince = poCmlCustomerSetData.tProvince
        poPostCreateCst.tGender = poCmlCustomerSetData.tGender
        poPostCreateCst.tBirth = poCmlCustomerSetData.tBirth
        poPostCreateCst.tEmail = poCmlCustomerSetData.tEmail
        poPostCreateCst.tMobile = poCmlCustomerSetData.tMobile
        poPostCreateCst.tRemark = poCmlCustomerSetData.tRemark
        poPostCreateCst.tPhoneSearch = poCmlCustomerSetData.tPhoneSearch
        poPostCreateCst.tPhoneNo = poCmlCustomerSetData.tPhoneNo
        poPostCreateCst.tTaxID = poCmlCustomerSetData.tTaxID
        poPostCreateCst.tKubotaId = poCmlCustomerSetData.tKubotaId
        poPostCreateCst.tBUGroup = poCmlCustomerSetData.tBUGroup
        poPostCreateCst.tBpoint = poCmlCustomerSetData.tBpoint
        poPostCreateCst.tMembership = poCmlCustomerSetData.tMembership

        return poPostCreateCst
    }
    /**
     * Clears CVB.aoVB_Quota and the API list, then looks up "00002" for the base address. For type
     * "1" the GET runs on a background thread. tSplit holds "$" because a literal "$expand" inside
     * a Kotlin string would be read as a template; for code C001 the request becomes base +
     * "('C001')?&$expand=PrivilegePointSet".
     */
    fun C_GETxCstQuota(ptCusCode : String, poProgressDialog : ProgressDialog, ptType : String) {
        val oHttpConSv = CHttpConnection()
        val tSplit = "$"
        var aoCheckApi = ArrayList<String>()

        CVB.aoVB_Quota.clear()
        aoC_APIDetail.clear()
        C_APIaCheck("00002","1")

        when (ptType) {
            "1" -> {
                Thread {
                    val oResult =  oHttpConSv.C_CALtGETJsonFromUrlHttpsSKC(aoC_APIDetail.get(1)+"('"+ptCusCode+"')?&$tSplit"+"expand=PrivilegePointSet")

                    val oCustomerSet = GsonBuilder().create()
                    try {
                        // activity!! throws if the fragment is detached, and the outer catch logs
                        // it. List updates are posted to the UI thread because they touch views.
                        val oCSPQ = oCustomerSet.fromJson(oResult, cmlCstQuota::class.java)
                        activity!!.runOnUiThread {
                            try {
                                if (oCSPQ != null) {
                                    // An empty quota set leaves the recycler view unset and adds
                                    // nothing to CVB.aoVB_Quota.
                                    if (oCSPQ.aoCustomerSetData.oPrivilegePointSet.aoQuota.size > 0) {
                                        for (data in oCSPQ.aoCustomerSetData.oPrivilegePointSet.aoQuota) {
                                            aoC_CustomerPrivilegePoint.add(data)
                                            CVB.aoVB_Quota.add(data)
                                        }
                                        C_RCVxRecycleView(aoC_CustomerPrivilegePoint)
                                    }
                                } else {
                                    Log.d("notfoundCst", "notfoundCst")
                                }
                            } catch (e: Exception) {
                                CLog.C_WRIxLog(javaClass,3,"C_GETxCstQuota $e")
                                Log.d("Failed", "notfoundPrivil")
                            }
                        }
                    }catch (e:Exception){
                        CLog.C_WRIxLog(javaClass,3,"C_GETxCstQuota $e")
                        Log.d("Failed", "ShowCst : " + e.message)
                    }
                    // Dismisses the dialog on every path out of the try, whether parsing succeeded
                    // or failed.
                    poProgressDialog.dismiss()
                }.start()

            }
            "2" -> {
            }
            "3" -> {
            }
        }
    }

    /**
     * ptFormatcode picks the group: "1" for KADS, "2" for SAP, "3" for ADA. In that group, the
     * first entry with the matching API code and group sequence 1 is expanded by CCheckAPI and
     * appended to aoC_APIDetail; the loop stops there. With no match nothing is appended, and a
     * later get(1) throws. The return value is the shared list itself.
     */
    fun C_APIaCheck(ptType : String , ptFormatcode : String) : ArrayList<String> {
        val oADASetApi = CCheckAPI()
        when(ptFormatcode){
            "1" -> {
                for (data : cmlCheckApiType in CVB.aoVB_CheckAPI.aoKADS) {
                    if (data.FTApiCode == ptType) {
                        if (data.FNApiGrpSeq != null) {
                            if(data.FNApiGrpSeq == 1){
                                // Passes CCheckAPI a new cmlCheckApiType built from the matched
                                // entry's fields.
                                for (data : String in oADASetApi.C_APIaCheckAPIData(cmlCheckApiType(data.FNApiGrpSeq,data.FTApiFmtCode,data.FTApiCode,data.FTApiURL,data.FTApiLoginUsr,data.FTApiLoginPwd,data.FTApiToken))){
                                    aoC_APIDetail.add(data)
                                }
                                break
                            }
                        }
                    }
                }
            }
            "2" -> {
                for (data : cmlCheckApiType in CVB.aoVB_CheckAPI.aoSAP) {
                    if (data.FTApiCode == ptType) {
                        if (data.FNApiGrpSeq != null) {
                            if(data.FNApiGrpSeq == 1){
                                for (data : String in oADASetApi.C_APIaCheckAPIData(cmlCheckApiType(data.FNApiGrpSeq,data.FTApiFmtCode,data.FTApiCode,data.FTApiURL,data.FTApiLoginUsr,data.FTApiLoginPwd,data.FTApiToken))){
                                    aoC_APIDetail.add(data)
                                }
                                break
                            }
                        }
                    }
                }
            }
            "3" -> {
                for (data : cmlCheckApiType in CVB.aoVB_CheckAPI.aoADA) {
                    if (data.FTApiCode == ptType) {
                        if (data.FNApiGrpSeq != null) {
                            if(data.FNApiGrpSeq == 1){
                                for (data : String in oADASetApi.C_APIaCheckAPIData(cmlCheckApiType(data.FNApiGrpSeq,data.FTApiFmtCode,data.FTApiCode,data.FTApiURL,data.FTApiLoginUsr,data.FTApiLoginPwd,data.FTApiToken))){
                                    aoC_APIDetail.add(data)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }

        return aoC_APIDetail
    }

    /**
     * The adapter gets the same list instance that the quota fetch appends to. The log records how
     * many rows were bound.
     */
    fun C_RCVxRecycleView(paoList: ArrayList<CmlQuotaresult>) {
        // Sets the divider for each item in recycler view
        // Sets the layout manager i.e linear/grid etc.
        requireView().findViewById<RecyclerView>(R.id.orv08privilgepoint).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.orv08privilgepoint).layoutManager = LinearLayoutManager(context)

        // Sets the adapter
        requireView().findViewById<RecyclerView>(R.id.orv08privilgepoint).adapter = C08ShowCustomer_Adapter(paoList,context!!)
        // Helps to improve the performance of our RecyclerView
        requireView().findViewById<RecyclerView>(R.id.orv08privilgepoint).setHasFixedSize(true)

        CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView created recycler view size " + paoList.size.toString())
    }

    /**
     * Builds a non-cancelable error dialog with a custom title, so the only way out is accept,
     * which pops the back stack and leaves this screen. Callers must be on the UI thread.
     */
    fun C_ALTxMSG(ptMsg: String) {
        var builder = AlertDialog.Builder(context)

        // Create title
        val titleView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        titleView.findViewById<TextView>(R.id.otvcntvcntxttitle).setText(getString(R.string.wcnError))
        builder.setCustomTitle(titleView)

        // Create message
        builder.setMessage(ptMsg)

        // Log
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")

        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            fragmentManager!!.popBackStack()
        }

        // Get the AlertDialog from create()
        var dialog = builder.create()
        dialog.show()
    }

    /**
     * Uses CVB fields only, with values passed as bind arguments. It deletes the customer header
     * row for the current branch and document, re-inserts it unless the customer came from a QR
     * scan, then sets the customer code on the sale header.
     */
    fun C_INSxHDCus(ptCstcode: String){

        val oADADB: CAdaAccDB = CVB.oVB_AdaDB
        val oSQL = StringBuilder()
        // Values are passed as bind arguments
        val aoArgs = ArrayList<Any?>()

        oSQL.append( "DELETE FROM " + CVB.tVB_TmpSalHDCst )
        oSQL.append( "\n" )
        oSQL.append( "WHERE FTBchCode = ? " +
                "AND FTXshDocNo = ?;" )
        oSQL.append( "\n" )
        aoArgs.add(CVB.tVB_BchCode)
        aoArgs.add(CVB.tVB_SaleDocNo)
        oADADB.oSqliteDB.execSQL(oSQL.toString(), aoArgs.toTypedArray())
        oSQL.clear()
        aoArgs.clear()

        // A QR-scanned customer keeps only the delete and the header update, with no insert.
        if (!CVB.bVB_CusScanQR) {
            oSQL.append( "INSERT INTO " + CVB.tVB_TmpSalHDCst )
            oSQL.append( "\n" )
            oSQL.append( "(FTBchCode,FTXshDocNo, FTXshCardID, FTXshCstTel, FTXshCstName, FTXshCardNo,FCXshCstPntOld" )
            oSQL.append( "\n" )
            // The column list and the placeholders must stay in step: 7 columns with 7 arguments,
            // or 8 when the point flag is set.
            if(CVB.bVB_CheckCstpoint){
                oSQL.append( ",FCXshCstPnt" )
            }
            oSQL.append( " ) VALUES (")
            oSQL.append( "\n" )
            oSQL.append( "?,?,?,?" )
            aoArgs.add(CVB.tVB_BchCode)
            aoArgs.add(CVB.tVB_SaleDocNo)
            aoArgs.add(CVB.tVB_CstCardID)
            aoArgs.add(CVB.tVB_CstTel)
            oSQL.append( "\n" )
            oSQL.append( ",?,?,?" )
            aoArgs.add(CVB.tVB_CstName)
            aoArgs.add(CVB.tVB_MemberCardFromSearch)
            // The old point value is bound as a string.
            aoArgs.add(CVB.nVB_CstPoint.toString())
            if(CVB.bVB_CheckCstpoint) {
                oSQL.append(",?")
                aoArgs.add(CVB.cVB_Cstpnt)
                // The flag is reset after one use, so the next insert leaves out FCXshCstPnt
                // unless it is set again.
                CVB.bVB_CheckCstpoint = false
            }
            oSQL.append( ");")
            oADADB.oSqliteDB.execSQL(oSQL.toString(), aoArgs.toTypedArray())
        }
        oSQL.clear()
        aoArgs.clear()
        // The document type is joined into the SQL as an integer; a non-numeric tVB_DocType makes
        // toInt throw before the update runs.
        oSQL.append( "UPDATE  " + CVB.tVB_TmpSalHD ).append( " SET" ).append( "\n" )
            .append( "FTCstCode = ?" ).append( "\n" )
            .append( "WHERE FTBchCode = ? " + "AND FTXshDocNo = ?" ).append( "\n" )
            .append( "AND FNXshDocType = " + CVB.tVB_DocType.toInt() )
        aoArgs.add(CVB.tVB_CstCode)
        aoArgs.add(CVB.tVB_BchCode)
        aoArgs.add(CVB.tVB_SaleDocNo)
        oADADB.oSqliteDB.execSQL(oSQL.toString(), aoArgs.toTypedArray())
    }

    // get customer from ADA pos
    fun C_GETxAdaCustomer(oProgressDialog : ProgressDialog){

        // Shows the dialog and runs the profile-balance GET on a background thread, with the
        // calling thread waiting on the latch. On rtCode "1" or "001", rcMemPointActive is cut to
        // an Int, so 152.75 becomes 152 points. JSON errors are swallowed.
        var aoCheckApi = ArrayList<String>()
        var oCmlRs : cmlAdaCus = cmlAdaCus()
        var oReqH : CReqHeader = CReqHeader()
        var oGson : Gson = Gson()
        var oHttpConSv : CHttpConnection = CHttpConnection()
        var oCstSet : CmlAdaCusRes = CmlAdaCusRes()
        var oCountDown = CountDownLatch(1)


        oProgressDialog.show()

        Thread { //get ADA POST CST
            var oResult = oHttpConSv.C_CALtGETJsonFromUrlHttps(CVB.tVB_API2Member+"/Member/ProfileBalance?" +
            "ptCgpCode="+CVB.tVB_MemCgpCode+"&ptMemCode="+CVB.tVB_CstCode)
            try {
                var JsonResult = JSONObject(oResult)
                var rtCode : String = JsonResult.getString("rtCode")
                if (rtCode == "1" || rtCode == "001") {
                    CVB.nVB_CstPoint = JsonResult.getDouble("rcMemPointActive").toInt()
                }
            } catch ( e : Exception) {
            }

            // Releasing the latch here lets the await below return after the request.
            oCountDown.countDown()
        }.start()

        oCountDown.await()

        // When oCstSet holds no items, this shows the no-customer alert and dismisses the dialog.
        if(oCstSet.raItems == null || oCstSet.raItems.size <= 0){
            var str = getString(R.string.wcnnotcustomer)
            C_ALTxMSG(str)
            oProgressDialog.dismiss()
            return
        }

    }

    /**
     * nShow from 1 to 4 picks that many fixed decimals, and any other value falls back to 2. The
     * pattern groups thousands, so 1234567.891 with 3 decimals gives "1,234,567.891". Separators
     * follow the default locale, and rounding is DecimalFormat's HALF_EVEN.
     */
    private fun toDec(value: Double, nShow: Int): String{

        val oFormat: DecimalFormat = when(nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }

        val total = oFormat.format(value)

        return total
    }

    /**
     * Clears the shared customer search list and the quota rows, so a new instance starts empty.
     */
    override fun onDestroy() {
        C08Customer.aoC_CustomerSet.clear()
        aoC_CustomerPrivilegePoint.clear()
        super.onDestroy()
    }
}

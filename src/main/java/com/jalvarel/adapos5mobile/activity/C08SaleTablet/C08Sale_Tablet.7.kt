package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.app.AlertDialog
import android.database.Cursor
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCheckSubtotal
import com.jalvarel.adapos5mobile.model.cmlResponeCheckstkall
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import com.google.gson.GsonBuilder
import java.util.concurrent.CountDownLatch

class C08Sale_Tablet : Fragment() , CCusVRecyPdt.CCusVPdtListener , CAdjust.CmlAdajustListener , C08InterChange.cmlSelectChainListener,
    CCusVRecyCart.CCusVCartListener, CPdtWeight.CmlPdtWeightListener, C45SDCard.C45SDCardListener, C08FilterByOption.CmlFBOListener {

    private val oC_CSale = CSale()
    private val atC_APIDetail = ArrayList<String>()
    private val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    //region Interface Listener

    override fun onPdtWeight(poPdtScale : cmlTCNMPdtScaleTmp, poPdt: cmlPdt_Scan) {
        val oPdtWeightFrag = CPdtWeight(poPdtScale, poPdt, this)
        val oFragmentManager = fragmentManager
        val oFragmentTransaction = oFragmentManager!!.beginTransaction()
        oFragmentTransaction.replace(R.id.ofl01Content, oPdtWeightFrag)
        oFragmentTransaction.addToBackStack(null)
        oFragmentTransaction.commit()
    }

    override fun C_CALxPdtWeight(poData: cmlPdt_Scan) {

        val oPdtSaleDT = view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
        oPdtSaleDT.C_SETxSalDTItem(poData)

    }

    //endregion
    private fun C_CHKbSubTotalCheckStock(): Boolean {
        var tResult = ""
        var tFunc = ""
        var nCountForAlt = 0
        val oCHttpConnection= CHttpConnection()

        val tSql = ("""
            SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
            WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FTXsdStaPdt <> '4'
            GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
        """).trimIndent()
        val aItemSale = oC_AdaAccDB.getAll(cmlCheckSubtotal::class.java,tSql)
        var tIn = ""
        var nPdt = 0;
        if(aItemSale.size > 0) {
            for(soChkSubTotal in aItemSale) {
                tIn = if(nPdt == 0) {
                    "MatNo eq '${soChkSubTotal.FTPdtCode}'"
                }else{
                    "$tIn or MatNo eq '${soChkSubTotal.FTPdtCode}'"
                }
                nPdt++
            }
            tFunc = "?\$filter=(${tIn}) and Sloc eq '${CVB.tVB_WahRefNo}'"

            CLog.C_WRIxLog(javaClass,1,"C_CHKbSubTotalCheckStock url call ${tFunc}")
            // Ask the stock service on a worker thread and wait for its answer
            val oLatch = CountDownLatch(1)
            Thread {
                try {
                    tResult = oCHttpConnection.C_CALtGETJsonFromUrlHttpsSKC("${atC_APIDetail[1]}$tFunc")
                    val gSonBuilder = GsonBuilder().create()
                    val aoResoponse = gSonBuilder.fromJson(tResult, cmlResponeCheckstkall::class.java)
                    if (aoResoponse != null && aoResoponse.d.results != null) {
                        val aoChkstk = aoResoponse.d.results
                        for(soChkstkall in aoChkstk) {
                            for(oPdt in CVB.aoVB_Pdt) {
                                if (soChkstkall.matNo == oPdt.FTPdtCode ) {
                                    if(Integer.parseInt(soChkstkall.matQty) < oPdt.FCXsdQty!!.toInt()) {
                                        nCountForAlt++
                                    }
                                }
                            }
                        }
                    }
                    oLatch.countDown()
                } catch (e: Exception) {
                    oLatch.countDown()
                }
            }.start()
            oLatch.await()
            CLog.C_WRIxLog(javaClass,1,"C_CHKbSubTotalCheckStock response nCountForAlt = ${nCountForAlt} , tResult = ${tResult}")
            if (nCountForAlt > 0 || ((tResult.length <= 5) && (tResult.compareTo("400") >= 0))) {
                if(nCountForAlt > 0) {
                    nCountForAlt = 0
                    C_ALTxMSGError(getString(R.string.wcnsomeitembotenough))
                    return false
                }else if (tResult.compareTo("400") >= 0) {
                    C_ALTxMSGError(getString(R.string.wcncannotconect) + "[${tResult}]")
                    return false
                }else {
                    C_ALTxMSGError(getString(R.string.wcncannotconect))
                    return false
                }
            }else {
                return true
            }

        }else {
            return true
        }
    }

    private fun C_CHKbStkLocalAll():Boolean{
        var nCountForAlt = 0
        var bStatus = true
        if (CVB.tVB_DocType != "9") {

            val tSql = ("""
            SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
            WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FTXsdStaPdt <> '4'
            GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
        """).trimIndent()
            val aItemSale = oC_AdaAccDB.getAll(cmlCheckSubtotal::class.java,tSql)
            if(aItemSale.size > 0) {
                for(soChkSubTotal in aItemSale) {

                    if(!CVB.tVB_RefDocNo.isNullOrEmpty() && CVB.tVB_RefDocNo != "") {
                        oC_CSale.C_CHKxStockLocal(soChkSubTotal.FTPdtCode,"")
                    }
                    for(oItemStock in CVB.aoVB_ItemStcok) {
                        val tSql = "WHERE FTPdtCode = '${oItemStock.tPdtCode}'"
                        val oCursor: Cursor = oC_AdaAccDB.get("SELECT FTPdtStkControl\nFROM TPSMPdt\n$tSql\n")
                        if (oCursor.count>0){
                            oCursor.moveToFirst()
                            if (oCursor.getString(oCursor.getColumnIndex("FTPdtStkControl")) != "2") {
                                if(soChkSubTotal.FTPdtCode == oItemStock.tPdtCode ) {
                                    if(soChkSubTotal.FCXsdQty > oItemStock.tPdtStock!!.toDouble()) {
                                        nCountForAlt++
                                    }
                                }
                            }
                        }else{
                            Log.d("Failed","C_CHKbStkLocalAll: Not Found FTPdtStkControl")
                        }
                        oCursor.close()


                    }

                }
            }
            if(nCountForAlt > 0) {
                C_ALTxMSGError(getString(R.string.wcnsomeitembotenough))
                return false
            }else {
                return true
            }
        }

        return true

    }

    private fun C_ALTxMSGError(ptTxtError: String) {
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = getString(R.string.wcnError)
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtError)
        CLog.C_WRIxLog(this.javaClass,3,"C_ALTxMSGError ${ptTxtError}")
        oALTxDialog.setCancelable(true)
        oALTxDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, id ->
            dialog.cancel()
        }
        oALTxDialog.create().show()

    }

    private fun C_ALTxMSGNext(ptTxtError: String) {
        val oLatch = CountDownLatch(1)
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = getString(R.string.wcnwaning)
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtError)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSGNext ${ptTxtError}")

        oALTxDialog.setCancelable(true)

        oALTxDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
            if (CVB.tVB_WahStaChkStk != "1") { //2 localStock , 3 onServer

                if (CVB.tVB_WahStaChkStk == "3"){
                    if(C_CHKbSubTotalCheckStock()) {
                        C08Sale_Cart.CAsyncCalPmt(
                            false,
                            view!!.findViewById(R.id.opg08loading)
                        ).execute(this)
                    }
                }else if (CVB.tVB_WahStaChkStk == "2") {
                    if(C_CHKbStkLocalAll()) {
                        C08Sale_Cart.CAsyncCalPmt(
                            false,
                            view!!.findViewById(R.id.opg08loading)
                        ).execute(this)
                    }
                }

            }else{
                C08Sale_Cart.CAsyncCalPmt(false,view!!.findViewById(R.id.opg08loading)).execute(this)
            }

        }


        oALTxDialog.create().show()
    }

    fun C_APIaCheck(ptType : String) {
        val oCCheckAPI = CCheckAPI()
        when (ptType)  {
            "1" -> {
                CVB.aoVB_CheckAPI.aoKADS.forEach {
                    if (it.FTApiCode == "00001") {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }
                }
            }
            "2" -> {
                CVB.aoVB_CheckAPI.aoSAP.forEach(){
                    if (it.FTApiCode == "00001" ) {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }


                }
            }
            "3" -> {
                CVB.aoVB_CheckAPI.aoADA.forEach() {
                    if (it.FTApiCode == "00001") {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI ) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }
                }
            }
        }

    }


    //region Scan
    fun C_SCNxBarCode() {
        val onCScanBarCode = CScanBarCode()
        onCScanBarCode.C_SCNxBCFromFragment(this)
    }
    //endregion

    private fun C_ALTxMSG(ptTxtMSG: String, ptHeader: String = getString(R.string.wcnError)) {
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = ptHeader
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtMSG)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSG $ptHeader $ptTxtMSG")
        oALTxDialog.setCancelable(false)
        oALTxDialog.setPositiveButton(getString(R.string.wcnOk)) { dialog, id ->
            dialog.cancel()
        }
        oALTxDialog.create().show()
    }

}

package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.activity.C33AddProduct.CAsyncUnitAutoMore
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import okhttp3.Response
import java.util.Random
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class C36APAddPdtPage : Fragment() {
    companion object {
        var tTmpPdt = ""
        var tTmpPdtID = -1
        private var tTmpPdtOnline: CmlSearchPdt? = null
        var aoBarItem = ArrayList<CmlBarItem>()
        var nTmpCplor: Int = -1

        fun C_SCHxSearchPdtOnline(oResponse: Response, tPdtCode: String) {
            try {
                val tTmpData = oResponse.body?.string() ?: ""
                if (tTmpData.isEmpty()) return
                tTmpPdtOnline = Gson().fromJson(tTmpData, CmlSearchPdt::class.java)
                var nCountImg = 0
                var oCountDownLatch = Ref.ObjectRef<CountDownLatch>()
                if (!tTmpPdtOnline!!.aoImg.isNullOrEmpty()) {
                    nCountImg = tTmpPdtOnline!!.aoImg!!.size
                } //if
                try {
                    oCountDownLatch.element = CountDownLatch(nCountImg)
                    if (!tTmpPdtOnline!!.aoImg.isNullOrEmpty()) {
                        tTmpPdtOnline!!.aoImg!!.forEach {
                            val tTmpImgName = Ref.ObjectRef<String>()
                            val tTmpImg = Ref.ObjectRef<String>()
                            tTmpImgName.element =
                                if (it.tItemName.isNullOrEmpty()) "" else it.tItemName.toString()
                            tTmpImg.element =
                                if (it.fItemFile.isNullOrEmpty()) "" else it.fItemFile.toString()
                            // download each product image in the background, then release the latch
                            Thread {
                                CHttpConnection().C_CALbGETIMGFromUrlHttps(
                                    tTmpImgName.element,
                                    tTmpImg.element,
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/Jalvarel/AdaImage/Product/"
                                )
                                oCountDownLatch.element.countDown()
                            }
                                .start()
                        }
                    }
                    oCountDownLatch.element.await()
                } catch (e: Exception) {
                    Log.d("Error", "C_SCHbSearchPdt: $e")
                }
            } catch (e: Exception) {
                Log.d("test", "C_SCHxSearchPdtOnline: $e")
            }
        }
    }

    private var ptMenu: String? = null

    private lateinit var oC_AdaAccDB: CAdaAccDB
    private lateinit var aoC_Color: ArrayList<String>
    private lateinit var aoC_TenColor: ArrayList<String>

    @SuppressLint("SuspiciousIndentation")
    private fun C_GETxFindColor(atTmpImg: List<String>) {
        for (t in aoC_Color.indices) {
            if (aoC_Color[t] == atTmpImg[0]) {
                nTmpCplor = t
            } //if
        } // for
        if (nTmpCplor == -1) {
            if (C_GETxFindColorInTen(atTmpImg[0])) {
            } else {
                nTmpCplor = Random().nextInt(aoC_Color.size)
            }
        } //if

    }

    fun C_GETxFindColorInTen(tColor: String): Boolean {
        for (t in aoC_TenColor.indices) {
            if (aoC_TenColor[t] == tColor) {
                aoC_Color[aoC_Color.size - 1] = aoC_TenColor[t]
                nTmpCplor = aoC_Color.size - 1
                return true
            } // if
        } //for
        return false
    }

    private fun C_SCHxFindBar() {
        aoBarItem = ArrayList()
        val tBarMas = """
                    SELECT '2' AS tFlag, BAR.FTPdtCode AS FTPdtCode, BAR.FTBarCode AS FTBarCode , IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL(UNL.FTPunName,'') AS FTPunName, 
                    IFNULL(PPS.FCPdtWeight,0.00) AS FCPdtCostLast,  IFNULL(PRI.FCPdtPrice,0) AS FCPdtPrice  , '2' as tUpdate
                    FROM TCNMPdtBar BAR 
                    INNER JOIN TCNMPdtPackSize PPS  ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode
                    INNER JOIN TCNMPdtUnit_L UNL    ON PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${CVB.nVB_Language}' 
                    LEFT JOIN TCNMPdtCostAvg COST   ON BAR.FTPdtCode = COST.FTPdtCode 
                    LEFT JOIN TPSTPdtPrice PRI      ON BAR.FTPdtCode = PRI.FTPdtCode 
                    AND PPS.FTPunCode = PRI.FTPunCode AND(IFNULL(PRI.FTPplCode, '') = '') 
                    AND PRI.FTPriType = '1' 
                    WHERE BAR.FTPdtCode = '$tTmpPdt'
                """.trimIndent()
        try {
            aoBarItem = oC_AdaAccDB.getAll(CmlBarItem::class.java, tBarMas)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial: $e")
        }
        // get temporary database bar
        // add on database bar
        val tTmpBar = "\n                    SELECT '1' AS tFlag, BAR.FTPdtCode as FTPdtCode, BAR.FTBarCode as FTBarCode, IFNULL(BAR.FTPunCode,'') AS FTPunCode, \n                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL ((SELECT FTPunName FROM TCNMPdtUnit_L UNL WHERE PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${CVB.nVB_Language}'), '' ) AS FTPunName,  \n                    IFNULL(PPS.FCPdtWeight,0) AS FCPdtCostLast, IFNULL(PPS.FCPdtPriceRET,0.00) AS FCPdtPrice,  IFNULL(PPS.FTPszStaUpd,'1')  as tUpdate\n                    FROM TMPMPdtBar BAR \n                ".trimIndent() + """
                INNER JOIN TMPMPdtPackSize PPS ON BAR.FNPdtID = PPS.FNPdtID AND BAR.FTPunCode = PPS.FTPunCode  
                WHERE BAR.FNPdtID = '$tTmpPdtID'
            """.trimIndent()
        val aoTmpBar = try {
            oC_AdaAccDB.getAll(CmlBarItem::class.java, tTmpBar)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial: $e")
            ArrayList<CmlBarItem>()
        }
        for (t in aoTmpBar) {
            if (aoBarItem.filter { it.FTBarCode == t.FTBarCode }.isEmpty()) {
                aoBarItem.add(t)
            } else {
                aoBarItem.removeIf { it.FTBarCode == t.FTBarCode }
                t.tFlag = "2"
                aoBarItem.add(t)
            }
        }

        aoBarItem = aoBarItem.distinctBy { it.FTBarCode } as ArrayList<CmlBarItem>
        if (tTmpPdtOnline != null) {
            // use online mode
            if (tTmpPdtOnline!!.rtCode == "001") {
                // get product bar was match to product master is FTPdtCode
                val aoRaPdtBarInfo =
                    tTmpPdtOnline!!.roItem!!.raPdtBarInfo!!.filter { it.fTPdtCode == tTmpPdt }
                aoRaPdtBarInfo.forEach {
                    // get packsize was match to FTPunCode
                    val aoRaPdtPackInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtPackInfo.filter { pack -> pack.fTPdtCode == tTmpPdt && pack.fTPunCode == it.fTPunCode }
                    // get unitname was match to FTPunCode
                    val aoRaPdtUnitLngInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtUnitLngInfo.filter { info ->
                            info.fTPunCode == it.fTPunCode && info.fNLngID == CVB.nVB_Language
                        }
                    // get price and costs
                    val aoRaPdtCostAvgInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtCostAvgInfo.filter { avg -> avg.fTPdtCode == it.fTPdtCode }
                    val aoRaPdtPriceInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtPriceInfo.filter { price -> price.fTPdtCode == it.fTPdtCode }
                    val item = CmlBarItem()
                    item.tFlag = "1"
                    item.tUpdate = "1"
                    item.FTPdtCode = it.fTPdtCode
                    item.FTBarCode = it.fTBarCode
                    item.FTPunCode = it.fTPunCode
                    item.FCPdtUnitFact =
                        if (aoRaPdtPackInfo.isNotEmpty()) aoRaPdtPackInfo[0].fCPdtUnitFact.toString() else ""
                    item.FTPunName =
                        if (aoRaPdtUnitLngInfo.isNotEmpty()) aoRaPdtUnitLngInfo[0].fTPunName else ""
                    item.FCPdtCostLast =
                        if (aoRaPdtCostAvgInfo.isNotEmpty()) aoRaPdtCostAvgInfo[0].fCPdtCostLast.toString() else ""
                    item.FCPdtPrice =
                        if (aoRaPdtPriceInfo.isNotEmpty()) aoRaPdtPriceInfo[0].fCPgdPriceRet.toString() else ""
                    aoBarItem.add(item)
                } //for
            } //if
        } //if

        if (aoBarItem.size > 1) {
            aoBarItem.sortBy { it.FTPunCode }
        } // if
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode } as ArrayList<CmlBarItem>
        C_CHKxCheckPun()
        C_RCVxBarAdapter(aoBarItem)
    }

    private fun C_CHKxCheckPun() {
        if (aoBarItem.isNotEmpty()) {
            CAsyncUnitAutoMore(
                CVB.tVB_API2Master.plus("/Product/Unit/Insert"),
                aoBarItem,
                PunCodeUpdater(),
                context!!,
                ptMenu
            )
                .execute()
        } //if
    }
}

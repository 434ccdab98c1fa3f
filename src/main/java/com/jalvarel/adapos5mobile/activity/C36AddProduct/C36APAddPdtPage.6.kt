package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.io.IOException
import java.util.concurrent.CountDownLatch

class C36APAddPdtPage : Fragment() {

    private lateinit var oC_AdaAccDB: CAdaAccDB
    private lateinit var aoC_Color: ArrayList<String>

    private var tC_ColorCode: String? = null

    private lateinit var oC_CSP: CSP

    private var bC_SchOnline: Boolean = false
    private var tTmpMax: String? = ""
    private var storageDir: String? = null
    private var tImgName: String? = null
    private var imageBitmap: Bitmap? = null

    // Writes the product being edited into the temporary TMPM tables:
    // product, name, image, cost and pack size / barcode rows.
    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(IOException::class, InterruptedException::class)
    private fun C_INSxInsertForUpdate() {
        var tScript  = """
                    INSERT INTO TMPMPdt ( 
                    FTPdtCode, FTPdtStkControl, FTPdtGrpControl, FTPdtForSystem, FCPdtQtyOrdBuy   
                    , FCPdtCostDef, FCPdtCostOth, FCPdtCostStd, FCPdtMin, FCPdtMax  
                    , FTPdtPoint, FCPdtPointTime, FTPdtType, FTPdtSaleType, FTPdtSetOrSN  
                    , FTPdtStaSetPri, FTPdtStaSetShwDT, FTPdtStaAlwDis, FTPdtStaAlwReturn, FTPdtStaVatBuy  
                    , FTPdtStaVat, FTPdtStaActive, FTPdtStaAlwReCalOpt, FTPdtStaCsm, FTTcgCode  
                    , FTPgpChain, FTPtyCode, FTPbnCode, FTPmoCode, FTVatCode  
                    , FTEvhCode, FDPdtSaleStart, FDPdtSaleStop, FTPdtCtrlRole, FTPdtStaSetPrcStk 
                    , FTPdtStaUpd 
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                    ) VALUES ( 
                    '${tTmpPdt}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkStk).isChecked) "1" else "0"}', NULL, '1', 0 
                    , 0, 0, 0, 0, 0 
                    , '1', 0, '1', '1', '1' 
                    , '', '', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkDis).isChecked) "1" else "0"}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkRtn).isChecked) "1" else "0"}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "0"}' 
                    , '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "0"}' , '${if (bC_SchOnline) "1" else "0"}', '', '', '${C36APSummaryPage.tTmpTcg}' 
                    , '', '', '', '', '${CVB.tVB_VatCode}' 
                    , '', NULL, NULL, '', ''
                    , '${if (bPdtSearchFlag && bPdtOffline) "2" else "1"}'
                    , DATETIME('now','localtime'), '${CVB.tVB_UsrCode}', DATETIME('now','localtime'), '${CVB.tVB_UsrCode}' 
                    )
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt " + "${e}")
        }

        tTmpMax = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt")

        tScript = """
                     INSERT INTO TMPMPdt_L (FNPdtID, FTPdtCode, FNLngID, FTPdtName, FTPdtNameOth, FTPdtNameABB, FTPdtRmk ) 
                     VALUES (${tTmpMax}, '${tTmpPdt}', '${CVB.nVB_Language}', '${view!!.findViewById<EditText>(R.id.oet36productname).text.toString().replace("'", "''")}', '', '', '')
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
        }

        if (isUpdateImage) {
            if (isImage) {
                val oLatchUpd = CountDownLatch(1)
                if (tImgName.isNullOrEmpty()) {
                    createImageFile()
                }

                oLatchUpd.countDown()
                oLatchUpd.await()

                tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                }

            } else {
                val oC_CSP = CSP()
                val oImg: Bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)


                val oColor: String =
                    if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                val tText: String =
                    oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                oC_CSP.C_CALxSaveImageToFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ).path + "/Jalvarel/AdaImage/Product/", tText, imageBitmap
                )

                tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                }

            }
        } else {
            if (bC_SchOnline && tTmpPdtOnline != null) {
                if (tTmpPdtOnline!!.roItem!!.raPdtImgInfo.size > 0) {
                    tTmpPdtOnline!!.roItem!!.raPdtImgInfo.filter {
                        it.fTImgRefID == tTmpPdt && it.fTImgTable == "TCNMPdt"
                    }
                        .forEach {
                            try {
                                if (it.fTImgObj.length > 7) {
                                    it.fTImgObj = tImgName
                                }
                                tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${it.fTImgObj}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                                try {
                                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                                } catch (e: Exception) {
                                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                                }
                            } catch (e: Exception) {
                                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
                            }

                        }


                } else if (isImage) {
                    val oLatchIns = CountDownLatch(1)
                    if (tImgName.isNullOrEmpty()) {
                        createImageFile()
                    }

                    oLatchIns.countDown()
                    oLatchIns.await()

                    tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }

                } else {
                    val oColor: String =
                        if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                    val tText: String =
                        oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                    tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }
                }
            } else {
                if (isImage) {
                    val oLatchIns = CountDownLatch(1)

                    oLatchIns.countDown()
                    oLatchIns.await()

                    tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }

                } else {
                    if (tC_ColorCode.isNullOrEmpty() && nTmpCplor == -1) {
                        tScript = """
                    SELECT * FROM TCNMImgPdt
                    WHERE FTImgRefID = '${tTmpPdt}' 
                    AND FTImgTable = 'TCNMPdt'
                """.trimIndent()

                        try {
                            val oTCNMImgPdt =
                                oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tScript)
                            val tImgName = oTCNMImgPdt.FTImgObj
                            val oSplitImage = C_PRCtSplitFileName(tImgName!!)
                            if (oTCNMImgPdt != null) {
                                oTCNMImgPdt.FTImgObj = oSplitImage
                                oTCNMImgPdt.FTImgRefID = tTmpMax
                                oTCNMImgPdt.FNImgID = null
                                oC_AdaAccDB.insert("TMPMImgPdt", oTCNMImgPdt)
                            }
                        } catch (e: Exception) {
                            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
                        }
                    } else {
                        val oColor: String =
                            if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                        val tText: String =
                            oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                        tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                        try {
                            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                        } catch (e: Exception) {
                            Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                        }
                    }
                }


                tScript = """
                    SELECT * FROM TCNMImgPdt
                    WHERE FTImgRefID = '${C36APSummaryPage.tTmpTcg}' 
                    AND FTImgTable = 'TCNMPdtTouchGrp'
                """.trimIndent()


                try {
                    val oTCNMImgPdt =
                        oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tScript)

                    if (oTCNMImgPdt != null) {
                        val tImagePath: String = "${storageDir}/" + oTCNMImgPdt.FTImgObj + ".png"
                        oTCNMImgPdt.FTImgObj = oC_CSP.C_CONoImageToBase64(tImagePath)
                        oC_AdaAccDB.insert("TMPMImgPdt", oTCNMImgPdt)
                    }
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
                }
            }
        }
        tScript = """
                   INSERT INTO TMPMPdtCostAvg (FNPdtID, FTPdtCode, FCPdtCostEx, FCPdtCostIn
                   , FCPdtQtyBal, FCPdtCostAmt, FCPdtCostLast, FDLastUpdOn)
                   SELECT ${tTmpMax} AS FNPdtID, '${tTmpPdt}', NULL AS FCPdtCostEx, NULL AS FCPdtCostIn
                   , NULL AS FCPdtQtyBal, NULL AS FCPdtCostAmt, IFNULL(FCPdtWeight,0) AS FCPdtCostLast,  DATETIME() AS FDLastUpdOn
                   FROM TMPMPdtPackSize PPS 
                   WHERE FNPdtID = ${tTmpMax}
                   ORDER BY FCPdtUnitFact ASC
                   LIMIT 1
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
        }

        aoBarItem.forEach {
            val tPackSize = C_GETxgGetSingleValue(
                "SELECT FTPunCode FROM TCNMPdtUnit_L WHERE " +
                        "FTPunName='${it.FTPunName}'  " +
                        "ORDER BY FTPunCode DESC LIMIT 1")

            tScript = """
                     INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS 
                    , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode 
                    , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy
                    , FTPdtStaAlwSale, FTPszStaUpd 
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy 
                    ) VALUES ( 
                    ${tTmpMax}, '${tTmpPdt}', '${tPackSize}', '${it.FCPdtUnitFact}', '${it.FCPdtPrice}', NULL 
                    , NULL, NULL, '${it.FCPdtCostLast}', NULL, NULL 
                    , NULL, NULL, NULL, NULL, NULL 
                    , NULL, '${it.tUpdate}' 
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tScript)
            } catch (e: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
            }

            tScript = """
                  INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  
                    , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd 
                    ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                    ) VALUES (  
                    ${tTmpMax}, '${tTmpPdt}', '${it.FTBarCode}', '${tPackSize}', '1', '1'  
                    , NULL, '', 0, '${it.tFlag}'  
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tScript)
            } catch (e: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
            }
        }

    }

    companion object {
        private var tTmpPdtOnline: CmlSearchPdt? = null
        private var isUpdateImage: Boolean = true
        private var tTmpPdt: String = ""
        private var nTmpCplor: Int = -1
        private var bPdtOffline: Boolean = true
        private var isImage = false
        private var bPdtSearchFlag = false
        private var aoBarItem = arrayListOf<CmlBarItem>()
    }
}

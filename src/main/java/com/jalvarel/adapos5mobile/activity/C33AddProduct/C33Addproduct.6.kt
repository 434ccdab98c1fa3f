package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class C33Addproduct : Fragment(), RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {
        private lateinit var oC_AdaAccDB: CAdaAccDB
        private lateinit var oC_CSP: CSP
        private var storageDir: String? = null
        private lateinit var imageBitmap: Bitmap
        private lateinit var aoC_Color: ArrayList<String>
        private var tC_ColorCode: String? = null
        private var tTmpMax: String? = null
        private var tImgName: String? = null

        companion object {
                private var tTmpPdt: String = ""
                private var aoBarItem = arrayListOf<CmlBarItem>()
                private var tTmpTcg: String = ""
                private var bPdtSearchFlag: Boolean = false
                private var tTmpPdtOnline: CmlSearchPdt? = null
                private var isImage: Boolean = false
                private var isUpdateImage: Boolean = true
                private var bPdtOffline: Boolean = true
                private var nTmpCplor: Int = -1
        }

        // Inserts the product data into the temporary product tables and saves or copies the product images.
        private fun C_INSxInsertForUpdate(){

                // Every checkbox flag is written as '1' when checked and '0' when not.
                // FTPdtStaVatBuy and FTPdtStaVat both read the same tax checkbox, so the two
                // columns always match.
                var tSQL = """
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
                    ?, '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkStk).isChecked){"1"}else{"0"}}', NULL, '1', 0 
                    , 0, 0, 0, 0, 0 
                    , '1', 0, '1', '1', '1' 
                    , '', '', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkDis).isChecked){"1"}else{"0"} }', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked){"1"}else{"0"} }', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkTax).isChecked){ "1"}else{"0"} }' 
                    , '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkTax).isChecked){ "1"}else{"0"} }' , '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkonline).isChecked) {"1"}else{"0"} }', '', '', ? 
                    , '', '', '', '', '${CVB.tVB_VatCode}' 
                    , '', NULL, NULL, '', ''
                    , '${if(bPdtSearchFlag&&bPdtOffline) { "2"} else {"1"} }'
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' 
                    )
                """.trimIndent()
                try {
                        // The first placeholder binds tTmpPdt to FTPdtCode and the second binds
                        // tTmpTcg to FTTcgCode, in the order they appear in the VALUES list. A
                        // failed insert is only logged, and the later steps still run.
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, tTmpTcg))
                }catch (o:Exception){
                        Log.d("test","C_SETxInitial:TMPMPdt $o")
                }
                // Taken as the id of the row just inserted into TMPMPdt. Every later table keys
                // its rows on this value. If the insert above failed, this is the highest id
                // already in the table, or null when the table is empty.
                tTmpMax = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt" )
		// single quotes in the product name are doubled so they stay inside the SQL literal
		tSQL =  """
			 INSERT INTO TMPMPdt_L (FNPdtID, FTPdtCode, FNLngID, FTPdtName, FTPdtNameOth, FTPdtNameABB, FTPdtRmk ) 
			 VALUES (${tTmpMax}, ?, '${CVB.nVB_Language}', '${view!!.findViewById<EditText>(R.id.oet33productname).text.toString().replace("'", "''")}', '', '', '')
		""".trimIndent()
                try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt))
                }catch (o:Exception){
                        Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                }
                if (isUpdateImage) {
					if (isImage) {
						// The latch is counted down on the same thread before await(), so await()
						// returns at once. The image file is written by createImageFile() before
						// the row below that refers to tImgName.
						val latch = CountDownLatch(1)
						createImageFile()
						 latch.countDown()
						latch.await()
						// FTImgObj stores the file name set by createImageFile(). FTImgRefID is
						// the new FNPdtID rather than the product code.
						tSQL = """
						   	 INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
						   	 , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
						   	 VALUES ( $tTmpMax, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
					    """.trimIndent()
						try {
							oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
						}catch (o:Exception){
							Log.d("test","C_SETxInitial:TMPMImgPdt $o")
						}
					}else{
						val oC_CSP = CSP()
						Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
						// If no colour code was chosen, this falls back to the entry at nTmpCplor.
						// That index starts at -1, so with no selection aoC_Color[-1] throws
						// IndexOutOfBoundsException.
						val tC_ColorCode = if (this.tC_ColorCode.isNullOrEmpty()){aoC_Color[nTmpCplor]}  else {this.tC_ColorCode}
						// The colour code doubles as the file name, and the row below stores that
						// same code in FTImgObj.
						oC_CSP.C_CALxSaveImageToFile(Environment.getExternalStorageDirectory().path + "/Jalvarel/AdaImage/Product",tC_ColorCode,imageBitmap)
						tSQL = """
						   	 INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
						   	 , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
						   	 VALUES ( $tTmpMax, '1', 'TCNMPdt', 'master', '${tC_ColorCode}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
					    """.trimIndent()
						try {
							oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
						}catch (o:Exception){
							Log.d("test","C_SETxInitial:TMPMImgPdt $o")
						}
					}
                }else{
                        // This branch runs only when the image is not being replaced. It copies
                        // the existing images into TMPMImgPdt instead.
                        if (view!!.findViewById<CheckBox>(R.id.ocb33chkonline) != null) {
                                val valTmpPdtOnline = tTmpPdtOnline
                                // When the product was found online, its image records are copied
                                // from the search result. Only records for this product code and
                                // the TCNMPdt table are kept.
                                if (view!!.findViewById<CheckBox>(R.id.ocb33chkonline).isChecked&& valTmpPdtOnline != null) {
                                        val aTImgPdt = valTmpPdtOnline!!.roItem!!.raPdtImgInfo.
                                                filter { it.fTImgRefID == tTmpPdt && it.fTImgTable == "TCNMPdt" }
                                        for (oItem in aTImgPdt) {
                                                try {
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItem)
                                                } catch (o: Exception) {
                                                        Log.d("test", "C_SETxInitial:TMPMPdt_L $o")
                                                }
                                        }
                                }else {
                                        // Offline source: the local master image row for this
                                        // product code. The quote doubling keeps a ' in the code
                                        // from ending the SQL literal.
                                        tSQL = """
                                           SELECT * FROM TCNMImgPdt
                                           WHERE FTImgRefID = '${tTmpPdt.replace("'", "''")}' 
                                           AND FTTImgTable = 'TCNMPdt'
                                       """.trimIndent()
                                        try {
                                                var oItemImg: CTCNMImgPdt? = oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tSQL)
                                                if (oItemImg != null) {
                                                        // FTImgObj holds a bare file name. The file is read
                                                        // as storageDir/<name>.png, and its content replaces
                                                        // FTImgObj as Base64 before the copy is stored.
                                                        val valImagePath = storageDir.toString() + "/" + oItemImg.FTImgObj + ".png"
                                                        oItemImg.FTImgObj = oC_CSP.C_CONoImageToBase64(valImagePath)
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItemImg)
                                                }
                                        } catch (o: Exception) {
                                                Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $o")
                                        }
                                        // The same copy is then done for the touch-group image,
                                        // keyed on tTmpTcg.
                                        tSQL = """
                                           SELECT * FROM TCNMImgPdt
                                           WHERE FTImgRefID = '${tTmpTcg.replace("'", "''")}' 
                                           AND FTTImgTable = 'TCNMPdtTouchGrp'
                                       """.trimIndent()
                                        try {
                                                var oItemImg: CTCNMImgPdt? = oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tSQL)
                                                if (oItemImg != null) {
                                                        val valImagePath = storageDir.toString() + "/" + oItemImg.FTImgObj + ".png"
                                                        oItemImg.FTImgObj = oC_CSP.C_CONoImageToBase64(valImagePath)
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItemImg)
                                                }
                                        } catch (o: Exception) {
                                                Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $o")
                                        }

                                }
                        }
                }

                // At most one cost row is made, from the pack size with the smallest unit factor.
                // For example, factors 1 and 12 give the factor-1 row. If there are no
                // TMPMPdtPackSize rows for this FNPdtID yet, no row is inserted. FCPdtCostLast is
                // taken from that row's FCPdtWeight, with null becoming 0.
                tSQL = """
                   INSERT INTO TMPMPdtCostAvg (FNPdtID, FTPdtCode, FCPdtCostEx, FCPdtCostIn
                   , FCPdtQtyBal, FCPdtCostAmt, FCPdtCostLast, FDLastUpdOn)
                   SELECT ${tTmpMax} AS FNPdtID, ?, NULL AS FCPdtCostEx, NULL AS FCPdtCostIn
                   , NULL AS FCPdtQtyBal, NULL AS FCPdtCostAmt, IFNULL(FCPdtWeight,0) AS FCPdtCostLast,  DATETIME() AS FDLastUpdOn
                   FROM TMPMPdtPackSize PPS 
                   WHERE FNPdtID = ${tTmpMax}
                   ORDER BY FCPdtUnitFact ASC
                   LIMIT 1
                """.trimIndent()
                try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt))
                }catch (o:Exception){
                        Log.d("test","C_SETxInitial:TMPMPdtCostAvg $o")
                }
                // Each barcode item writes one pack-size row and one barcode row, both under the
                // same FNPdtID. Because this loop runs after the cost insert above, pack sizes
                // added here are not seen by it on this call.
                for(item in aoBarItem){
                        tSQL = """
                         INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS 
                        , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode 
                        , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy
                        , FTPdtStaAlwSale, FTPszStaUpd 
                        , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy 
                        ) VALUES ( 
                        ${tTmpMax}, ?, ?, ?, ?, NULL 
                        , NULL, NULL, ?, NULL, NULL 
                        , NULL, NULL, NULL, NULL, NULL 
                        , NULL, ? 
                        , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                        )
                    """.trimIndent()
                        try {
                                // The placeholders are bound in order: product code, unit, unit
                                // factor, price into FCPdtPriceRET, cost into FCPdtWeight, and the
                                // update flag into FTPszStaUpd. Each value is bound as its string
                                // form.
                                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, item.FTPunCode.toString(), item.FCPdtUnitFact.toString(), item.FCPdtPrice.toString(), item.FCPdtCostLast.toString(), item.tUpdate.toString()))
                        }catch (o:Exception){
                                Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                        }
                        tSQL = """
                          INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  
                            , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd 
                            ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                            ) VALUES (  
                            ${tTmpMax}, ?, ?, ?, '1', '1'  
                            , NULL, '', 0, ?  
                            , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                            )
                            """.trimIndent();
                        try {
                                // The bound values are product code, barcode, unit and item.tFlag,
                                // with tFlag going into FTBarStaUpd. A failure here is logged and
                                // the loop moves on to the next item.
                                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, item.FTBarCode.toString(), item.FTPunCode.toString(), item.tFlag.toString()))
                        }catch (o:Exception){
                                Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                        }
                 }

        }
}

package com.jalvarel.adapos5mobile.utilities.custom

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class CCusVRecyPdt(context: Context?) : RecyclerView(context),C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    C43PdtWeight.CmlPdtWeightListeners {

    private var oC_AdaAccDB : CAdaAccDB = CVB.oVB_AdaDB
    private var nC_CheckChangePrice = 0

    private var oC_GetItem : cmlPdt_Scan? = null // อัพเดต Top Scan
    private var oC_CSale = CSale()
    private val aoGetSN = ArrayList<cmlSalDTSN>() // แสดง SN

    private fun C_GETaPdtScan(ptPdt: String?): ArrayList<cmlPdt_Scan> {
        val tPdt = ptPdt?.replace("'", "''")
        val tSql = StringBuilder()
        tSql.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSql.append("\n").append("FTBarCode,").append("\n")
        tSql.append("FTPdtName,").append("\n").append("PDT.FTPunCode,")
        tSql.append("\n").append("FTPunName,").append("\n").append("FCPdtUnitFact,")
        tSql.append("\n")

        tSql.append(
            """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()
        )

        tSql.append("\n")
        tSql.append("0 nRowCount, '' AS tPicPath,").append("\n")
        tSql.append("FTPdtStaAlwDis,")
        tSql.append("\n").append("FTPdtSaleType,").append("\n").append("0 cQty")
        tSql.append("\n")
        tSql.append("FROM TPSMPdt PDT")
        tSql.append("\n")
        tSql.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
        tSql.append("\n")
        tSql.append("WHERE (PDT.FTBarCode = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
        tSql.append("\n")
        if (!C08Sale.TC_PdtGroup.isNullOrEmpty()) {
            tSql.append("AND FTTcgCode = '" + C08Sale.TC_PdtGroup + "'  ")
            tSql.append("\n")
        }

        tSql.append("LIMIT " + CVB.nVB_BrwTopWin)
        tSql.append("\n")

        return this.oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tSql.toString())
    }

    fun C_SETxGridOrList() {
        if (CVB.bVB_Mode) {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.setHasFixedSize(true)
        } else {
            this.layoutManager = GridLayoutManager(context, CVB.nVB_Grid, LinearLayoutManager.VERTICAL, false)
            this.setHasFixedSize(true)
        }
    }

    /**
     * C_SETxSalDTItemWeight :: รายการที่ต้องใส่น้ำหนัก
     * โดยเอาข้อมูลใน Array มาเรียกใช้
     */
    fun C_SETxSalDTItemWeight(poPdt_Scan: cmlPdt_Scan) {
        var nFNXsdSeqNo = 1
        var cQty : Double
        var tSQL = StringBuilder()
        try {

            val oCheckStock = cmlcheckstk()
            //-------------------------------- เช็คสต๊อค ---------------------------------------------------//
            for (oAddResult in CVB.aoVB_ItemStcok) {
                for (oResult in CVB.aoVB_Pdt) {
                    if (oAddResult.tPdtCode == oResult.FTPdtCode) {
                        if (oResult.FTPdtCode == poPdt_Scan.FTPdtCode) {
                            if (oCheckStock.FTPdtCode.isNullOrEmpty()) {
                                oCheckStock.FTPdtCode = oResult.FTPdtCode
                            }
                            oCheckStock.FNCurStk += oResult.FCXsdQty.toInt()
                        }
                    }
                }
            }
            for (oChkResult in CVB.aoVB_ItemStcok) {
                if (oChkResult.tPdtCode == oCheckStock.FTPdtCode) {
                    if (oChkResult.tPdtStock.toInt() < (oCheckStock.FNCurStk + 1)) {
                        // สินค้าเกินค่าสต๊อค
                        return
                    }
                }
            }

            // รหัสสินค้า
            OC_DTItem = cmlPdt2SalDT()
            OC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode                         // รหัสสินค้า
            OC_DTItem.FTPdtName = poPdt_Scan.FTPdtName                        // ชื่อสินค้า
            OC_DTItem.FTBarCode = poPdt_Scan.FTBarCode                        // Barcode
            OC_DTItem.FTPunCode = poPdt_Scan.FTPunCode                        // รหัสหน่วย
            OC_DTItem.FTPunName = poPdt_Scan.FTPunName                        // ชื่อหน่วย
            OC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact                // อัตราส่วน
            OC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice                      // ราคาขาย
            OC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            OC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            // -------------- เช็คชั่น SN -----------------------------------------------------
            val tChkSN = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '"+poPdt_Scan.FTPdtCode+"' and TPSMPdt.FTPdtSetOrSN='3' "
            val oCheck = oC_AdaAccDB.get(tChkSN)
            if(oCheck.count > 0){
                val oSeril = Dialog(context!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oSeril.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oSeril.setContentView(R.layout.w08_dialog_sn)

                val otv08sn_barcode : TextView = oSeril.findViewById(R.id.otv08sn_barcode)
                val otv08sn_pdname : TextView = oSeril.findViewById(R.id.otv08sn_pdname)
                val oiv08SNBack : ImageButton = oSeril.findViewById(R.id.oiv08SNBack)
                val oet08SNserial : EditText = oSeril.findViewById(R.id.oet08SNserial)
                val oiv08SNCof : ImageButton = oSeril.findViewById(R.id.oiv08SNCof)
                val otv08sn_unit : TextView = oSeril.findViewById(R.id.otv08sn_unit)
                val otv08sn_ptdcode: TextView = oSeril.findViewById(R.id.otv08sn_ptdcode)
                val orv08sn : RecyclerView = oSeril.findViewById(R.id.orv08sn)
                val oiv08SNDowload : ImageButton = oSeril.findViewById(R.id.oiv08SNDowload)
                oet08SNserial.requestFocus()
                //มันเอาไว้กด  Back
                oiv08SNBack.setOnClickListener {
                    oSeril.dismiss();
                }

                otv08sn_ptdcode.text = OC_DTItem.FTPdtCode
                otv08sn_barcode.text = OC_DTItem.FTBarCode
                otv08sn_pdname.text = OC_DTItem.FTPdtName
                otv08sn_unit.text = OC_DTItem.FTPunName

                // จัดกลางจอ และปิด blur ด้านหลัง
                val oWindow = oSeril.window!!
                val oWlp = oWindow.attributes
                oWlp.gravity = Gravity.CENTER
                oWlp.flags = oWlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                oWindow.attributes = oWlp
                oSeril.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oSeril.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                oSeril.show()

                aoGetSN.clear()
                this.C_GETxListDTSN(orv08sn,poPdt_Scan)

                val oChckedSerial = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // สแกน SN จบบรรทัดแล้ว ให้ล้างช่องกรอกและรีเฟรชรายการ SN
                        if (s != null && s.endsWith("\n") && oSeril.isShowing) {
                            oet08SNserial.setText("")
                            this@CCusVRecyPdt.C_GETxListDTSN(orv08sn, poPdt_Scan)
                        }
                    }
                }
                oet08SNserial.addTextChangedListener(oChckedSerial)

                //ปุ่มดาว์น
                oiv08SNDowload.setOnClickListener {
                    if (oet08SNserial.text.isNotEmpty() && oSeril.isShowing) {
                        oet08SNserial.setText("")
                        this.C_GETxListDTSN(orv08sn, poPdt_Scan)
                    }
                }
                // ปุ่มถูกติ๊ก
                oiv08SNCof.setOnClickListener {
                    tSQL = StringBuilder()
                    tSQL.append("SELECT FNXsdSeqNo FROM TPSTSalDT WHERE FTXsdBarCode = '${poPdt_Scan.FTBarCode}' ")
                    val oColor = oC_AdaAccDB.get(tSQL.toString())
                    if(oColor.count > 0 ){
                        oColor.moveToFirst()
                        nFNXsdSeqNo = oColor.getInt(0)
                    }
                    oColor.close()
                    tSQL.clear()
                    oSeril.dismiss()
                }
                oCheck.close()
                tSQL.clear()
            }else {
                val oCountDownlatch = CountDownLatch(2)
                tSQL.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                tSQL.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                tSQL.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                val oDTCurser = oC_AdaAccDB.get(tSQL.toString())
                oDTCurser.moveToFirst()
                if (oDTCurser.count > 0) {
                    nFNXsdSeqNo = oDTCurser.getInt(oDTCurser.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1 // FNXsdSeqNo= ตำแหน่งที่ใส่ของใน Array
                }
                oCountDownlatch.countDown()
                tSQL = StringBuilder()
                tSQL.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                tSQL.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                tSQL.append("WHERE FTPdtCode = '" + poPdt_Scan.FTPdtCode + "' AND FTXsdBarCode='" + poPdt_Scan.FTBarCode + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append("\n")
                val oDTCurser2 = oC_AdaAccDB.get(tSQL.toString())
                oDTCurser2.moveToFirst()
                if (oDTCurser2.count > 0 && !CVB.bVB_StkControl) {
                    cQty =
                        if (CVB.cVB_SetPrice > 0) (oDTCurser2.getDouble(oDTCurser2.getColumnIndex("FCXsdQty"))
                                + CVB.cVB_PdtQty) else (oDTCurser2.getDouble(
                            oDTCurser2.getColumnIndex("FCXsdQty")
                        )
                                + CVB.cVB_Multiple)
                    nFNXsdSeqNo = oDTCurser2.getInt(oDTCurser2.getColumnIndex("FNXsdSeqNo"))
                    //----------- ลบข้อมูลในตาราง ลดทั้งหมด ---------------------------------------//
                    tSQL.clear()
                    tSQL.append("DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append("\n")
                    tSQL.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                    tSQL.append("AND FNXsdSeqNo = " + nFNXsdSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(tSQL.toString())
                    tSQL.clear()
                    tSQL.append("UPDATE " + CVB.tVB_TmpSalDT).append("\n")
                    tSQL.append("SET FCXsdQty =$cQty").append("\n")
                    tSQL.append(",FCXsdQtyAll = FCXsdFactor*$cQty").append("\n")
                    tSQL.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*$cQty").append("\n")
                    tSQL.append(",FCXsdDis = 0.00").append("\n")
                    tSQL.append(",FCXsdChg = 0.00").append("\n")
                    tSQL.append(",FCXsdNet = FCXsdSetPrice*$cQty").append("\n")
                    tSQL.append(",FCXsdNetAfHD = FCXsdSetPrice *$cQty").append("\n")
                    tSQL.append(",FCXsdQtyLef=$cQty").append("\n")
                    tSQL.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append("\n")
                    tSQL.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append("\n")
                    tSQL.append("AND FNXsdSeqNo =" + nFNXsdSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(tSQL.toString())
                    oCountDownlatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                    oDTCurser2.close()
                    tSQL.clear()
                } else {
                    // เช็คชั่นpoPdt_Scan.cQty ถ้ามากกว่า0 ให้เอาจำนวนที่สแกน
                    if (poPdt_Scan.cQty > 0) {
                        OC_DTItem.FCXsdQty = poPdt_Scan.cQty // พิเศษ
                    } else {
                        if (!(OC_DTItem.FCXsdQty > 0)) {
                            OC_DTItem.FCXsdQty = 1.toDouble() // พิเศษ
                        }
                    }
                    if (CVB.cVB_SetPrice > 0 || OC_DTItem.FCPdtPrice > 0) {
                        oC_CSale.C_INSxSalDTWeight(OC_DTItem, nFNXsdSeqNo, "1")
                    } else {
                        if (!(OC_DTItem.FCXsdQty > 0)) {
                            OC_DTItem.FCXsdQty = 1.0 // <<---------------จำนวน
                        }
                        oC_CSale.C_INSxSalDT(OC_DTItem, nFNXsdSeqNo, "1")
                    }
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oCountDownlatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                //---------------------- อัพเดทข้อมูลบิล ----------------------------//
                oCountDownlatch.await()
                oC_GetItem = poPdt_Scan
                this.C_UPDxUpdateArrayPdt()
                //---------------------- อัพเดทข้อมูลบิล ----------------------------//
            }
            tSQL.clear()
        } catch (e: Exception) {
            CLog.C_WRIxLog(this::class.java,3,"C_SETxSalDTItem $e")
            e.printStackTrace()
        }
    }

}

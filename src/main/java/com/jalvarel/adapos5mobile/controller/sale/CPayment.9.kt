package com.jalvarel.adapos5mobile.controller.sale

import android.database.Cursor
import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class CPayment {
    private val oC_AdaAccDB: CAdaAccDB
    private var oC_TPSTSalHD : CTPSTSalHD? = null

    //CONSTRUCTOR
    init {
        // The database comes from the shared CVB object, so it must be set there before a CPayment
        // is built.
        this.oC_AdaAccDB = CVB.oVB_AdaDB
    }

    //INTERFACE
    interface CPListeber {
        fun onEndBill()
    }

    private fun C_UPDxStaDocStaPaid() {
        try {
            var tVT_TmpSalHD = CVB.tVB_TmpSalHD
            var tVT_BchCode = CVB.tVB_BchCode
            var tVT_SaleDocNo = CVB.tVB_SaleDocNo
            // Throws if oC_TPSTSalHD was never set, and the surrounding catch hides that too, so
            // no row is updated.
            var oVT_TPSTSalHD = oC_TPSTSalHD!!

            val tVT_SQL = """
                UPDATE ${tVT_TmpSalHD}
                SET FTXshStaDoc = '1'
                    ,FTXshStaPaid = '3'
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?
                AND FNXshDocType = ${oVT_TPSTSalHD.FNXshDocType}
            """.trimIndent()
            // Branch code and document number are bound as parameters, but the table name and
            // document type are spliced into the SQL text. Any failure here is swallowed, so the
            // header may stay unmarked.
            oC_AdaAccDB.oSqliteDB.execSQL(tVT_SQL, arrayOf<Any?>(tVT_BchCode, tVT_SaleDocNo))
        }catch (e : Exception){

        }
    }

    private fun C_GETxgGetSingleValue(ptQuery : String) : Double {
        var oVT_C : Cursor? = oC_AdaAccDB.get(ptQuery)
        // A null cursor, an empty result or a non-numeric first column all end in the catch, so
        // the result is 0.0.
        var dVT_Result : Double = 0.0
        var oVT_Latch : CountDownLatch = CountDownLatch(1)
        try {
            oVT_C!!.moveToFirst()
            dVT_Result = oVT_C.getDouble(0)
            oVT_Latch.countDown()
        }catch (e : Exception){
            Log.d("test","C_GETxgGetSingleValue: ${e} ")
            oVT_Latch.countDown()
        }
        // The latch is counted down on both paths before this wait, so the call never blocks.
        oVT_Latch.await()
        return dVT_Result
    }

    /**
     * These values are shared by every CPayment instance and keep their last values until
     * reassigned.
     */
    companion object {
        var cC_XrcAmtMth : Double = 0.0
        var cC_XrcInterest : Double = 0.0
        var nC_XrcQtyMth : Int = 0
        var tC_RcvCode = ""
        var tC_XrcRef1 = ""
        var tC_XrcRef2 = ""
        var tC_BnkCode = ""
        var tC_StaAlwAccPoint = ""
        var tC_RsnCode = ""
        var tC_FmtCode = ""
        var tC_XrcRefDesc = ""
        var tC_XrcRmk = ""

        var oTFNMRcv: CTFNMRcv? = null
    }

    private class CVatSalHDInfo {
    var cC_AmtShdTotal :Double = 0.0 //มูลค่าสินค้า
    var cC_AmtShdNonVat :Double = 0.0 //มูลค่าสินค้า(NoVat)
    var cC_AmtShdB4DisChg :Double = 0.0 //มูลค่าสินค้า(รวมVat)
    var cC_AmtShdDis :Double = 0.0 //ส่วนลด
    var cC_AmtShdChg :Double = 0.0 //ค่าใชจ่าย
    var cC_AmtShdVat :Double = 0.0 //ภาษี
    var cC_AmtShdVatable :Double = 0.0 //ยอดก่อนหักภาษี
    var cC_AmtShdMnyCls :Double = 0.0 //ยอดสุทธิ
    var cC_AmtSdtRePackAvg :Double = 0.0 //ค่ามัดจำ
    var cC_AmtSdtDisAvg :Double = 0.0 //ส่วนลดท้ายบิล
    var cC_AmtSdtFootAvg :Double = 0.0 //การปัดเศษ
    }

}

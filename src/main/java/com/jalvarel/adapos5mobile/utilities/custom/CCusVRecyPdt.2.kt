package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class CCusVRecyPdt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {

    private var oC_AdaAccDB : CAdaAccDB = CVB.oVB_AdaDB
    private var aoGetTPSTPdtPrice = arrayListOf<TPSTPdtPrice>()
    private var cPrice : Double = 0.0
    private var nC_CheckChangePrice : Int = 0

    fun C_CHKxPdtByText(ptPdtCode: String) {

        // Price group precedence is customer, then channel, then branch, then the last group. If
        // all are empty, tVB_PplCode keeps its previous value.
        if(!CVB.tVB_PriceGroupCst.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupCst
        }else if(!CVB.oVB_Channel.FTPplCode.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.oVB_Channel.FTPplCode
        }else if(!CVB.tVB_PriceGroupBch.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
        }else if(!CVB.tVB_PriceGroupAD.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
        }

        // quotes doubled so the typed text cannot break out of the SQL literals
        val tSafeCode = ptPdtCode.replace("'", "''")

        CLog.C_WRIxLog(this::class.java, 1, "C_CHKxPdtByText text search $ptPdtCode")
        if (CVB.tVB_DocType =="1") {

            // Only type '2' prices in the customer price group are read. An empty customer group
            // matches the empty-string code.
            val aoListPri3 = "SELECT TPSTPdtPrice.FTPdtCode , TPSTPdtPrice.FTPunCode, TPSTPdtPrice.FTPriType, TPSTPdtPrice.FTPplCode , TPSTPdtPrice.FCPdtPrice,TPSMPdt.FTBarCode\n" +
                    "    FROM TPSTPdtPrice JOIN TPSMPdt \n" +
                    "    WHERE  TPSTPdtPrice.FTPdtCode = TPSMPdt.FTPdtCode AND TPSMPdt.FTBarCode = '" + tSafeCode + "' AND TPSTPdtPrice.FTPplCode = '${if(CVB.tVB_PriceGroupCst.isNullOrEmpty()){""}else{CVB.tVB_PriceGroupCst}}'" +
                    "AND TPSTPdtPrice.FTPriType = '2'"

            aoGetTPSTPdtPrice = oC_AdaAccDB.getAll(TPSTPdtPrice::class.java, aoListPri3) as ArrayList<TPSTPdtPrice>

            // Only the last row's price is kept. With no rows, cPrice keeps its previous value.
            for (item in aoGetTPSTPdtPrice!!) {
                cPrice = item.FCPdtPrice.toDouble()
            }

            // The text is matched as a substring of code, name or barcode, so partial input can
            // match.
            val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${tSafeCode.trim()}%' OR FTPdtName LIKE '%${tSafeCode.trim()}%' OR FTBarCode LIKE '%${tSafeCode.trim()}%' LIMIT 10"
            val aoGetPdt : ArrayList<CTPSMPdt> = ArrayList()
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java,ptBarcode) as ArrayList<CTPSMPdt>)
            // The raw, unescaped text is passed on with mode 2. The LIMIT 10 search only decides
            // whether anything matches.
            if (aoGetPdt.size > 0 ) C_GETxPdtScan(ptPdtCode, 2)
            else C_ALTxMSG(context.getString(R.string.wcnnotfound) + "\n$ptPdtCode")
            aoGetPdt.clear()

        }else if (CVB.nVB_Refun == 4) {
            val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${tSafeCode.trim()}%' OR FTPdtName LIKE '%${tSafeCode.trim()}%' OR FTBarCode LIKE '%${tSafeCode.trim()}%' LIMIT 10"
            val aoGetPdt : ArrayList<CTPSMPdt> = ArrayList()
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java,ptBarcode) as ArrayList<CTPSMPdt>)
            if (aoGetPdt.size > 0 ) C_GETxPdtScan(ptPdtCode, 2)
            else C_ALTxMSG(context.getString(R.string.wcnnotfound) + "\n$ptPdtCode")
            aoGetPdt.clear()
        }
    }

    // checks the clicked product's price before passing it on to the sale
    fun C_CHKxPdtByClicked(ptPdt: cmlPdt_Scan) {

        // quotes doubled so the product values cannot break out of the SQL literals
        val tPdtCode = "${ptPdt.FTPdtCode}".replace("'", "''")
        val tBarCode = "${ptPdt.FTBarCode}".replace("'", "''")
        val tPplCode = "${CVB.tVB_PplCode}".replace("'", "''")

        val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '${tPdtCode}' AND FTBarCode = '${tBarCode}' LIMIT 1"

        val saleQta = """
            SELECT * 
            FROM TPSMPdt 
            LEFT JOIN 
                TPSTPdtPrice PR ON TPSMPdt.FTPdtCode = PR.FTPdtCode
            WHERE TPSMPdt.FTPdtCode = '${tPdtCode}' 
            AND TPSMPdt.FTBarCode = '${tBarCode}' 
            AND PR.FTPplCode = '${tPplCode}'
            LIMIT 1
        """.trimIndent()

        // The price-group join is tried first. If no row matches the current price group, the
        // plain product row is used instead.
        val aoGetPdt = arrayListOf<CTPSMPdt>()
        aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java, saleQta) as ArrayList<CTPSMPdt>)
        if(aoGetPdt.isEmpty()){
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java, ptBarcode) as ArrayList<CTPSMPdt>)
        }

        if (aoGetPdt.size > 0) {
            // Only a positive price goes straight on. The pending multiple is then reset to 1.0 so
            // the next item is not multiplied by it.
            if(aoGetPdt[0].FCPdtPrice > 0.0){
                C_CHKxPgpChain(ptPdt, CVB.cVB_Multiple)
                CVB.cVB_Multiple = 1.0
            }else if(CVB.nVB_AlwSalePriZero == 1){
                C_ALTxMSGT("\nสินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่", ptPdt)
            }
        } else C_ALTxMSG(context.getString(R.string.wcnnotfound))
    }

    override fun C_FRMxAdjustPrice(pcResult: Double) {
        // Marks the price as changed by hand before the product goes on with a multiple of 1.0.
        nC_CheckChangePrice = 1
        OC_PdtScan.FCPdtPrice = pcResult
        C_CHKxPgpChain(OC_PdtScan, 1.0)
    }

    override fun C_RESxItem2Cart(poItem: CTPSMPdt){
        CLog.C_WRIxLog(this::class.java, 1, "C_SETxItem2Cart ${poItem.FTBarCode}")
        // Items without a product code are dropped.
        if (poItem.FTPdtCode.isNullOrEmpty() == false) {
            val poPdt_Scan = cmlPdt_Scan()
            poPdt_Scan.FTPdtCode      = poItem.FTPdtCode
            poPdt_Scan.FTBarCode      = poItem.FTBarCode
            poPdt_Scan.FTPdtName      = poItem.FTPdtName
            poPdt_Scan.FTPunName      = poItem.FTPunName
            poPdt_Scan.FTPunCode      = poItem.FTPunCode
            poPdt_Scan.FTPdtSaleType  = poItem.FTPdtSaleType
            poPdt_Scan.FTPdtStaAlwDis = poItem.FTPdtStaAlwDis
            poPdt_Scan.FCPdtPrice     = poItem.FCPdtPrice
            poPdt_Scan.FCPdtUnitFact  = poItem.FCPdtUnitFact
            C_SETxSalDTItem(poPdt_Scan)
        }
    }
}

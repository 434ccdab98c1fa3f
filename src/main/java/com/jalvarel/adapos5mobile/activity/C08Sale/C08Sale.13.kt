package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.View
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class C08Sale : Fragment(), View.OnClickListener,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener
    ,C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold
    ,C08InterChange.cmlSelectChainListener , CPdtWeight.CmlPdtWeightListener
    ,C43PdtWeight.CmlPdtWeightListeners
    ,C45SDCard.C45SDCardListener {

    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var bC_MultiItem : Boolean = false
    private var bC_ReturnItem : Boolean = false
    private var cPrice = 0.0
    private val aoGetTPSTPdtPrice = ArrayList<TPSTPdtPrice>()
    private var b_CQRAdd = false
    companion object {
        private var tC_PdtGroup = ""
        var tC_ChainCode = ""
        /**
         * The group is kept in the companion object, so it is shared by every C08Sale instance and
         * stays set until changed.
         */
        fun C_SETtPdtGroup(tPdtGroup: String){
            tC_PdtGroup = tPdtGroup
        }

    }
    private fun C_GETxPdtScans(ptPdt: String, pnType: Int) {
        //type 1 ค้นหา 2 QR
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty,"+"\n"
        tSql += "FTVatCode,FCPdtVatRate"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"
        //bal
        tSql +=" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'"+"\n"
        when(pnType){
            2->{
                // In return mode the QR lookup uses exact matches only; otherwise partial barcode
                // or name matches are allowed, so one scan can list several products.
                if (!bC_ReturnItem) {
                    // Each apostrophe is doubled before being put inside the SQL literal, so a
                    // code like O'Neil still matches.
                    tSql += "WHERE (PDT.FTBarCode LIKE '%${ptPdt.replace("'","''")}%'  OR PDT.FTPdtName LIKE '%${ptPdt.replace("'","''")}%' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"
                } else {
                    tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}'  OR PDT.FTPdtName = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"
                }
            }
            1->{
                // For typed input the match column follows CVB.nVB_SearchType; only type 0 is an
                // exact barcode-or-code lookup, and any value outside 0..4 adds no WHERE clause at
                // all.
                when(CVB.nVB_SearchType){
                    0->{    tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"      }
                    1->{    tSql += "WHERE (PDT.FTPdtCode LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    2->{    tSql += "WHERE (PDT.FTPdtName LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    3->{    tSql += "WHERE (PDT.FTBarCode LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    4->{    tSql += "WHERE (PDT.FCPdtPrice LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                }
            }
        }

        if (!tC_PdtGroup.isNullOrEmpty()){
            // tC_PdtGroup goes into the SQL without quote doubling, unlike ptPdt.
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        // Caps the number of rows returned at CVB.nVB_BrwTopWin.
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        val aoGetPdt = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)

        // The else branch also runs when the query returns no rows, and then aoGetPdt[0] below
        // throws IndexOutOfBounds; it is taken for an empty result as well as for a first row
        // priced at zero or less.
        if (aoGetPdt.size > 0 && aoGetPdt[0].FCPdtPrice > 0.0) {
            when(pnType){
                1->{//Input
                    if (aoGetPdt.size > 0 && tC_PdtGroup.isNullOrEmpty()){
                        // A single hit adds the item directly only with exact search; with any
                        // LIKE search even one match is shown as a list.
                        if (aoGetPdt.size == 1 && CVB.nVB_SearchType == 0){
                            // A nonzero cPrice overrides the looked-up price for this single item.
                            if (cPrice != 0.0)
                            aoGetPdt[0].FCPdtPrice = cPrice
                            C_CHKxPgpChain(aoGetPdt[0],CVB.cVB_Multiple)
                        }else{
                            //ถ้าเป็น PriType 1 ใช้ราคาหน้าสินค้าไป
                            for (i in aoGetPdt.indices){
                                // Only PriType 2 entries in aoGetTPSTPdtPrice replace the listed
                                // price; PriType 1 keeps the price from the query.
                                for (v in aoGetTPSTPdtPrice){
                                    if(aoGetPdt[i].FTPdtCode == v.FTPdtCode){
                                        // toInt() throws NumberFormatException if FTPriType is not
                                        // numeric.
                                        when(v.FTPriType.toInt()){
                                            1->{

                                            }
                                            //ถ้าเป็น PriType 2 WPP
                                            2->{
                                                if(v.FTPdtCode.isNotEmpty())
                                                aoGetPdt[i].FCPdtPrice = v.FCPdtPrice.toDouble()
                                            }
                                        }
                                    }
                                }
                            }
                            C_SETxListPdt(aoGetPdt)
                            bC_MultiItem = true
                        }
                    }else if (!tC_PdtGroup.isNullOrEmpty()) {//case ไม่ใช่ Retail เป็น PDT Pick แล้ว list เลย
                        C_SETxListPdt(aoGetPdt)
                        bC_MultiItem = true
                    }
                }
                else->{//case QR
                    if (aoGetPdt.size > 0 && tC_PdtGroup.isNullOrEmpty()){
                        if (aoGetPdt.size == 1){
                            // A single QR match is flagged for adding only when not in return
                            // mode.
                            b_CQRAdd = !bC_ReturnItem
                            if (cPrice != 0.0)
                            aoGetPdt[0].FCPdtPrice = cPrice
                            C_CHKxPgpChain(aoGetPdt[0],CVB.cVB_Multiple)
                            C_SETxListPdt(aoGetPdt)
                        }else{
                            C_SETxListPdt(aoGetPdt)
                            bC_MultiItem = true
                        }
                    }else if (!tC_PdtGroup.isNullOrEmpty()) {//case ไม่ใช่ Retail เป็น PDT Pick แล้ว list เลย
                        C_SETxListPdt(aoGetPdt)
                        bC_MultiItem = true
                    }
                }
            }

        }else{
            // A positive CVB.cVB_SetPrice sends the item to the weight path despite a zero price.
            if (CVB.cVB_SetPrice.toDouble() > 0) {
                C_SETxSalDTItemWeight(aoGetPdt[0])
            } else {
                // Zero-price sale is allowed only when CVB.nVB_AlwSalePriZero is 1, and then only
                // after confirmation.
                if (CVB.nVB_AlwSalePriZero == 1) {
                    //ราคา 0 can sale
                    C_ALTxMSGT("\n${getString(R.string.t08_sale_confirm_zero_price_sale)}",aoGetPdt[0])
                } else {
                    C_ALTxSETTAuthS("ไม่สามารถขายสินค้ารายการนี้ได้ เนื่องจากไม่อนุญาติให้เข้าขายสินค้าราคาเป็นศูนย์")
                }
            }
        }
    }

    // Exact barcode-or-code lookup returning rows to the caller, with no side effects on the sale
    // list.
    private fun C_GETaPdtScan(ptPdt: String): ArrayList<cmlPdt_Scan> {
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"
        //bal
        tSql +=" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'"+"\n"
        tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"

        if(!tC_PdtGroup.isNullOrEmpty()){
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        return oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)
    }

    // Same as C_GETaPdtScan but without the stock balance join, so rows come from TPSMPdt alone.
    private fun C_GETaPdtScanNo(ptPdt: String): ArrayList<cmlPdt_Scan> {
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"

        tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"

        if(!tC_PdtGroup.isNullOrEmpty()){
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        return oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)
    }

}

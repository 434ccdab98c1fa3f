package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.View
import androidx.fragment.app.Fragment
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

class C08Sale : Fragment() , View.OnClickListener,
        CQuickAction.OnActionItemClickListener, CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem,
        CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold, C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener,
        C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener {

    companion object {
        /**
         * This lives in the companion object, so every C08Sale instance shares one group filter. A
         * value set by one screen also filters searches made from another.
         */
        private var tC_PdtGroup: String? = ""
    }

    //Controller => Database
    private var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB

    private var bC_MultiItem : Boolean = false  //Check Product is Multi Item
    private var bC_ReturnItem : Boolean = false
    private var b_CQRAdd : Boolean = false          //Click Qr Add
    private var cPrice : Double = 0.0
    private var aoGetTPSTPdtPrice: ArrayList<TPSTPdtPrice> = ArrayList<TPSTPdtPrice>()

        //Function Add & Search Product
    private fun C_GETxPdtScan(ptPdt: String, pnType: Int) {
        // Doubling quotes keeps input such as O'Neil inside the literal as O''Neil, so the text
        // cannot end the string early.
        val oStrBuil = StringBuilder()
        //Escape quotes so the search text stays a SQL literal
        val tPdt = ptPdt.replace("'", "''")

        //Select product with its effective price (offer, group, chain, branch, company, base)
        oStrBuil.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,\n FTBarCode AS FTBarCode,\n FTPdtName AS FTPdtName,\n PDT.FTPunCode AS FTPunCode,\n FTPunName AS FTPunName,\n FCPdtUnitFact AS FCPdtUnitFact,\n (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN\n  CASE PriOff.FTPriStaAdj \n   WHEN '1' THEN PriOff.FCPdtPrice\n   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)\n   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END\n   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)\n   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice\n  END\n ELSE\n  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice\n  ELSE\n   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN\n    CASE ChnPriOff.FTPriStaAdj \n     WHEN '1' THEN ChnPriOff.FCPdtPrice\n     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)\n     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END\n     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)\n     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice\n    END\n   ELSE\n    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice\n    ELSE\n     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN\n      CASE BchPriOff.FTPriStaAdj \n       WHEN '1' THEN BchPriOff.FCPdtPrice\n       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)\n       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END\n       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)\n       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice\n      END\n     ELSE\n      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice\n      ELSE\n       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN\n        CASE CmpPriOff.FTPriStaAdj \n         WHEN '1' THEN CmpPriOff.FCPdtPrice\n         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)\n         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END\n         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)\n         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice\n        END\n       ELSE\n        PDT.FCPdtPrice\n       END\n      END\n     END\n    END\n   END\n  END\n END) AS FCPdtPrice,\n 0 nRowCount,\n '' AS tPicPath,\n FTPdtSaleType AS FTPdtSaleType,\n FTPdtStaAlwDis AS FTPdtStaAlwDis,\n 0 AS cQty")
        oStrBuil.append("\n")

        oStrBuil.append("FROM TPSMPdt PDT")
        oStrBuil.append("\n")

        oStrBuil.append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode\n  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode\n  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode\n  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode\n  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode\n  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        // This join matches only price rows that have no price-list code, so it is not tied to
        // tVB_PplCode like the other joins.
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode\n  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND BchPriOff.FTPriType = '2'")
        oStrBuil.append("\n")

        //If  1=> Click Qr / 2=> Keyboard
        if (pnType == 1) {
            //Only pdt code
            oStrBuil.append("WHERE (PDT.FTBarCode = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
            oStrBuil.append("\n")
        } else if (pnType == 2) {
            // Return mode needs exact matches on barcode, name or code. Normal keyboard search
            // uses LIKE on barcode and name, with an exact match on code.
            if(!bC_ReturnItem){
                //Search like code/barcode/name
                oStrBuil.append("WHERE (PDT.FTBarCode LIKE '%" + tPdt + "%'  OR PDT.FTPdtName LIKE '%" + tPdt + "%' OR PDT.FTPdtCode = '" + tPdt + "')")
                oStrBuil.append("\n")
            }else{
                //Only Return Item
                oStrBuil.append("WHERE (PDT.FTBarCode = '" + tPdt + "'  OR PDT.FTPdtName = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
                oStrBuil.append("\n")
            }
        }

        //PdtGroup
        if(!tC_PdtGroup.isNullOrEmpty()){
            // This is appended after the WHERE clause, so it narrows the search to FTTcgCode with
            // AND.
            oStrBuil.append("AND FTTcgCode = '" + tC_PdtGroup + "'  ")
            oStrBuil.append("\n")
        }

        //Check Limit View
        oStrBuil.append(" LIMIT " + CVB.nVB_BrwTopWin)
        oStrBuil.append("\n")

        // !! throws here if CVB.oVB_AdaDB was null when the fragment was built.
        val aoPdt: ArrayList<cmlPdt_Scan> = oC_AdaAccDB!!.getAll(cmlPdt_Scan::class.java, oStrBuil.toString()) as ArrayList<cmlPdt_Scan>


        // An exact scan adds the item directly only when it finds a single match and no group is
        // set. Every other case shows a list for the user to choose from.
        if(pnType == 1){
            if (aoPdt.size > 0) {
                //No PDT Group
                if(tC_PdtGroup.isNullOrEmpty()){
                    //==============================
                    //          Single Item
                    //==============================
                    if (aoPdt.size == 1) {
                        // A nonzero cPrice replaces the price the query worked out. 0.0 means no
                        // override.
                        if(this.cPrice != 0.0){
                            (aoPdt.get(0) as cmlPdt_Scan).FCPdtPrice = this.cPrice
                        }

                        // This marks that the line came from a single exact scan, set before the
                        // chain check and list update run.
                        b_CQRAdd = true

                        // This runs only for exactly one match, before the list is set, so the
                        // chain check sees the override price and the current multiplier.
                        C_CHKxPgpChain(aoPdt.get(0) as cmlPdt_Scan,CVB.cVB_Multiple)

                        C_SETxListPdt(aoPdt)
                    } else {
                        //Apply Price 2 from the loaded price list
                        for (j in 0 until aoPdt.size) {
                            // When several lines match, a type 2 price overwrites the price the
                            // query computed. The last matching entry in aoGetTPSTPdtPrice wins.
                            // toInt() throws NumberFormatException if FTPriType is not numeric.
                            for (pdtPrice in aoGetTPSTPdtPrice) {
                                if (aoPdt[j].FTPdtCode == pdtPrice.FTPdtCode) {
                                    when (pdtPrice.FTPriType.toInt()) {
                                        2 -> {
                                            if (pdtPrice.FTPdtCode.isNotEmpty()) {
                                                aoPdt[j].FCPdtPrice = pdtPrice.FCPdtPrice.toDouble()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //==============================
                        //          Multi Item
                        //==============================
                        C_SETxListPdt(aoPdt)
                        // This tells later handling that the user must pick from a list instead of
                        // getting a direct add.
                        bC_MultiItem = true
                    }
                }//End if PDT
                else{
                    //==============================
                    //          Multi Item
                    //==============================
                    C_SETxListPdt(aoPdt)
                    bC_MultiItem = true
                }
            } else {
                // An empty scan result still refreshes the list when a group filter is active.
                // Without a group, nothing changes.
                if(!tC_PdtGroup.isNullOrEmpty()){
                    //==============================
                    //          Multi Item
                    //==============================
                    C_SETxListPdt(aoPdt)
                    bC_MultiItem = true
                }
            }//End PDT
        }else{
            // Keyboard results reach the list only while a group filter is set. Otherwise this
            // method leaves the list as it is.
            if(!tC_PdtGroup.isNullOrEmpty()){
                //==============================
                //          Multi Item
                //==============================
                C_SETxListPdt(aoPdt)
                bC_MultiItem = true
            }
        }
    }
}

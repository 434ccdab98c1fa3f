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
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold, C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener {

    /**
     * This is the row offset of the next page requested in C_GETxPdt. It starts at 0 for the first
     * page.
     */
    private var nC_Offset = 0
    /**
     * All queries in this fragment run on the database instance shared through CVB.
     */
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    /**
     * Function: Get product list with resolved price
     * Parameter:  ptSearchPdt -> value search name or barcode
     * Return: list of products
     */
    private fun C_GETxPdt(ptSearchPdt: String): ArrayList<cmlPdt_Scan> {
        val tSQL = StringBuilder()
        var aoPdt = ArrayList<cmlPdt_Scan>()

        // The price comes from the first source that matches. The order is the price-list
        // adjustment, then group price, chain adjustment, chain price, branch adjustment, branch
        // price, company adjustment, and finally the product's own FCPdtPrice. Each adjustment
        // code works the same way: '1' replaces the price, '2' takes a percent off, '3' subtracts
        // an amount but never goes below 0, '4' adds a percent and '5' adds an amount. For
        // example, with a base of 200, '2' with 10 gives 180, '3' with 250 gives 0 and '4' with 10
        // gives 220.
        tSQL.append(
            """SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,
 FTBarCode AS FTBarCode,
 FTPdtName AS FTPdtName,
 PDT.FTPunCode AS FTPunCode,
 FTPunName AS FTPunName,
 FCPdtUnitFact AS FCPdtUnitFact,
 (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN
  CASE PriOff.FTPriStaAdj 
   WHEN '1' THEN PriOff.FCPdtPrice
   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)
   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END
   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)
   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice
  END
 ELSE
  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice
  ELSE
   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN
    CASE ChnPriOff.FTPriStaAdj 
     WHEN '1' THEN ChnPriOff.FCPdtPrice
     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)
     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END
     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)
     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice
    END
   ELSE
    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice
    ELSE
     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN
      CASE BchPriOff.FTPriStaAdj 
       WHEN '1' THEN BchPriOff.FCPdtPrice
       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)
       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END
       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)
       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice
      END
     ELSE
      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice
      ELSE
       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN
        CASE CmpPriOff.FTPriStaAdj 
         WHEN '1' THEN CmpPriOff.FCPdtPrice
         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)
         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END
         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)
         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice
        END
       ELSE
        PDT.FCPdtPrice
       END
      END
     END
    END
   END
  END
 END) AS FCPdtPrice,
 0 nRowCount,
 '' AS tPicPath,
 FTPdtSaleType AS FTPdtSaleType,
 FTPdtStaAlwDis AS FTPdtStaAlwDis,
 0 AS cQty,FTVatCode,FCPdtVatRate""" + "\n"
        )

        tSQL.append("FROM TPSMPdt PDT" + "\n")
        // Every price join matches on both product code and unit code, so each unit of a product
        // gets its own price row. Rows with no price-list code count as '' through IFNULL.
        tSQL.append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'" + "\n")
        tSQL.append(
            " AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')" + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode\n " +
                    " AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='" + CVB.tVB_WahCode + "'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'"
                    + "\n"
        )
        // This join matches only rows whose price-list code is empty, so it applies to every price
        // list rather than to CVB.tVB_PplCode.
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND BchPriOff.FTPriType = '2'" + "\n"
        )

        // In this branch a WHERE clause is always written, so the group and search filters below
        // must start with AND.
        if (CVB.tVB_WahStaChkStk == "2") {
            // Only items in stock or without stock control
            tSQL.append(
                " JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='" + CVB.tVB_WahCode + "' OR PDT.FTPdtStkControl != '1'" + "\n"
            )
            tSQL.append("WHERE BAL.FCStkQty > 0 " + "\n")

            if (tC_PdtGroup.isNotEmpty()) {
                tSQL.append("AND FTTcgCode = '$tC_PdtGroup' " + "\n")

                if (ptSearchPdt.isNotEmpty()) {
                    // Doubling each single quote keeps the search text inside the SQL string
                    // literal. For example, O'Neil becomes O''Neil.
                    tSQL.append(
                        "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                            "'",
                            "''"
                        ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                    )
                }
            } else {
                if (ptSearchPdt.isNotEmpty()) {
                    tSQL.append(
                        "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                            "'",
                            "''"
                        ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                    )
                }
            }
        } else {
            // In this branch WHERE is added only by the first filter actually present. With no
            // group and an empty search, the query has no WHERE and returns every product, limited
            // to one page.
            if (CVB.tVB_WahStaChkStk == "2") {
                if (tC_PdtGroup.isNotEmpty()) {
                    tSQL.append("WHERE FTTcgCode = '$tC_PdtGroup' " + "\n")

                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                } else {
                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                }
            } else {
                if (tC_PdtGroup.isNotEmpty()) {
                    tSQL.append("WHERE FTTcgCode = '$tC_PdtGroup' " + "\n")

                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                } else {
                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                }
            }
        }

        // Results come one page at a time. For example, with a limit of 20 and nC_Offset of 40,
        // rows 41 to 60 are returned. nC_Offset must be reset when the search or group changes, or
        // the first page will be skipped.
        tSQL.append("LIMIT " + CVB.nVB_LimitToShowItem + "  OFFSET " + nC_Offset).append("\n")
        aoPdt = oC_AdaAccDB.getAll(
            cmlPdt_Scan::class.java,
            tSQL.toString()
        )

        // The row count is logged so that an empty result can be told apart from a failed screen
        // update.
        CLog.C_WRIxLog(
            javaClass,
            1,
            "C_GETxPdt query item " + aoPdt.size
        )

        return aoPdt
    }

    /**
     * Function: Scan barcode
     * Parameter:  -
     * Return:
     */
    private fun C_SCNxBarCode() {
        val oScanBarCode = CScanBarCode()
        oScanBarCode.C_SCNxBCFromFragment(this)
    }

    /**
     * Function: Act to change flagment to flagment interchange
     * Parameter:  aoInterChange -> stock check results to show
     * Return:
     */
    private fun C_CHGxInterChange(aoInterChange: ArrayList<CResultCheckStock>) {
        val oInterChange = C08InterChange()
            .newInstance(aoInterChange, this)
        // This throws if the fragment is no longer attached, because fragmentManager is then null.
        val oTransaction = fragmentManager!!.beginTransaction()
        oTransaction.replace(R.id.ofl01Content, oInterChange)
        // The transaction is added to the back stack so that Back returns to the sale screen
        // instead of leaving the activity.
        oTransaction.addToBackStack(null)
        oTransaction.commit()
    }

    /**
     * Function: Show hold bill dialog
     * Parameter:
     * Return:
     */
    fun C_HLBxHoldBill() {
        // The dialog is shown by replacing the content area, not with show(). It therefore takes
        // the place of the sale screen until Back is pressed.
        val oDlgHoldBill = CDlg_RefHoldBill(this)
        val oTransaction = fragmentManager!!.beginTransaction()
        oTransaction.replace(R.id.ofl01Content, oDlgHoldBill)
        oTransaction.addToBackStack(null)
        oTransaction.commit()
    }

    /**
     * Function: Retrieve bill
     * Parameter:
     * Return:
     */
    fun C_RTBxRetrieveBill() {
        // This throws if the fragment is detached, because context is then null.
        C08RetrieveBill(context!!).C_CHKaList()
    }

    companion object {
        /**
         * Because this lives in the companion object, the selected group is shared by every
         * C08Sale instance and is kept after the fragment is recreated. An empty value means no
         * group filter.
         */
        private var tC_PdtGroup = ""
    }
}

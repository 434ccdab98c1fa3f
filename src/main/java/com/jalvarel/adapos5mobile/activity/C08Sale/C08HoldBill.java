/*
 * Parks the sale in progress as a held bill. Its rows in the temporary sale tables for the current
 * branch and document number are copied into the TPSTHold tables under a new hold number, then
 * removed from the temporary tables, and the shared sale state in CVB is reset for a fresh sale.
 * C_HLBxHoldBill drives the steps in a fixed order: pick the hold number, stamp the reference
 * code, copy, delete, then clear. Every query goes through the SQLite handle of the shared
 * database object and filters on tVB_BchCode and tVB_SaleDocNo, so those globals must name the
 * sale being held when the call is made.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.sale.CPayment;
import com.jalvarel.adapos5mobile.controller.sale.CSale;
import com.jalvarel.adapos5mobile.model.CmlPMTSummaryUpdateHD;
import com.jalvarel.adapos5mobile.model.CmlSummaryUpdateHD;
import com.jalvarel.adapos5mobile.model.CmlTPSTHoldHD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static com.jalvarel.adapos5mobile.utilities.CVB.*;

public class C08HoldBill {
    ArrayList<CmlPMTSummaryUpdateHD> aoC_PMTSalHD;
    ArrayList<CmlSummaryUpdateHD> aoC_SalHD;
    /**
     * Captures the shared database object once, when this object is built; a later reassignment of
     * oVB_AdaDB is not seen by this instance.
     */
    CAdaAccDB oC_CAdaDB = oVB_AdaDB;
    /**
     * Hold number for the current run, set by C_GETxLastHoldNo and written into every hold table
     * insert; it stays 0 until that method has run.
     */
    int nC_Seq = 0;
    CPayment oC_Payment = new CPayment();
    /**
     * Timestamp taken when the object is built, in year-month-day hour:minute:second form, and
     * used as FDHisDateTime of the shift event; a later hold made with the same instance still
     * carries this earlier time.
     */
    String oC_Date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    CSale oC_CSale = new CSale();
    /**
     * Reference code passed to the last hold call; C_UPDxSaleHD and C_INSxHoldHD read it as a
     * bound parameter.
     */
    String tC_RefCode  ="";
    public  C08HoldBill(){}
    public  void C_HLBxHoldBill(String ptRefCode){
        try {
            tC_RefCode = ptRefCode;
            oC_Payment.C_PRCxSummarry2HD();
            // The hold number must be fixed before C_INSxDATA, since each hold insert embeds
            // nC_Seq.
            C_GETxLastHoldNo();
            C_UPDxSaleHD();
            C_INSxDATA();
            // Runs only after all hold table copies succeed. A rethrow from C_INSxDATA jumps to
            // the catch below, so the cart, customer and point globals are also left untouched.
            C_DELxDATA();
            aoVB_Pdt.clear();
            aoVB_Cart.clear();
            aoVB_Quota.clear();
            aoVB_ReturnSalHDDis.clear();
            aoVB_PdtCode.clear();
            // Resets member, customer, point and retrieved-document state so the next sale starts
            // without the held customer.
            bVB_CheckMemberShip = false;
            tVB_MemberCode = "";
            tVB_KubotaID = "";
            tVB_CstName = "";
            tVB_CstCode = "";
            tVB_CstRegCookie = "";
            tVB_CstRegToken = "";
            nVB_CstPoint = 0;
            nVB_CstPiontB4Used = 0;
            tVB_RefDocNo = "";
            tVB_RetrieveDoc = "";
            nVB_RetSeq = 0;
            aoVB_ItemStcok.clear();
            tVB_CstTel = "";
            bVB_CheckRedeem = false;
            // Starts a new sale header only after the held document's temp rows are gone.
            oC_CSale.C_NEWxSalHD();
        }
        catch (Exception e)
        {
            // Only the message is logged; the caller gets no signal that the hold failed.
            Log.d("test", "C_HLBxHoldBill: " + e.getMessage());
        }
    }
    /**
     * Deletes the current document's rows from the temporary sale tables, with the header table
     * last. The RD, PD and RC tables are cleared here but have no copy in C_INSxDATA, so their
     * rows are not kept with the hold.
     */
    void C_DELxDATA()
    {
        C_DELxDataInTEMP(tVB_TmpSalRD);
        C_DELxDataInTEMP(tVB_TmpSalPD);
        C_DELxDataInTEMP(tVB_TmpSalRC);
        C_DELxDataInTEMP(tVB_TmpSalDT);
        C_DELxDataInTEMP(tVB_TmpSalDTSN);
        C_DELxDataInTEMP(tVB_TmpSalDTDis);
        C_DELxDataInTEMP(tVB_TmpSalDTPmt);
        C_DELxDataInTEMP(tVB_TmpSalHDCst);
        C_DELxDataInTEMP(tVB_TmpSalHDDis);
        C_DELxDataInTEMP(tVB_TmpSalHD);
    }
    /**
     * Each insert sits in its own try. A failed hold table is logged and rethrown, so the hold
     * call stops before C_DELxDATA and the temp rows stay. A failed shift event is only logged.
     */
    void C_INSxDATA()
    {
        try
        {
            C_INSxHoldHD();
        }
        catch (Exception e)
        {
            Log.d("failed", "HoldHD: "+e);
            throw new RuntimeException(e);
        }

        try
        {
            C_INSxHoldHDCst();
        }
        catch (Exception e)
        {
            Log.d("failed", "HDCst: "+e);
            throw new RuntimeException(e);
        }


        try
        {
            C_INSxHoldDT();
        }
        catch (Exception e)
        {
            Log.d("failed", "HoldDT: "+e);
            throw new RuntimeException(e);
        }


        try
        {
            C_INSxHoldDTSN();
        }
        catch (Exception e)
        {
            // Uses the HoldDT label, the same as the detail insert above, so in the log a
            // serial-number failure reads like a detail failure.
            Log.d("failed", "HoldDT: "+e);
            throw new RuntimeException(e);
        }


        try
        {
            C_INSxHolderDTDis();
        }
        catch (Exception e)
        {
            Log.d("failed", "DTDis: "+e);
            throw new RuntimeException(e);
        }
        try
        {
            // Reached only after the five hold tables are copied.
            C_INSxShiftEvent();
        }
        catch (Exception e)
        {
            Log.d("failed", "ShiftEvent: "+e);
        }
    }
    void C_GETxLastHoldNo()
    {
        ArrayList<CmlTPSTHoldHD> aoHDHolds = new ArrayList<>();
        String tSQL;
        // IFNULL turns the NULL from an empty table into 0, and MAX with no GROUP BY yields one
        // row, so get(0) has a row to read. With no holds the new number is 1; if the highest is
        // 7, it is 8.
        tSQL = "SELECT IFNULL(MAX(FNHldNo),0) AS FNHldNo FROM TPSTHoldHD";
        aoHDHolds = oC_CAdaDB.getAll(CmlTPSTHoldHD.class,tSQL);
        nC_Seq = aoHDHolds.get(0).FNHldNo.intValue() + 1;
    }
    void C_UPDxSaleHD()
    {
        String tSQL = "";
        // Writes the reference code into the temp header's FTXshDisChgTxt for the current branch
        // and document. The values are bound; only the table name is formatted into the text.
        tSQL = String.format("UPDATE %s "+
                        "SET FTXshDisChgTxt = ? "+
                        "WHERE FTBchCode = ? "+
                        "AND FTXshDocNo = ?",
                tVB_TmpSalHD);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL, new Object[]{tC_RefCode, tVB_BchCode, tVB_SaleDocNo});

    }
    void C_INSxHoldHD()
    {
        String tSQL = "";
        // Copies the temp header row into TPSTHoldHD with nC_Seq as the hold number. The bound ?
        // in the select list fills FTXshDisChgTxt by position, so the held header carries
        // tC_RefCode. The three bindings go in order: reference code, branch, document number.
        tSQL = String.format("INSERT INTO TPSTHoldHD "+
                        "(FNHldNo, FTBchCode, FTXshDocNo, FTShpCode, FNXshDocType, FDXshDocDate, FTXshCshOrCrd, FTXshVATInOrEx, FTDptCode, FTWahCode, FTPosCode, FTShfCode, FNSdtSeqNo, FTUsrCode, FTSpnCode, FTXshApvCode, FTCstCode, FTXshDocVatFull, FTXshRefExt, FDXshRefExtDate, FTXshRefInt, FDXshRefIntDate, FTXshRefAE, FNXshDocPrint, FTRteCode, FCXshRteFac, FCXshTotal, FCXshTotalNV, FCXshTotalNoDis, FCXshTotalB4DisChgV, FCXshTotalB4DisChgNV, FTXshDisChgTxt, FCXshDis, FCXshChg, FCXshTotalAfDisChgV, FCXshTotalAfDisChgNV, FCXshRefAEAmt, FCXshAmtV, FCXshAmtNV, FCXshVat, FCXshVatable, FTXshWpCode, FCXshWpTax, FCXshGrand, FCXshRnd, FTXshGndText, FCXshPaid, FCXshLeft, FTXshRmk, FTXshStaRefund, FTXshStaDoc, FTXshStaApv, FTXshStaPaid, FNXshStaDocAct, FNXshStaRef, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)  "+
                        "SELECT %d AS FNHldNo, FTBchCode, FTXshDocNo, FTShpCode, FNXshDocType, FDXshDocDate, FTXshCshOrCrd, FTXshVATInOrEx, FTDptCode, FTWahCode, FTPosCode, FTShfCode, FNSdtSeqNo, FTUsrCode, FTSpnCode, FTXshApvCode, FTCstCode, FTXshDocVatFull, FTXshRefExt, FDXshRefExtDate, FTXshRefInt, FDXshRefIntDate, FTXshRefAE, FNXshDocPrint, FTRteCode, FCXshRteFac, FCXshTotal, FCXshTotalNV, FCXshTotalNoDis, FCXshTotalB4DisChgV, FCXshTotalB4DisChgNV,? AS RefCode, FCXshDis, FCXshChg, FCXshTotalAfDisChgV, FCXshTotalAfDisChgNV, FCXshRefAEAmt, FCXshAmtV, FCXshAmtNV, FCXshVat, FCXshVatable, FTXshWpCode, FCXshWpTax, FCXshGrand, FCXshRnd, FTXshGndText, FCXshPaid, FCXshLeft, FTXshRmk, FTXshStaRefund, FTXshStaDoc, FTXshStaApv, FTXshStaPaid, FNXshStaDocAct, FNXshStaRef, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy "+
                        "FROM %s "+
                        "WHERE FTBchCode = ?  "+
                        "AND FTXshDocNo = ?",
                nC_Seq,
                tVB_TmpSalHD);
        Log.d("test", "C_INSxHoldHD: "+tSQL);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL, new Object[]{tC_RefCode, tVB_BchCode, tVB_SaleDocNo});
    }
    void C_INSxHoldHDCst()
    {
        String tSQL = "";
        // Copies the customer rows of the current document into TPSTHoldHDCst under the same hold
        // number. Branch and document number are formatted into quoted SQL text rather than bound.
        tSQL = String.format("INSERT INTO TPSTHoldHDCst "+
                        "(FNHldNo, FTBchCode, FTXshDocNo, FTXshCardID, FTXshCardNo, FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, FDXshTnfDate, FTXshRefTnfID, FNXshAddrShip, FTXshAddrTax, FTXshCstTel, FTXshCstName, FCXshCstPntOld, FCXshCstPntUse)  "+
                        "SELECT %d AS FNHldNo, FTBchCode, FTXshDocNo, FTXshCardID, FTXshCardNo, FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, FDXshTnfDate, FTXshRefTnfID, FNXshAddrShip, FTXshAddrTax, FTXshCstTel, FTXshCstName, FCXshCstPntOld, FCXshCstPntUse  "+
                        "FROM %s "+
                        "WHERE FTBchCode = '%s'  "+
                        "AND FTXshDocNo = '%s'",
                nC_Seq,
                tVB_TmpSalHDCst,
                tVB_BchCode,
                tVB_SaleDocNo);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }
    void C_INSxHoldDT()
    {
        String tSQL = "";
        // Copies the line items, leaving out any line whose FTXsdStaPdt is '4'.
        tSQL = String.format("INSERT INTO TPSTHoldDT "+
                        "(FNHldNo, FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FTPplCode, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode,  FCXsdWhtRate, FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)  "+
                        "SELECT %d AS FNHldNo, FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FTPplCode, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn,FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy "+
                        "FROM %s "+
                        "WHERE FTBchCode = '%s'  "+
                        "AND FTXshDocNo = '%s'  "+
                        "AND FTXsdStaPdt <> '4'",
                nC_Seq,
                tVB_TmpSalDT,
                tVB_BchCode,
                tVB_SaleDocNo);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }
    void C_INSxHoldDTSN()
    {
        String tSQL = "";
        // Copies serial and batch rows with no status filter, so rows whose FNXsdSeqNo points at a
        // line skipped by C_INSxHoldDT are still copied.
        tSQL = String.format("INSERT INTO TPSTHoldDTSN " +
                        "(FNHldNo,FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtSerial, FTXsdStaRet,FTPdtBatchID ) "+
                        " SELECT %d AS FNHldNo,FTBchCode,FTXshDocNo,FNXsdSeqNo,FTPdtSerial ,FTXsdStaRet,FTPdtBatchID " +
                        "FROM %s "+
                        "WHERE FTBchCode = '%s'  "+
                        "AND FTXshDocNo = '%s'  ",
                nC_Seq,
                tVB_TmpSalDTSN,
                tVB_BchCode,
                tVB_SaleDocNo);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }
    void C_INSxHolderDTDis()
    {
        String tSQL = "";
        // Joins each discount row to its line in the temp detail table on branch, document and
        // sequence number, so the same '4' exclusion as C_INSxHoldDT applies. Discount rows with
        // no matching line are dropped by the inner join. FTXshDocNo and FNXsdSeqNo land in the
        // hold table's FTXihDocNo and FNXidSeqNo columns.
        tSQL = String.format("INSERT INTO TPSTHoldDTDis "+
                        "(FNHldNo, FTBchCode, FTXihDocNo, FNXidSeqNo, FDXddDateIns, FNXddStaDis, FTXddDisChgTxt, FTXddDisChgType, FCXddNet, FCXddValue,FTDisCode,FTRsnCode)  "+
                        "SELECT %d AS FNHldNo, DTD.FTBchCode, DTD.FTXshDocNo, DTD.FNXsdSeqNo, DTD.FDXddDateIns, DTD.FNXddStaDis, DTD.FTXddDisChgTxt, DTD.FTXddDisChgType, DTD.FCXddNet, DTD.FCXddValue,DTD.FTDisCode,DTD.FTRsnCode  "+
                        "FROM %s DTD "+
                        "INNER JOIN %s DT ON DT.FTBchCode = DTD.FTBchCode AND DT.FTXshDocNo = DTD.FTXshDocNo AND DT.FNXsdSeqNo = DTD.FNXsdSeqNo  "+
                        "WHERE DTD.FTBchCode = '%s' "+
                        "AND DTD.FTXshDocNo = '%s' "+
                        "AND DT.FTXsdStaPdt <> '4'",nC_Seq,
                tVB_TmpSalDTDis,
                tVB_TmpSalDT,
                tVB_BchCode,
                tVB_SaleDocNo);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }

    void C_INSxShiftEvent()
    {
        // Adds one event row for the current branch, shift and POS with fixed values: sequence
        // '1', event code '003', quantity '1', amount '0', and an empty reason and remark. The
        // current user goes in as FTSvnApvCode.
        String tSQL = String.format("INSERT INTO TPSTShiftEvent ( "+
                        "  FTBchCode, FTShfCode, FTPosCode, FNSdtSeqNo, "+
                        "  FDHisDateTime, FTEvnCode, FNSvnQty, "+
                        "  FCSvnAmt, FTRsnCode, FTSvnApvCode,  "+
                        "  FTSvnRemark"+
                        ") VALUES ( "+
                        "  '%s', '%s', '%s', '1', "+
                        "  '%s', '003', '1', "+
                        "  '0', '', '%s', "+
                        "  '')",
                tVB_BchCode,tVB_ShfCode,tVB_PosCode,
                oC_Date,tVB_UsrCode);
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }
    void C_DELxDataInTEMP(String ptTable)
    {
        // Removes the current branch and document rows from the named table; the table name and
        // both values are concatenated into the SQL text.
        String tSQL = "DELETE FROM " + ptTable + " WHERE FTBchCode = '" + tVB_BchCode + "'  AND FTXshDocNo = '" + tVB_SaleDocNo + "'";
        oC_CAdaDB.oSqliteDB.execSQL(tSQL);
    }

}

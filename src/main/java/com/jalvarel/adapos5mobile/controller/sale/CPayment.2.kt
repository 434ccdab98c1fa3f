package com.jalvarel.adapos5mobile.controller.sale

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.CTFNMRate
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.CTPSTSalRC
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalPd
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class CPayment {

    companion object {
        private var oTFNMRcv: CTFNMRcv? = null

        fun C_GEToTFNMRcv(): CTFNMRcv? {
            return oTFNMRcv
        }

        fun C_SEToTFNMRcv(poRCV: CTFNMRcv) {
            oTFNMRcv = poRCV
        }
    }

    private val oC_CSP = CSP()
    private var cC_AmtDis = 0.0
    private var cC_AmtChg = 0.0
    private var cC_AmtDisChg = 0.0
    private var cC_AmtTotalCal = 0.0
    private var cC_AmtTotalShw = 0.0
    private var cC_AmtDisCstRef = 0.0
    private var cC_AmtDisAvgRef = 0.0
    private var cC_AmtRepackAvgRef = 0.0
    private var cC_ShdLeft = 0.0


    private var oC_TPSTSalHD: CTPSTSalHD? = null
    private var aoC_TPSTSalDT: ArrayList<CTPSTSalDT>? = null
    private var aoC_TPSTSalRC: ArrayList<CTPSTSalRC>? = null
    private var aoC_TPSTSalPD: ArrayList<cmlLoadSalPd>? = null
    private var aoC_SumSalDT: ArrayList<cmlLoadSalDT>? = null
    private val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private val oC_AdaAccU = CAdaAccU()

    private var oC_Rate: CTFNMRate? = null
    private var oC_Round: CRound? = null

    //load Sale HD - DT to calculate Total price
    fun C_CALxLoadSalDoc(ptDocNo: String) {

        try {

            cC_AmtDis = 0.0
            cC_AmtChg = 0.0
            cC_AmtDisChg = 0.0
            cC_AmtDisCstRef = 0.0
            cC_AmtDisAvgRef = 0.0
            cC_AmtRepackAvgRef = 0.0

            oC_Rate = C_GEToCurrencyLocal()

            // no local currency leaves the rounding unset, which fails below
            val oRate = oC_Rate
            oC_Round = if (oRate != null) CRound(
                oRate.FTRteCode , oRate.FCRteRate, oRate.FTRteType
            ) else null

            CVB.cVB_RoundDiff =  oC_Round!!.C_CALcRoundDiff(CVB.cVB_TotalCal)


            //load Sal HD of current hold Document
            var tSql = "SELECT * FROM ${CVB.tVB_TmpSalHD} WHERE FTXshDocNo='$ptDocNo'"
            val aoSalHD = oC_AdaAccDB.getAll(CTPSTSalHD::class.java,tSql)
            if(aoSalHD == null){
                return
            }
            oC_TPSTSalHD = aoSalHD[0] as CTPSTSalHD

            //load Sale DT of current hold Document
            tSql = "SELECT * FROM ${CVB.tVB_TmpSalDT} WHERE FTXshDocNo='$ptDocNo'"
            aoC_TPSTSalDT = oC_AdaAccDB.getAll(CTPSTSalDT::class.java,tSql)
            if(aoC_TPSTSalDT == null){

                return
            }

            C_DATxUpdVat()

            //sum Item price
            tSql =  "" +
                    "SELECT IFNULL(SUM(FCXsdNet),0) AS FCXshTotal, " +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN 0 ELSE FCXsdNet END),0) AS FCXshTotalNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' THEN 0 ELSE FCXsdNet END),0) AS FCXshTotalNoDis,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN FCXsdNet ELSE 0 END),0) AS FCXshTotalB4DisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN FCXsdNet ELSE 0 END),0) AS FCXshTotalB4DisChgNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshTotalAfDisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshTotalAfDisChgNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshAmtV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '2' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshAmtNV,\n" +
                    "IFNULL(SUM(FCXsdVat),0) AS FCXshVat, IFNULL(SUM(FCXsdVatable),0) AS FCXshVatable,\n" +
                    "IFNULL(SUM(FCXsdNetAfHD),0) AS FCXshGrand\n" +
                    "FROM " + "${CVB.tVB_TmpSalDT}\n" +
                    "WHERE FTBchCode = '${CVB.tVB_BchCode}' \n" +
                    "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' \n" +
                    "AND FTXsdStaPdt != '4' \n"

            aoC_SumSalDT = oC_AdaAccDB.getAll(cmlLoadSalDT::class.java, tSql)

            if(aoC_SumSalDT == null){
                return
            }

            //sum DisChg in DT
            aoC_TPSTSalRC  = ArrayList()
            tSql =  "" +
                    "SELECT IFNULL(SUM(IFNULL(PD.FCXpdDisAvg,0)),0) AS FCXshTotal," +

                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN 0 ELSE IFNULL(PD.FCXpdDisAvg,0) END),0) AS FCXshTotalNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' THEN 0 ELSE IFNULL(PD.FCXpdDisAvg,0) END),0) AS FCXshTotalNoDis,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN IFNULL(PD.FCXpdDisAvg,0) ELSE 0 END),0) AS FCXshTotalB4DisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN IFNULL(PD.FCXpdDisAvg,0) ELSE 0 END),0) AS FCXshTotalB4DisChgNV\n" +
                    "FROM " + "${CVB.tVB_TmpSalDT} DT\n" +
                    "LEFT JOIN " + "${CVB.tVB_TmpSalPD} PD ON PD.FTBchCode = DT.FTBchCode AND PD.FTXshDocNo = DT.FTXshDocNo AND PD.FNXsdSeqNo = DT.FNXsdSeqNo" + "\n" +
                    "   AND PD.FTXpdGetType <> '4'\n" +
                    "WHERE DT.FTBchCode = '${CVB.tVB_BchCode}'" + "\n" +
                    "AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'" + "\n" +
                    "AND DT.FTXsdStaPdt != '4'\n"


            aoC_TPSTSalPD = oC_AdaAccDB.getAll(cmlLoadSalPd::class.java,tSql)

            cC_ShdLeft = 0.0

            if(aoC_TPSTSalDT !=null) {

                when (oC_TPSTSalHD!!.FNXshDocType.toString()) {
                    "1", "9" -> {

                        var lC_AmtSdtMnyCls = 0.0
                        var lC_AmtSdtRePackAvg = 0.0
                        var lC_AmtSdtDisAvg = 0.0
                        var lC_AmtSdtFootAvg = 0.0

                        val oResult = C_CALoVatFromSalDT(oC_TPSTSalHD!!, aoC_TPSTSalDT!!)
                        var lC_AmtShdTotal = oResult?.CC_AmtShdTotal ?: 0.0
                        var lC_AmtShdNonVat = oResult?.CC_AmtShdNonVat ?: 0.0
                        var lC_AmtShdB4DisChg = oResult?.CC_AmtShdB4DisChg ?: 0.0
                        var lc_AmtShdDis = oResult?.CC_AmtShdDis ?: 0.0
                        var lc_AmtShdChg = oResult?.CC_AmtShdChg ?: 0.0
                        var lc_AmtShdVat = oResult?.CC_AmtShdVat ?: 0.0
                        var lc_AmtShdVatable = oResult?.CC_AmtShdVatable ?: 0.0
                        lC_AmtSdtMnyCls = oResult?.CC_AmtShdMnyCls ?: 0.0
                        lC_AmtSdtRePackAvg = oResult?.CC_AmtSdtRePackAvg ?: 0.0
                        lC_AmtSdtDisAvg = oResult?.CC_AmtSdtDisAvg ?: 0.0
                        lC_AmtSdtFootAvg = oResult?.CC_AmtSdtFootAvg ?: 0.0

                        val lc_AmtShdDisChg =  oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdB4DisChg - (lc_AmtShdDis + lC_AmtSdtDisAvg + lC_AmtSdtRePackAvg) + lc_AmtShdChg)
                        cC_AmtTotalCal = lc_AmtShdVat + lc_AmtShdVatable + lC_AmtSdtMnyCls
                        cC_AmtTotalCal = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal)

                        val lC_AmtRound = oC_Round!!.C_CALcRoundDiff(cC_AmtTotalCal)
                        cC_AmtTotalShw = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal + lC_AmtRound)

                        if (oC_TPSTSalHD != null) {
                            oC_TPSTSalHD!!.FCXshTotal = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdTotal)
                            oC_TPSTSalHD!!.FCXshTotalB4DisChgV = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdB4DisChg)
                            oC_TPSTSalHD!!.FCXshDis = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdDis)
                            oC_TPSTSalHD!!.FCXshChg = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdChg)
                            oC_TPSTSalHD!!.FCXshTotalAfDisChgV = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdDisChg)
                            oC_TPSTSalHD!!.FCXshVat = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdVat)
                            oC_TPSTSalHD!!.FCXshVatable = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdVatable)
                            oC_TPSTSalHD!!.FCXshGrand = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalShw)
                            oC_TPSTSalHD!!.FCXshRnd = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtRound)

                        }

                    }
                    else -> {
                        val oResult = C_CALoVatFromSalDT(oC_TPSTSalHD!!, aoC_TPSTSalDT!!)

                        val lC_AmtShdNonVat = oResult?.CC_AmtShdVat ?: 0.0
                        val lC_AmtShdVatable = oResult?.CC_AmtShdVatable ?: 0.0
                        val lC_AmtShdMnyCls = oResult?.CC_AmtShdMnyCls ?: 0.0

                        cC_AmtTotalCal = lC_AmtShdNonVat + lC_AmtShdVatable + lC_AmtShdMnyCls
                        cC_AmtTotalCal = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal)

                        val lC_AmtRound = oC_Round!!.C_CALcRoundDiff(cC_AmtTotalCal)
                        cC_AmtTotalShw = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal + lC_AmtRound)
                    }
                }
            }

        } catch (ex : Exception){
            Log.d("MJ","C_CALxLoadSalDoc: ${ex.message}")
        }

    }

    private data class CVatSalHDInfo(val CC_AmtShdTotal : Double ,
                                     val CC_AmtShdDis : Double,
                                     val CC_AmtShdB4DisChg : Double,
                                     val CC_AmtShdNonVat : Double,
                                     val CC_AmtShdChg : Double,
                                     val CC_AmtShdVat : Double,
                                     val CC_AmtShdVatable : Double,
                                     val CC_AmtShdMnyCls : Double,
                                     val CC_AmtSdtRePackAvg : Double,
                                     val CC_AmtSdtDisAvg : Double,
                                     val CC_AmtSdtFootAvg : Double,
                                     val CC_AmtShdReward : Double = 0.0)

    @Throws(InterruptedException::class)
    fun C_PRCxEndBill(pbClear: Boolean = true) {

        CVB.tVB_PriceGroupCst = ""

        C_DATxUpdVat()
        C_PRCxSummarry2HD()
        C_UPDxStaDocStaPaid()
        if(CVB.tVB_DocType == "9"){
            C_PRCxUpdateRefund()
            if(!CVB.tVB_MemberShift.isNullOrEmpty() && CVB.cVB_CstLevRtePntAmt > 0 && CVB.cVB_CstLevRtePntQty > 0){

                try {
                    C_PRCxReturnSalePoint()
                } catch (ex : Exception){

                }
            }
            if(CVB.tVB_WahStaChkStk == "2") {
                C_UPDxStock()
            }
        }else{
            if(!CVB.tVB_MemberShift.isNullOrEmpty() && CVB.cVB_CstLevRtePntAmt > 0 && CVB.cVB_CstLevRtePntQty > 0) {
                try {
                    C_CALxSalePoint()
                } catch (ex : Exception){

                }
            }
            if(CVB.tVB_WahStaChkStk == "2") {
                C_UPDxStock()
            }
            C_PRCxUpdateRefer()
        }


        C_PRCxEndBillClearData(pbClear)

    }

    fun C_PRCxEndBillClearData(pbClear: Boolean) {

        val ocSql = StringBuilder()

        if(CVB.tVB_DocType != "9"){
            CVB.tVB_LastBillS = CVB.tVB_SaleDocNo
            ocSql.clear()
            ocSql.append("UPDATE TSysSetting").append("\n")
                .append("SET FTSysStaUsrValue = '${CVB.tVB_LastBillS}'").append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillS'")
            this.oC_AdaAccDB.oSqliteDB.execSQL(ocSql.toString())
        }else{
            CVB.tVB_LastBillR = CVB.tVB_SaleDocNo
            ocSql.clear()
            ocSql.append("UPDATE TSysSetting").append("\n")
                .append("SET FTSysStaUsrValue = '${CVB.tVB_LastBillR}'").append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillR'")
            this.oC_AdaAccDB.oSqliteDB.execSQL(ocSql.toString())
        }

        CVB.aoVB_Pdt = ArrayList()
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Quota.clear()
        CVB.aoVB_ReturnSalHDDis.clear()
        CVB.aoVB_PdtCode.clear()
        CVB.bVB_CheckMemberShip = false
        CVB.tVB_MemberCode = ""
        CVB.tVB_KubotaID = ""
        CVB.tVB_CstName = ""
        CVB.tVB_CstCode = ""
        CVB.tVB_CstRegCookie = ""
        CVB.tVB_CstRegToken = ""
        CVB.nVB_CstPoint = 0
        CVB.cVB_AmtPay = 0.0
        CVB.tVB_MemberShift = ""
        CVB.tVB_RefDocNo = ""
        CVB.tVB_RetrieveDoc = ""
        CVB.nVB_RetSeq = 0
        CVB.aoVB_ItemStcok.clear()
        CVB.tVB_CstTel = ""
        CVB.bVB_CheckRedeem = false
        CVB.tVB_CN_CstName = ""
        CVB.tVB_CN_CstCode = ""
        CVB.bVB_RefundFullBil = false
        CVB.bVB_FromReturn= false

        if(pbClear) {
            CBusProvider.getInstance().post("Sale")
            oTFNMRcv = null
            CVB.cVB_Amount = null
            CVB.cVB_TotalShw = 0.0
            CVB.cVB_TotalCal = 0.0
            CVB.cVB_Multiple = 1.0
            oC_AdaAccU.oSqliteDB.close()
        }
    }

    @Throws(InterruptedException::class)
    fun C_PRCxUpdateRefund(){
        if(!CVB.tVB_RefDocNo.isNullOrEmpty()){
            val sql = """
            UPDATE ${CVB.tVB_TmpSalHD} 
            SET FTXshRefInt = '${CVB.tVB_RefDocNo}'
            ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
            ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
            ,FTLastUpdBy = '${CVB.tVB_UsrCode}'
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
            AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FNXshDocType = ${CVB.tVB_DocType}
        """.trimIndent()

            try {
                oC_AdaAccDB.oSqliteDB.execSQL(sql)
            } catch (ex : Exception){
                Log.d("Failed", "C_PRCxRefund: $ex")
            }
        }

        val sql = """
                UPDATE ${CVB.tVB_TmpSalHD}
                SET FTXshStaRefund = '2'
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = '${CVB.tVB_UsrCode}'
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_RefDocNo}'
            """.trimIndent()
        try {
            oC_AdaAccDB.oSqliteDB.execSQL(sql)
        } catch (ex : Exception){
            Log.d("Failed", "C_PRCxRefund: $ex")
        }

        if(CVB.nVB_Refun == null || CVB.nVB_Refun != 4) {

            C_UPDxUpdateQty()
            C_PRCxUploadRefer()

        }
    }
}

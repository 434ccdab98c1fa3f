package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlDbTblRCSpc
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDCst
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMem
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemTxnRed
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD2
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPDCpn
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblQty
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC_StoreDebit
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlHeader
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class CPrinterBill (activity: FragmentActivity?, context: Context?, pbTable: Boolean, ptDocNo: String){
    private var activity: FragmentActivity?         = null
    private var context: Context?                   = null
    private var ptDocNo: String                     = ""
    private var tTblSalHD: String                   = ""
    private var tTblSalHDCst: String                = ""
    private var tTblSalHDDis: String                = ""
    private var tTblSalDT: String                   = ""
    private var tTblSalDTDis: String                = ""
    private var tTblSalDTPmt: String                = ""
    private var tTblSalRC: String                   = ""
    private var tTblSalRD: String                   = ""
    private var tTblSalPD: String                   = ""
    private var tTblTxnSal: String                  = ""
    private var tTblTxnRD: String                   = ""
    private var tTblSalRCSpc: String                = ""
    private val oC_CSP: CSP                         = CSP()
    private val oBarCodeGen: BarcodeEncoder         = BarcodeEncoder()
    private val nC_LineLimit: Int                   = 42
    private val nC_ColLimit: Int                    = 15
    private val nC_DecShow: Int                     = CVB.tVB_ADecPntShow.toInt()
    private var tVB_SaleDocNo: String               = ptDocNo
    private val tVB_BchCode: String                 = CVB.tVB_BchCode
    private var tQueryVoid: String                  = ""
    private var tQueryTable01_Sum: String           = ""
    private var tQueryTable01: String               = ""
    private var tQueryTable02_Sum: String           = ""
    private var tQueryTable02: String               = ""
    private var tQueryTable03: String               =""
    private var tQueryTable04: String               =""
    private var tQueryTable05: String               =""
    private var tQueryTable06: String               =""
    private var tQueryTable07: String               =""
    private var tQueryTable08: String               =""
    private var tQueryTable09: String               =""
    private var tQueryTable10: String               =""
    private var tQueryTable11: String               =""
    private var tQueryTable12: String               =""
    private var tQueryTable13: String               =""
    private var tQueryTable14: String               =""
    private var tQueryTable15: String               =""
    private var tQueryTable16: String               =""
    private var tQueryHeader: String                =""
    private var tRefCode: String                    = ""
    private var tC_TxnRefCode: String               = ""
    private var cTextSize: Float = 24f
    private var nLengthPdtName: Int                 = 10
    private var cLine: Float = 1F
    private var cHight: Int = 1
    private var cWidth: Int = 380
    private var aoFilterFreebies                    = ArrayList<String>()
    private var tDocType : String                   = "1"
    private var tCstTel : String                    = ""
    private var nStaSumPrn : Int = 0
    private var oC_ArrayHeader: java.util.ArrayList<CmlHeader>                              = ArrayList()
    private var aoC_DbTblDT: java.util.ArrayList<CmlDbTblDT>                                = ArrayList()
    private var aoC_DbTblDT_Sum: java.util.ArrayList<CmlDbTblDT_Sum>                        = ArrayList()
    private var aoC_DbTblDTDis: java.util.ArrayList<CmlDbTblDTDis>                          = ArrayList()
    private var aoC_DbTblDTDis_Sum: java.util.ArrayList<CmlDbTblDTDis_Sum>                  = ArrayList()
    private var aoC_DbTblPD: java.util.ArrayList<CmlDbTblPD>                                = ArrayList()
    private var aoC_DbTblHD: java.util.ArrayList<CmlDbTblHD>                                = ArrayList()
    private var aoC_DbTblHDDis: java.util.ArrayList<CmlDbTblHDDis>                          = ArrayList()
    private var aoC_DbTblRD: java.util.ArrayList<CmlDbTblRD>                                = ArrayList()
    private var aoC_DbTblQty: java.util.ArrayList<CmlDbTblQty>                              = ArrayList()
    private var aoC_DbTblRC: java.util.ArrayList<CmlDbTblRC>                                = ArrayList()
    private var aoC_DbTblHDCst: java.util.ArrayList<CmlDbTblHDCst>                          = ArrayList()
    private var aoC_DbTblMem: java.util.ArrayList<CmlDbTblMem>                              = ArrayList()
    private var aoC_DbTblMemTxnRed: java.util.ArrayList<CmlDbTblMemTxnRed>                  = ArrayList()
    private var aoC_DbTblMemRD: java.util.ArrayList<CmlDbTblMemRD>                          = ArrayList()
    private var aoC_DbTblPD2: java.util.ArrayList<CmlDbTblPD2>?                             = ArrayList()
    private var aoC_DbTblPDCpn: java.util.ArrayList<CmlDbTblPDCpn>                          = ArrayList()
    private var aoC_DbTblRCSpc: java.util.ArrayList<CmlDbTblRCSpc>?                         = ArrayList()
    private var aoC_DbTblRC_StoreDebit: java.util.ArrayList<CmlDbTblRC_StoreDebit>          = ArrayList()
    private var oC_Array: ArrayList<CmlPrinterObj>                                          = ArrayList()
    private var tCusCode: String                    = ""
    private var oFontResource: Typeface?                                                    = null
    private val oAlignCenter                                                                = Paint()
    private val oAlignLeft                                                                  = Paint()
    private val oAlignRight                                                                 = Paint()
    private val rect_paint                                                                  = Paint()
    private val text_paint                                                                  = Paint()
    private var oDatabaseCommand: CAdaAccDB?                                                = null

    // Sets up the table names, the SQL query texts and the paints used for printing the bill.
    init {
        this.activity           = activity
        this.context            = context
        this.ptDocNo            = ptDocNo
        this.tTblSalHD          = "TSHD${CVB.tVB_PosCode}"
        this.tTblSalHDCst       = "TSHDCst${CVB.tVB_PosCode}"
        this.tTblSalHDDis       = "TSHDDis${CVB.tVB_PosCode}"
        this.tTblSalDT          = "TSDT${CVB.tVB_PosCode}"
        this.tTblSalDTDis       = "TSDTDis${CVB.tVB_PosCode}"
        this.tTblSalDTPmt       = "TSDTPmt${CVB.tVB_PosCode}"
        this.tTblSalRC          = "TSRC${CVB.tVB_PosCode}"
        this.tTblSalRD          = "TSRD${CVB.tVB_PosCode}"
        this.tTblSalPD          = "TSPD${CVB.tVB_PosCode}"
        this.tTblTxnSal         = "TSHDPsl${CVB.tVB_PosCode}"
        this.tTblTxnRD          = "TSHDPrd${CVB.tVB_PosCode}"
        this.tTblSalRCSpc       = "TSRCSpc${CVB.tVB_PosCode}"

        if (pbTable){
            this.tTblSalHD          = "TPSTSalHD"
            this.tTblSalHDCst       = "TPSTSalHDCst"
            this.tTblSalHDDis       = "TPSTSalHDDis"
            this.tTblSalDT          = "TPSTSalDT"
            this.tTblSalDTDis       = "TPSTSalDTDis"
            this.tTblSalDTPmt       = "TPSTSalDTPmt"
            this.tTblSalRC          = "TPSTSalRC"
            this.tTblSalRD          = "TPSTSalRD"
            this.tTblSalPD          = "TPSTSalPD"
            this.tTblTxnSal         = "TCNTMemTxnSale"
            this.tTblTxnRD          = "TCNTMemTxnRedeem"
            this.tTblSalRCSpc       = "TPSTSalRCSpc"
        }

        if(CVB.tVB_PrinterModel.isNullOrEmpty()){
            cLine = 18F
            cHight = 25
        }else{
            when(CVB.tVB_PrinterModel){
                "TM-20"         ,
                "SUNMI"         ,
                "MINIUSB"       ,
                "M58-LL"        ,
                "WSP-R341"      ,
                "PREVIEW"       ,
                "PAX_L1450" -> {
                    cLine = 26F
                    cHight = 45
                }
                "SPP_R210" -> {
                    cLine = 26F
                    cHight = 38
                }
                else -> {
                    cLine = 18F
                    cHight = 25
                }
            }

            if(CVB.tVB_PrinterModel == "PAX_L1450" || CVB.tVB_PrinterModel == "WSP-R341" || CVB.tVB_PrinterModel == "SUNMI"){
                cTextSize = 25f
            }

            if(CVB.tVB_PrinterModel == "WSP-R341"){
                cTextSize = 36f
            }
        }


        if(this.tVB_SaleDocNo.isNotEmpty()){
            if (this.tVB_SaleDocNo[0] == 'S') {
                this.tDocType = "1"
            } else {
                this.tDocType = "9"
            }
        }

        this.tRefCode = """(SELECT FTXhdRefCode FROM $tTblSalHDDis
            |    WHERE FTBchCode =  '${CVB.tVB_BchCode}'
            |    AND FTXshDocNo = '${this.tVB_SaleDocNo}')""".trimMargin()

        this.nStaSumPrn = CVB.nVB_StaSumPrn

        this.tC_TxnRefCode = if(tDocType != "9"){
            this.ptDocNo
        } else {
            CVB.tVB_RefDocNo
        }

        this.tQueryVoid = if(!CVB.bVB_AlwPrnVoid){
            " AND DT.FTXsdStaPdt <> '4' "
        } else {
            " "
        }

        this.tQueryTable01_Sum = """
        |SELECT DT1.FTPdtCode as FTPdtCode, PDL.FTPdtName as FTXsdPdtName, PDL.FTPdtNameABB as FTXsdPdtNameABB, PDL.FTPdtNameOth as FTXsdPdtNameOTH, DT1.FTXsdBarCode as FTXsdBarCode, SUM(DT1.FCXsdQty) AS FCXsdQty,
        |DT1.FCXsdSetPrice as FCXsdSetPrice, 
        |SUM(DT1.FCXsdNet) AS FCXsdNet,DT1.FTXsdVatType as FTXsdVatType,SUM(DT1.FCXsdAmtB4DisChg) AS FCXsdAmtB4DisChg, DT1.FTXsdRmk as FTXsdRmk, DT1.FTXsdStaPdt AS FTXsdStaPdt
        |,DT1.FNXsdSeqNo as FNXsdSeqNo,DT1.FTPunName as FTPunName
        |    FROM(SELECT(SELECT FNXsdSeqNo 
        |    FROM $tTblSalDT  
        |    
        |    WHERE FTBchCode = DT.FTBchCode AND FTXshDocNo = DT.FTXshDocNo AND FTPdtCode = DT.FTPdtCode 
        |    AND  FTXsdBarCode = DT.FTXsdBarCode ORDER BY FNXsdSeqNo ASC
        |    LIMIT 1) AS FNXsdSeqNo,
        |    DT.FTPdtCode, DT.FTXsdPdtName, DT.FTXsdBarCode,DT.FCXsdQty AS FCXsdQty,DT.FCXsdSetPrice,DT.FCXsdNet AS FCXsdNet,
        |    DT.FTXsdVatType,DT.FCXsdAmtB4DisChg AS FCXsdAmtB4DisChg, DT.FTXsdRmk as FTXsdRmk, DT.FTXsdStaPdt AS FTXsdStaPdt,
        |    DT.FTPunName as FTPunName
        |        FROM $tTblSalDT DT
        |        WHERE DT.FTBchCode = '${tVB_BchCode}'
        |        AND DT.FTXshDocNo = '${this.tVB_SaleDocNo}' 
        |        $tQueryVoid) AS DT1 
        |LEFT JOIN TPSMPdt_L PDL ON DT1.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = ${CVB.nVB_Language}
        |GROUP BY DT1.FNXsdSeqNo, DT1.FTPdtCode,DT1.FTXsdPdtName,DT1.FTXsdBarCode, 
        |DT1.FCXsdSetPrice,DT1.FTXsdVatType 
        |ORDER BY DT1.FNXsdSeqNo ASC 
    """.trimMargin()

        this.tQueryTable01          = """
        |SELECT DT.FNXsdSeqNo,DT.FTPdtCode,PDL.FTPdtName as FTXsdPdtName, PDL.FTPdtNameABB as FTXsdPdtNameABB, PDL.FTPdtNameOth as FTXsdPdtNameOTH, DT.FTXsdBarCode,DT.FCXsdQty,
        |DT.FCXsdSetPrice,DT.FCXsdNet ,DT.FTXsdVatType,DT.FCXsdAmtB4DisChg, DT.FTXsdStaPdt AS FTXsdStaPdt, DT.FTPunName AS FTPunName
        |    FROM $tTblSalDT DT 
        |    LEFT JOIN TPSMPdt_L PDL ON DT.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = ${CVB.nVB_Language}
        |    WHERE DT.FTBchCode = '${tVB_BchCode}'
        |    AND DT.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    $tQueryVoid
        |ORDER BY DT.FNXsdSeqNo
    """.trimMargin()

        this.tQueryTable02_Sum       = """
        |SELECT (SELECT FTXsdBarCode 
        |    FROM $tTblSalDT 
        |    WHERE FTBchCode = DTDis.FTBchCode 
        |    AND FTXshDocNo = DTDis.FTXshDocNo 
        |    AND FNXsdSeqNo = DTDis.FNXsdSeqNo ) AS FTXsdBarCode,
        |DTDis.FNXsdSeqNo,FTXddDisChgTxt,FTXddDisChgType,FCXddNet,FCXddValue
        |    FROM $tTblSalDTDis DTDis 
        |    WHERE DTDis.FTBchCode = '${tVB_BchCode}'
        |    AND DTDis.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    AND FNXddStaDis = 1
        |    AND IFNULL(FTXddRefCode,'') = ''
        |ORDER BY FDXddDateIns
    """.trimMargin()

        this.tQueryTable02          = """
        |SELECT FNXsdSeqNo,FTXddDisChgTxt,FTXddDisChgType,FCXddNet,FCXddValue
        |      FROM $tTblSalDTDis DTDis
        |      WHERE FTBchCode =  '${tVB_BchCode}'
        |      AND FTXshDocNo = '${this.tVB_SaleDocNo}'
        |      AND FNXddStaDis = 1
        |      AND IFNULL(FTXddRefCode,'') = ''
        |      ORDER BY FNXsdSeqNo,FDXddDateIns
    """.trimMargin()

        this.tQueryTable03          = """
        |SELECT (CASE WHEN IFNULL(HDL.FTPmhNameSlip,'') = '' THEN HDL.FTPmhName ELSE HDL.FTPmhNameSlip END) AS FTPmdGrpName,PD.FCXpdDis
        |    FROM $tTblSalPD PD
        |    INNER JOIN TPMTPmtHD_L HDL ON HDL.FTPmhDocNo = PD.FTPmhDocNo
        |    WHERE PD.FTBchCode =  '${tVB_BchCode}' AND PD.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    AND PD.FCXpdDis <> 0
        |    AND PD.FTXpdGetType <> '4'
        |GROUP BY HDL.FTPmhNameSlip,HDL.FTPmhName,PD.FCXpdDis
    """.trimMargin()

        this.tQueryTable04          = """
        |SELECT 
        |    substr(CAST(HD.FDXshDocDate as TEXT),0,20) AS FDXshDocDate,
        |    HD.FCXshTotal,HD.FCXshTotalNV,HD.FCXshTotalNoDis,
        |    HD.FCXshTotalB4DisChgV,HD.FCXshTotalB4DisChgNV,HD.FTXshDisChgTxt,
        |    HD.FCXshDis,HD.FCXshChg,HD.FCXshTotalAfDisChgV,HD.FCXshTotalAfDisChgNV,
        |    HD.FCXshRefAEAmt,HD.FCXshAmtV,HD.FCXshAmtNV,
        |    HD.FCXshVat,HD.FCXshVatable,HD.FCXshGrand,HD.FTXshRmk,HD.FCXshRnd,HD.FTCstCode, 
        |    HD.FTXshRefExt,HD.FTUsrCode,User_L.FTUsrName,HD.FNXshDocPrint,HD.FTXshRefInt
        |FROM $tTblSalHD HD
        |LEFT JOIN TCNMUser_L User_L ON HD.FTUsrCode = User_L.FTUsrCode 
        |WHERE HD.FTBchCode =  '$tVB_BchCode'
        |AND HD.FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        this.tQueryTable05          = """
            |SELECT FTBchCode, FTXshDocNo, FDXhdDateIns, FTXhdDisChgTxt , FTXhdDisChgType,
            |    FCXhdTotalAfDisChg, FCXhdDisChg, FCXhdAmt, FTXhdRefCode
            |FROM $tTblSalHDDis
            |WHERE FTBchCode =  '$tVB_BchCode' 
            |AND FTXshDocNo = '$tVB_SaleDocNo'  
    """.trimMargin()

        this.tQueryTable06          = """
        |SELECT FTRdhDocType
        |FROM $tTblSalRD
        |WHERE FTBchCode = '${tVB_BchCode}' 
        |AND FTXshDocNo = '${this.tVB_SaleDocNo}'
    """.trimMargin()

        this.tQueryTable07          = """
        |SELECT SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM $tTblSalDT
        |WHERE FTBchCode = '$tVB_BchCode' 
        |AND FTXshDocNo = '$tVB_SaleDocNo' 
        |AND FTXsdStaPdt <> '4'
        """.trimMargin()

        this.tQueryTable08          = """
    |SELECT RCV.FTRcvCode,IFNULL(
        |    CASE WHEN IFNULL(RCVL.FTRcvName,'') = '' 
        |    THEN (SELECT FTRcvName FROM TFNMRcv_L
        |    WHERE FTRcvCode = RCV.FTRcvCode AND FNLngID = '${CVB.nVB_Language}' LIMIT 1 ) 
        |    ELSE RCVL.FTRcvName END,'') AS FTRcvName,
        |    RCV.FCXrcUsrPayAmt,FCXrcDep,FCXrcChg,RCV.FTXrcRefNo1,RCV.FTXrcRefNo2,RCV.FCXrcNet,RCVM.FTFmtCode
    |        FROM $tTblSalRC RCV
    |        LEFT JOIN TFNMRcv_L RCVL ON RCV.FTRcvCode = RCVL.FTRcvCode AND RCVL.FNLngID = '${CVB.nVB_Language}'
    |        INNER JOIN TFNMRcv RCVM ON RCV.FTRcvCode = RCVM.FTRcvCode AND RCVM.FTFmtCode <> '020'
    |        WHERE RCV.FTBchCode =  '$tVB_BchCode'
    |        AND RCV.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |    ORDER BY RCV.FNXrcSeqNo
    """.trimMargin()

        this.tQueryTable09           = """
    |SELECT FTBchCode, FTXshDocNo,FTXshCardID,FTXshCardNo,FTXshCstName,
    |FTXshCstTel,IFNULL(FCXshCstPnt,0) AS FCXshCstPnt, IFNULL(FCXshCstPntPmt,0) AS FCXshCstPntPmt,FTXshCtrName
    |,IFNULL(FCXshCstPntUse,0) AS FCXshCstPntUse
    |FROM $tTblSalHDCst
    |WHERE FTBchCode =  '$tVB_BchCode'
    |AND FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        this.tQueryTable10       = """
            |SELECT FCTxnPntBillQty,FTMemCode,FCTxnPntB4Bill FROM $tTblTxnSal WHERE FTTxnRefDoc LIKE '$tC_TxnRefCode' 
            |
    """.trimMargin()

        this.tQueryTable11       = """
            |SELECT FCRedPntBillQty,FTMemCode,FCRedPntB4Bill FROM $tTblTxnRD WHERE FTRedRefDoc LIKE '$tC_TxnRefCode'
    """.trimMargin()

        this.tQueryTable12          = """
        |SELECT IFNULL(SUM(IFNULL(FNXrdPntUse,0)),0) AS FNXrdPntUse  FROM $tTblSalRD  
        |WHERE FTBchCode =  '$tVB_BchCode' AND FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        this.tQueryTable13       = """
    |SELECT DISTINCT FTPmhDocNo,FTXpdCpnText,FCXpdGetQtyDiv
    |FROM $tTblSalPD
    |WHERE FTBchCode =  '${tVB_BchCode}'
    |AND FTXshDocNo = '${this.tVB_SaleDocNo}'
    |AND FTXpdCpnText IS NOT NULL
    """.trimMargin()

        this.tQueryTable14       = """
    |SELECT DISTINCT PD.FTPmhDocNo,PD.FTCpdBarCpn,PD.FCXpdGetQtyDiv ,IFNULL(IMG.FTImgObj,'') AS FTImgPath
    |FROM $tTblSalPD PD
    |LEFT JOIN TCNTPdtPmtCG CG ON CG.FTPmhDocNo = PD.FTPmhDocNo AND FTPgtStaGetType = '6'
    |LEFT JOIN TCNMImgObj IMG ON IMG.FTImgTable = 'TFNTCouponHD' AND IMG.FTImgRefID = CG.FTCphDocNo
    |WHERE PD.FTBchCode =  '${tVB_BchCode}'
    |AND PD.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |AND PD.FTCpdBarCpn <> ''
    """.trimMargin()

        this.tQueryTable15       = """
    |SELECT FTBchCode, FTXshDocNo, FNXrcSeqNo, FCXrcNet, FNXrcQtyMth,FCXrcAmtMth, FCXrcFee, FCXrcInterest, FCXrcAmt
    |FROM $tTblSalRCSpc Where FTXshDocNo = '${this.tVB_SaleDocNo}'
    """.trimMargin()

        this.tQueryTable16       = """
    |SELECT RCV.FTXrcRefNo1,RCV.FCXrcUsrPayAmt,RCV.FCXrcNet
    |        FROM $tTblSalRC RCV
    |        LEFT JOIN TFNMRcv RCVM ON RCV.FTRcvCode = RCVM.FTRcvCode AND RCVM.FTFmtCode == '011'
    |        WHERE RCV.FTBchCode =  '$tVB_BchCode'
    |        AND RCV.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |    ORDER BY RCV.FNXrcSeqNo
    """.trimMargin()

        this.tQueryHeader =   """
            |SELECT MSD.FTSmgType,MSD.FNSmgSeq,MSD.FTSmgName
            |FROM TCNMSlipMsgHD_L MSH 
            |INNER JOIN TCNMSlipMsgDT_L MSD ON MSD.FTSmgCode = MSH.FTSmgCode
            |   AND MSD.FNLngID = MSH.FNLngID
            |   AND MSD.FNLngID = '${CVB.nVB_Language}'
            |WHERE MSH.FTSmgCode = '${CVB.tVB_SmgCode}'
            |ORDER BY MSD.FTSmgType,MSD.FNSmgSeq
    """.trimMargin()

        oFontResource = ResourcesCompat.getFont(this.context!!, R.font.thsarabunbold)

        oAlignCenter.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.CENTER
            typeface    = oFontResource
        }

        oAlignLeft.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.LEFT
            typeface    = oFontResource
        }

        oAlignRight.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.RIGHT
            typeface    = oFontResource
        }

        rect_paint.apply {
            style       = Paint.Style.FILL
            color       = Color.WHITE
        }

        text_paint.apply{
            color       = Color.WHITE
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.RIGHT
            typeface    = oFontResource
        }

        this.oDatabaseCommand = CVB.oVB_AdaDB

    }

}

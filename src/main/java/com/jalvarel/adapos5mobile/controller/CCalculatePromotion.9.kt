package com.jalvarel.adapos5mobile.controller

import android.database.Cursor
import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.model.CmlPromo03Value
import com.jalvarel.adapos5mobile.model.CmlPromo04Value
import com.jalvarel.adapos5mobile.model.CmlPromo06Value
import com.jalvarel.adapos5mobile.model.CmlPromo07Value
import com.jalvarel.adapos5mobile.model.CmlPromo09Value
import com.jalvarel.adapos5mobile.model.CmlPromo12Value
import com.jalvarel.adapos5mobile.utilities.CSP

class CCalculatePromotion(private val oC_DB: CAdaAccDB, private val oC_CSP: CSP) {

    private var nC_PmtProcess            = 0

    //Process
    //----- Get Stragec Buy Condition
    private var tStaBuyCond : String? = null
    private var tStaEffect  : String? = null
    private var tStaCalSum  : String? = null
    private var tStaOnTopPmt: String? = null
    private var tStaRcvFree : String? = null
    private var tStaGetType : String? = null
    private var tStaGetPdt  : String? = null

    private var cPgtGetNet  : Double            = 0.0

    private var nSeqNoCB    : Int               ?= null

    private var cPmtQtyDiv  : Double?           = null
    private var cMinValue   : Double?           = null
    private var cQtyUse     : Double?           = null
    private var cQtyPdt     : Double?           = null
    private var cQtyUpd     : Double?           = null
    private var cGetValue   : Double?           = null
    private var cGetDis     : Double?           = null
    private var cQtyGet     : Double?           = null
    private var cNet        : Double?           = null
    private var cSetPrice   : Double?           = null

    private var tPdtCode    : String?           = null
    private var tPunCode    : String?           = null
    private var nSeqNo      : Int?              = null
    private var tCstCode    : String?           = null
    private var tPmdGrpName : String?           = null


    fun C_PRCxProcess(ptPmhDocNo : String, ptTblCal : String, ptTblPD : String, ptTblPmtExc : String) {
        nC_PmtProcess++
        oC_CSP.C_WRIxLogToFileTime("C_PRCxProcess : $nC_PmtProcess")

        var oGrpType    = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                		SELECT DISTINCT TMP.FTPmdGrpName AS FT01,
                            PD.FTPmdGrpType AS FT02
                        FROM $ptTblCal TMP
                        INNER JOIN $ptTblPD PD ON PD.FTPmhCode = TMP.FTPmhDocNo AND PD.FTPmdGrpName = TMP.FTPmdGrpName
                        WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'
                        ORDER BY PD.FTPmdGrpType
            """.trimIndent()
        )

        if(oGrpType.size > 0){
            for(oattr in oGrpType){
                tPmdGrpName         = oattr.FT01 //Get Group ดึงมา Type จาก Tem Promotion
                if(oattr.FT02 == "1"){ //Type 1 Buy x Get y
                    var oPromo6     = oC_DB.getAll(
                        CmlPromo06Value::class.java,
                        """
                                SELECT CAST(TMP.FCPbyGetQtyDiv AS INT) as FT01, PMT.FCPbyMinValue as FT02,TMP.FTPbyStaBuyCond as FT03
                                ,PMT.FTPmhStaRcvFree as FT04, PMT.FTPmhStaOnTopPmt as FT05
                                , TMP.FCPbyBuyAmt AS FT06   --*Kit 65-04-13
                                FROM $ptTblCal TMP
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                LIMIT 1
                                """.trimIndent()
                    )
                    if(oPromo6.size > 0){
                        cPmtQtyDiv      = oPromo6[0].FT01.toDouble()
                        cMinValue       = oPromo6[0].FT02.toDouble()
                        tStaBuyCond     = oPromo6[0].FT03
                        tStaRcvFree     = oPromo6[0].FT04
                        tStaOnTopPmt    = oPromo6[0].FT05
                    }

                    //อัพเดทสินค้าเข้ากลุ่ม
                    C_GETbExecQueryDone(
                        " UPDATE TTmpPD",
                        """
                                 UPDATE $ptTblPD
                                    SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                    ,FTXpdGetType = '1'
                                    ,FCXpdGetValue = 0
                                    ,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FTXpdStaRcv = '$tStaRcvFree'
                                    ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                    AND FTPmdGrpName = '$tPmdGrpName'
                            """.trimIndent()
                    )

                    cQtyUse = (cPmtQtyDiv!! * cMinValue!!)

                    if(tStaBuyCond == "1"){ //เฉพาะสินค้าในกลุ่ม
                        if(tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่มธรรมดา
                            var oPD   = oC_DB.getAll(
                                CmlPromo04Value::class.java,
                                """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                        """.trimIndent()
                            )
                            if (oPD.size > 0) {
                                for (oPt in oPD) {
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()

                                    if (cQtyUse!! >= cQtyPdt!!) {
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                    } else {
                                        cQtyUpd     = cQtyUse
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaOnTopPmt == "2") {
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaGetType == "4") { //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                        UPDATE $ptTblPD
                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                            ,FCXsdQty = $cQtyUpd
                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                        UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                    """.trimIndent()
                                        )
                                    }

                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode
                                                ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                        """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode        = oPt.FT01
                                        tPunCode        = oPt.FT02
                                        nSeqNo          = oPt.FT03.toInt()
                                        cQtyPdt         = oPt.FT04.toDouble()

                                        if (cQtyUse!! >= cQtyPdt!!) {
                                            cQtyUpd     = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                        } else {
                                            cQtyUpd     = cQtyUse
                                            cQtyUse     = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                        UPDATE $ptTblPD
                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                            ,FCXsdQty = $cQtyUpd
                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                        UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                    """.trimIndent()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        if(tStaGetPdt == "2"){ //ไม่เอาสินค้าในกลุ่ม
                            var oPDNotInGrp   = oC_DB.getAll(
                                CmlPromo04Value::class.java,
                                """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                """.trimIndent()
                            )
                            if(oPDNotInGrp.size > 0){
                                for(oPt in oPDNotInGrp){
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()

                                    if(cQtyUse!! >= cQtyPdt!!){
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse     = (cQtyUse!! - cQtyPdt!!)
                                    } else {
                                        cQtyUpd     = cQtyUse
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaOnTopPmt == "2"){
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaGetType == "4"){ //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(),0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }

                                    if(cQtyUse == 0.0){ break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode = oPt.FT01
                                        tPunCode = oPt.FT02
                                        nSeqNo = oPt.FT03.toInt()
                                        cQtyPdt = oPt.FT04.toDouble()

                                        if (cQtyUse!! >= cQtyPdt!!) {
                                            cQtyUpd = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                        } else {
                                            cQtyUpd = cQtyUse
                                            cQtyUse = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                    }

                    if(tStaBuyCond == "2"){ //ซื้อทุกรายการ
                        //หา Qty ที่ซื้อ
                        if(tStaOnTopPmt == "2"){
                            cQtyUse = oPromo6[0].FT06.toDouble()
                        }
                        if(tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่มธรรมดา
                            var oPD   = oC_DB.getAll(
                                CmlPromo06Value::class.java,
                                """
                                    SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                        FROM $ptTblPD PD
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                        AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                        ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                """.trimIndent()
                            )
                            if (oPD.size > 0) {
                                for (oPt in oPD) {
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()
                                    cNet            = oPt.FT05.toDouble()
                                    cSetPrice       = oPt.FT06.toDouble()

                                    if (cQtyUse!! >= cNet!!) {
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse = (cQtyUse!! - cNet!!)
                                    } else {
                                        cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaOnTopPmt == "2") {
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                """.trimIndent()
                                        )
                                    }
                                    if (tStaGetType == "4") { //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                        )
                                        C_GETbExecQueryDone(
                                            "UPDATE TTmpPD",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo06Value::class.java,
                                    """
                                    SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                        FROM $ptTblPD PD
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                        AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                        ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode = oPt.FT01
                                        tPunCode = oPt.FT02
                                        nSeqNo = oPt.FT03.toInt()
                                        cQtyPdt = oPt.FT04.toDouble()
                                        cNet            = oPt.FT05.toDouble()
                                        cSetPrice       = oPt.FT06.toDouble()

                                        if (cQtyUse!! >= cNet!!) {
                                            cQtyUpd = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cNet!!)
                                        } else {
                                            cQtyUpd = Math.ceil(cQtyUse!!/cSetPrice!!)
                                            cQtyUse = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "UPDATE TTmpPD",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                        if(tStaGetPdt == "2"){ //ไม่เอาสินค้าในกลุ่ม
                            var oPDNotInGrp   = oC_DB.getAll(
                                CmlPromo06Value::class.java,
                                """
                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                            FROM $ptTblPD PD
                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                            AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                    """.trimIndent()
                            )
                            if(oPDNotInGrp.size > 0){
                                for(oPt in oPDNotInGrp){
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()
                                    cNet            = oPt.FT05.toDouble()
                                    cSetPrice       = oPt.FT06.toDouble()

                                    if(cQtyUse!! >= cNet!!){
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse     = (cQtyUse!! - cNet!!)
                                    } else {
                                        cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaOnTopPmt == "2"){
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaGetType == "4"){ //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(),0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode 'AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }

                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo06Value::class.java,
                                    """
                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                            FROM $ptTblPD PD
                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                            AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                    """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode        = oPt.FT01
                                        tPunCode        = oPt.FT02
                                        nSeqNo          = oPt.FT03.toInt()
                                        cQtyPdt         = oPt.FT04.toDouble()
                                        cNet            = oPt.FT05.toDouble()
                                        cSetPrice       = oPt.FT06.toDouble()

                                        if (cQtyUse!! >= cNet!!) {
                                            cQtyUpd     = cQtyPdt
                                            cQtyUse     = (cQtyUse!! - cNet!!)
                                        } else {
                                            cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                            cQtyUse     = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()

                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode 'AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                    }
                }

                //2. เพิ่มสินค้าในกลุ่ม
                if(oattr.FT02 == "2"){ //Type 2  ซื้อในกลุ่ม
                    var oGrpGetPdt  = oC_DB.getAll(
                        CmlPromo07Value::class.java,
                        """
                                SELECT CAST(TMP.FCPbyGetQtyDiv AS INT) as FT01
                                        ,IFNULL(PMT.FCPbyMinValue,0) as FT02
                                        ,TMP.FTPbyStaBuyCond as FT03
                                        ,PMT.FTPmhStaRcvFree as FT04
                                        ,PMT.FTPmhStaOnTopPmt as FT05
                                        ,TMP.FTPgtStaGetType as FT06
                                        ,TMP.FCPgtGetValue as FT07
                                FROM $ptTblCal TMP
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                AND TMP.FTPgtStaGetType IS NOT NULL --*Kit 65-02-09
                                GROUP BY TMP.FTPmhDocNo
                                LIMIT 1
                        """.trimIndent()
                    )
                    if(oGrpGetPdt.size > 0){
                        Log.d("oPromo7Value:", oGrpGetPdt.size.toString())

                        for(oGrpGet in oGrpGetPdt){
                            cPmtQtyDiv      = oGrpGet.FT01.toDouble()
                            cMinValue       = oGrpGet.FT02.toDouble()
                            tStaBuyCond     = oGrpGet.FT03
                            tStaRcvFree     = oGrpGet.FT04
                            tStaOnTopPmt    = oGrpGet.FT05
                            tStaGetType     = oGrpGet.FT06
                            cGetValue       = oGrpGet.FT07.toDouble()

                            C_GETbExecQueryDone(
                                "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                """
                                UPDATE $ptTblPD
                                SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                ,FTXpdGetType = '$tStaGetType'
                                ,FCXpdGetValue = $cGetValue
                                ,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                ,FTXpdStaRcv = '$tStaRcvFree'
                                ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                        """.trimIndent()
                            )


                            var oGetGrp    = oC_DB.getAll(
                                CmlPromo02Value::class.java,
                                """
                                      SELECT DISTINCT FNPbySeq as FT01,FCPgtGetQty as FT02
                                        FROM TPMTPmtTmp
                                        WHERE FTPmhDocNo = '$ptPmhDocNo'
                                        AND FTPmdGrpName = '$tPmdGrpName'
                                        AND FNPbySeq > 0    --*Kit 65-04-13
                                        UNION ALL
                                        SELECT DISTINCT FNPgtSeq as FT01,FCPgtGetQty as FT02
                                        FROM TPMTPmtTmp
                                        WHERE FTPmhDocNo = '$ptPmhDocNo'
                                        AND FTPmdGrpName = '$tPmdGrpName'
                                        --AND FTPgtStaGetType = '5'
                                """.trimIndent()
                            )
                            if(oGetGrp.size > 0){
                                for(oGrp in oGetGrp){
                                    nSeqNo          = oGrp.FT01.toInt()
                                    cQtyGet         = oGrp.FT02.toDouble()

                                    cQtyUse         = cQtyGet!! * cPmtQtyDiv!!
                                    if(cQtyUse == 0.0){cQtyUse = cPmtQtyDiv}

                                    if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                        var oPD = oC_DB.getAll(
                                            CmlPromo04Value::class.java,
                                            """
                                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                        )
                                        if (oPD.size > 0) {
                                            for (oPt in oPD) {
                                                tPdtCode = oPt.FT01
                                                tPunCode = oPt.FT02
                                                nSeqNo = oPt.FT03.toInt()
                                                cQtyPdt = oPt.FT04.toDouble()

                                                if (tStaEffect == "2") {
                                                    cQtyUse = cQtyPdt
                                                    cQtyUpd = cQtyPdt
                                                } else {
                                                    if (cQtyUse!! >= cQtyPdt!!) {
                                                        cQtyUpd = cQtyPdt
                                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                    } else {
                                                        cQtyUpd = cQtyUse
                                                        cQtyUse = 0.0
                                                    }
                                                }

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                UPDATE $ptTblPD
                                                                        SET FTXpdStaCalPmt = '1'
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                            """.trimIndent()
                                                )

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                )

                                                if (tStaOnTopPmt == "2") {
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                    )
                                                }
                                                if (tStaGetType == "4") { //ราคาเฉพาะ
                                                    var cSetPrice = C_GETxgGetSingleValueString(
                                                        """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdQty = $cQtyUpd
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' 
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                        """.trimIndent()
                                                    )
                                                }

                                                if (cQtyUse == 0.0) { break }
                                            }
                                        }
                                    }
                                    if(tStaGetPdt == "2"){  //ไม่เอาสินค้าในกลุ่ม
                                        var oPD = oC_DB.getAll(
                                            CmlPromo04Value::class.java,
                                            """
                                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                        )

                                        if (oPD.size > 0) {
                                            for (oPt in oPD) {
                                                tPdtCode = oPt.FT01
                                                tPunCode = oPt.FT02
                                                nSeqNo = oPt.FT03.toInt()
                                                cQtyPdt = oPt.FT04.toDouble()

                                                if (tStaEffect == "2") {
                                                    cQtyUse = cQtyPdt
                                                    cQtyUpd = cQtyPdt
                                                } else {
                                                    if (cQtyUse!! >= cQtyPdt!!) {
                                                        cQtyUpd = cQtyPdt
                                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                    } else {
                                                        cQtyUpd = cQtyUse
                                                        cQtyUse = 0.0
                                                    }
                                                }

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                UPDATE $ptTblPD
                                                                        SET FTXpdStaCalPmt = '1'
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                            """.trimIndent()
                                                )

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                )

                                                if (tStaOnTopPmt == "2") {
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                    )
                                                }
                                                if (tStaGetType == "4") { //ราคาเฉพาะ
                                                    var cSetPrice = C_GETxgGetSingleValueString(
                                                        """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdQty = $cQtyUpd
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                        """.trimIndent()
                                                    )
                                                }

                                                if (cQtyUse == 0.0) { break }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                //3. ซื้อและเลือก
                if(oattr.FT02 == "3"){ //Type 3  ซื้อและเลือก
                    var oPromo12    = oC_DB.getAll(
                        CmlPromo12Value::class.java,
                        """
                                SELECT CAST(FCPbyGetQtyDiv AS Int)       as FT01,
                                    TMP.FTPbyStaBuyCond     as FT02,
                                    TMP.FTPbyStaCalSum      as FT03,
                                    TMP.FCPgtGetValue       as FT04,
                                    IFNULL(FCPgtGetDis,0)   as FT05,
                                    FNPbySeqNo              as FT06,
                                    TMP.FTPmhStaOnTopPmt    as FT07,
                                    TMP.FTPmhStaRcvFree     as FT08,
                                    TMP.FTPgtStaGetType     as FT09,
                                    FTPgtStaEffect          as FT10,
                                    PMT.FTPgtStaGetPdt      as FT11,
                                    TMP.FCPgtGetNet         as FT12
                                FROM $ptTblCal TMP
        
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                AND PMT.FNPgtSeq > 0  --*Kit 65-04-15
                                LIMIT 1 --*Kit 65-04-15
                        """.trimIndent())

                    if(oPromo12.size > 0) {
                        Log.d("oPromo12Value:", oPromo12.size.toString())

                        for (oPeomo12 in oPromo12) {
                            cPmtQtyDiv      = oPeomo12.FT01.toDouble()
                            tStaBuyCond     = oPeomo12.FT02
                            tStaCalSum      = oPeomo12.FT03
                            cGetValue       = oPeomo12.FT04.toDouble()
                            cGetDis         = oPeomo12.FT05.toDouble()
                            nSeqNoCB        = oPeomo12.FT06.toInt()
                            tStaOnTopPmt    = oPromo12[0].FT07
                            tStaRcvFree     = oPromo12[0].FT08
                            tStaGetType     = oPromo12[0].FT09
                            tStaEffect      = oPromo12[0].FT10
                            tStaGetPdt      = oPromo12[0].FT11
                            cPgtGetNet      = oPromo12[0].FT12.toDouble()

                            if(tStaBuyCond == "1" || tStaBuyCond == "3" || tStaBuyCond == "5") {
                                C_GETbExecQueryDone(
                                    "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                    """
                                        UPDATE $ptTblPD
                                        SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                        ,FTXpdGetType = '$tStaGetType'
                                        ,FCXpdGetValue = $cGetValue
                                        --,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo' AND FNPbySeqNo = $nSeqNoCB),0)
                                        ,FCXpdDis = IFNULL((SELECT CASE WHEN SUM(FCPgtGetDis)> SUM(FCPgtGetNet) THEN SUM(FCPgtGetNet) ELSE SUM(FCPgtGetDis) END FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                        ,FTXpdStaRcv = '$tStaRcvFree'
                                        ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                """.trimIndent()
                                )

                                var oGetGrp = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT DISTINCT FTPmdGrpName as FT01,FCPbyMinValue as FT02,FNPbySeq as FT03,FCPgtGetQty as FT04
                                            FROM TPMTPmtTmp
                                            WHERE FTPmhDocNo = '$ptPmhDocNo'
                                            AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )
                                if (oGetGrp.size > 0) {
                                    for (oGrp in oGetGrp) {
                                        tPmdGrpName = oGrp.FT01
                                        cQtyUse     = oGrp.FT02.toDouble()
                                        nSeqNo      = oGrp.FT03.toInt()
                                        cQtyGet     = oGrp.FT04.toDouble()

                                        cQtyUse = if(cQtyUse == null)
                                            (0.0 + cQtyGet!!) * cPmtQtyDiv!!
                                        else
                                            (cQtyUse!! + cQtyGet!!) * cPmtQtyDiv!!

                                        //กรณี i มี Seq = 0 ไม่บังคับ และ มีการดึงสินค้าซ้ำ
                                        if(nSeqNoCB == 0 || nSeqNo == nSeqNoCB) {

                                            if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo04Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cQtyPdt!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                            } else {
                                                                cQtyUpd = cQtyUse
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                    SET FTXpdStaCalPmt = '1'
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )

                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) {
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                            if (tStaGetPdt == "2") { //ไม่เอาสินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo04Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cQtyPdt!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                            } else {
                                                                cQtyUpd = cQtyUse
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                            SET FTXpdStaCalPmt = '1'
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )

                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) {
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (tStaBuyCond == "2" || tStaBuyCond == "4" || tStaBuyCond == "6") {
                                C_GETbExecQueryDone(
                                    "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                    """
                                    UPDATE $ptTblPD
                                    SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                    ,FTXpdGetType = '$tStaGetType'
                                    ,FCXpdGetValue = $cGetValue
                                    --,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FCXpdDis = IFNULL((SELECT CASE WHEN SUM(FCPgtGetDis)> SUM(FCPgtGetNet) THEN SUM(FCPgtGetNet) ELSE SUM(FCPgtGetDis) END FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FTXpdStaRcv = '$tStaRcvFree'
                                    ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )

                                var oGetGrp = oC_DB.getAll(
                                    CmlPromo03Value::class.java,
                                    """
                                          SELECT DISTINCT FTPmdGrpName as FT01,FCPbyMinValue as FT02,FNPbySeq as FT03
                                            FROM TPMTPmtTmp
                                            WHERE FTPmhDocNo = '$ptPmhDocNo'
                                            AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )
                                if (oGetGrp.size > 0) {
                                    for (oGrp in oGetGrp) {
                                        tPmdGrpName = oGrp.FT01
                                        cQtyUse     = oGrp.FT02.toDouble()
                                        nSeqNo      = oGrp.FT03.toInt()

                                        cQtyUse     = cQtyUse!! * cPmtQtyDiv!!
                                        if(tStaBuyCond == "4"){ cQtyUse = cPgtGetNet }

                                        //กรณี i มี Seq = 0 ไม่บังคับ และ มีการดึงสินค้าซ้ำ
                                        if(nSeqNoCB == 0 || nSeqNo == nSeqNoCB) {
                                            if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo06Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdSetPrice as FT05,FCXsdNet as FT06
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()
                                                        cSetPrice = oPt.FT05.toDouble()
                                                        cNet = oPt.FT06.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cNet!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cNet!!)
                                                            } else {
                                                                cQtyUpd = Math.ceil(cQtyUse!! / cSetPrice!!)
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                    SET FTXpdStaCalPmt = '1'
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                        )
                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )
                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode
                                                                        AND PD.FTPunCode = PPL.FTPunCode
                                                                        AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            if (tStaGetPdt == "2") { //ไม่เอาสินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo06Value::class.java,
                                                    """
                                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdSetPrice as FT06,FCXsdNet as FT06
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()
                                                        cSetPrice = oPt.FT05.toDouble()
                                                        cNet = oPt.FT06.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cNet!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cNet!!)
                                                            } else {
                                                                cQtyUpd = Math.ceil(cQtyUse!! / cSetPrice!!)
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                            SET FTXpdStaCalPmt = '1'
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )
                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )
                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) { break }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        //Delete Pd
        C_GETbExecQueryDone("DELETE " + ptTblPD + " FTPmhCode = '$ptPmhDocNo'",
            """
                            DELETE FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTXpdStaCalPmt IS NULL
                        """.trimIndent())

        // ลบสินค้าที่ Qty <= 0
        C_GETbExecQueryDone("DELETE FROM " + ptTblPD + " FCXsdQty <= 0",
            """
                DELETE FROM $ptTblPD WHERE IFNULL(FCXsdQty,0) <= 0 OR (IFNULL(FCXsdNetAfDis,0) <= 0 AND FCXsdSalePrice > 0)
            """.trimIndent())

        //Update GetType
        var oGrpPmt    = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                 SELECT TMP.FTPgtStaGetType as FT01, TMP.FCPgtGetValue as FT02 FROM $ptTblPD PD
                    INNER JOIN $ptTblCal TMP ON PD.FTPmhCode = TMP.FTPmhDocNo AND PD.FTPmdGrpName = TMP.FTPmdGrpName
                    WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'
                    AND TMP.FTPgtStaGetType IS NOT NULL
            """.trimIndent()
        )

        if(oGrpPmt.size > 0){
            C_GETbExecQueryDone(
                "",
                """
                        UPDATE $ptTblPD
                        SET FTXpdGetType = IFNULL("${oGrpPmt[0].FT01}",'1')
                        ,FCXpdGetValue = IFNULL("${oGrpPmt[0].FT02}",0)
                        WHERE FTPmhCode = '$ptPmhDocNo'
                        
                    """.trimIndent()
            )
        }

        //ตรวจสอบ Coupon
        if(tCstCode.isNullOrEmpty() == false){
            var oPdCode = oC_DB.getAll(
                CmlPromo09Value::class.java,
                """
                        SELECT DISTINCT	CG.FTPgtStaCoupon 	as FT01,
                                CG.FTCphDocNo		as FT02,
                                CG.FTPgtStaCoupon	as FT03,
                                CG.FTPgtCpnText		as FT04,
                                CG.FTPgtStaGetType	as FT05,
                                CAST(TMP.FCPbyGetQtyDiv AS INT)	as FT06,
                                TMP.FCPgtGetValue	as FT07,
                                TMP.FCPgtGetDis		as FT08,
                                PD.FTPmdGrpName     as FT09
                                FROM $ptTblPD PD
                        INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName AND (CG.FTPgtCpnText <> '' OR CG.FTCphDocNo <> '')
                        INNER JOIN $ptTblCal TMP ON TMP.FTPmhDocNo = CG.FTPmhDocNo
                        WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'

                        """.trimIndent()
            )
            if(oPdCode.isNotEmpty()){
                for(oPt in oPdCode){
                    C_GETbExecQueryDone(
                        "",
                        """
                                UPDATE $ptTblPD 
                                SET FTCpdBarCpn = (CASE WHEN "${oPt.FT01}" = '2' THEN "${oPt.FT02}" ELSE '' END)
                                        ,FTPgtCpnText = (CASE WHEN "${oPt.FT03}" = '3' THEN '${oPt.FT04}' ELSE '' END)
                                        ,FTXpdGetType = '${oPt.FT05}'
                                        ,FCXpdGetQtyDiv = ${oPt.FT06}
                                        ,FCXpdGetValue = IFNULL(${oPt.FT07},0)
                                        ,FCXpdDis = IFNULL(${oPt.FT08},0)
                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '${oPt.FT09}'
                            """.trimIndent()
                    )
                }
            }
        }

        var oFiPD   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                    SELECT CB.FCPbyPerAvgDis AS FT01,
                        PD.FTPmdGrpName AS FT02
                        FROM $ptTblPD PD
                         INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                         WHERE  CB.FCPbyPerAvgDis IS NOT NULL AND CB.FCPgtPerAvgDis IS NULL 
                         AND PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
        )
        if(oFiPD.size > 0){
            for(x in oFiPD){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                            """.trimIndent()
                )
            }
        }

        var oFiPD1   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                    SELECT CB.FCPgtPerAvgDis AS FT01,
                        PD.FTPmdGrpName AS FT02
                        FROM $ptTblPD PD
                        INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                        WHERE CB.FCPgtPerAvgDis IS NOT NULL AND CB.FCPbyPerAvgDis IS NULL 
                        AND PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
        )

        if(oFiPD1.size > 0){
            for(x in oFiPD1){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                                
                            """.trimIndent()
                )
            }
        }

        var oFiPD11   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                            SELECT (CASE WHEN CB.FCPbyPerAvgDis = 0 THEN CB.FCPgtPerAvgDis ELSE CB.FCPbyPerAvgDis END) AS FT01,
                                PD.FTPmdGrpName AS FT02
                            FROM $ptTblPD PD
                            INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                            WHERE  CB.FCPbyPerAvgDis IS NOT NULL AND CB.FCPgtPerAvgDis IS NOT NULL
                            AND PD.FTPmhCode = '$ptPmhDocNo'
                            GROUP BY PD.FTPmhCode
                    """.trimIndent()
        )
        if(oFiPD11.size > 0){
            for(x in oFiPD11){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0) 
                            WHERE FTPmhCode = '$ptPmhDocNo'
                            AND FTPmdGrpName = '${x.FT02}'
                    
                        """.trimIndent()
                )
            }
        }

        C_GETbExecQueryDone("",
            """
                      UPDATE $ptTblPD
                        SET FCXdtPerDisAvg = 100
                        WHERE FCXdtPerDisAvg = 0 AND FTXpdGetType = '4'
                        AND FTPmhCode = '$ptPmhDocNo'          
                         """.trimIndent()
        )

        var cGetCnt : Double = 0.0
        var oPDCount = C_GETxgGetSingleValueString(
            """
                    SELECT IFNULL(SUM(FCXdtPerDisAvg),0) AS FCXdtPerDisAvg  FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo'
                """.trimIndent(),0
        )
        cGetCnt         = (oC_CSP.C_SETcNumberFormat(oPDCount).toDouble())

        if(cGetCnt == 0.0){ //Update FCXsdDisAvg = FCXsdNet step02
            var oFiPD2   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            SELECT IFNULL(TMP.FCPgtGetDis,0) AS FT01,
                            TMP.FTPmdGrpName AS FT02
                            FROM $ptTblPD PD
                            INNER JOIN $ptTblCal TMP ON TMP.FTPmhDocNo = PD.FTPmhCode 
                                AND TMP.FTPmdGrpName = PD.FTPmdGrpName
                            WHERE PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
            )
            if(oFiPD2.size > 0){
                for(x in oFiPD2){
                    var cGetDis = x.FT01.toDouble()

                    C_GETbExecQueryDone(
                        "Update GetPerDisAvg",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cGetDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                            """.trimIndent()
                    )
                }
            }

            var oFiPD3   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                                FTPmdGrpName AS FT02
                                FROM $ptTblPD PD
                                WHERE NOT EXISTS(
                                    SELECT DISTINCT FTPmhDocNo FROM TPMTPmtTmp 
                                    WHERE FTPbyStaCalSum = '2' AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                                AND FTPmhCode = '$ptPmhDocNo'
                            GROUP BY FTPmhCode,FTPmdGrpName
                        """.trimIndent()
            )

            if(oFiPD3.size > 0){
                for(x in oFiPD3){
                    var cDisAvg = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = 
                                    IFNULL($cDisAvg,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}' --Pon 65-05-19
                                AND FCXdtPerDisAvg IS NOT NULL   --*Kit 65-02-07
                                """.trimIndent()
                    )
                }
            }

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        --SET FCXdtDisAvg = IFNULL(((FCXsdNet*FCXdtPerDisAvg)/FCXdtDisAvg),0)
                        SET FCXdtDisAvg = (CASE WHEN FCXdtDisAvg = 0 THEN 0 ELSE (CASE WHEN ((FCXsdNetAfDis * FCXdtPerDisAvg) / FCXdtDisAvg) < FCXsdNetAfDis THEN ((FCXsdNetAfDis * FCXdtPerDisAvg) / FCXdtDisAvg) ELSE FCXsdNetAfDis END) END) --*Kit 65-02-07
                        WHERE FTPmhCode = '$ptPmhDocNo'
                        AND FCXdtPerDisAvg IS NOT NULL  --*Kit 65-02-07
                        AND FCXdtPerDisAvg > 0  --*Kit 65-04-15
                """.trimIndent()
            )

            var oFiPD5   = oC_DB.getAll(
                CmlPromo03Value::class.java,
                """
                        SELECT MAX(FCXdtPerDisAvg)-SUM(FCXdtDisAvg) AS FT01,
                        MAX(FNSdtSeqNo) AS FT02,
                        FTPmdGrpName AS FT03
                        FROM $ptTblPD 
                            WHERE FTPmhCode = '$ptPmhDocNo'
                        GROUP BY FTPmhCode,FTPmdGrpName
                        HAVING MAX(FCXdtPerDisAvg) <> SUM(FCXdtDisAvg)
                """.trimIndent()
            )

            if(oFiPD5.size > 0){
                for(x in oFiPD5){
                    var cGetSum : Double =  x.FT01.toDouble()
                    var nGetSeqNo : Int =  x.FT02.toInt()
                    C_GETbExecQueryDone("",
                        """
                            UPDATE $ptTblPD
                                --SET FCXdtDisAvg = FCXdtDisAvg + IFNULL($cGetSum,0)
                                SET FCXdtDisAvg = (CASE WHEN (FCXdtDisAvg + IFNULL($cGetSum,0)) <= FCXsdNetAfDis THEN (FCXdtDisAvg + IFNULL($cGetSum,0)) ELSE FCXdtDisAvg END)  --*Kit 65-02-07
                            WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT03}'
                                AND FNSdtSeqNo = $nGetSeqNo
                    """.trimIndent())
                }
            }
        } else { //Update FCXsdDisAvg = FCXsdNet step02
            var oFiPD3   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                            '' AS FT02
                            FROM $ptTblPD PD
                            WHERE FCXdtPerDisAvg > 0		-- 13. --
                            AND NOT EXISTS
                                (SELECT DISTINCT FTPmhDocNo 
                                FROM TPMTPmtTmp 
                                WHERE FTPbyStaCalSum = '2' 
                                AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                            GROUP BY FTPmhCode
                    """.trimIndent()
            )
            if(oFiPD3.size > 0){
                for(x in oFiPD3){
                    var cGetDisAvg = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = IFNULL($cGetDisAvg,0)
                                WHERE FCXdtPerDisAvg > 0    --*Kit 65-02-07
                                AND FTPmhCode = '$ptPmhDocNo'
                            """.trimIndent()
                    )
                }
            }

            var oFiPD2   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                            '' AS FT02
                            FROM $ptTblPD PD
                            WHERE FCXdtPerDisAvg > 0		-- 13. --
                            AND EXISTS
                                (SELECT DISTINCT FTPmhDocNo 
                                FROM TPMTPmtTmp 
                                WHERE FTPbyStaCalSum = '2' 
                                AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                            GROUP BY FTPmhCode
                    """.trimIndent()
            )
            if(oFiPD2.size > 0){
                for(x in oFiPD2){
                    var nGetDis = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = IFNULL($nGetDis,0)
                                WHERE FCXdtPerDisAvg > 0    --*Kit 65-02-07
                                AND FTPmhCode = '$ptPmhDocNo'
                            """.trimIndent()
                    )
                }
            }

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        --SET FCXdtDisAvg = IFNULL(((FCXsdNet*FCXpdDis)/FCXdtDisAvg),0)
                        SET FCXdtDisAvg = IFNULL(((FCXsdNetAfDis * FCXpdDis) / FCXdtDisAvg),0)  --*Kit 65-02-07
                        WHERE FCXdtPerDisAvg > 0		-- 13. --
                        AND FCXdtPerDisAvg <= 100   --*Kit 65-02-07
		                AND FCXdtDisAvg > 0
                        AND FTPmhCode = '$ptPmhDocNo'
                """.trimIndent()
            )

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        SET FCXdtDisAvg = 0
                        WHERE IFNULL(FCXdtDisAvg,0) = 0
                        AND FTPmhCode = '$ptPmhDocNo'
                """.trimIndent()
            )

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        SET FCXpdPoint = 0
                        WHERE IFNULL(FCXpdPoint,0) = 0
                        AND FTPmhCode =  '$ptPmhDocNo'
                """.trimIndent()
            )

            var oFiPD5   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                        SELECT MAX(FCXpdDis)-SUM(FCXdtDisAvg) AS FT01,
                        MAX(FNSdtSeqNo) AS FT02
                        FROM $ptTblPD 
                            WHERE FTPmhCode = '$ptPmhDocNo' 
                        GROUP BY FTPmhCode
                        HAVING MAX(FCXpdDis) <> SUM(FCXdtDisAvg)
                """.trimIndent()
            )

            if(oFiPD5.size > 0){
                for(x in oFiPD5){
                    var cGetSum = x.FT01.toDouble()
                    var nGetSeqNo = x.FT02.toInt()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                --SET FCXdtDisAvg = FCXdtDisAvg + IFNULL($cGetSum,0)
                                SET FCXdtDisAvg = (CASE WHEN (FCXdtDisAvg + IFNULL($cGetSum,0)) <= FCXsdNetAfDis THEN (FCXdtDisAvg + IFNULL($cGetSum,0)) ELSE FCXdtDisAvg END)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FNSdtSeqNo = $nGetSeqNo
                            """.trimIndent())
                }
            }
        }

        //Update Left FCXpdNet
        var oPDLeft   = oC_DB.getAll(
            CmlPromo03Value::class.java,
            """
                            SELECT FTPdtCode AS FT01, FNSdtSeqNo AS FT02, IFNULL(FCXdtDisAvg,0) AS FT03
                            FROM $ptTblPD
                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTXpdGetType != '5'
                    """.trimIndent()
        )

        if(oPDLeft.size > 0){
            for(x in oPDLeft){
                var nSeq = x.FT02.toInt()
                var cDisAvg = x.FT03.toDouble()
                C_GETbExecQueryDone("",
                    """
                    UPDATE $ptTblPD
                    SET FCXsdNetAfDis =  FCXsdNetAfDis - $cDisAvg
                        ,FCXsdSetPrice = (FCXsdNetAfDis - $cDisAvg)/FCXsdQty
                    WHERE IFNULL(FTXpdStaCalPmt,'') = ''
			        AND FTPdtCode = '${x.FT01}'
                    AND FNSdtSeqNo = $nSeq
                """.trimIndent()
                )

            }
        }

        //Insert Table Excep
        C_GETbExecQueryDone("INSERT INTO " + ptTblPmtExc,
            "INSERT INTO $ptTblPmtExc(FTPmhCode) VALUES ('$ptPmhDocNo')")

        C_GETbExecQueryDone("DELETE FROM " + ptTblPD + " FCXsdQty <= 0",
            """
                DELETE FROM $ptTblPD WHERE (IFNULL(FCXsdQty,0) <= 0 OR (IFNULL(FCXsdNetAfDis,0) <= 0 AND FCXsdSalePrice > 0)) AND IFNULL(FTXpdStaCalPmt,'') = ''
            """.trimIndent())

        //LogFile
        oC_CSP.C_WRIxLogToFileTime("C_PRCxProcess : $nC_PmtProcess End")
    }

}

package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPromo03Value
import com.jalvarel.adapos5mobile.model.CmlPromo09Value
import com.jalvarel.adapos5mobile.utilities.CSP

open class CCalculatePromotion {
    private val oC_DB = CAdaAccDB
    private val oC_CSP = CSP

    private var tCstCode: String? = null

    private var tPmhDocNo: String = ""
    private var tPmdGrpName: String = ""
    private var cQtyForSuggest: Double = 0.0
    private var tStaSuggest: String = ""
    private var tPmdGrpType: String = ""

    private var tQSelTTmpPDcQtyForSuggest: String? = null
    private var tQSelTTmpPD: String? = null

    fun C_PRCbSuggest(): Boolean {
        oC_CSP.C_WRIxLogToFileTime("C_PRCbSuggest")
        // ---------------------------------- Start ระบุกลุ่มโปรโมชั่น --------------------------------------- //
        val oPromo03Value = oC_DB.getAll(
            CmlPromo03Value::class.java,
            "SELECT PD.FTPmhCode as FT01,PD.FTPmdGrpName as FT02,CG.FTPplCode as FT03\n" +
                    "FROM TTmpPD PD\n" +
                    "INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName\n" +
                    "WHERE PD.FTXpdGetType = '4'"
        )
        if (oPromo03Value.size > 0) {
            for (item in oPromo03Value) {
                C_GETbExecQueryDone(
                    "", """                    
                    UPDATE TTmpPD
                    SET FTPplCode = '${item.FT03}'
                    INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName
                    WHERE FTPmhCode = '${item.FT01}' 
                    AND FTPmdGrpName = '${item.FT02}'
                """.trimIndent()
                )
            }
        }
        // ---------------------------------- End ระบุกลุ่มโปรโมชั่น --------------------------------------- //

        // ---------------------------------- Start Update ราคาสินค้าให้ตรงตามเงื่อนไขโปรโมชั่นg  --------------------------------------- //
        var oPromo09Value = oC_DB.getAll(
            CmlPromo09Value::class.java,
            """--SELECT (CASE WHEN CG.FTPgtStaCoupon = '2' THEN CG.FTCphDocNo ELSE '' END) AS FT01
SELECT DISTINCT (CASE WHEN CG.FTPgtStaCoupon = '2' OR CG.FTPgtStaCoupon = '4'  THEN CG.FTCphDocNo ELSE '' END) AS FT01   --*Em 65-02-07 
,(CASE WHEN CG.FTPgtStaCoupon = '3' THEN CG.FTPgtCpnText ELSE '' END) AS FT02
,CG.FTPgtStaGetType AS FT03
,IFNULL(TMP.FCPbyGetQtyDiv,PD.FCXpdGetQtyDiv) AS FT04
,IFNULL(FCXpdGetValue,0) AS FT05
,IFNULL(FCXpdDis,0) AS FT06
,PD.FTPmhCode AS FT07
,PD.FTPmdGrpName AS FT08
,(CASE WHEN CG.FTPgtStaCoupon = '4' THEN '4' ELSE CG.FTPmhStaRcvFree END) AS FT09 --*Em 65-02-07
FROM TTmpPD PD
INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName AND (CG.FTPgtCpnText <> '' OR CG.FTCphDocNo <> '')
LEFT JOIN TTmpPmtCal TMP ON TMP.FTPmhDocNo = CG.FTPmhDocNo
WHERE (TMP.FCPbyGetQtyDiv IS NOT NULL OR PD.FCXpdGetQtyDiv IS NOT NULL)    --*Em 65-02-09"""
        )
        if (oPromo09Value.size > 0) {
            for (item in oPromo09Value) {
                C_GETbExecQueryDone(
                    "",
                    """                        
                        UPDATE TTmpPD
                        SET FTCpdBarCpn = '${item.FT01}'
                        ,FTPgtCpnText = '${item.FT02}'
                        ,FTXpdGetType = '${item.FT03}'
                        ,FCXpdGetQtyDiv = ${item.FT04.toDouble()}
                        ,FCXpdGetValue = ${item.FT05.toDouble()}
                        ,FCXpdDis = ${item.FT06.toDouble()}
                        ,FTXpdStaRcv = '${item.FT09}' --*Em 65-02-07
                        WHERE FTPmhCode = '${item.FT07}'
                        AND FTPmdGrpName = '${item.FT08}'
                    """.trimIndent()
                )
            }
        }
        // ---------------------------------- End Update ราคาสินค้าให้ตรงตามเงื่อนไขโปรโมชั่น --------------------------------------- //

        // ---------------------------------- Start Update แต้มของบรรทัองทั่ว ๆ ไป --------------------------------------- //
        if (tCstCode.isNullOrEmpty() == false) {
            oPromo09Value = oC_DB.getAll(
                CmlPromo09Value::class.java,
                """SELECT TMP.FCXpdPoint as FT01
,IFNULL(FCXpdGetQtyDiv,1) as FT02
,IFNULL(FTXpdGetType,'6') as FT03
,IFNULL(FCXpdGetValue,0) as FT04
,IFNULL(FCXpdDis,0) as FT05
,PD.FTPmhCode as FT06
,TMP.FTSplCode as FT07
,TMP.FDPgtPntStart as FT08
,TMP.FDPgtPntExpired as FT09
FROM TTmpPD PD
INNER JOIN ( SELECT FTPmhCode,CG.FTSplCode,CG.FDPgtPntStart,CG.FDPgtPntExpired,
            (CASE CG.FTPgtStaPntCalType 
                WHEN '1' THEN CAST((PD.FCXsdNet/(CASE WHEN CG.FNPgtPntBuy = 0 THEN 1 ELSE CG.FNPgtPntBuy END)) AS INT) * CG.FNPgtPntGet 
                WHEN '2' THEN CAST((PD.FCXsdQty/(CASE WHEN CG.FNPgtPntBuy = 0 THEN 1 ELSE CG.FNPgtPntBuy END)) AS INT) * CG.FNPgtPntGet
                ELSE 0 END) AS FCXpdPoint
            FROM (SELECT FTPmhCode,SUM(FCXsdQty) FCXsdQty,SUM(FCXsdQty * FCXsdSetPrice) FCXsdNet
                FROM TTmpPD PD
                WHERE EXISTS(SELECT FTPdtCode FROM TCNMPdt WHERE FTPdtPoint = '1' AND FTPdtCode = PD.FTPdtCode)	-- 36. --
                GROUP BY FTPmhCode) PD
            INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode
            WHERE CG.FTPgtStaPoint = '2') TMP ON PD.FTPmhCode = TMP.FTPmhCode 
WHERE (IFNULL(FCXpdGetQtyDiv,0) <> 0
OR EXISTS(SELECT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhDocNo = PD.FTPmhCode)) -- 36. --
AND EXISTS(SELECT FTPdtCode FROM TCNMPdt WHERE FTPdtPoint = '1' AND FTPdtCode = PD.FTPdtCode)	-- 36. --"""
            )
            if (oPromo09Value.size > 0) {
                for (item in oPromo09Value) {
                    C_GETbExecQueryDone(
                        "", """                        
                        UPDATE TTmpPD
                        SET FCXpdPoint = ${item.FT01.toDouble()}
                        ,FCXpdGetQtyDiv = ${item.FT02.toDouble()}
                        ,FTXpdGetType = '${item.FT03}'
                        ,FCXpdGetValue = ${item.FT04.toDouble()}
                        ,FCXpdDis = ${item.FT05.toDouble()}
                        ,FTSplCode = '${item.FT07}'
                        ,FDXpdPntStart = '${item.FT08}'
                        ,FDXpdPntExpired = '${item.FT09}'
                        WHERE FTPmhCode = '${item.FT06}'
                """.trimIndent()
                    )
                }
            }
        }
        //  ---------------------------------- End Update แต้มของบรรทัองทั่ว ๆ ไป --------------------------------------- //
        C_GETbExecQueryDone("", """UPDATE TTmpPD
SET FTCpdBarCpn = IFNULL((SELECT FTCpdBarCpn FROM TFNTCouponDT WHERE FTCphDocNo = TTmpPD.FTCpdBarCpn LIMIT 1),'')
WHERE IFNULL(FTCpdBarCpn,'') <> ''""")

        if (tStaSuggest == "") {
            C_GETbExecQueryDone(
                "",
                "UPDATE TTmpPD SET FTPmdStaSgtPmt = '1'"
            )
            C_GETbExecQueryDone(
                "",
                "UPDATE TTmpPD SET FTPmdStaSgtPmt = '2' WHERE IFNULL(FTXpdGetType,'') <> ''"
            )

            tStaSuggest = "1"

            if (cQtyForSuggest > 0) {
                val aryBeginPmt = oC_DB.getAll(
                    CmlPromo03Value::class.java,
                    "SELECT DISTINCT FTPmhCode as FT01,FTPmdGrpName as FT02,FTPmdGrpType as FT03\n" +
                            "FROM TTmpPD\n" +
                            "WHERE FTPmdStaSgtPmt = '1'"
                )
                if (aryBeginPmt.size > 0) {
                    for (item in aryBeginPmt) {
                        tPmhDocNo = item.FT01
                        tPmdGrpName = item.FT02
                        tPmdGrpType = item.FT03
                        C_GETbExecQueryDone(
                            "",
                            """                            
                            INSERT INTO TTmpPD(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty,FCXsdQtyAll,FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType)
                            SELECT FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,0 AS FNSdtSeqNo,$cQtyForSuggest AS FCXsdQty, $cQtyForSuggest AS FCXsdQtyAll,
                                    ($cQtyForSuggest*FCXsdSetPrice) AS FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType
                            FROM TTmpPD
                            WHERE FTPmhCode = '$tPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName' AND FTPmdGrpType = '$tPmdGrpType'
                            limit 1
                    """.trimIndent()
                        )
                    }
                }
                return true
            } else {
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '' OR IFNULL(FCXpdGetQtyDiv,0) = 0"
                )
                C_GETbExecQueryDone(
                    "",
                    "  DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '4' AND IFNULL(FCXpdDis,0) = 0"
                )
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType, '') = '6' AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') =''"
                )
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FCXpdDis,0) = 0 AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') ='' AND IFNULL(FTXpdGetType, '') != '5' AND IFNULL(FTXpdStaCalPmt,'') = ''"
                )
            }
        } else {
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '' OR IFNULL(FCXpdGetQtyDiv,0) = 0"
            )
            C_GETbExecQueryDone(
                "",
                "  DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '4' AND IFNULL(FCXpdDis,0) = 0"
            )
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType, '') = '6' AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') =''"
            )
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FCXpdDis,0) = 0 AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') ='' AND IFNULL(FTXpdGetType, '') != '5' AND IFNULL(FTXpdStaCalPmt,'') = ''"
            )
        }

        oC_CSP.C_WRIxLogToFileTime("C_PRCbSuggest End")
        return false
    }

    fun C_PRExPmtEnd() {
        tQSelTTmpPD =
            "SELECT  * FROM TTmpPD WHERE FTPmdStaSgtPmt = '2' ORDER BY FTPmhCode"
        if (cQtyForSuggest > 0) {
            tQSelTTmpPDcQtyForSuggest =
                "SELECT PD.FTPmhCode,HDL.FTPmhName,MIN(IFNULL(PD.FCXpdDis,0)) AS FCXpdDis ,\n" +
                        "    PD.FTXpdGetType AS FTPgtStaGetType,\n" +
                        "    MAX(CASE WHEN IFNULL(PD.FTPgtCpnText,'') <> '' \n" +
                        "        OR IFNULL(PD.FTCpdBarCpn,'') <> '' \n" +
                        "    THEN IFNULL(PD.FTPgtCpnText,'Coupon') ELSE '' END) AS FCQtyCpn,\n" +
                        "    MAX(CASE WHEN IFNULL(PD.FCXpdPoint,0) <> 0 \n" +
                        "        THEN IFNULL(PD.FCXpdPoint,0) ELSE 0 END) AS FNQtyPnt,\n" +
                        "    SUM(PD.FCXsdQtyAll)  AS FCQtyAdd\n" +
                        "FROM TTmpPD PD\n" +
                        "LEFT JOIN TPMTPmtHD_L HDL ON PD.FTPmhCode = HDL.FTPmhDocNo\n" +
                        "WHERE PD.FNSdtSeqNo = 0\n" +
                        "GROUP BY PD.FTPmhCode,HDL.FTPmhName\n" +
                        "    --,PD.FCXpdGetValue,PD.FTXpdGetType"
        } else {
            tQSelTTmpPDcQtyForSuggest =
                "SELECT HD.FTPmhDocNo,HDL.FTPmhName,HD.FCPgtGetvalue AS FCXpdDis ,\n" +
                        "HD.FTPgtStaGetType,\n" +
                        "CAST(MAX(CASE WHEN IFNULL(HD.FTPgtCpnText,'') <> '' OR IFNULL(HD.FTCphDocNo,'') <> '' THEN IFNULL(HD.FTPgtCpnText,'Coupon') ELSE '' END) AS varchar(100)) AS FCQtyCpn,\n" +
                        "MAX(CASE WHEN IFNULL(HD.FNPgtPntGet,0) <> 0 THEN IFNULL(HD.FNPgtPntGet,0) ELSE 0 END) AS FNQtyPnt,\n" +
                        "CAST(0 AS numeric(18,4))  AS FCQtyAdd\n" +
                        "FROM TPMTPmtTmp HD\n" +
                        "LEFT JOIN TPMTPmtHD_L HDL ON HD.FTPmhDocNo = HDL.FTPmhDocNo\n" +
                        "WHERE NOT EXISTS(SELECT FTPmhCode FROM TTmpPD WHERE FTPmhCode = HD.FTPmhDocNo)\n" +
                        "GROUP BY HD.FTPmhDocNo,HDL.FTPmhName\n" +
                        "    --,HD.FCPgtGetvalue,HD.FTPgtStaGetType"
        }
    }
}

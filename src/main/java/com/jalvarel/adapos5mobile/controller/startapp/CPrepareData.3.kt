package com.jalvarel.adapos5mobile.controller.startapp

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class CPrepareData {
    private var oC_String = StringBuilder()

    /**
     * Rebuilds TPSTRedeemHDTmp in three statements: empty it, load the redeems valid today for
     * this branch, merchant and shop, then remove excluded products and branches. Any SQL error is
     * only logged, so the table can be left part way through these steps.
     */
    fun C_PRCxPrepareRedeem() {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            //Prepare Tmp Redeem
            oC_String = StringBuilder()
            // The temp table is emptied first so each call rebuilds it from the current documents
            // instead of adding to rows from an earlier call.
            oC_String.append("DELETE FROM TPSTRedeemHDTmp")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("INSERT INTO TPSTRedeemHDTmp (FTBchCode,FTRdhDocNo,FDCreateOn,FTTmpDocType,FTTmpCalType,FDTmpDStart,FDTmpDStop")
            oC_String.append("\n")
            oC_String.append("    ,FDTmpTStart,FDTmpTStop")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpStaOnTopPmt,FNTmpLimitPerBill")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpGrpName,FTTmpPdtCode,FTTmpPunCode,FTTmpPdtStaType")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpRedeemCode,FCTmpUsePoint,FCTmpUseMny,FCTmpMinTotBill")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpBchTo,FTTmpBchStaType")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpPplCode,FTTmpPplStaType ,FTTmpClvCode,FTTmpClvStaType)")
            oC_String.append("\n")
            oC_String.append("--HD")
            oC_String.append("\n")
            // DISTINCT collapses rows duplicated by the several LEFT JOINs below, but each
            // distinct branch, price group and customer level combination still gives its own row.
            oC_String.append("SELECT DISTINCT HD.FTBchCode,HD.FTRdhDocNo,FDCreateOn,HD.FTRdhDocType AS FTTmpDocType,HD.FTRdhCalType AS FTTmpCalType,HD.FDRdhDStart AS FDTmpDStart  ,HD.FDRdhDStop AS FDTmpDStop")
            oC_String.append("\n")
            oC_String.append(",HD.FDRdhTStart AS FDTmpTStart,HD.FDRdhTStop AS FDTmpTStop")
            oC_String.append("\n")
            oC_String.append(",HD.FTRdhStaOntopPmt AS FTTmpStaOnTopPmt,HD.FNRdhLimitQty AS FNTmpLimitPerBill")
            oC_String.append("\n")
            oC_String.append("--DT")
            oC_String.append("\n")
            oC_String.append(",DT.FTRddGrpName AS FTTmpGrpName,DT.FTPdtCode AS FTTmpPdtCode,DT.FTPunCode AS FTTmpPunCode,DT.FTRddStaType AS  FTTmpPdtStaType")
            oC_String.append("\n")
            oC_String.append("--CD")
            oC_String.append("\n")
            oC_String.append(",CD.FTRdcRefCode AS FTTmpRedeemCode,CD.FCRdcUsePoint AS FCTmpUsePoint,CD.FCRdcUseMny AS FCTmpUseMny,CD.FCRdcMinTotBill AS FCTmpMinTotBill")
            oC_String.append("\n")
            oC_String.append("--Spc. BCH")
            oC_String.append("\n")
            oC_String.append(",IFNULL(BCH.FTRdhBchTo,'') AS FTTmpBchTo,BCH.FTRdhStaType AS FTTmpBchStaType")
            oC_String.append("\n")
            oC_String.append("--Spc. PPL")
            oC_String.append("\n")
            oC_String.append(",IFNULL(PPL.FTPplCode,'') AS FTTmpPplCode,PPL.FTRdhStaType AS FTTmpPplStaType ")
                .append("\n")
            oC_String.append(",IFNULL(CLV.FTClvCode,'') AS FTTmpClvCode, CLV.FTRdhStaType AS FTTmpClvStaType ")
                .append("\n")
            oC_String.append("FROM TARTRedeemHD HD")
            oC_String.append("\n")
            // INNER JOIN drops any redeem header with no condition row, so a document with no CD
            // rows never reaches the temp table.
            oC_String.append("INNER JOIN TARTRedeemCD CD ON HD.FTBchCode=CD.FTBchCode AND HD.FTRdhDocNo =CD.FTRdhDocNo")
            oC_String.append("\n")
            // LEFT JOIN keeps a redeem that has no product rows for its group, so its product
            // columns come through as NULL.
            oC_String.append("LEFT JOIN  TARTRedeemDT DT ON  HD.FTBchCode=DT.FTBchCode AND HD.FTRdhDocNo =DT.FTRdhDocNo  AND CD.FTRddGrpName=DT.FTRddGrpName")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN TARTRedeemHDBch BCH ON HD.FTBchCode=BCH.FTBchCode AND HD.FTRdhDocNo =BCH.FTRdhDocNo  --กรณีกำหนด สาขา")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN TARTRedeemHDCstPri PPL ON HD.FTBchCode=PPL.FTBchCode AND HD.FTRdhDocNo =PPL.FTRdhDocNo  --กรณีกลุ่มราคา")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN TARTRedeemHDCstLev CLV ON HD.FTBchCode=CLV.FTBchCode AND HD.FTRdhDocNo = CLV.FTRdhDocNo  --กรณีกลุ่มราคา")
            oC_String.append("\n")
            oC_String.append("WHERE  HD.FTRdhStaPrcDoc='1' AND HD.FTRdhStaClosed !='1'")
            oC_String.append("\n")
            // DATE() drops the time part, so a redeem whose stop date is today stays in the table
            // for the whole day in device local time.
            oC_String.append("AND DATE('now','localtime') BETWEEN DATE(HD.FDRdhDStart) AND DATE(HD.FDRdhDStop)")
            oC_String.append("\n")
            // A branch passes when its scope row has type '1' (or no scope row) and names this
            // branch or leaves it blank, or has type '2' and names another branch; the merchant
            // and shop lines repeat the rule for their codes.
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhBchTo='" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTRdhBchTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhBchTo<>'" + CVB.tVB_BchCode + "' ))")
            oC_String.append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhMerTo='" + CVB.tVB_MerCode + "' OR IFNULL(BCH.FTRdhMerTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhMerTo<>'" + CVB.tVB_MerCode + "' ))")
            oC_String.append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhShpTo='" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTRdhShpTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhShpTo<>'" + CVB.tVB_ShpCode + "' ));")
            oC_String.append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())


            //DELETE สินค้าที่อยกเว้น
            oC_String.clear()
            oC_String.append("--2. ลบรายการสินค้าที่ ยกเว้น").append("\n")
            oC_String.append("DELETE ").append("\n")
            oC_String.append("FROM TPSTRedeemHDTmp ").append("\n")
            // Rows of type '2' on the product line are exclusions, so they are removed after the
            // load rather than left for the lookup to skip.
            oC_String.append("WHERE FTTmpPdtStaType ='2'; ")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //DELETE สาขายกเว้น
            oC_String.clear()
            oC_String.append("--3. ลบสาขายกเว้น ถ้าตรงกับสาขาตัวเอง").append("\n")
            oC_String.append("DELETE ").append("\n")
            oC_String.append("FROM TPSTRedeemHDTmp ").append("\n")
            // The SELECT above also lets through type '1' rows with a blank branch, and those are
            // deleted here because blank is not equal to this branch code. Type '2' rows naming
            // this branch are removed as well.
            oC_String.append("WHERE (FTTmpBchStaType ='2' " +
                    "AND  FTTmpBchTo = '" + CVB.tVB_BchCode + "' ) OR " +
                    "(FTTmpBchStaType ='1' " +
                    "AND FTTmpBchTo <> '" + CVB.tVB_BchCode + "' );")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
        } catch (oEx: Exception) {
            Log.d("Failed", "PrepareData Redeem : ${oEx.message}")
        }
    }

     /**
      * Rebuilds TPSTCouponHDTmp with the coupons valid now for this branch and shop. Errors are
      * only logged, and the database is closed in every case.
      */
     fun C_PRCxPrepareCoupon() {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            //Prepare Tmp coupon
            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPSTCouponHDTmp")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()

            // No column list is given, so the column order in the SELECT must match the layout of
            // TPSTCouponHDTmp exactly.
            oC_String.append("INSERT INTO TPSTCouponHDTmp").append("\n")
            oC_String.append("SELECT HD.FTBchCode,HD.FTCphDocNo,HD.FTCptCode, HD.FTCphDisType ,HD.FTPplCode,DT.FTCpdBarCpn,")
                .append("\n")
            oC_String.append("  DT.FNCpdSeqNo,DT.FNCpdAlwMaxUse ,HD.FTStaChkMember AS FTStaChkMember").append("\n")
            oC_String.append("  ,HD.FNCphLimitUsePerBill,HD.FCCphDisValue,HD.FCCphMinValue,HD.FTCphStaClosed,HD.FTCphStaOnTopPmt,HD.FTCphTimeStart,HD.FTCphTimeStop")
                .append("\n")
            oC_String.append("  FROM TFNTCouponHD HD").append("\n")
            oC_String.append("INNER JOIN TFNTCouponDT DT ON HD.FTBchCode=DT.FTBchCode AND HD.FTCphDocNo=DT.FTCphDocNo")
                .append("\n")
            oC_String.append("LEFT JOIN TFNTCouponHDBch BCH ON HD.FTBchCode=BCH.FTBchCode AND HD.FTCphDocNo =BCH.FTCphDocNo")
                .append("\n")
            // INNER JOIN on the coupon type, with FTCptStaUse='1' below, drops coupons whose type
            // is missing or not in use.
            oC_String.append("INNER JOIN TFNMCouponType CPT ON HD.FTCptCode=CPT.FTCptCode").append("\n")
            oC_String.append("WHERE  HD.FTCphStaPrcDoc='1' AND HD.FTCphStaClosed='1' AND CPT.FTCptStaUse='1'")
                .append("\n")
            oC_String.append("  AND DATE('now','localtime') BETWEEN DATE(HD.FDCphDateStart) AND DATE(HD.FDCphDateStop)\n")            .append("\n")
            // TIME() BETWEEN works only when the start time is before the stop time. A window that
            // runs past midnight matches no time of day.
            oC_String.append("  AND TIME('now','localtime') BETWEEN TIME(HD.FTCphTimeStart) AND TIME(HD.FTCphTimeStop)\n")            .append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphBchTo='" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTCphBchTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphBchTo<>'" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTCphBchTo,'')='' ) ))")
                .append("\n")
            // @ptMerchantReq is passed to SQLite as written with no bound value, so it compares as
            // NULL. Only the IFNULL blank checks on these two lines can match.
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphMerTo=@ptMerchantReq OR IFNULL(BCH.FTCphMerTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphMerTo<>@ptMerchantReq OR IFNULL(BCH.FTCphMerTo,'')='')) )")
                .append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphShpTo='" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTCphShpTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphShpTo<>'" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTCphShpTo,'')='')))")
                .append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

        } catch (oEx: Exception) {
            Log.d("Failed", "PrepareCoupon : ${oEx.message}")
        }finally {
           C_ClSxCloseDB()
        }
    }


    /**
     * Each step creates one temp table or the trigger. An exception ends the run at the failing
     * step, so later tables are skipped without any log, and the connection is closed either way.
     */
    fun C_PRCxCreateTableTmp(){
        try {
            // Change Source DB
            oC_AdaAccDB = CVB.oVB_AdaDB
            oC_AdaAccU = CAdaAccU()

            // Create Temp Table
            C_CRExTmpListRC()
            C_PRCxCreateTmpSalHD()
            C_PRCxCreateTmpSalHDCst()
            C_PRCxCreateTmpSalHDDis()
            C_PRCxCreateTmpSalDT()
            C_PRCxCreateTmpSalDTSN()
            C_PRCxCreateTmpSalDTDis()
            C_PRCxCreateTmpSalDTPmt()
            C_PRCxCreateTmpSalRC()
            C_PRCxCreateTmpSalRD()
            C_PRCxCreateTmpSalPD()
            C_PRCxCreateTmpSalHDPsl()
            C_PRCxCreateTmpSalHDPrd()
            C_PRCxCreateTmpSalRfn()

            // The trigger is created after every temp table so the tables it refers to already
            // exist.
            C_PRCxCreateTrigger()

            // Create Temp Tablet Spc.
            C_PRCxCreateSalRcSpc()
            C_PRCxCreateTmpSalRCSpc()
        } catch (e: Exception) {

        } finally {
            C_CLSxCloseDBAccU()
        }
    }

    /**
     * Copies one document's lines from ptTableName into TPMTSalDT, leaving out rows whose
     * FTXsdStaPdt is '4'. The document number has its quotes doubled, but ptTableName is placed in
     * the SQL as given. Failures are not caught here.
     */
    fun C_PRCxPrepareDTPmt(ptTableName:String,ptDocNo:String){

        oC_AdaAccDB = CVB.oVB_AdaDB

        // Prepare
        oC_String= StringBuilder()
        oC_String= StringBuilder()
        // TPMTSalDT keeps only one document at a time, so it is emptied before each copy.
        oC_String.append("DELETE FROM TPMTSalDT").append("\n")
        oC_AdaAccDB.C_CALxExecSQL(oC_String.toString())
        oC_String.clear()

        //PMT
        oC_String.append("INSERT INTO TPMTSalDT(FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode,").append("\n")
        oC_String.append("  FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType,").append("\n")
        oC_String.append("  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,").append("\n")
        oC_String.append("  FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis,").append("\n")
        oC_String.append("  FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent,").append("\n")
        oC_String.append("  FCXsdQtySet, FTPdtStaSet,").append("\n")
        // The closing bracket of the column list is joined directly to SELECT with no newline,
        // which SQL accepts.
        oC_String.append("  FTPplCode)")
        oC_String.append("SELECT FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode,").append("\n")
        oC_String.append("  FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType,").append("\n")
        oC_String.append("  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,").append("\n")
        oC_String.append("  FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis,").append("\n")
        oC_String.append("  FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis,").append("\n")
        oC_String.append("  FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTPplCode ").append("\n")
        oC_String.append("FROM $ptTableName").append("\n")
        oC_String.append("WHERE FTXshDocNo = '${ptDocNo.replace("'", "''")}'").append("\n")
        oC_String.append("  AND FTXsdStaPdt <> '4'").append("\n")
        oC_AdaAccDB.C_CALxExecSQL(oC_String.toString())

    }

    /**
     * Returns the menu buttons of group '060' for app 'VS' that the current user's roles allow,
     * labelled in CVB.nVB_Language and sorted by FNGdtUsrSeq. Returns null on any error, and
     * closes the database in every case.
     */
    fun C_GETaHomeMenuNew() : ArrayList<cmlHomeMenu_Query>? {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            oC_String.append("SELECT  FDT.FTSysCode AS FTSysCode, FDT.FNGdtPage AS FNGdtPage, FDT.FNGdtBtnSizeX AS FNGdtBtnSizeX, FDT.FNGdtBtnSizeY AS FNGdtBtnSizeY,").append("\n")
            oC_String.append("  FDT.FTGdtCallByName AS FTGdtCallByName, FDTL.FTGdtName AS FTGdtName, FHD.FTKbdScreen AS FTKbdScreen, FKB.FTSysKeyFunc AS FTSysKeyFunc,FDTLC.FTLicStartFinish AS FTLicStartFinish").append("\n")
            oC_String.append("FROM TPSMFuncDT FDT").append("\n")
            oC_String.append("INNER JOIN TPSMFuncDT_L FDTL ON FDTL.FTGhdCode = FDT.FTGhdCode").append("\n")
            oC_String.append("  AND FDTL.FTSysCode = FDT.FTSysCode").append("\n")
            oC_String.append("  AND FDTL.FNLngID = ${CVB.nVB_Language}").append("\n")
            oC_String.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode").append("\n")
            oC_String.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode").append("\n")
            // Role rights are limited to groups 057 to 060, and the join then keeps only rows
            // whose group equals the button's group.
            oC_String.append("INNER JOIN (SELECT FTUfrGrpRef,FTUfrRef,FTUfrStaAlw from TCNTUsrFuncRpt RPT INNER JOIN TCNMUsrActRole ACR ON ACR.FTRolCode = RPT.FTRolCode WHERE ACR.FTUsrCode = '${CVB.tVB_UsrCode}' AND FTUfrGrpRef IN ('057','058','059','060')) AS ROL").append("\n")
            oC_String.append("ON ROL.FTUfrRef = FDT.FTSysCode").append("\n")
            // INNER JOIN on the licence table hides any button whose product code has no licence
            // row.
            oC_String.append("INNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode").append("\n")
            oC_String.append("WHERE FDT.FTGdtStaUse = '1'").append("\n")
            oC_String.append("  AND ROL.FTUfrStaAlw='1' AND ROL.FTUfrGrpRef = FDT.FTGhdCode").append("\n")
            oC_String.append("  AND FHD.FTGhdApp = 'VS'").append("\n")
            oC_String.append("  AND FHD.FTGhdCode = '060'").append("\n")
            // When the shift status is "2", buttons KB021 and KB045 are taken out of the menu.
            if (CVB.tVB_PosStaShift == "2"){
                oC_String.append("  AND FDT.FTSysCode NOT IN ('KB021','KB045')").append("\n")
            }
            oC_String.append("ORDER BY FNGdtUsrSeq").append("\n")

            return oC_AdaAccDB.getAll(cmlHomeMenu_Query::class.java, oC_String.toString())
        }catch (oEx: Exception) {
            return null
        }finally { C_ClSxCloseDB() }
    }

}

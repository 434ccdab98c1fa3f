/*
 * Turns downloaded master-data responses into local database rows and records when each table was
 * last synced. C_GETaListTaskDownload reads the enabled TSysSyncData rows that name the tables to
 * fetch. A caller then passes each table name and its JSON response to one of the two
 * C_CALbProcDownload overloads. Gson maps the payload into a result class, each list goes to a
 * sync helper, and each helper's Boolean is appended to abC_AllComplete. When every collected flag
 * is true, C_CALxUpdateLastSync stamps that table's TSysSyncData row; since the flag list and
 * database handle live on the instance, overlapping calls on one instance would mix their flags.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster

import android.os.Environment
import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTSysSyncData
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultAPI
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultAgency
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultAppModule
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultArea
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultBank
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultBankNote
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultBranch
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCNDownload
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCard
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCardType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultChannel
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCompany
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCostAVG
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCostFIFO
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCoupon
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCouponType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCrdCpnList
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCreditCard
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCst
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCstGrp
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCstLev
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCstOcp
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCstType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultDisPolicy
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultDistrict
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultDocApvRole
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultDocType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultEdc
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultEventHD
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultFunc
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultFuncDTLi
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultHotSale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultInstallment
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultLanguage
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultLinkWaHouse
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultMediaObj
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultMerchant
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtBrand
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtColor
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtGroup
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtLayout
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtModel
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtPmtGrp
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtPmtHD
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtPriList
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtSize
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtStkBal
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtTchGroup
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtTwx
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPdtUnit
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPos
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPosAds
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPosHw
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPosShop
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPrice4CST
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultPrice4PDT
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultProvince
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRate
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRcv
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRcvApp
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRcvConfig
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRcvFmt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRcvSpc
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRedeem
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultRsn
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultShipVia
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultShop
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultShopCabinet
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultShopSize
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultShopType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSlipMsgHD_L
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSpl
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplAddress_L
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplContact_L
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplGrp
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplLev
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplPdtScale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSplType
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSpn
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSubDistrict
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSyncData
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSysConfig
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSysDocApv
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSysScale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSysScaleMap
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultUser
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultUserDepart
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultUsrFuncRpt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultUsrRole
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultVatRate
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultVoucher
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultWaHouse
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultZone
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L
import com.jalvarel.adapos5mobile.model.cmlTCNTMsgRemind
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Carries no state beyond the layout helper, the database handle and the flag list; a new instance
 * starts with an empty, non-null flag list and a null handle until a method copies one in from
 * CVB.
 */
class CDownloadMaster {

    /**
     * Supplies the two date layouts passed to CSP.C_GETtStringToDateString in C_INSxMsgRemind; no
     * other method here reads it.
     */
    private val oC_CCS = CCS()

    /**
     * Copied from CVB.oVB_AdaDB at the start of C_GETaListTaskDownload, both C_CALbProcDownload
     * overloads and both last-sync methods. C_DELxPdt and C_INSxMsgRemind read it without copying,
     * so they work only after one of those has run on this instance; while it is still null their
     * !! throws and each method's own catch absorbs the failure.
     */
    private var oC_AdaAccDB : CAdaAccDB? = null

    /**
     * Holds one flag per sync step in call order. Each C_CALbProcDownload call empties it first,
     * so a failed batch does not carry its flags into the next call.
     */
    /**
     * The flags are kept on this instance. Each sync step appends its own Boolean here in call
     * order, so one table can add several entries. Setting this to null turns off the last-sync
     * update in finally, and the "!!" uses in the branches then throw.
     */
    var abC_AllComplete : ArrayList<Boolean>? = ArrayList()

    /**
     * Returns the sync tasks as CTSysSyncData objects mapped by getAll from the matching rows. An
     * empty result, a null from getAll (which fails on the !! before size) and any database error
     * all come back as null, so a caller cannot tell "nothing to sync" from a failure except
     * through the debug log.
     */
    fun C_GETaListTaskDownload () : ArrayList<CTSysSyncData>? {
        return try {
            // Copies the shared handle here as well, so C_DELxPdt and C_INSxMsgRemind, which never
            // copy it, can run after this call on the same instance.
            oC_AdaAccDB = CVB.oVB_AdaDB

            // The empty list is only a starting value; the next statement replaces it with
            // whatever getAll returns.
            var aoData : ArrayList<CTSysSyncData>? = ArrayList()

            // A row must pass both tests: enabled flag '1', and type 1 or 3. For example an
            // enabled row of type 2, or a type 1 row with FTSynStaUse '0', is not returned.
            val tLocSql = "SELECT * FROM TSysSyncData WHERE FTSynStaUse='1' AND (FTSynType=1 OR FTSynType=3)"
            // getAll builds one CTSysSyncData per result row; the !! throws at once if no database
            // was stored in CVB, and the catch turns that into a null result.
            aoData = oC_AdaAccDB!!.getAll(CTSysSyncData::class.java,tLocSql)

            // Turns an empty list into null, so callers need only a null check before iterating
            // over the tasks.
            if(aoData!!.size <=0 ) {
                aoData=null
            }
            // The return inside the try expression leaves the method directly; the try value
            // itself is used only on the catch path.
            return aoData
        }
        catch(oEx : Exception) {
            // Failures are logged only at debug level under a shortened tag; the exception is not
            // rethrown.
            Log.d("ZPD C_GETaListTaskDo" ," ${oEx.message}")
            null
        }
    }

	/**
	 * Names every table string C_CALbProcDownload accepts; ETask.valueOf matches ptTable by exact,
	 * case-sensitive name. Entries ending in a number, and others such as TCNMUserDepart,
	 * TCNMPdtPriLis, TCNMComp_L or TSysRcvSpc, have no branch in either when, so they pass
	 * valueOf, fall into else, add no flag and never cause a last-sync stamp. A name missing from
	 * this list makes valueOf throw IllegalArgumentException, which the method's catch logs.
	 */
	enum class ETask {
		TCNMBranch1, TCNMBranch_L2, TCNMComp3, TCNMComp_L4, TCNMImgObj5, TCNMImgPdt6, TCNMMediaObj7, TCNMPdt8,TCNMPdtAge9,TCNMPdtBar10,TCNMPdtCostAvg11,TCNMPdtCostFIFO12
		,TCNMPdtPackSize13,TCNMPdtPriList14,TCNMPdtPriList_L15,TCNMPdtUnit16,TCNMPdtUnit_L17 ,TCNMPdt_L18,TCNMPos19,TCNMUser20,TCNMUser_L21
		,TCNMUsrDepart22,TCNMUsrDepart_L23,TCNMUsrPwd24,TCNMVatRate25, TFNMRcv26, TFNMRcv_L27, TSysConfig28,TSysConfig_L29,TSysLanguage30
		,TSysRcvApp31, TSysRcvConfig32, TVDMPdtLayout33,TVDMPdtLayout_L34
		,	TCNMBranch, TCNMBranch_L, TCNMComp, TCNMComp_L, TCNMImgObj, TCNMImgPdt, TCNMAdMsg,TCNMPdt,TCNMPdtAge
		,TCNMPdtBar,TCNMPdtCostFIFO,TCNMPdtPackSize,TCNMPdtPriList,TCNMPdtPriList_L,TCNMPdtUnit,TCNMPdtUnit_L ,TCNMPdt_L
		,TCNMPos,TCNMUser,TCNMUser_L,TCNMUsrDepart,TCNMUsrDepart_L,TCNMUsrPwd,TCNMVatRate, TFNMRcv, TFNMRcv_L, TSysConfig
		,TSysConfig_L,TSysLanguage,TSysRcvApp, TSysRcvConfig, TVDMPdtLayout, TVDMPdtLayout_L,TCNMUserDepart,TCNMPdtGrp,TVDMPosShop
		,TVDMShopSize,TVDMShopType,TVDTPdtStkBal, TCNTPdtPrice4PDT,TSysSyncData, TCNMPdtPriLis, TCNTPdtPrice4CST,TCNMWaHouse,TCNMMerchant
		,TCNMPosAds,TCNMPdtCostAvg,TCNMPdtTouchGrp,TSysDocApv,TCNMUsrRole, TVDMShopCabinet, TCNMAppModule, TCNMShop
		, TCNMDocApvRole, TARTRedeemHD, TFNTCouponHD, TPSMFuncHD, TCNMZone, TCNMArea, TCNMProvince, TCNMDistrict, TCNMSubDistrict
		, TCNTUsrFuncRpt, TCNMSpn, TCNMRsn, TFNMBank, TFNMCreditCard, TFNMCouponType, TFNMVoucher, TFNMRate, TFNMBankNote
		, TFNMCard, TFNMCardType, TFNMCrdCpnList, TCNMSlipMsgHD_L, TCNMCst, TCNMCstGrp, TCNMCstType, TCNMCstLev, TCNMCstAddress_L
		, TCNMCstOcp, TCNMPdtPmtGrp, TCNMPdtType, TCNMPdtBrand, TCNMPdtModel, TCNMPdtColor, TCNMPdtSize, TCNMEventHD
		, TCNTPdtPmtHD, TCNMSpl, TCNMSplContact_L, TCNMSplGrp, TCNMSplLev, TCNMSplType, TCNMShipVia, TCNMSplAddress_L, TSysDocType
		, TSysEdc, TSysPosHW, TSysRcvFmt, TSysScale, TSysScaleMap, TVDTPdtHotSale, TFNMRcvSpc, TCNMTxnAPI, TLKMWaHouse, TSysDisPolicy
		, TCNTPdtTwx, TCNTUrlObject, TRGSFuncDTLic, TCNMAgency, TCNMChannel, TCNMPdtScale
		, TFNMInstallment
		, TVDMShopCabinet_L, TSysRcvSpc
	}

    /**
     * These declarations only inform Java callers; inside the method every Exception from parsing,
     * mapping or syncing is caught before it can reach the caller.
     */
    @Throws(IllegalArgumentException::class, JSONException::class, InstantiationException::class,
        IllegalAccessException::class, NoSuchFieldException::class)
    /**
     * Maps one table's payload and runs that table's sync helpers in a fixed order. Each branch
     * deserializes either the text under "roItem" or the whole poResult into a result class and
     * appends one flag per helper call. A throwing step ends the branch at once, so later steps
     * are skipped, and the catch writes the message to the CSP log file. The finally block then
     * judges only the flags gathered before the failure. The Boolean result is false on every
     * path; success shows only as a new FDSynLast.
     */
    fun C_CALbProcDownload(ptTable :String,poResult :JSONObject) : Boolean {

        // Copied on every call, so a database object replaced in CVB between downloads is picked
        // up. Most helpers below receive this value as it is, even when null; the ChkDelete steps
        // force it with !!.
        oC_AdaAccDB = CVB.oVB_AdaDB
        // This table's batch starts empty, so a false flag of an earlier call does not block it.
        abC_AllComplete?.clear()
        val mapper = ObjectMapper()
        // One Gson instance per call. It maps JSON keys to result-class fields by name, and keys
        // with no matching field are skipped.
        val gson = Gson()



        // Everything that can fail on bad input sits inside this try: an unknown table name, a
        // missing "roItem" key (JSONException), malformed JSON for Gson, a null list forced with
        // !!, and any exception a sync helper throws.
        try {
            // Exact name match: "TCNMPdt" selects the product branch, "tcnmpdt" throws in valueOf,
            // and "TCNMPdt8" resolves to an entry that reaches else.
            when(ETask.valueOf(ptTable)) {
                // Company payload, four steps in this order: company rows, language rows, images
                // and URL objects, so four true flags are needed for the stamp.
                ETask.TCNMComp -> {
                    // Reads the nested "roItem" text; a response without that key throws
                    // JSONException here before any flag exists, so nothing is synced or stamped.
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultCompany::class.java)

                    abC_AllComplete!!.add(CSyncTCNMComp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoComp
                    ))

                    abC_AllComplete!!.add(CSyncTCNMComp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoComp_L
                    ))

                    // Uses the two-argument image helper; the TCNMAdMsg and TCNMUsrRole branches
                    // pass an explicit folder as a third argument instead.
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))

                    // The URL-object helper is shared with the TCNMBranch and TCNTUrlObject
                    // branches, each feeding it a list from its own result class.
                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoURLObject
                    ))

                }
                // Branch payload, five steps. The URL objects come from aoTCNTUrlObject here, not
                // from aoURLObject as in TCNMComp and TCNTUrlObject.
                ETask.TCNMBranch -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultBranch::class.java)
                    // Marks the branch start in logcat; if the closing marker below never appears,
                    // one of the five steps threw.
                    Log.d("TESTGSON","TCNMBranch")


                    abC_AllComplete!!.add(CSyncTCNMBranch.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBranch
                    ))

                    abC_AllComplete!!.add(CSyncTCNMBranch_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBranch_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoTCNTUrlObject
                    ))

                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))

                    // Login URL objects are synced after the plain URL objects and images; the
                    // TCNTUrlObject branch runs the same pair of URL helpers without images.
                    abC_AllComplete!!.add(CSyncTCNTUrlObjectLogin.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoTCNTUrlObjectLogin
                    ))

                    Log.d("TESTGSON","TCNMBranch2")
                }
                // Product payload with ten steps, so ten true flags are needed before the TCNMPdt
                // row is stamped.
                ETask.TCNMPdt -> {
                    // The CSP logger brackets the Gson mapping, so the time taken to map large
                    // product downloads and the product count can be read from the log.
                    val oCsp = CSP()
                    oCsp.C_WRIoLog4J(CDownloadMaster::class.java,0).info("Start Map Json")
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPdt::class.java)
                    // The !! makes a response without an aoPdt list throw NullPointerException
                    // before the first sync step, so nothing is synced or stamped for it.
                    oCsp.C_WRIoLog4J(CDownloadMaster::class.java,0).info("Total Pdt Data :"+oResult.aoPdt!!.size)

                    abC_AllComplete!!.add(CSyncTCNMPdt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdt
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdt_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdt_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtBar.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtBar
                    ))



                    abC_AllComplete!!.add(CSyncTCNMPdtPackSize.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPackSize
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtAge.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtAge
                    ))

                    // Product images run through CSyncTCNMImgPdt; this overload always runs the
                    // step, while the pnState overload skips it when pnState is 1.
                    abC_AllComplete!!.add(CSyncTCNMImgPdt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtDrug.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtDrug
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtUnit.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtUnit
                    ))

                    // Unit language rows come from aoPdtUnitLng in CResultPdt, while the
                    // TCNMPdtUnit branch reads aoPdtUnit_L from CResultPdtUnit; the same helper
                    // takes both.
                    abC_AllComplete!!.add(CSyncTCNMPdtUnit_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtUnitLng
                    ))

                    // Special-branch product rows are synced only in this overload; the pnState
                    // overload's product branch has no such step.
                    abC_AllComplete!!.add(CSyncTCNMPdtSpcBch.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtSpcBch
                    ))
                    // Reached only after all ten steps ran without throwing; a failure in any step
                    // skips this line and leaves the global CVB.bVB_DelData unchanged. The pnState
                    // overload never writes it.
                    CVB.bVB_DelData = false
                }
                // Product groups, three steps; the group images go through the same product-image
                // helper used by the TCNMPdt branch.
                ETask.TCNMPdtGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPdtGroup::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtGrp
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtGrp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtGrp_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMImgPdt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))
                }
                // POS payload, ten steps. Both slip pairs sync their HD list before the matching
                // DT list, and the EDC rows here go through CSyncTFNMEdc, not the CSyncTSysEdc
                // helper of the TSysEdc branch.
                ETask.TCNMPos -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPos::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPos.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPos
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPos_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosLng
                    ))

                    // POS hardware here uses CSyncTCNMPosHW; the TSysPosHW branch syncs its own
                    // list through CSyncTSysPosHW.
                    abC_AllComplete!!.add(CSyncTCNMPosHW.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosHW
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPosPrinter.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPrinter
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPosSpcCat.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosSpcCat
                    ))

                    abC_AllComplete!!.add(CSyncTPSSGrpSlipHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoGrpSlipHD
                    ))

                    abC_AllComplete!!.add(CSyncTPSSGrpSlipDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoGrpSlipDT
                    ))

                    abC_AllComplete!!.add(CSyncTPSMUsrSlipHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrSlipHD
                    ))

                    abC_AllComplete!!.add(CSyncTPSMUsrSlipDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrSlipDT
                    ))

                    abC_AllComplete!!.add(CSyncTFNMEdc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEdc
                    ))

                }
                // User payload, seven steps. The address language helper is the same one the
                // TCNMMerchant and TCNMSpn branches call with their own address lists.
                ETask.TCNMUser -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultUser::class.java)

                    abC_AllComplete!!.add(CSyncTCNMUser.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUser
                    ))

                    abC_AllComplete!!.add(CSyncTCNMUser_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUser_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAddress_L
                    ))


                    abC_AllComplete!!.add(CSyncTCNMUserGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUserGrp
                    ))

                    abC_AllComplete!!.add(CSyncTCNMUserIMG.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))

                    // Role rows are also synced by the TCNMUsrRole branch, so either download
                    // refreshes them through the same helper.
                    abC_AllComplete!!.add(CSyncTCNMUsrActRole.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrActRole
                    ))


                    // The login list is named aoTCNMUsrLogin in CResultUser and goes to
                    // CSyncTCNMUserLogin as the last of the seven steps.
                    abC_AllComplete!!.add(CSyncTCNMUserLogin.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoTCNMUsrLogin
                    ))

                }
                // Matches only the enum name TCNMUsrDepart; the similar entry TCNMUserDepart has
                // no branch and syncs nothing. Two steps, departments then their language rows.
                ETask.TCNMUsrDepart -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultUserDepart::class.java)

                    abC_AllComplete!!.add(CSyncTCNMUserDepart.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUserDepart
                    ))

                    abC_AllComplete!!.add(CSyncTCNMUserDepart_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUserDepart_L
                    ))
                }
                // Maps the whole response rather than "roItem", so aoVatRate must sit at the top
                // level of poResult; if it were nested under "roItem", Gson would find no matching
                // key at the top level.
                ETask.TCNMVatRate -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultVatRate::class.java)

                    abC_AllComplete!!.add(CSyncTCNMVatRate.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoVatRate
                    ))

                }
                // Payment types, four steps. The special rows are also synced alone by the
                // TFNMRcvSpc branch, and the RcvSpcConfig step exists only in this overload.
                ETask.TFNMRcv -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultRcv::class.java)

                    abC_AllComplete!!.add(CSyncTFNMRcv.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcv
                    ))

                    abC_AllComplete!!.add(CSyncTFNMRcv_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcv_L
                    ))

                    abC_AllComplete!!.add(CSyncTFNMRcvSpc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcvSpc
                    ))

                    abC_AllComplete!!.add(CSyncTFNMRcvSpcConfig.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcvSpcConfig
                    ))
                }
                // System settings, two steps: settings first, then their language rows from
                // aoConfig_L.
                ETask.TSysConfig -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultSysConfig::class.java)



                    abC_AllComplete!!.add(CSyncTSysConfig.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoConfig
                    ))

                    abC_AllComplete!!.add(CSyncTSysConfig_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoConfig_L
                    ))
                }
                // Languages come from the top level of the whole response; one step, one flag.
                ETask.TSysLanguage -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultLanguage::class.java)

                    abC_AllComplete!!.add(CSyncTSysLanguage.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoLanguage
                    ))

                }
                // Product layout, two steps, both read from "roItem".
                ETask.TVDMPdtLayout -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPdtLayout::class.java)

                    abC_AllComplete!!.add(CSyncTVDMPdtLayout.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtLayout
                    ))

                    abC_AllComplete!!.add(CSyncTVDMPdtLayout_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtLayout_L
                    ))
                }
                // Whole-response mapping; aoPosShop must be a top-level key of poResult.
                ETask.TVDMPosShop -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultPosShop::class.java)

                    abC_AllComplete!!.add(CSyncTVDMPosShop.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosShop
                    ))
                }
                // Shop sizes, two steps from "roItem".
                ETask.TVDMShopSize -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultShopSize::class.java)

                    abC_AllComplete!!.add(CSyncTVDMShopSize.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopSize
                    ))

                    abC_AllComplete!!.add(CSyncTVDMShopSize_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopSize_L
                    ))
                }
                // Shop types, two steps from "roItem".
                ETask.TVDMShopType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultShopType::class.java)

                    abC_AllComplete!!.add(CSyncTVDMShopType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopType
                    ))

                    abC_AllComplete!!.add(CSyncTVDMShopType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopType_L
                    ))
                }
                // Stock balances are read from the top level of the whole response; one step, one
                // flag.
                ETask.TVDTPdtStkBal -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultPdtStkBal::class.java)

                    abC_AllComplete!!.add(CSyncTVDTPdtStkBal.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtStkBal
                    ))
                }
                // Price by product, mapped from the whole response, with log lines around the
                // mapping and the insert so each phase can be timed separately.
                ETask.TCNTPdtPrice4PDT -> {
                    val oCsp = CSP()
                    oCsp.C_WRIoLog4J(CDownloadMaster::class.java,0).info("Start Map Json TCNTPdtPrice4PDT")
                    val oResult = gson.fromJson(poResult.toString(),CResultPrice4PDT::class.java)
                    oCsp.C_WRIoLog4J(CDownloadMaster::class.java,0).info("Start Insert TCNTPdtPrice4PDT")
                    abC_AllComplete!!.add(CSyncTCNTPdtPrice4PDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPrice4Pdt
                    ))

                    // Like the product branch, clears CVB.bVB_DelData only after its single step
                    // ran without throwing.
                    CVB.bVB_DelData = false
                }
                // CVB.tVB_CheckUnit picks the mode: "0" runs the plain unit and unit-language
                // syncs, "1" runs only the ChkDelete variants, and any other value adds no flag,
                // which leaves the list empty so nothing is stamped. Example: mode "1" yields two
                // flags here; in the pnState overload, mode "0" yields four.
                ETask.TCNMPdtUnit -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPdtUnit::class.java)

                    if(CVB.tVB_CheckUnit == "0") {
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit.C_CALbSyncLocal(
                            oC_AdaAccDB,
                            oResult.aoPdtUnit
                        ))
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_L.C_CALbSyncLocal(
                            oC_AdaAccDB,
                            oResult.aoPdtUnit_L
                        ))
                    }else if(CVB.tVB_CheckUnit == "1"){
                        // The ChkDelete helpers are created per call and return a nullable
                        // Boolean. The trailing !! turns a null into NullPointerException, and the
                        // !! on oC_AdaAccDB makes a missing database fail here rather than inside
                        // the helper.
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_ChkDelete().C_CALbSyncLocal(
                            oC_AdaAccDB!!,
                            oResult.aoPdtUnit
                        )!!)
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_L_ChkDelete().C_CALbSyncLocal(
                            oC_AdaAccDB!!,
                            oResult.aoPdtUnit_L
                        )!!)
                    }
                    // Resets the mode so a "1" request covers one download only. If a step above
                    // throws, this line is skipped and a "1" stays set for the next call.
                    CVB.tVB_CheckUnit = "0"
                }
                // Syncs the TSysSyncData table itself, plus its language rows and modules. These
                // are the rows C_GETaListTaskDownload reads, and the stamp in finally runs after
                // them, so it lands on the freshly synced row whose FTSynTable is "TSysSyncData".
                ETask.TSysSyncData -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultSyncData::class.java)

                    abC_AllComplete!!.add(CSyncTSysSyncData.C_CALbSyncLocal(
                        oC_AdaAccDB,oResult.aoSyncData
                    ))

                    abC_AllComplete!!.add(CSyncTSysSyncData_L.C_CALbSyncLocal(
                        oC_AdaAccDB,oResult.aoSyncDataLng
                    ))


                    abC_AllComplete!!.add(CSyncTSysSyncModule.C_CALbSyncLocal(
                        oC_AdaAccDB,oResult.aoSyncModule
                    ))

                }
                // Price lists, two steps; the language rows come from aoPdtPriListLng.
                ETask.TCNMPdtPriList -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultPdtPriList::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtPriList.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPriList
                    ))

                    abC_AllComplete!!.add(CSyncTCNMPdtPriList_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPriListLng
                    ))
                }
                // Price by customer, mapped from the whole response; one step, one flag.
                ETask.TCNTPdtPrice4CST -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultPrice4CST::class.java)

                    abC_AllComplete!!.add(CSyncTCNTPdtPrice4CST.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPrice4Cst
                    ))

                }
                // Warehouses, two steps from "roItem".
                ETask.TCNMWaHouse -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultWaHouse::class.java)

                    abC_AllComplete!!.add(CSyncTCNMWaHouse.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoWaHouse
                    ))

                    abC_AllComplete!!.add(CSyncTCNMWaHouse_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoWaHouse_L ))

                }
                // Whole-response mapping; aoRcvConfig must be a top-level key of poResult.
                ETask.TSysRcvConfig -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultRcvConfig::class.java)

                    abC_AllComplete!!.add(CSyncTSysRcvConfig.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcvConfig ))

                }
                // Whole-response mapping; aoRcvApp must be a top-level key of poResult.
                ETask.TSysRcvApp -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultRcvApp::class.java)

                    abC_AllComplete!!.add(CSyncTSysRcvApp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcvApp ))

                }
                // Merchants, three steps; the address language rows come from aoAdd_L and go
                // through the shared address helper.
                ETask.TCNMMerchant -> {

                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultMerchant::class.java)

                    abC_AllComplete!!.add(CSyncTCNMMerchant.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoMerchant ))

                    abC_AllComplete!!.add(CSyncTCNMMerchant_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoMerchant_L ))

                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAdd_L ))


                }
                // FIFO cost rows, mapped from the whole response.
                ETask.TCNMPdtCostFIFO -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultCostFIFO::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtCostFIFO.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtCostFIFO ))

                }

                // Average cost rows, mapped from the whole response; the result class is
                // CResultCostAVG and its list aoPdtCostAvg.
                ETask.TCNMPdtCostAvg -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultCostAVG::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtCostAvg.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtCostAvg ))

                }
                // POS advertisements, mapped from the whole response.
                ETask.TCNMPosAds -> {
                    val oResult = gson.fromJson(poResult.toString(),CResultPosAds::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPosAds.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosAds))
                }
                // Media objects and ad messages, four steps. The image step gets an explicit
                // folder, unlike the image steps of TCNMComp, TCNMBranch and TCNMAgency.
                ETask.TCNMAdMsg -> {
                    // Built on each call from the shared Documents folder. The pnState overload
                    // uses a different subfolder for the same table, so the overload that ran
                    // decides where ad images land.
                    val tLocFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path+"/Jalvarel/AdaMedia/PosAds"
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultMediaObj::class.java)

                    abC_AllComplete!!.add(CSyncTCNMMediaObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoMediaObj))

                    abC_AllComplete!!.add(CSyncTCNMAdMsg.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAdsMsg))

                    abC_AllComplete!!.add(CSyncTCNMAdMsg_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAdsMsg_L))

                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImgObj,tLocFilePath))
                }
                // Shop cabinets, two steps from "roItem".
                ETask.TVDMShopCabinet -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),CResultShopCabinet::class.java)

                    abC_AllComplete!!.add(CSyncTVDMShopCabinet.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopCabinet))

                    abC_AllComplete!!.add(CSyncTVDMShopCabinet_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShopCabinet_L))
                }
                // Document approval settings, mapped from the whole response.
                ETask.TSysDocApv -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultSysDocApv::class.java)

                    abC_AllComplete!!.add(CSyncTSysDocApv.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSysDocApv))
                }
                // Role rows and role images; the image folder here differs from the one the
                // pnState overload uses for this table.
                ETask.TCNMUsrRole -> {
                    val tLocFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path+"/Jalvarel/AdaImage/Product/Role"
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUsrRole::class.java)

                    abC_AllComplete!!.add(CSyncTCNMUsrActRole.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrActRole))

                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage,tLocFilePath))
                }
                // Touch groups, three steps; images go through their own helper,
                // CSyncTCNMIMGTouchgroup.
                ETask.TCNMPdtTouchGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtTchGroup::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtTchGroup.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtTouchGrp))

                    abC_AllComplete!!.add(CSyncTCNMPdtTchGroup_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtTouchGrpLng))

                    abC_AllComplete!!.add(CSyncTCNMIMGTouchgroup.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage))
                }
                // App modules, mapped from the whole response.
                ETask.TCNMAppModule -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultAppModule::class.java)

                    abC_AllComplete!!.add(CSyncTCNMAppModule.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAppModule))
                }
                // Shops, one step from "roItem".
                ETask.TCNMShop -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShop::class.java)

                    abC_AllComplete!!.add(CSyncTCNMShop.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShop))
                }
                // Document approval roles, one step from "roItem".
                ETask.TCNMDocApvRole -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDocApvRole::class.java)

                    abC_AllComplete!!.add(CSyncTCNMDocApvRole.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDocApvRole))
                }
                // Redemption payload, seven steps using the HD, HD_L, HDBch, HDCstPri, DT, CD and
                // HDCstLev lists; the pnState overload runs six, without HDCstLev.
                ETask.TARTRedeemHD -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRedeem::class.java)

                    abC_AllComplete!!.add(CSyncTARTRedeemHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemHD))

                    abC_AllComplete!!.add(CSyncTARTRedeemHD_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemHD_L))

                    abC_AllComplete!!.add(CSyncTARTRedeemHDBch.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemHDBch))

                    abC_AllComplete!!.add(CSyncTARTRedeemHDCstPri.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemHDCstPri))

                    abC_AllComplete!!.add(CSyncTARTRedeemDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemDT))

                    abC_AllComplete!!.add(CSyncTARTRedeemCD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemCD))

                    abC_AllComplete!!.add(CSyncTARTRedeemHDCstLev.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRedeemHDCstLev))
                }
                // Coupon payload, eight steps. The last two sync coupon types through the same
                // helpers the TFNMCouponType branch runs alone, so a coupon download also
                // refreshes types.
                ETask.TFNTCouponHD -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCoupon::class.java)

                    abC_AllComplete!!.add(CSyncTFNTCouponHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponHD))

                    abC_AllComplete!!.add(CSyncTFNTCouponHD_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponHD_L))

                    abC_AllComplete!!.add(CSyncTFNTCouponHDBch.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponHDBch))

                    abC_AllComplete!!.add(CSyncTFNTCouponHDCstPri.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponHDCstPri))

                    abC_AllComplete!!.add(CSyncTFNTCouponHDPdt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponHDPdt))

                    abC_AllComplete!!.add(CSyncTFNTCouponDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponDT))

                    abC_AllComplete!!.add(CSyncTFNMCouponType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponType))

                    abC_AllComplete!!.add(CSyncTFNMCouponType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponType_L)
                    )
                }
                // Coupon types alone, two steps from "roItem".
                ETask.TFNMCouponType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultCouponType::class.java)

                    abC_AllComplete!!.add(CSyncTFNMCouponType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponType))

                    abC_AllComplete!!.add(CSyncTFNMCouponType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCouponType_L))
                }
                // Function payload, three steps: HD, then DT, then DT language rows.
                ETask.TPSMFuncHD -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultFunc::class.java)

                    abC_AllComplete!!.add(CSyncTPSMFuncHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoFuncHD))

                    abC_AllComplete!!.add(CSyncTPSMFuncDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoFuncDT))

                    abC_AllComplete!!.add(CSyncTPSMFuncDT_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoFuncDT_L))
                }
                // The zone, area, province, district and sub-district branches share one pattern:
                // master rows, then language rows, two flags each, both read from "roItem".
                ETask.TCNMZone -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultZone::class.java)

                    abC_AllComplete!!.add(CSyncTCNMZone.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoZone))

                    abC_AllComplete!!.add(CSyncTCNMZone_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoZone_L))
                }
                // Two steps, area rows then their language rows.
                ETask.TCNMArea -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultArea::class.java)

                    abC_AllComplete!!.add(CSyncTCNMArea.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoArea))

                    abC_AllComplete!!.add(CSyncTCNMArea_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoArea_L))
                }
                // Two steps, province rows then their language rows.
                ETask.TCNMProvince -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultProvince::class.java)

                    abC_AllComplete!!.add(CSyncTCNMProvince.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoProvince))

                    abC_AllComplete!!.add(CSyncTCNMProvince_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoProvince_L))
                }
                // Two steps, district rows then their language rows.
                ETask.TCNMDistrict -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDistrict::class.java)

                    abC_AllComplete!!.add(CSyncTCNMDistrict.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDistrict))

                    abC_AllComplete!!.add(CSyncTCNMDistrict_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDistrict_L))
                }
                // Two steps, sub-district rows then their language rows.
                ETask.TCNMSubDistrict -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSubDistrict::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSubDistrict.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSubDistrict))

                    abC_AllComplete!!.add(CSyncTCNMSubDistrict_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSubDistrict_L))
                }
                // User function report rights and user menus, two steps from "roItem".
                ETask.TCNTUsrFuncRpt -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUsrFuncRpt::class.java)

                    abC_AllComplete!!.add(CSyncTCNTUsrFuncRpt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrFuncRpt))

                    abC_AllComplete!!.add(CSyncTCNTUsrMenu.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoUsrMenu))
                }
                // Four steps; the last sends aoAddressLng through the shared address language
                // helper also used by the user and merchant branches.
                ETask.TCNMSpn -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultSpn::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSpn.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpn))

                    abC_AllComplete!!.add(CSyncTCNMSpn_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpn_L))

                    abC_AllComplete!!.add(CSyncTCNMSpnGroup.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpnGroup))

                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAddressLng))
                }
                // Reasons, three steps; the group step syncs only group language rows from
                // aoRsnGroup_L.
                ETask.TCNMRsn -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRsn::class.java)

                    abC_AllComplete!!.add(CSyncTCNMRsn.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRsn))

                    abC_AllComplete!!.add(CSyncTCNMRsn_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRsn_L))

                    abC_AllComplete!!.add(CSyncTCNMRsnGroup_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRsnGroup_L))
                }
                // Banks, two steps from "roItem".
                ETask.TFNMBank -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultBank::class.java)

                    abC_AllComplete!!.add(CSyncTFNMBank.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBank))

                    abC_AllComplete!!.add(CSyncTFNMBank_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBank_L))
                }
                // Credit cards, three steps; the BIN step exists only in this overload.
                ETask.TFNMCreditCard -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCreditCard::class.java)

                    abC_AllComplete!!.add(CSyncTFNMCreditCard.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCreditCard))

                    abC_AllComplete!!.add(CSyncTFNMCreditCard_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCreditCard_L))

                    abC_AllComplete!!.add(CSyncTFNMCreditCardBIN.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCreditCardBIN))
                }
                // Vouchers, four steps: voucher rows and language rows, then voucher types and
                // their language rows.
                ETask.TFNMVoucher -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultVoucher::class.java)

                    abC_AllComplete!!.add(CSyncTFNMVoucher.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoVoucher))

                    abC_AllComplete!!.add(CSyncTFNMVoucher_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoVoucher_L))

                    abC_AllComplete!!.add(CSyncTFNMVoucherType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoVoucherType))

                    abC_AllComplete!!.add(CSyncTFNMVoucherType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoVoucherType_L))
                }
                // Rates, three steps; the rate units come from aoRateUnit.
                ETask.TFNMRate -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRate::class.java)

                    abC_AllComplete!!.add(CSyncTFNMRate.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRate))

                    abC_AllComplete!!.add(CSyncTFNMRate_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRate_L))

                    abC_AllComplete!!.add(CSyncTFNMRateUnit.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRateUnit))
                }
                // Bank notes, three steps; the images go through CSyncTCNMImgbankNote.
                ETask.TFNMBankNote -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultBankNote::class.java)

                    abC_AllComplete!!.add(CSyncTFNMBankNote.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBankNote))

                    abC_AllComplete!!.add(CSyncTFNMBankNote_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoBankNote_L))

                    abC_AllComplete!!.add(CSyncTCNMImgbankNote.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage))
                }
                // Cards, four steps; the last two are the card-type helpers that the TFNMCardType
                // branch runs alone.
                ETask.TFNMCard -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCard::class.java)

                    abC_AllComplete!!.add(CSyncTFNMCard.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCard))


                    abC_AllComplete!!.add(CSyncTFNMCard_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCard_L))

                    abC_AllComplete!!.add(CSyncTFNMCardType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCardType))

                    abC_AllComplete!!.add(CSyncTFNMCardType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCardType_L))
                }
                // Card types alone, two steps from "roItem".
                ETask.TFNMCardType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCardType::class.java)


                    abC_AllComplete!!.add(CSyncTFNMCardType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCardType))

                    abC_AllComplete!!.add(CSyncTFNMCardType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCardType_L))
                }
                // Card coupon lists, two steps from "roItem".
                ETask.TFNMCrdCpnList -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCrdCpnList::class.java)

                    abC_AllComplete!!.add(CSyncTFNMCrdCpnList.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCrdCpnList))

                    abC_AllComplete!!.add(CSyncTFNMCrdCpnList_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCrdCpnList_L))
                }
                // Slip messages, three steps; the logo images come from aoIMG and go through
                // CSyncTCNMImgLogo.
                ETask.TCNMSlipMsgHD_L -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSlipMsgHD_L::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSlipMsgHD_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSlipMsgHD_L))

                    abC_AllComplete!!.add(CSyncTCNMSlipMsgDT_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSlipMsgDT_L))

                    abC_AllComplete!!.add(CSyncTCNMImgLogo.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoIMG))
                }
                // Customer payload, sixteen steps, the longest branch. Besides customer rows, it
                // refreshes the group, level, occupation and type tables that the TCNMCstGrp,
                // TCNMCstLev, TCNMCstOcp and TCNMCstType branches sync on their own, so sixteen
                // true flags are needed for the stamp.
                ETask.TCNMCst -> {

                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCst::class.java)

                    abC_AllComplete!!.add(CSyncTCNMCst.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCst))

                    abC_AllComplete!!.add(CSyncTCNMCst_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCst_L))

                    abC_AllComplete!!.add(CSyncTCNMCstAddress_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstAddress_L))

                    abC_AllComplete!!.add(CSyncTCNMCstCard.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstCard))

                    abC_AllComplete!!.add(CSyncTCNMCstContact_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstContact_L))

                    abC_AllComplete!!.add(CSyncTCNMCstCredit.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstCredit))

                    abC_AllComplete!!.add(CSyncTCNMCstGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstGrp))

                    abC_AllComplete!!.add(CSyncTCNMCstGrp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstGrp_L))

                    abC_AllComplete!!.add(CSyncTCNMCstLev.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstLev))

                    abC_AllComplete!!.add(CSyncTCNMCstLev_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstLev_L))

                    // The occupation lists are named aoCstOps here but aoCstOpc in CResultCstOcp;
                    // both go to the same CSyncTCNMCstOpc helper.
                    abC_AllComplete!!.add(CSyncTCNMCstOpc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstOps))

                    abC_AllComplete!!.add(CSyncTCNMCstOpc_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstOps_L))

                    abC_AllComplete!!.add(CSyncTCNMCstRFID_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstRFID_L))

                    abC_AllComplete!!.add(CSyncTCNMCstType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstType))

                    abC_AllComplete!!.add(CSyncTCNMCstType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstType_L))

                    // Customer points are the last step; a throw in any earlier step skips them.
                    abC_AllComplete!!.add(CSyncTCNTCstPoint.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstPoint))

                }
                // Customer groups alone, two steps; the same helpers also run inside the TCNMCst
                // branch.
                ETask.TCNMCstGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultCstGrp::class.java)

                    abC_AllComplete!!.add(CSyncTCNMCstGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstGrp))

                    abC_AllComplete!!.add(CSyncTCNMCstGrp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstGrp_L))
                }
                // Customer types alone, two steps from "roItem".
                ETask.TCNMCstType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstType::class.java)

                    abC_AllComplete!!.add(CSyncTCNMCstType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstType))

                    abC_AllComplete!!.add(CSyncTCNMCstType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstType_L))
                }
                // Customer levels alone, two steps from "roItem".
                ETask.TCNMCstLev -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstLev::class.java)

                    abC_AllComplete!!.add(CSyncTCNMCstLev.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstLev))

                    abC_AllComplete!!.add(CSyncTCNMCstLev_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstLev_L))
                }
                // The enum name ends in Ocp while the helpers end in Opc; the lists come from
                // aoCstOpc and aoCstOpc_L.
                ETask.TCNMCstOcp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstOcp::class.java)

                    abC_AllComplete!!.add(CSyncTCNMCstOpc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstOpc))

                    abC_AllComplete!!.add(CSyncTCNMCstOpc_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoCstOpc_L))
                }
                // Promotion groups, two steps from "roItem".
                ETask.TCNMPdtPmtGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtPmtGrp::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtPmtGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtGrp))

                    abC_AllComplete!!.add(CSyncTCNMPdtPmtGrp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtGrp_L))
                }
                // Product types, two steps from "roItem".
                ETask.TCNMPdtType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtType::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtType))

                    abC_AllComplete!!.add(CSyncTCNMPdtType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtType_L))
                }
                // Product brands, two steps from "roItem".
                ETask.TCNMPdtBrand -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtBrand::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtBrand.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtBrand))

                    abC_AllComplete!!.add(CSyncTCNMPdtBrand_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtBrand_L))
                }
                // Product models, two steps from "roItem".
                ETask.TCNMPdtModel -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtModel::class.java)


                    abC_AllComplete!!.add(CSyncTCNMPdtModel.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtModel))

                    abC_AllComplete!!.add(CSyncTCNMPdtModel_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtModel_L))
                }
                // Product colors, two steps; the first helper is CsyncTCNMPdtColor with a
                // lowercase s, the second CSyncTCNMPdtColor_L.
                ETask.TCNMPdtColor -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtColor::class.java)


                    abC_AllComplete!!.add(CsyncTCNMPdtColor.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtColor))

                    abC_AllComplete!!.add(CSyncTCNMPdtColor_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtColor_L))
                }
                // Product sizes, two steps from "roItem".
                ETask.TCNMPdtSize -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtSize::class.java)


                    abC_AllComplete!!.add(CSyncTCNMPdtSize.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtSize))

                    abC_AllComplete!!.add(CSyncTCNMPdtSize_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtSize_L))
                }
                // Events, four steps: HD rows, HD language rows, DT rows, DT language rows.
                ETask.TCNMEventHD -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultEventHD::class.java)

                    abC_AllComplete!!.add(CSyncTCNMEventHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEventHD))

                    abC_AllComplete!!.add(CSyncTCNMEventHD_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEventHD_L))

                    abC_AllComplete!!.add(CSyncTCNMEventDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEventDT))

                    abC_AllComplete!!.add(CSyncTCNMEventDT_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEventDT_L))
                }
                // Promotion payload, twelve steps. It also syncs suppliers from aoSpl and aoSpl_L
                // in this payload; the pnState overload runs nine steps, without the two supplier
                // steps and HDCstLev.
                ETask.TCNTPdtPmtHD -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtPmtHD::class.java)

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHD))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtDT))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtCB.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtCB))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtCG.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtCG))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHD_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHD_L))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDBch.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHDBch))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDCst.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHDCst))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDCstPri.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHDCstPri))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDChn.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHDChn))

                    // Supplier rows are written here from the promotion payload through the same
                    // helpers the TCNMSpl branch uses.
                    abC_AllComplete!!.add(CSyncTCNMSpl.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpl))

                    abC_AllComplete!!.add(CSyncTCNMSpl_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpl_L))

                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDCstLev.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtPmtHDCstLev))
                }
                // Suppliers, four steps: rows, language rows, cards and credit.
                ETask.TCNMSpl -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSpl::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSpl.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpl))

                    abC_AllComplete!!.add(CSyncTCNMSpl_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpl_L))

                    abC_AllComplete!!.add(CSyncTCNMSplCard.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplCard))

                    abC_AllComplete!!.add(CSyncTCNMSplCredit.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplCredit))
                }
                // Supplier groups, two steps from "roItem".
                ETask.TCNMSplGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSplGrp::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSplGrp.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplGrp))

                    abC_AllComplete!!.add(CSyncTCNMSplGrp_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplGrp_L))
                }
                // Supplier levels, two steps from "roItem".
                ETask.TCNMSplLev -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSplLev::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSplLev.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplLev))

                    abC_AllComplete!!.add(CSyncTCNMSplLev_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplLev_L))
                }
                // Supplier types, two steps from "roItem".
                ETask.TCNMSplType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultSplType::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSplType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplType))

                    abC_AllComplete!!.add(CSyncTCNMSplType_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplType_L))
                }
                // Shipping methods, two steps from "roItem".
                ETask.TCNMShipVia -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultShipVia::class.java)

                    abC_AllComplete!!.add(CSyncTCNMShipVia.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShipVia))

                    abC_AllComplete!!.add(CSyncTCNMShipVia_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoShipVia_L))
                }
                // Payment formats, two steps from "roItem".
                ETask.TSysRcvFmt -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultRcvFmt::class.java)

                    abC_AllComplete!!.add(CSyncTSysRcvFmt.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSysRcvFmt))

                    abC_AllComplete!!.add(CSyncTSysRcvFmt_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSysRcvFmt_L))
                }
                // Special payment rows alone, one step; the TFNMRcv branch runs the same helper as
                // one of its four.
                ETask.TFNMRcvSpc -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"),
                        CResultRcvSpc::class.java)

                    abC_AllComplete!!.add(CSyncTFNMRcvSpc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoRcvSpc))
                }
                // Supplier contacts, mapped from the whole response.
                ETask.TCNMSplContact_L -> {
                    val oResult = gson.fromJson(poResult.toString(),
                        CResultSplContact_L::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSplContact_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplContact_L))
                }
                // Product scales, mapped from the whole response. The helper is entered through
                // C_CALbSyncScale rather than C_CALbSyncLocal.
                ETask.TCNMPdtScale -> {
                    val oResult = gson.fromJson(poResult.toString(),
                        CResultSplPdtScale::class.java)

                    abC_AllComplete!!.add(CSyncTCNMPdtScale.C_CALbSyncScale(
                        oC_AdaAccDB,
                        oResult.aoSplPdtScale
                    ))
                }
                // Supplier addresses, mapped from the whole response.
                ETask.TCNMSplAddress_L -> {
                    val oResult = gson.fromJson(poResult.toString(),
                        CResultSplAddress_L::class.java)

                    abC_AllComplete!!.add(CSyncTCNMSplAddress_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSplAddress_L))
                }
                // Document types, mapped from the whole response.
                ETask.TSysDocType -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultDocType::class.java)

                    abC_AllComplete!!.add(CSyncTSysDocType.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDocType))
                }
                // EDC rows from the whole response go through CSyncTSysEdc, while the POS branch
                // sends its EDC list through CSyncTFNMEdc.
                ETask.TSysEdc -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultEdc::class.java)

                    abC_AllComplete!!.add(CSyncTSysEdc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoEdc))
                }
                // POS hardware from the whole response goes through CSyncTSysPosHW.
                ETask.TSysPosHW -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultPosHw::class.java)

                    abC_AllComplete!!.add(CSyncTSysPosHW.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPosHW))
                }
                // Scales, mapped from the whole response.
                ETask.TSysScale -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultSysScale::class.java)

                    abC_AllComplete!!.add(CSyncTSysScale.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSysScale
                    ))
                }
                // Scale maps, mapped from the whole response; the list is aoScaleMap.
                ETask.TSysScaleMap -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultSysScaleMap::class.java)

                    abC_AllComplete!!.add(CSyncTSysScaleMap.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoScaleMap
                    ))
                }
                // Hot-sale products, mapped from the whole response.
                ETask.TVDTPdtHotSale -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultHotSale::class.java)

                    abC_AllComplete!!.add(CSyncTVDTPdtHotSale.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoHotSale
                    ))
                }
                // Transaction API payload, three steps: API rows, language rows, then special API
                // rows.
                ETask.TCNMTxnAPI -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultAPI::class.java)

                    abC_AllComplete!!.add(CSyncTCNMTxnAPI.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAPI
                    ))

                    abC_AllComplete!!.add(CSyncTCNMTxnAPILng.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAPI_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMTxnSpcAPI.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoSpcAPI
                    ))
                }
                // Linked warehouses, mapped from the whole response; the list is named aoWaHouse
                // like the plain warehouse list but goes to CSyncTLKMWaHouse.
                ETask.TLKMWaHouse -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultLinkWaHouse::class.java)

                    abC_AllComplete!!.add(CSyncTLKMWaHouse.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoWaHouse
                    ))
                }
                // HD rows are synced before DT rows.
                ETask.TCNTPdtTwx -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtTwx::class.java)

                    abC_AllComplete!!.add(CSyncTCNTPdtTwxHD.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtTwxHD
                    ))

                    abC_AllComplete!!.add(CSyncTCNTPdtTwxDT.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPdtTwxDT
                    ))
                }
                // Discount policies, three steps; the last goes through CSyncTPSTDiscPolicy with
                // the aoPSTDiscPolicy list.
                ETask.TSysDisPolicy -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDisPolicy::class.java)

                    abC_AllComplete!!.add(CSyncTSysDisPolicy.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDisPolicy
                    ))

                    abC_AllComplete!!.add(CSyncTSysDisPolicy_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoDisPolicy_L
                    ))

                    abC_AllComplete!!.add(CSyncTPSTDiscPolicy.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoPSTDiscPolicy
                    ))
                }
                // URL objects and login URL objects only, two steps from "roItem".
                ETask.TCNTUrlObject -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCNDownload::class.java)

                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoURLObject
                    ))

                    abC_AllComplete!!.add(CSyncTCNTUrlObjectLogin.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoTCNTUrlObjectLogin
                    ))

                }
                // Function licences, mapped from the whole response.
                ETask.TRGSFuncDTLic -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultFuncDTLi::class.java)

                    abC_AllComplete!!.add(CSyncTRGSFuncDTLic.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoFuncDTLi
                    ))

                }
                // Agencies, four steps; the aoAgencySpc list goes to CSyncTCNMAgencySqc, and the
                // images use the two-argument image helper.
                ETask.TCNMAgency -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultAgency::class.java)

                    abC_AllComplete!!.add(CSyncTCNMAgency.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAgency
                    ))

                    abC_AllComplete!!.add(CSyncTCNMAgency_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAgency_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMAgencySqc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoAgencySpc
                    ))

                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoImage
                    ))

                }
                // Channels, three steps from "roItem".
                ETask.TCNMChannel -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultChannel::class.java)

                    abC_AllComplete!!.add(CSyncTCNMChannel.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoChannel
                    ))

                    abC_AllComplete!!.add(CSyncTCNMChannel_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoChannel_L
                    ))

                    abC_AllComplete!!.add(CSyncTCNMChannelSpc.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoChannelSpc
                    ))

                }
                // Installments, three steps; the language rows come from aoInstallmentLng.
                ETask.TFNMInstallment -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultInstallment::class.java)

                    abC_AllComplete!!.add(CSyncTFNMInstallment.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoInstallment
                    ))

                    abC_AllComplete!!.add(CSyncTFNMInstallment_L.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoInstallmentLng
                    ))

                    abC_AllComplete!!.add(CSyncTFNMInstallmentSub.C_CALbSyncLocal(
                        oC_AdaAccDB,
                        oResult.aoInstallmentSub
                    ))

                }
                else -> {}
            }

        }
        catch (oEx : Exception) {
            // Reached by any Exception in the try, including an unknown table name. The log file
            // gets only the message; the stack trace goes to standard error.
            val oCsp = CSP()
            oCsp.C_WRIxLogToFile(oEx.message,"2")
            oEx.printStackTrace()
        }
        finally {
            // Record the last sync only when every collected result is true and at least one exists
            if(abC_AllComplete != null && abC_AllComplete!!.filter { it }.size == abC_AllComplete!!.size && abC_AllComplete!!.size != 0) {
                // ptTable is the enum name, so the updated row is the one whose FTSynTable equals
                // it, e.g. "TCNMPdt". Example: TCNMComp flags [true, true, true, true] pass at 4
                // of 4; [true, false, true, true] fail at 3 of 4; an else branch leaves 0 flags
                // and fails the size test.
                C_CALxUpdateLastSync(ptTable)

                // The list is cleared after a successful sync update. A false result stays in the
                // list until the next call on this instance empties it at its start.
                abC_AllComplete!!.clear()
                // Returning inside finally ends the method here with the same false as the path
                // below, so the stamp is the only visible difference.
                return false
            }

        }
        // Reached when the stamp was skipped: a false flag, an empty list from an else branch or a
        // failure before the first step, or a null list.
        return false
    }

    @Throws(IllegalArgumentException::class, JSONException::class, InstantiationException::class,
            IllegalAccessException::class, NoSuchFieldException::class)
    /**
     * Same dispatch as the two-argument form; pnState gates only the TCNMPdt image step. Several
     * branches run fewer steps: TCNMPdt lacks special-branch rows, TARTRedeemHD lacks HDCstLev,
     * TCNTPdtPmtHD lacks suppliers and HDCstLev, TFNMCreditCard lacks BIN, TFNMRcv lacks config.
     * TCNMPdtUnit in mode "0" also runs the deletion checks, image folders differ, and nothing
     * here resets CVB.bVB_DelData.
     */
    fun C_CALbProcDownload(ptTable: String, poResult: JSONObject, pnState: Int): Boolean {
        // Copied on every call, exactly as in the other overload.
        oC_AdaAccDB = CVB.oVB_AdaDB
        // This table's batch starts empty, so a false flag of an earlier call does not block it.
        abC_AllComplete?.clear()
        val oObjectMapper = ObjectMapper()
        // Gson maps by field name, as in the other overload.
        val gson = Gson()
        // Catches the same failures as the other overload: unknown name, missing "roItem", bad
        // JSON, forced nulls and helper exceptions.
        try {
            when (ETask.valueOf(ptTable)) {
                // Company payload, four steps, same lists as the other overload.
                ETask.TCNMComp->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCompany::class.java)
                    abC_AllComplete!!.add(CSyncTCNMComp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoComp))
                    abC_AllComplete!!.add(CSyncTCNMComp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoComp_L))
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoURLObject))
                }
                // Branch payload, five steps; here too the URL objects come from aoTCNTUrlObject.
                ETask.TCNMBranch->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultBranch::class.java)
                    abC_AllComplete!!.add(CSyncTCNMBranch.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBranch))
                    abC_AllComplete!!.add(CSyncTCNMBranch_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBranch_L))
                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoTCNTUrlObject))
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                    abC_AllComplete!!.add(CSyncTCNTUrlObjectLogin.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoTCNTUrlObjectLogin))
                }
                // Nine steps, or eight when pnState is 1, so the stamp needs that many true flags;
                // the special-branch step of the other overload is absent.
                ETask.TCNMPdt->{
                    var oCSP = CSP()
                    val logger1 = oCSP.C_WRIoLog4J(CDownloadMaster::class.java, 0)
                    logger1.info("Start Map Json")

                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdt::class.java)
                    val logger2 = oCSP.C_WRIoLog4J(CDownloadMaster::class.java, 0)
                    // The !! throws on a payload without aoPdt before the first step, so nothing
                    // is synced or stamped.
                    val totalData = oResult.aoPdt!!.size.toString()
                    logger2.info("Total Pdt Data :" + totalData)

                    abC_AllComplete!!.add(CSyncTCNMPdt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdt))
                    abC_AllComplete!!.add(CSyncTCNMPdt_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdt_L))
                    abC_AllComplete!!.add(CSyncTCNMPdtBar.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtBar))
                    abC_AllComplete!!.add(CSyncTCNMPdtPackSize.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPackSize))
                    abC_AllComplete!!.add(CSyncTCNMPdtAge.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtAge))
                    // product images are not synced when pnState is 1
                    if(pnState != 1) {
                        abC_AllComplete!!.add(CSyncTCNMImgPdt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                    }
                    abC_AllComplete!!.add(CSyncTCNMPdtDrug.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtDrug))
                    abC_AllComplete!!.add(CSyncTCNMPdtUnit.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtUnit))
                    abC_AllComplete!!.add(CSyncTCNMPdtUnit_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtUnitLng))
                }

                ETask.TCNMPdtUnit->{
                    // "0": sync units and check deletions, "1": only check deletions
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtUnit::class.java)
                    // Read into a local once, so both tests see the value from before the reset at
                    // the end of the branch.
                    val itemGNU = CVB.tVB_CheckUnit
                    if (itemGNU == "0") {
                        // Mode "0" runs the plain syncs first and then the deletion checks on the
                        // same two lists, four flags in all.
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtUnit))
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtUnit_L))
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_ChkDelete().C_CALbSyncLocal(oC_AdaAccDB!!, oResult.aoPdtUnit)!!)
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_L_ChkDelete().C_CALbSyncLocal(oC_AdaAccDB!!, oResult.aoPdtUnit_L)!!)
                    } else if (itemGNU == "1") {
                        // Mode "1" runs only the two deletion checks; their nullable results are
                        // forced with !!, so a null result throws and the branch ends.
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_ChkDelete().C_CALbSyncLocal(oC_AdaAccDB!!, oResult.aoPdtUnit)!!)
                        abC_AllComplete!!.add(CSyncTCNMPdtUnit_L_ChkDelete().C_CALbSyncLocal(oC_AdaAccDB!!, oResult.aoPdtUnit_L)!!)
                    }
                    // Same one-download reset as the other overload; a throw above skips it and
                    // keeps the old mode.
                    CVB.tVB_CheckUnit = "0"

                }
                // Product groups, three steps, images through the product-image helper.
                ETask.TCNMPdtGrp->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtGroup::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtGrp))
                    abC_AllComplete!!.add(CSyncTCNMPdtGrp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtGrp_L))
                    abC_AllComplete!!.add(CSyncTCNMImgPdt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                }
                // Product types, two steps from "roItem".
                ETask.TCNMPdtType->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtType::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtType))
                    abC_AllComplete!!.add(CSyncTCNMPdtType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtType_L))
                }
                // Product brands, two steps from "roItem".
                ETask.TCNMPdtBrand->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtBrand::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtBrand.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtBrand))
                    abC_AllComplete!!.add(CSyncTCNMPdtBrand_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtBrand_L))
                }
                // Product models, two steps from "roItem".
                ETask.TCNMPdtModel->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtModel::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtModel.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtModel))
                    abC_AllComplete!!.add(CSyncTCNMPdtModel_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtModel_L))
                }
                // Product colors, two steps, with the lowercase-s helper name first.
                ETask.TCNMPdtColor->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtColor::class.java)
                    abC_AllComplete!!.add(CsyncTCNMPdtColor.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtColor))
                    abC_AllComplete!!.add(CSyncTCNMPdtColor_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtColor_L))
                }
                // Product sizes, two steps from "roItem".
                ETask.TCNMPdtSize->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtSize::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtSize.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtSize))
                    abC_AllComplete!!.add(CSyncTCNMPdtSize_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtSize_L))
                }

                // Touch groups, three steps, same helpers as the other overload.
                ETask.TCNMPdtTouchGrp -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtTchGroup::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtTchGroup.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtTouchGrp))
                    abC_AllComplete!!.add(CSyncTCNMPdtTchGroup_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtTouchGrpLng))
                    abC_AllComplete!!.add(CSyncTCNMIMGTouchgroup.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                }
                // Price lists, two steps; language rows from aoPdtPriListLng.
                ETask.TCNMPdtPriList ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtPriList::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtPriList.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPriList))
                    abC_AllComplete!!.add(CSyncTCNMPdtPriList_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPriListLng))
                }
                // Product scales, mapped from the whole response and synced through
                // C_CALbSyncScale.
                ETask.TCNMPdtScale ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSplPdtScale::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtScale.C_CALbSyncScale(oC_AdaAccDB, oResult.aoSplPdtScale))
                }
                // Promotion groups, two steps from "roItem".
                ETask.TCNMPdtPmtGrp ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtPmtGrp::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtPmtGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtGrp))
                    abC_AllComplete!!.add(CSyncTCNMPdtPmtGrp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtGrp_L))
                }
                // HD rows are synced before DT rows.
                ETask.TCNTPdtTwx->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtTwx::class.java)
                    abC_AllComplete!!.add(CSyncTCNTPdtTwxHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtTwxHD))
                    abC_AllComplete!!.add(CSyncTCNTPdtTwxDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtTwxDT))

                }
                // App modules, mapped from the whole response.
                ETask.TCNMAppModule->{
                    val oResult = gson.fromJson(poResult.toString(), CResultAppModule::class.java)
                    abC_AllComplete!!.add(CSyncTCNMAppModule.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAppModule))
                }
                // Warehouses, two steps from "roItem".
                ETask.TCNMWaHouse->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultWaHouse::class.java)
                    abC_AllComplete!!.add(CSyncTCNMWaHouse.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoWaHouse))
                    abC_AllComplete!!.add(CSyncTCNMWaHouse_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoWaHouse_L))
                }
                // User payload, seven steps, same order as the other overload.
                ETask.TCNMUser->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUser::class.java)
                    abC_AllComplete!!.add(CSyncTCNMUser.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUser))
                    abC_AllComplete!!.add(CSyncTCNMUser_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUser_L))
                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAddress_L))
                    abC_AllComplete!!.add(CSyncTCNMUserGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUserGrp))
                    abC_AllComplete!!.add(CSyncTCNMUserIMG.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                    abC_AllComplete!!.add(CSyncTCNMUsrActRole.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrActRole))
                    abC_AllComplete!!.add(CSyncTCNMUserLogin.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoTCNMUsrLogin))
                }
                // Shops, one step from "roItem".
                ETask.TCNMShop->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShop::class.java)
                    abC_AllComplete!!.add(CSyncTCNMShop.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShop))
                }

                // Report rights then menus, two steps.
                ETask.TCNTUsrFuncRpt->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUsrFuncRpt::class.java)
                    abC_AllComplete!!.add(CSyncTCNTUsrFuncRpt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrFuncRpt))
                    abC_AllComplete!!.add(CSyncTCNTUsrMenu.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrMenu))
                }
                ETask.TCNMUsrRole->{
                    // Role images land under a Vendor folder here, while the two-argument overload
                    // uses a Jalvarel folder for the same table.
                    val ptPos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/Vendor/VendorImage/Product/Role"
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUsrRole::class.java)
                    abC_AllComplete!!.add(CSyncTCNMUsrActRole.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrActRole))
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage, ptPos))
                }
                // Only the name TCNMUsrDepart reaches this branch; two steps.
                ETask.TCNMUsrDepart->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultUserDepart::class.java)
                    abC_AllComplete!!.add(CSyncTCNMUserDepart.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUserDepart))
                    abC_AllComplete!!.add(CSyncTCNMUserDepart_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUserDepart_L))
                }

                // Document approval roles, one step.
                ETask.TCNMDocApvRole->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDocApvRole::class.java)
                    abC_AllComplete!!.add(CSyncTCNMDocApvRole.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDocApvRole))
                }
                // Syncs the sync table itself before the stamp in finally writes to it.
                ETask.TSysSyncData -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSyncData::class.java)
                    abC_AllComplete!!.add(CSyncTSysSyncData.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSyncData))
                    abC_AllComplete!!.add(CSyncTSysSyncData_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSyncDataLng))
                    abC_AllComplete!!.add(CSyncTSysSyncModule.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSyncModule))
                }
                // Mapped from the whole response, so aoVatRate must be a top-level key.
                ETask.TCNMVatRate->{
                    val oResult = gson.fromJson(poResult.toString(), CResultVatRate::class.java)
                    abC_AllComplete!!.add(CSyncTCNMVatRate.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoVatRate))
                }

                // Functions, three steps: HD, DT, DT language rows.
                ETask.TPSMFuncHD->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultFunc::class.java)
                    abC_AllComplete!!.add(CSyncTPSMFuncHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoFuncHD))
                    abC_AllComplete!!.add(CSyncTPSMFuncDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoFuncDT))
                    abC_AllComplete!!.add(CSyncTPSMFuncDT_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoFuncDT_L))
                }
                // Area rows then language rows, two flags.
                ETask.TCNMArea->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultArea::class.java)
                    abC_AllComplete!!.add(CSyncTCNMArea.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoArea))
                    abC_AllComplete!!.add(CSyncTCNMArea_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoArea_L))
                }
                // Zone rows then language rows, two flags.
                ETask.TCNMZone->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultZone::class.java)
                    abC_AllComplete!!.add(CSyncTCNMZone.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoZone))
                    abC_AllComplete!!.add(CSyncTCNMZone_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoZone_L))
                }
                // Province rows then language rows, two flags.
                ETask.TCNMProvince->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultProvince::class.java)
                    abC_AllComplete!!.add(CSyncTCNMProvince.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoProvince))
                    abC_AllComplete!!.add(CSyncTCNMProvince_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoProvince_L))
                }
                // District rows then language rows, two flags.
                ETask.TCNMDistrict->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDistrict::class.java)
                    abC_AllComplete!!.add(CSyncTCNMDistrict.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDistrict))
                    abC_AllComplete!!.add(CSyncTCNMDistrict_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDistrict_L))
                }
                // Sub-district rows then language rows, two flags.
                ETask.TCNMSubDistrict->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSubDistrict::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSubDistrict.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSubDistrict))
                    abC_AllComplete!!.add(CSyncTCNMSubDistrict_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSubDistrict_L))
                }
                ETask.TCNMAdMsg->{
                    // Ad images land under a Vendor folder here, not the Jalvarel folder of the
                    // other overload.
                    val ptPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/Vendor/VendorMedia/PosAds"
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultMediaObj::class.java)
                    abC_AllComplete!!.add(CSyncTCNMMediaObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoMediaObj))
                    abC_AllComplete!!.add(CSyncTCNMAdMsg.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAdsMsg))
                    abC_AllComplete!!.add(CSyncTCNMAdMsg_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAdsMsg_L))
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImgObj, ptPath))
                }
                // POS advertisements, mapped from the whole response.
                ETask.TCNMPosAds->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPosAds::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPosAds.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosAds))
                }

                // URL objects and login URL objects, two steps.
                ETask.TCNTUrlObject ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCNDownload::class.java)
                    abC_AllComplete!!.add(CSyncTCNMUrlObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoURLObject))
                    abC_AllComplete!!.add(CSyncTCNTUrlObjectLogin.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoTCNTUrlObjectLogin))
                }
                // Discount policies, three steps.
                ETask.TSysDisPolicy ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultDisPolicy::class.java)
                    abC_AllComplete!!.add(CSyncTSysDisPolicy.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDisPolicy))
                    abC_AllComplete!!.add(CSyncTSysDisPolicy_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDisPolicy_L))
                    abC_AllComplete!!.add(CSyncTPSTDiscPolicy.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPSTDiscPolicy))
                }
                // Six steps; the HDCstLev step of the other overload is not run here, even if the
                // payload carries that list.
                ETask.TARTRedeemHD ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRedeem::class.java)
                    abC_AllComplete!!.add(CSyncTARTRedeemHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemHD))
                    abC_AllComplete!!.add(CSyncTARTRedeemHD_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemHD_L))
                    abC_AllComplete!!.add(CSyncTARTRedeemHDBch.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemHDBch))
                    abC_AllComplete!!.add(CSyncTARTRedeemHDCstPri.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemHDCstPri))
                    abC_AllComplete!!.add(CSyncTARTRedeemDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemDT))
                    abC_AllComplete!!.add(CSyncTARTRedeemCD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRedeemCD))
                }
                // Eight steps, ending with the coupon-type helpers.
                ETask.TFNTCouponHD ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCoupon::class.java)
                    abC_AllComplete!!.add(CSyncTFNTCouponHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponHD))
                    abC_AllComplete!!.add(CSyncTFNTCouponHD_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponHD_L))
                    abC_AllComplete!!.add(CSyncTFNTCouponHDBch.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponHDBch))
                    abC_AllComplete!!.add(CSyncTFNTCouponHDCstPri.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponHDCstPri))
                    abC_AllComplete!!.add(CSyncTFNTCouponHDPdt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponHDPdt))
                    abC_AllComplete!!.add(CSyncTFNTCouponDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponDT))
                    abC_AllComplete!!.add(CSyncTFNMCouponType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponType))
                    abC_AllComplete!!.add(CSyncTFNMCouponType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponType_L))
                }
                // Coupon types alone, two steps.
                ETask.TFNMCouponType ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCouponType::class.java)
                    abC_AllComplete!!.add(CSyncTFNMCouponType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponType))
                    abC_AllComplete!!.add(CSyncTFNMCouponType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCouponType_L))
                }


                // Vouchers and voucher types, four steps.
                ETask.TFNMVoucher -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultVoucher::class.java)
                    abC_AllComplete!!.add(CSyncTFNMVoucher.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoVoucher))
                    abC_AllComplete!!.add(CSyncTFNMVoucher_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoVoucher_L))
                    abC_AllComplete!!.add(CSyncTFNMVoucherType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoVoucherType))
                    abC_AllComplete!!.add(CSyncTFNMVoucherType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoVoucherType_L))
                }
                // Rates, three steps including units.
                ETask.TFNMRate -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRate::class.java)
                    abC_AllComplete!!.add(CSyncTFNMRate.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRate))
                    abC_AllComplete!!.add(CSyncTFNMRate_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRate_L))
                    abC_AllComplete!!.add(CSyncTFNMRateUnit.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRateUnit))
                }
                // Banks, two steps.
                ETask.TFNMBank -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultBank::class.java)
                    abC_AllComplete!!.add(CSyncTFNMBank.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBank))
                    abC_AllComplete!!.add(CSyncTFNMBank_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBank_L))
                }
                // Two steps; the BIN list in CResultCreditCard is not synced by this overload.
                ETask.TFNMCreditCard -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCreditCard::class.java)
                    abC_AllComplete!!.add(CSyncTFNMCreditCard.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCreditCard))
                    abC_AllComplete!!.add(CSyncTFNMCreditCard_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCreditCard_L))
                }
                // Cards and card types, four steps.
                ETask.TFNMCard -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCard::class.java)
                    abC_AllComplete!!.add(CSyncTFNMCard.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCard))
                    abC_AllComplete!!.add(CSyncTFNMCard_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCard_L))
                    abC_AllComplete!!.add(CSyncTFNMCardType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCardType))
                    abC_AllComplete!!.add(CSyncTFNMCardType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCardType_L))
                }
                // Card types alone, two steps.
                ETask.TFNMCardType -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCardType::class.java)
                    abC_AllComplete!!.add(CSyncTFNMCardType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCardType))
                    abC_AllComplete!!.add(CSyncTFNMCardType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCardType_L))
                }

                // Card coupon lists, two steps.
                ETask.TFNMCrdCpnList -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCrdCpnList::class.java)
                    abC_AllComplete!!.add(CSyncTFNMCrdCpnList.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCrdCpnList))
                    abC_AllComplete!!.add(CSyncTFNMCrdCpnList_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCrdCpnList_L))
                }
                // Bank notes, three steps including their images.
                ETask.TFNMBankNote -> {
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultBankNote::class.java)
                    abC_AllComplete!!.add(CSyncTFNMBankNote.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBankNote))
                    abC_AllComplete!!.add(CSyncTFNMBankNote_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoBankNote_L))
                    abC_AllComplete!!.add(CSyncTCNMImgbankNote.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                }
                // Three steps; aoRcvSpcConfig is not synced by this overload.
                ETask.TFNMRcv ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRcv::class.java)
                    abC_AllComplete!!.add(CSyncTFNMRcv.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcv))
                    abC_AllComplete!!.add(CSyncTFNMRcv_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcv_L))
                    abC_AllComplete!!.add(CSyncTFNMRcvSpc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcvSpc))
                }
                // EDC rows from the whole response, through CSyncTSysEdc.
                ETask.TSysEdc ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultEdc::class.java)
                    abC_AllComplete!!.add(CSyncTSysEdc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEdc))
                }
                // Scale maps, mapped from the whole response.
                ETask.TSysScaleMap ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSysScaleMap::class.java)
                    abC_AllComplete!!.add(CSyncTSysScaleMap.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoScaleMap))
                }
                // Reasons, three steps including group language rows.
                ETask.TCNMRsn ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRsn::class.java)
                    abC_AllComplete!!.add(CSyncTCNMRsn.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRsn))
                    abC_AllComplete!!.add(CSyncTCNMRsn_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRsn_L))
                    abC_AllComplete!!.add(CSyncTCNMRsnGroup_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRsnGroup_L))
                }
                // Payment configuration, mapped from the whole response.
                ETask.TSysRcvConfig->{
                    val oResult = gson.fromJson(poResult.toString(), CResultRcvConfig::class.java)
                    abC_AllComplete!!.add(CSyncTSysRcvConfig.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcvConfig))
                }
                // Payment formats, two steps from "roItem".
                ETask.TSysRcvFmt ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultRcvFmt::class.java)
                    abC_AllComplete!!.add(CSyncTSysRcvFmt.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSysRcvFmt))
                    abC_AllComplete!!.add(CSyncTSysRcvFmt_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSysRcvFmt_L))
                }
                // Payment apps, mapped from the whole response.
                ETask.TSysRcvApp ->{
                    val oResult =  gson.fromJson(poResult.toString(), CResultRcvApp::class.java)
                    abC_AllComplete!!.add(CSyncTSysRcvApp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcvApp))
                }
                // Special payment rows alone, one step.
                ETask.TFNMRcvSpc ->{
                    val oResult =  gson.fromJson(poResult.getString("roItem"), CResultRcvSpc::class.java)
                    abC_AllComplete!!.add(CSyncTFNMRcvSpc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoRcvSpc))
                }
                // Slip messages, three steps including logo images.
                ETask.TCNMSlipMsgHD_L ->{
                    val oResult =  gson.fromJson(poResult.getString("roItem"), CResultSlipMsgHD_L::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSlipMsgHD_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSlipMsgHD_L))
                    abC_AllComplete!!.add(CSyncTCNMSlipMsgDT_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSlipMsgDT_L))
                    abC_AllComplete!!.add(CSyncTCNMImgLogo.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoIMG))
                }
                // Channels, three steps.
                ETask.TCNMChannel ->{
                    val oResult =  gson.fromJson(poResult.getString("roItem"), CResultChannel::class.java)
                    abC_AllComplete!!.add(CSyncTCNMChannel.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoChannel))
                    abC_AllComplete!!.add(CSyncTCNMChannel_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoChannel_L))
                    abC_AllComplete!!.add(CSyncTCNMChannelSpc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoChannelSpc))
                }
                // Agencies, four steps; images use the two-argument image helper.
                ETask.TCNMAgency ->{
                    val oResult =  gson.fromJson(poResult.getString("roItem"), CResultAgency::class.java)
                    abC_AllComplete!!.add(CSyncTCNMAgency.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAgency))
                    abC_AllComplete!!.add(CSyncTCNMAgency_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAgency_L))
                    abC_AllComplete!!.add(CSyncTCNMAgencySqc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAgencySpc))
                    abC_AllComplete!!.add(CSyncTCNMImgObj.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoImage))
                }
                // Languages, mapped from the whole response.
                ETask.TSysLanguage ->{
                    val oResult =  gson.fromJson(poResult.toString(), CResultLanguage::class.java)
                    abC_AllComplete!!.add(CSyncTSysLanguage.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoLanguage))
                }
                // Settings then their language rows.
                ETask.TSysConfig ->{
                    val oResult =  gson.fromJson(poResult.getString("roItem"), CResultSysConfig::class.java)
                    abC_AllComplete!!.add(CSyncTSysConfig.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoConfig))
                    abC_AllComplete!!.add(CSyncTSysConfig_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoConfig_L))
                }
                // Document types, mapped from the whole response.
                ETask.TSysDocType -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultDocType::class.java)
                    abC_AllComplete!!.add(CSyncTSysDocType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoDocType))
                }
                // Document approval settings, mapped from the whole response.
                ETask.TSysDocApv ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSysDocApv::class.java)
                    abC_AllComplete!!.add(CSyncTSysDocApv.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSysDocApv))
                }

                // Customer groups, two steps.
                ETask.TCNMCstGrp ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstGrp::class.java)
                    abC_AllComplete!!.add(CSyncTCNMCstGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstGrp))
                    abC_AllComplete!!.add(CSyncTCNMCstGrp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstGrp_L))
                }
                // Customer types, two steps.
                ETask.TCNMCstType ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstType::class.java)
                    abC_AllComplete!!.add(CSyncTCNMCstType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstType))
                    abC_AllComplete!!.add(CSyncTCNMCstType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstType_L))
                }
                // Customer levels, two steps.
                ETask.TCNMCstLev ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstLev::class.java)
                    abC_AllComplete!!.add(CSyncTCNMCstLev.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstLev))
                    abC_AllComplete!!.add(CSyncTCNMCstLev_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstLev_L))
                }
                // Occupations from aoCstOpc and aoCstOpc_L, two steps.
                ETask.TCNMCstOcp ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCstOcp::class.java)
                    abC_AllComplete!!.add(CSyncTCNMCstOpc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstOpc))
                    abC_AllComplete!!.add(CSyncTCNMCstOpc_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstOpc_L))
                }
                // POS payload, ten steps, same order as the other overload.
                ETask.TCNMPos->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPos::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPos.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPos))
                    abC_AllComplete!!.add(CSyncTCNMPos_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosLng))
                    abC_AllComplete!!.add(CSyncTCNMPosHW.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosHW))
                    abC_AllComplete!!.add(CSyncTCNMPosPrinter.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPrinter))
                    abC_AllComplete!!.add(CSyncTCNMPosSpcCat.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosSpcCat))
                    abC_AllComplete!!.add(CSyncTPSSGrpSlipHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoGrpSlipHD))
                    abC_AllComplete!!.add(CSyncTPSSGrpSlipDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoGrpSlipDT))
                    abC_AllComplete!!.add(CSyncTPSMUsrSlipHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrSlipHD))
                    abC_AllComplete!!.add(CSyncTPSMUsrSlipDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoUsrSlipDT))
                    abC_AllComplete!!.add(CSyncTFNMEdc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEdc))
                }
                // Customer payload, sixteen steps; occupations come from aoCstOps here.
                ETask.TCNMCst->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultCst::class.java)
                    abC_AllComplete!!.add(CSyncTCNMCst.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCst))
                    abC_AllComplete!!.add(CSyncTCNMCst_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCst_L))
                    abC_AllComplete!!.add(CSyncTCNMCstAddress_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstAddress_L))
                    abC_AllComplete!!.add(CSyncTCNMCstCard.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstCard))
                    abC_AllComplete!!.add(CSyncTCNMCstContact_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstContact_L))
                    abC_AllComplete!!.add(CSyncTCNMCstCredit.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstCredit))
                    abC_AllComplete!!.add(CSyncTCNMCstGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstGrp))
                    abC_AllComplete!!.add(CSyncTCNMCstGrp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstGrp_L))
                    abC_AllComplete!!.add(CSyncTCNMCstLev.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstLev))
                    abC_AllComplete!!.add(CSyncTCNMCstLev_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstLev_L))
                    abC_AllComplete!!.add(CSyncTCNMCstOpc.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstOps))
                    abC_AllComplete!!.add(CSyncTCNMCstOpc_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstOps_L))
                    abC_AllComplete!!.add(CSyncTCNMCstRFID_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstRFID_L))
                    abC_AllComplete!!.add(CSyncTCNMCstType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstType))
                    abC_AllComplete!!.add(CSyncTCNMCstType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstType_L))
                    abC_AllComplete!!.add(CSyncTCNTCstPoint.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoCstPoint))
                }

                // Events, four steps.
                ETask.TCNMEventHD ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultEventHD::class.java)
                    abC_AllComplete!!.add(CSyncTCNMEventHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEventHD))
                    abC_AllComplete!!.add(CSyncTCNMEventHD_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEventHD_L))
                    abC_AllComplete!!.add(CSyncTCNMEventDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEventDT))
                    abC_AllComplete!!.add(CSyncTCNMEventDT_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoEventDT_L))
                }

                // Nine steps; the supplier lists and HDCstLev in CResultPdtPmtHD are left unsynced
                // here.
                ETask.TCNTPdtPmtHD ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtPmtHD::class.java)
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHD.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHD))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtDT))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtCB.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtCB))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtCG.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtCG))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHD_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHD_L))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDBch.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHDBch))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDCst.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHDCst))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDCstPri.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHDCstPri))
                    abC_AllComplete!!.add(CSyncTCNTPdtPmtHDChn.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtPmtHDChn))
                }
                // Four steps, the last through the shared address language helper.
                ETask.TCNMSpn->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSpn::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSpn.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpn))
                    abC_AllComplete!!.add(CSyncTCNMSpn_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpn_L))
                    abC_AllComplete!!.add(CSyncTCNMSpnGroup.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpnGroup))
                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAddressLng))
                }
                // Suppliers, four steps.
                ETask.TCNMSpl->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSpl::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSpl.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpl))
                    abC_AllComplete!!.add(CSyncTCNMSpl_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpl_L))
                    abC_AllComplete!!.add(CSyncTCNMSplCard.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplCard))
                    abC_AllComplete!!.add(CSyncTCNMSplCredit.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplCredit))
                }
                // Supplier groups, two steps.
                ETask.TCNMSplGrp->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSplGrp::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSplGrp.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplGrp))
                    abC_AllComplete!!.add(CSyncTCNMSplGrp_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplGrp_L))
                }
                // Supplier levels, two steps.
                ETask.TCNMSplLev->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSplLev::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSplLev.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplLev))
                    abC_AllComplete!!.add(CSyncTCNMSplLev_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplLev_L))
                }
                // Supplier types, two steps.
                ETask.TCNMSplType->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultSplType::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSplType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplType))
                    abC_AllComplete!!.add(CSyncTCNMSplType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplType_L))
                }
                // Shipping methods, two steps.
                ETask.TCNMShipVia->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShipVia::class.java)
                    abC_AllComplete!!.add(CSyncTCNMShipVia.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShipVia))
                    abC_AllComplete!!.add(CSyncTCNMShipVia_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShipVia_L))
                }
                // Supplier contacts, mapped from the whole response.
                ETask.TCNMSplContact_L->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSplContact_L::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSplContact_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplContact_L))
                }
                // Supplier addresses, mapped from the whole response.
                ETask.TCNMSplAddress_L->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSplAddress_L::class.java)
                    abC_AllComplete!!.add(CSyncTCNMSplAddress_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSplAddress_L))
                }

                // Hot-sale products, mapped from the whole response.
                ETask.TVDTPdtHotSale -> {
                    val oResult = gson.fromJson(poResult.toString(), CResultHotSale::class.java)
                    abC_AllComplete!!.add(CSyncTVDTPdtHotSale.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoHotSale))
                }
                // Product layout, two steps.
                ETask.TVDMPdtLayout->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultPdtLayout::class.java)
                    abC_AllComplete!!.add(CSyncTVDMPdtLayout.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtLayout))
                    abC_AllComplete!!.add(CSyncTVDMPdtLayout_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtLayout_L))
                }
                // POS shops, mapped from the whole response.
                ETask.TVDMPosShop->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPosShop::class.java)
                    abC_AllComplete!!.add(CSyncTVDMPosShop.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosShop))
                }
                // Shop sizes, two steps.
                ETask.TVDMShopSize->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShopSize::class.java)
                    abC_AllComplete!!.add(CSyncTVDMShopSize.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopSize))
                    abC_AllComplete!!.add(CSyncTVDMShopSize_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopSize_L))
                }
                // Shop types, two steps.
                ETask.TVDMShopType->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShopType::class.java)
                    abC_AllComplete!!.add(CSyncTVDMShopType.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopType))
                    abC_AllComplete!!.add(CSyncTVDMShopType_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopType_L))
                }
                // Shop cabinets, two steps.
                ETask.TVDMShopCabinet->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultShopCabinet::class.java)
                    abC_AllComplete!!.add(CSyncTVDMShopCabinet.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopCabinet))
                    abC_AllComplete!!.add(CSyncTVDMShopCabinet_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoShopCabinet_L))
                }
                // One step with no log lines, and unlike the other overload no reset of
                // CVB.bVB_DelData.
                ETask.TCNTPdtPrice4PDT->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPrice4PDT::class.java)
                    abC_AllComplete!!.add(CSyncTCNTPdtPrice4PDT.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPrice4Pdt))
                }
                // Price by customer, mapped from the whole response.
                ETask.TCNTPdtPrice4CST->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPrice4CST::class.java)
                    abC_AllComplete!!.add(CSyncTCNTPdtPrice4CST.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPrice4Cst))
                }
                // Stock balances, mapped from the whole response.
                ETask.TVDTPdtStkBal->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPdtStkBal::class.java)
                    abC_AllComplete!!.add(CSyncTVDTPdtStkBal.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtStkBal))
                }
                // POS hardware from the whole response, through CSyncTSysPosHW.
                ETask.TSysPosHW->{
                    val oResult = gson.fromJson(poResult.toString(), CResultPosHw::class.java)
                    abC_AllComplete!!.add(CSyncTSysPosHW.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPosHW))
                }
                // Scales, mapped from the whole response.
                ETask.TSysScale->{
                    val oResult = gson.fromJson(poResult.toString(), CResultSysScale::class.java)
                    abC_AllComplete!!.add(CSyncTSysScale.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSysScale))
                }
                // FIFO cost rows, mapped from the whole response.
                ETask.TCNMPdtCostFIFO->{
                    val oResult = gson.fromJson(poResult.toString(), CResultCostFIFO::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtCostFIFO.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtCostFIFO))
                }
                // Transaction API payload, three steps.
                ETask.TCNMTxnAPI->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultAPI::class.java)
                    abC_AllComplete!!.add(CSyncTCNMTxnAPI.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAPI))
                    abC_AllComplete!!.add(CSyncTCNMTxnAPILng.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAPI_L))
                    abC_AllComplete!!.add(CSyncTCNMTxnSpcAPI.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoSpcAPI))
                }
                // Linked warehouses, mapped from the whole response.
                ETask.TLKMWaHouse ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultLinkWaHouse::class.java)
                    abC_AllComplete!!.add(CSyncTLKMWaHouse.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoWaHouse))
                }
                // Function licences, mapped from the whole response.
                ETask.TRGSFuncDTLic ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultFuncDTLi::class.java)
                    abC_AllComplete!!.add(CSyncTRGSFuncDTLic.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoFuncDTLi))
                }
                // Average cost rows, mapped from the whole response.
                ETask.TCNMPdtCostAvg ->{
                    val oResult = gson.fromJson(poResult.toString(), CResultCostAVG::class.java)
                    abC_AllComplete!!.add(CSyncTCNMPdtCostAvg.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoPdtCostAvg))
                }
                // Merchants, three steps including address language rows from aoAdd_L.
                ETask.TCNMMerchant ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultMerchant::class.java)
                    abC_AllComplete!!.add(CSyncTCNMMerchant.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoMerchant))
                    abC_AllComplete!!.add(CSyncTCNMMerchant_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoMerchant_L))
                    abC_AllComplete!!.add(CSyncTCNMAddress_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoAdd_L))
                }
                // Installments, three steps.
                ETask.TFNMInstallment ->{
                    val oResult = gson.fromJson(poResult.getString("roItem"), CResultInstallment::class.java)
                    abC_AllComplete!!.add(CSyncTFNMInstallment.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoInstallment))
                    abC_AllComplete!!.add(CSyncTFNMInstallment_L.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoInstallmentLng))
                    abC_AllComplete!!.add(CSyncTFNMInstallmentSub.C_CALbSyncLocal(oC_AdaAccDB, oResult.aoInstallmentSub))
                }
                else -> {
                }
            }
        } catch (ex: Exception) {
            // Same handling as the other overload: message to the log file, stack trace to
            // standard error, then the finally block.
            var oCSP = CSP()
            oCSP.C_WRIxLogToFile(ex.message, "2")
            ex.printStackTrace()
        } finally {
            // Counts true flags by hand. Example: three trues in a list of four give 3, which
            // fails the equality, so no stamp.
            var isAllComplete=0
            // A null list skips the check entirely, so nothing is stamped and the method returns
            // false below.
            if (abC_AllComplete != null) {
                abC_AllComplete!!.forEach { if(it) isAllComplete++ }
                if (isAllComplete==abC_AllComplete!!.size && abC_AllComplete!!.size!=0) {
                    // Stamps the row whose FTSynTable equals ptTable, only after every gathered
                    // flag was true.
                    C_CALxUpdateLastSync(ptTable)
                    // Emptied only on the stamped path; after a skipped stamp the flags stay until
                    // the next call clears them.
                    abC_AllComplete!!.clear()
                    // The return in finally ends the method with false, the same value as the path
                    // below.
                    return false
                }
            }
        }

        // Reached when the stamp was skipped for any of the reasons the finally block tests.
        return false
    }


	// Stamps the sync row of the given table with the current time.
	fun C_CALxUpdateLastSync(ptTask: String) {
		// Formats with the device's default locale and time zone, so the stamp is local time,
		// zero-padded and in a fixed layout that sorts as text in time order.
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		val date = Date()
		// Only FDSynLast is set on this fresh object; what CAdaAccDB.update writes for its other
		// fields is decided by that method.
		val data = CTSysSyncData()
		data.FDSynLast = format.format(date)
		oC_AdaAccDB = CVB.oVB_AdaDB
		// The WHERE clause puts ptTask between quotes, so it must be a plain name such as
		// "TCNMPdt". No matching row means nothing is updated. With no database in CVB, the !!
		// throws out of this method and, when called from a finally block above, out of
		// C_CALbProcDownload to its caller.
		oC_AdaAccDB!!.update(CTSysSyncData::class.java, data, "FTSynTable='" + ptTask + "'")
	}

	// Stamps the sync row of the given table with the given time, only if that time is newer.
	fun C_CALxUpdateLastSyncNew(ptTask: String, FDSynLast: String) {
		// Same fixed layout as C_CALxUpdateLastSync, so both methods store FDSynLast in one form.
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		var date: Date? = null
		try {
			// SimpleDateFormat parses leniently by default, so input such as an hour written as 9
			// is accepted and comes out as 09 after reformatting.
			date = format.parse(FDSynLast)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		val data = CTSysSyncData()
		// Stores the reformatted text, while the WHERE clause below compares against the caller's
		// original string.
		data.FDSynLast = format.format(date)
		oC_AdaAccDB = CVB.oVB_AdaDB
		// Compares the stored FDSynLast with SQLite's datetime() of the given text, as strings, so
		// the row is updated only when the stored stamp sorts earlier. An equal or later stamp is
		// kept, and text datetime() cannot read yields NULL, which matches no row. Ordering holds
		// only while stored values share the yyyy-MM-dd HH:mm:ss layout.
		oC_AdaAccDB!!.update(CTSysSyncData::class.java, data, "FTSynTable='" + ptTask + "' AND FDSynLast < Datetime('" + FDSynLast + "')")
	}

	/**
	 * Deletes every row of the named table in one statement. SQL cannot bind table names as
	 * arguments, so the name is concatenated and must be a bare identifier. It uses oC_AdaAccDB as
	 * an earlier call left it, and any failure, a null handle included, is only logged at debug
	 * level.
	 */
	private fun C_DELxPdt(ptTableName: String) {
		try {
			val tSQL = "DELETE FROM " + ptTableName
			oC_AdaAccDB!!.oSqliteDB.execSQL(tSQL)
		} catch (e: Exception) {
			Log.d("Failed", "C_DELxPdt: " + e)
		}
	}

	/**
	 * Writes one reminder header into TCNTMsgRemind and two rows into TCNTMsgRemind_L: language 1
	 * from the TH fields and language 2 from the EN fields, all in one transaction. The handle is
	 * not copied from CVB here. A null handle or any SQL error is caught by the outer catch, and
	 * the method then returns normally with nothing written.
	 */
	fun C_INSxMsgRemind(poMsg: cmlTCNTMsgRemind , poMsgL: cmlMsgRemind_L){
		try{
			// Replaced below by the full header INSERT; the empty start value is never executed.
			var _tSQL = ""
			// The three fragments join to six placeholders in the column order of the header
			// INSERT, matched one to one with the six bind values passed to execSQL.
			val ptInsertData =			 //FDCreateOn, FNMsgSeq, FNMsgType, FTMsgDocRef, FTMsgGroup, FTCreateBy
					"   ?"
			val ptInsertData1 = "   , ?, ?, "
			val ptInsertData2 = "   ?, ?, ?"
			// Source row of an INSERT ... SELECT: FNMsgID comes from the selected header row, 1 is
			// the language id, and the two ? take the name and remark text.
			val ptInsertData3 = "SELECT FNMsgID, 1, ?, ?"
			// Same select with language id 2, bound to the EN name and remark.
			val ptInsertData4 = "SELECT FNMsgID, 2, ?, ?"
			//ตอนนี้ยังใช้แค่ไทย อังกฤษ
			_tSQL = "INSERT INTO TCNTMsgRemind "+ "\n" +
					"(" + "\n" +
					"   FDCreateOn, FNMsgSeq, FNMsgType," + "\n" +
					"   FTMsgDocRef, FTMsgGroup, FTCreateBy" + "\n" +
					")" + "\n" +
					"VALUES" + "\n" +
					"(" + "\n" +
					ptInsertData + "\n" +
					ptInsertData1 + "\n" +
					ptInsertData2 + "\n" +
					");"
			// one statement a call, each with its own values as bind args
			val tSQL_L = "INSERT INTO TCNTMsgRemind_L (FNMsgID, FNLngID, FTMsgData, FTMsgRmk)" + "\n" +
					"%s" + "\n" +
					"FROM TCNTMsgRemind"+"\n" +
					"ORDER BY FNMsgID DESC LIMIT 1"
			// Both language inserts take their FNMsgID from the header table, so all three
			// statements run in one transaction. The ORDER BY FNMsgID DESC LIMIT 1 picks the
			// largest id, so the language rows attach to the new header only when it holds that
			// id.
			val oSqliteDB = oC_AdaAccDB!!.oSqliteDB
			// Opens the transaction on the shared connection; everything until endTransaction is
			// committed or rolled back together.
			oSqliteDB.beginTransaction()
			try {
				// FDCreateOn is reformatted by CSP.C_GETtStringToDateString with two layouts from
				// oC_CCS before binding; the other five values are bound as given, in column
				// order.
				oSqliteDB.execSQL(_tSQL, arrayOf<Any?>(CSP.C_GETtStringToDateString(poMsg.FDCreateOn,
						oC_CCS.tCS_FDateT,
						oC_CCS.tCS_FDateTimeNoT), poMsg.FNMsgSeq, poMsg.FNMsgType,
						poMsg.FTMsgDocRef, poMsg.FTMsgGroup, poMsg.FTCreateBy))
				// String.format fills %s with the language-1 SELECT fragment; the two bind values
				// fill its two placeholders.
				oSqliteDB.execSQL(String.format(tSQL_L, ptInsertData3), arrayOf<Any?>(poMsgL.ptNameTH, poMsgL.ptRmkTH))
				// Runs inside the same transaction, so the header inserted above is visible to
				// this SELECT.
				oSqliteDB.execSQL(String.format(tSQL_L, ptInsertData4), arrayOf<Any?>(poMsgL.ptNameEN, poMsgL.ptRmkEN))
				// Marked only after all three statements ran; if any of them throws, this line is
				// skipped and endTransaction rolls all three back.
				oSqliteDB.setTransactionSuccessful()
			} finally {
				// Runs on success and failure alike, so the transaction never stays open on this
				// connection.
				oSqliteDB.endTransaction()
			}
		}catch(Ex: Exception){
		}
	}
}

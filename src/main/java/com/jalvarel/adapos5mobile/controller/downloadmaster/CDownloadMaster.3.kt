package com.jalvarel.adapos5mobile.controller.downloadmaster

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTSysSyncData
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L
import com.jalvarel.adapos5mobile.model.cmlTCNTMsgRemind
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CDownloadMaster {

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
	}

	private var oC_AdaAccDB: CAdaAccDB? = null

	private val oC_CCS = CCS()

	// Stamps the sync row of the given table with the current time.
	fun C_CALxUpdateLastSync(ptTask: String) {
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		val date = Date()
		val data = CTSysSyncData()
		data.FDSynLast = format.format(date)
		oC_AdaAccDB = CVB.oVB_AdaDB
		oC_AdaAccDB!!.update(CTSysSyncData::class.java, data, "FTSynTable='" + ptTask + "'")
	}

	// Stamps the sync row of the given table with the given time, only if that time is newer.
	fun C_CALxUpdateLastSyncNew(ptTask: String, FDSynLast: String) {
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		var date: Date? = null
		try {
			date = format.parse(FDSynLast)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		val data = CTSysSyncData()
		data.FDSynLast = format.format(date)
		oC_AdaAccDB = CVB.oVB_AdaDB
		oC_AdaAccDB!!.update(CTSysSyncData::class.java, data, "FTSynTable='" + ptTask + "' AND FDSynLast < Datetime('" + FDSynLast + "')")
	}

	private fun C_DELxPdt(ptTableName: String) {
		try {
			val s = "DELETE FROM " + ptTableName
			oC_AdaAccDB!!.oSqliteDB.execSQL("" + s)
		} catch (e: Exception) {
			Log.d("Failed", "C_DELxPdt: " + e)
		}
	}

	fun C_INSxMsgRemind(poMsg: cmlTCNTMsgRemind , poMsgL: cmlMsgRemind_L){
		try{
			var _tSQL = ""
			val ptInsertData =			 //FDCreateOn, FNMsgSeq, FNMsgType, FTMsgDocRef, FTMsgGroup, FTCreateBy
					"   '" + CSP.C_GETtStringToDateString(poMsg.FDCreateOn,
							oC_CCS.tCS_FDateT,
							oC_CCS.tCS_FDateTimeNoT) + "'"
			val ptInsertData1 = "   , " + poMsg.FNMsgSeq + ", " + poMsg.FNMsgType + ", "
			val ptInsertData2 = "   '" + poMsg.FTMsgDocRef + "', '" + poMsg.FTMsgGroup + "', '" + poMsg.FTCreateBy + "'"
			val ptInsertData3 = "SELECT FNMsgID, 1, '"+poMsgL.ptNameTH +"', '"+ poMsgL.ptRmkTH +"'"
			val ptInsertData4 = "SELECT FNMsgID, 2, '"+poMsgL.ptNameEN +"', '"+poMsgL.ptRmkEN+"'"
			//ตอนนี้ยังใช้แค่ไทย อังกฤษ
			_tSQL = "INSERT TCNTMsgRemind "+ "\n" +
					"(" + "\n" +
					"   FDCreateOn, FNMsgSeq, FNMsgType," + "\n" +
					"   FTMsgDocRef, FTMsgGroup, FTCreateBy" + "\n" +
					")" + "\n" +
					"VALUES" + "\n" +
					"(" + "\n" +
					ptInsertData + "\n" +
					ptInsertData1 + "\n" +
					ptInsertData2 + "\n" +
					");" + "\n" +
					"INSERT TCNTMsgRemind_L" + "\n" +
					ptInsertData3 + "\n" +
					"FROM TCNTMsgRemind"+"\n" +
					"ORDER BY FNMsgID DESC LIMIT 1;" + "\n" +
					"INSERT TCNTMsgRemind_L "+ "\n" +
					ptInsertData4 + "\n" +
					"FROM TCNTMsgRemind "+"\n" +
					"ORDER BY FNMsgID DESC LIMIT 1" + "\n";
			oC_AdaAccDB!!.C_CALxExecSQL(_tSQL)
		}catch(Ex: Exception){
		}
	}
}

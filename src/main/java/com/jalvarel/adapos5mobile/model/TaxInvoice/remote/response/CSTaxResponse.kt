/*
 * Maps the sale-document reply onto Kotlin types for Gson: the outer object holds the nullable
 * status pair rtCode and rtDesc beside roItem, whose six lists each hold one kind of row. Gson
 * takes each key from the @SerializedName string, not from the property name, so a property can be
 * renamed as long as that string still matches what the server sends. Throughout the reply, keys
 * beginning rt and rd are typed String, so dates stay unparsed text, while rn keys are Int and rc
 * keys are Double. Building an instance in code needs only the parameters that have no default.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the sale-document call: the sale header, discounts, customer, lines and payments.
 */
data class CSTaxResponse(
    @SerializedName("roItem")
    val roItem: RoItem,
    @SerializedName("rtCode")
    val rtCode: String?,
    @SerializedName("rtDesc")
    val rtDesc: String?
) {
    /**
     * Holds the six row lists of one reply. A JSON array with no items gives an empty list, and a
     * value of another shape, such as an object where an array is expected, makes Gson fail the
     * whole parse rather than skip that list. Every row type below declares rtBchCode and
     * rtXshDocNo, and both AoTPSTSalDT and AoTPSTSalDTDi declare rnXsdSeqNo, so these are the
     * fields that rows of different lists have in common.
     */
    data class RoItem(
        @SerializedName("aoTPSTSalHD")
        val aoTPSTSalHD: List<AoTPSTSalHD>,
        @SerializedName("aoTPSTSalHDDis")
        val aoTPSTSalHDDis: List<AoTPSTSalHDDi>,
        @SerializedName("aoTPSTSalHDCst")
        val aoTPSTSalHDCst: List<AoTPSTSalHDCst>,
        @SerializedName("aoTPSTSalDT")
        val aoTPSTSalDT: List<AoTPSTSalDT>,
        @SerializedName("aoTPSTSalDTDis")
        val aoTPSTSalDTDis: List<AoTPSTSalDTDi>,
        @SerializedName("aoTPSTSalRC")
        val aoTPSTSalRC: List<AoTPSTSalRC>
    ) {
        /**
         * Only rtXshDocNo and rdXshDocDate are required parameters; every other field, rtBchCode
         * included, defaults to null, so a header built by hand needs just those two. The totals
         * such as rcXshGrand, rcXshVat and rcXshPaid are nullable Double, so sums over them need a
         * fallback, for example (rcXshPaid ?: 0.0). Status fields such as rtXshStaDoc are kept as
         * the strings received and are not checked here, and the four audit fields from
         * rdLastUpdOn to rtCreateBy are nullable in this type, while AoTPSTSalDT requires all of
         * them.
         */
        data class AoTPSTSalHD(
            @SerializedName("rtBchCode")
            val rtBchCode: String? = null,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rtShpCode")
            val rtShpCode: String? = null,
            @SerializedName("rnXshDocType")
            val rnXshDocType: Int? = null,
            @SerializedName("rdXshDocDate")
            val rdXshDocDate: String,
            @SerializedName("rtXshCshOrCrd")
            val rtXshCshOrCrd: String? = null,
            @SerializedName("rtXshVATInOrEx")
            val rtXshVATInOrEx: String? = null,
            @SerializedName("rtDptCode")
            val rtDptCode: String? = null,
            @SerializedName("rtWahCode")
            val rtWahCode: String? = null,
            @SerializedName("rtPosCode")
            val rtPosCode: String? = null,
            @SerializedName("rtShfCode")
            val rtShfCode: String? = null,
            @SerializedName("rnSdtSeqNo")
            val rnSdtSeqNo: Int? = null,
            @SerializedName("rtUsrCode")
            val rtUsrCode: String? = null,
            @SerializedName("rtSpnCode")
            val rtSpnCode: String? = null,
            @SerializedName("rtXshApvCode")
            val rtXshApvCode: String? = null,
            @SerializedName("rtCstCode")
            val rtCstCode: String? = null,
            @SerializedName("rtXshDocVatFull")
            val rtXshDocVatFull: String? = null,
            @SerializedName("rtXshRefExt")
            val rtXshRefExt: String? = null,
            @SerializedName("rdXshRefExtDate")
            val rdXshRefExtDate: String? = null,
            @SerializedName("rtXshRefInt")
            val rtXshRefInt: String? = null,
            @SerializedName("rdXshRefIntDate")
            val rdXshRefIntDate: String? = null,
            @SerializedName("rtXshRefAE")
            val rtXshRefAE: String? = null,
            @SerializedName("rnXshDocPrint")
            val rnXshDocPrint: Int? = null,
            @SerializedName("rtRteCode")
            val rtRteCode: String? = null,
            @SerializedName("rcXshRteFac")
            val rcXshRteFac: Double? = null,
            @SerializedName("rcXshTotal")
            val rcXshTotal: Double? = null,
            @SerializedName("rcXshTotalNV")
            val rcXshTotalNV: Double? = null,
            @SerializedName("rcXshTotalNoDis")
            val rcXshTotalNoDis: Double? = null,
            @SerializedName("rcXshTotalB4DisChgV")
            val rcXshTotalB4DisChgV: Double? = null,
            @SerializedName("rcXshTotalB4DisChgNV")
            val rcXshTotalB4DisChgNV: Double? = null,
            @SerializedName("rtXshDisChgTxt")
            val rtXshDisChgTxt: String? = null,
            @SerializedName("rcXshDis")
            val rcXshDis: Double? = null,
            @SerializedName("rcXshChg")
            val rcXshChg: Double? = null,
            @SerializedName("rcXshTotalAfDisChgV")
            val rcXshTotalAfDisChgV: Double? = null,
            @SerializedName("rcXshTotalAfDisChgNV")
            val rcXshTotalAfDisChgNV: Double? = null,
            @SerializedName("rcXshRefAEAmt")
            val rcXshRefAEAmt: Double? = null,
            @SerializedName("rcXshAmtV")
            val rcXshAmtV: Double? = null,
            @SerializedName("rcXshAmtNV")
            val rcXshAmtNV: Double? = null,
            @SerializedName("rcXshVat")
            val rcXshVat: Double? = null,
            @SerializedName("rcXshVatable")
            val rcXshVatable: Double? = null,
            @SerializedName("rtXshWpCode")
            val rtXshWpCode: String? = null,
            @SerializedName("rcXshWpTax")
            val rcXshWpTax: Double? = null,
            @SerializedName("rcXshGrand")
            val rcXshGrand: Double? = null,
            @SerializedName("rcXshRnd")
            val rcXshRnd: Double? = null,
            @SerializedName("rtXshGndText")
            val rtXshGndText: String? = null,
            @SerializedName("rcXshPaid")
            val rcXshPaid: Double? = null,
            @SerializedName("rcXshLeft")
            val rcXshLeft: Double? = null,
            @SerializedName("rtXshRmk")
            val rtXshRmk: String? = null,
            @SerializedName("rtXshStaRefund")
            val rtXshStaRefund: String? = null,
            @SerializedName("rtXshStaDoc")
            val rtXshStaDoc: String? = null,
            @SerializedName("rtXshStaApv")
            val rtXshStaApv: String? = null,
            @SerializedName("rtXshStaPrcStk")
            val rtXshStaPrcStk: String? = null,
            @SerializedName("rtXshStaPaid")
            val rtXshStaPaid: String? = null,
            @SerializedName("rnXshStaDocAct")
            val rnXshStaDocAct: Int? = null,
            @SerializedName("rnXshStaRef")
            val rnXshStaRef: Int? = null,
            @SerializedName("rdLastUpdOn")
            val rdLastUpdOn: String? = null,
            @SerializedName("rtLastUpdBy")
            val rtLastUpdBy: String? = null,
            @SerializedName("rdCreateOn")
            val rdCreateOn: String? = null,
            @SerializedName("rtCreateBy")
            val rtCreateBy: String? = null,
            @SerializedName("rtAgnCode")
            val rtAgnCode: String? = null,
            @SerializedName("rtBchName")
            val rtBchName: String? = null
        )

        /**
         * Row of the list aoTPSTSalHDDis. Only rtXhdRefCode, rtXhdDisChgTxt and rtXhdDisChgType
         * may be null. The rest are required, including rtDisCode, rtRsnCode and the three amounts
         * rcXhdTotalAfDisChg, rcXhdDisChg and rcXhdAmt, which are plain Double and so can be used
         * in arithmetic without a null check.
         */
        data class AoTPSTSalHDDi(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rdXhdDateIns")
            val rdXhdDateIns: String,
            @SerializedName("rtXhdRefCode")
            val rtXhdRefCode: String? = null,
            @SerializedName("rtXhdDisChgTxt")
            val rtXhdDisChgTxt: String? = null,
            @SerializedName("rtXhdDisChgType")
            val rtXhdDisChgType: String? = null,
            @SerializedName("rcXhdTotalAfDisChg")
            val rcXhdTotalAfDisChg: Double,
            @SerializedName("rcXhdDisChg")
            val rcXhdDisChg: Double,
            @SerializedName("rcXhdAmt")
            val rcXhdAmt: Double,
            @SerializedName("rtDisCode")
            val rtDisCode: String,
            @SerializedName("rtRsnCode")
            val rtRsnCode: String
        )

        /**
         * Row of aoTPSTSalHDCst. rtBchCode, rtXshDocNo, rtXshCardID and rtXshCstName are required
         * Strings. The other twelve fields are nullable with null defaults, among them the numbers
         * rnXshCrTerm, rnXshAddrShip, rcXshCstPnt and rcXshCstPntPmt, which need a fallback before
         * they are used as numbers.
         */
        data class AoTPSTSalHDCst(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rtXshCardID")
            val rtXshCardID: String,
            @SerializedName("rtXshCstTel")
            val rtXshCstTel: String? = null,
            @SerializedName("rtXshCstName")
            val rtXshCstName: String,
            @SerializedName("rnXshCrTerm")
            val rnXshCrTerm: Int? = null,
            @SerializedName("rdXshDueDate")
            val rdXshDueDate: String? = null,
            @SerializedName("rdXshBillDue")
            val rdXshBillDue: String? = null,
            @SerializedName("rtXshCtrName")
            val rtXshCtrName: String? = null,
            @SerializedName("rdXshTnfDate")
            val rdXshTnfDate: String? = null,
            @SerializedName("rtXshRefTnfID")
            val rtXshRefTnfID: String? = null,
            @SerializedName("rnXshAddrShip")
            val rnXshAddrShip: Int? = null,
            @SerializedName("rcXshCstPnt")
            val rcXshCstPnt: Double? = null,
            @SerializedName("rcXshCstPntPmt")
            val rcXshCstPntPmt: Double? = null,
            @SerializedName("rtXshAddrTax")
            val rtXshAddrTax: String? = null,
            @SerializedName("rtXshCardNo")
            val rtXshCardNo: String? = null
        )

        /**
         * Row of aoTPSTSalDT. rnXsdSeqNo is a required Int here but nullable in AoTPSTSalDTDi, so
         * comparing the two needs care on the discount side. Required and optional amounts sit
         * side by side: rcXsdSalePrice, rcXsdQtyAll, rcXsdNetAfHD, rcXsdVat and rcXsdVatable are
         * plain Double, while rcXsdQty, rcXsdNet, rcXsdFactor, rcXsdWhtAmt, rcXsdWhtRate,
         * rcXsdCostIn and rcXsdCostEx are nullable. All four audit fields, from rdLastUpdOn to
         * rtCreateBy, are required here, unlike in AoTPSTSalHD.
         */
        data class AoTPSTSalDT(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rnXsdSeqNo")
            val rnXsdSeqNo: Int,
            @SerializedName("rtPdtCode")
            val rtPdtCode: String,
            @SerializedName("rtXsdPdtName")
            val rtXsdPdtName: String,
            @SerializedName("rtPunCode")
            val rtPunCode: String,
            @SerializedName("rtPunName")
            val rtPunName: String,
            @SerializedName("rcXsdFactor")
            val rcXsdFactor: Double? = null,
            @SerializedName("rtXsdBarCode")
            val rtXsdBarCode: String,
            @SerializedName("rtSrnCode")
            val rtSrnCode: String? = null,
            @SerializedName("rtXsdVatType")
            val rtXsdVatType: String,
            @SerializedName("rtVatCode")
            val rtVatCode: String? = null,
            @SerializedName("rtPplCode")
            val rtPplCode: String? = null,
            @SerializedName("rcXsdVatRate")
            val rcXsdVatRate: Double,
            @SerializedName("rtXsdSaleType")
            val rtXsdSaleType: String,
            @SerializedName("rcXsdSalePrice")
            val rcXsdSalePrice: Double,
            @SerializedName("rcXsdQty")
            val rcXsdQty: Double? = null,
            @SerializedName("rcXsdQtyAll")
            val rcXsdQtyAll: Double,
            @SerializedName("rcXsdSetPrice")
            val rcXsdSetPrice: Double? = null,
            @SerializedName("rcXsdAmtB4DisChg")
            val rcXsdAmtB4DisChg: Double,
            @SerializedName("rtXsdDisChgTxt")
            val rtXsdDisChgTxt: String? = null,
            @SerializedName("rcXsdDis")
            val rcXsdDis: Double,
            @SerializedName("rcXsdChg")
            val rcXsdChg: Double,
            @SerializedName("rcXsdNet")
            val rcXsdNet: Double? = null,
            @SerializedName("rcXsdNetAfHD")
            val rcXsdNetAfHD: Double,
            @SerializedName("rcXsdVat")
            val rcXsdVat: Double,
            @SerializedName("rcXsdVatable")
            val rcXsdVatable: Double,
            @SerializedName("rcXsdWhtAmt")
            val rcXsdWhtAmt: Double? = null,
            @SerializedName("rtXsdWhtCode")
            val rtXsdWhtCode: String? = null,
            @SerializedName("rcXsdWhtRate")
            val rcXsdWhtRate: Double? = null,
            @SerializedName("rcXsdCostIn")
            val rcXsdCostIn: Double? = null,
            @SerializedName("rcXsdCostEx")
            val rcXsdCostEx: Double? = null,
            @SerializedName("rtXsdStaPdt")
            val rtXsdStaPdt: String,
            @SerializedName("rcXsdQtyLef")
            val rcXsdQtyLef: Double? = null,
            @SerializedName("rcXsdQtyRfn")
            val rcXsdQtyRfn: Double? = null,
            @SerializedName("rtXsdStaPrcStk")
            val rtXsdStaPrcStk: String? = null,
            @SerializedName("rtXsdStaAlwDis")
            val rtXsdStaAlwDis: String,
            @SerializedName("rnXsdPdtLevel")
            val rnXsdPdtLevel: Int? = null,
            @SerializedName("rtXsdPdtParent")
            val rtXsdPdtParent: String? = null,
            @SerializedName("rcXsdQtySet")
            val rcXsdQtySet: Double? = null,
            @SerializedName("rtPdtStaSet")
            val rtPdtStaSet: String,
            @SerializedName("rtXsdRmk")
            val rtXsdRmk: String? = null,
            @SerializedName("rdLastUpdOn")
            val rdLastUpdOn: String,
            @SerializedName("rtLastUpdBy")
            val rtLastUpdBy: String,
            @SerializedName("rdCreateOn")
            val rdCreateOn: String,
            @SerializedName("rtCreateBy")
            val rtCreateBy: String
        )

        /**
         * Row of aoTPSTSalDTDis. rcXddValue is the only required parameter, so an instance can be
         * built from that one Double. Every other field defaults to null, including the shared
         * rtBchCode, rtXshDocNo and rnXsdSeqNo. Comparing this rnXsdSeqNo with
         * AoTPSTSalDT.rnXsdSeqNo therefore compares Int? with Int, and the result is false
         * whenever this side is null.
         */
        data class AoTPSTSalDTDi(
            @SerializedName("rtBchCode")
            val rtBchCode: String? = null,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String? = null,
            @SerializedName("rnXsdSeqNo")
            val rnXsdSeqNo: Int? = null,
            @SerializedName("rdXddDateIns")
            val rdXddDateIns: String? = null,
            @SerializedName("rtXddRefCode")
            val rtXddRefCode: String? = null,
            @SerializedName("rnXddStaDis")
            val rnXddStaDis: Int? = null,
            @SerializedName("rtXddDisChgTxt")
            val rtXddDisChgTxt: String? = null,
            @SerializedName("rtXddDisChgType")
            val rtXddDisChgType: String? = null,
            @SerializedName("rcXddNet")
            val rcXddNet: Double? = null,
            @SerializedName("rcXddValue")
            val rcXddValue: Double,
            @SerializedName("rtDisCode")
            val rtDisCode: String? = null,
            @SerializedName("rtRsnCode")
            val rtRsnCode: String? = null
        )

        /**
         * Row of aoTPSTSalRC. Its 25 keys follow the columns of CmlTPSTTaxRC one for one and in
         * the same order, with rt, rn, rc and rd in place of FT, FN, FC and FD, so rcXrcNet lines
         * up with FCXrcNet. Most fields here are nullable, while CmlTPSTTaxRC holds non-null
         * values with "" and 0.0 defaults, so filling one from this needs a fallback per field.
         * For example, with rcXrcNet ?: 0.0 a null rcXrcNet gives an FCXrcNet of 0.0. Only
         * rtBchCode, rtXshDocNo, rnXrcSeqNo, rtLastUpdBy and rtCreateBy are required.
         */
        data class AoTPSTSalRC(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rnXrcSeqNo")
            val rnXrcSeqNo: Int,
            @SerializedName("rtRcvCode")
            val rtRcvCode: String? = null,
            @SerializedName("rtRcvName")
            val rtRcvName: String? = null,
            @SerializedName("rtXrcRefNo1")
            val rtXrcRefNo1: String? = null,
            @SerializedName("rtXrcRefNo2")
            val rtXrcRefNo2: String? = null,
            @SerializedName("rdXrcRefDate")
            val rdXrcRefDate: String? = null,
            @SerializedName("rtXrcRefDesc")
            val rtXrcRefDesc: String? = null,
            @SerializedName("rtBnkCode")
            val rtBnkCode: String? = null,
            @SerializedName("rtRteCode")
            val rtRteCode: String? = null,
            @SerializedName("rcXrcRteFac")
            val rcXrcRteFac: Double? = null,
            @SerializedName("rcXrcFrmLeftAmt")
            val rcXrcFrmLeftAmt: Double? = null,
            @SerializedName("rcXrcUsrPayAmt")
            val rcXrcUsrPayAmt: Double? = null,
            @SerializedName("rcXrcDep")
            val rcXrcDep: Double? = null,
            @SerializedName("rcXrcNet")
            val rcXrcNet: Double? = null,
            @SerializedName("rcXrcChg")
            val rcXrcChg: Double? = null,
            @SerializedName("rtXrcRmk")
            val rtXrcRmk: String? = null,
            @SerializedName("rtPhwCode")
            val rtPhwCode: String? = null,
            @SerializedName("rtXrcRetDocRef")
            val rtXrcRetDocRef: String? = null,
            @SerializedName("rtXrcStaPayOffline")
            val rtXrcStaPayOffline: String? = null,
            @SerializedName("rdLastUpdOn")
            val rdLastUpdOn: String? = null,
            @SerializedName("rtLastUpdBy")
            val rtLastUpdBy: String,
            @SerializedName("rdCreateOn")
            val rdCreateOn: String? = null,
            @SerializedName("rtCreateBy")
            val rtCreateBy: String
        )
    }
}

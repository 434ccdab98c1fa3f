/*
 * Maps the JSON reply of a tax-document download onto Kotlin data classes that Gson fills field by
 * field, each @SerializedName key matching its property name exactly. The outer object carries
 * rtCode and rtDesc beside roItem, which groups eight lists of rows. Most row types tie back to a
 * header through the rtBchCode and rtXshDocNo pair they share, and line discounts also tie to
 * lines through rnXsdSeqNo. The prefixes follow the property types: rt and rd are String, rc is
 * Double and rn is Int, so dates arrive as unparsed text. Nothing here validates or converts
 * values, so callers get them exactly as decoded.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of the tax-invoice download: the tax header, discounts, customer, address, references, lines and payments.
 */
data class CTaxDownloadResponse(
    @SerializedName("roItem")
    val roItem: RoItem,
    @SerializedName("rtCode")
    val rtCode: String?,
    @SerializedName("rtDesc")
    val rtDesc: String?
) {
    /**
     * None of these classes has a no-argument constructor, so Gson allocates them without running
     * a constructor. A key missing from the JSON therefore leaves even a non-null list null, and
     * no Kotlin null check fires. An empty JSON array gives an empty list, and each list keeps the
     * order of its array. aoTPSTTaxHD is a list too, so it can hold zero or several headers, and
     * reading its first element fails on an empty array.
     */
    data class RoItem(
        @SerializedName("aoTPSTTaxHD")
        val aoTPSTTaxHD: List<CTPSTTaxHD>,
        @SerializedName("aoTPSTTaxHDDis")
        val aoTPSTTaxHDDis: List<CTPSTTaxHDDis>,
        @SerializedName("aoTPSTTaxHDCst")
        val aoTPSTTaxHDCst: List<CTPSTTaxHDCst>,
        @SerializedName("aoTPSTTaxHDAddress")
        val aoTPSTTaxHDAddress: List<CTPSTTaxHDAddress>,
        @SerializedName("aoTPSTTaxHDDocRef")
        val aoTPSTTaxHDDocRef: List<CTPSTTaxHDDocRef>,
        @SerializedName("aoTPSTTaxDT")
        val aoTPSTTaxDT: List<CTPSTTaxDT>,
        @SerializedName("aoTPSTTaxDTDis")
        val aoTPSTTaxDTDis: List<CTPSTTaxDTDis>,
        @SerializedName("aoTPSTTaxRC")
        val aoTPSTTaxRC: List<CTPSTTaxRC>
    ) {
        /**
         * One header row. Because Gson skips the constructor, the = null defaults never run; those
         * properties are null when their key is absent only because null is a field's initial
         * value. Int and non-null Double properties compile to JVM primitives, so a missing
         * rnXshDocType reads 0 and a missing rcXshGrand reads 0.0, which looks like a real amount.
         * Only the nullable Doubles, rcXshRefAEAmt and rcXshWpTax, stay null when absent, so only
         * on those can a missing value be told apart from a zero.
         */
        data class CTPSTTaxHD(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rtShpCode")
            val rtShpCode: String,
            @SerializedName("rnXshDocType")
            val rnXshDocType: Int,
            @SerializedName("rdXshDocDate")
            val rdXshDocDate: String,
            @SerializedName("rtXshCshOrCrd")
            val rtXshCshOrCrd: String,
            @SerializedName("rtXshVATInOrEx")
            val rtXshVATInOrEx: String,
            @SerializedName("rtDptCode")
            val rtDptCode: String,
            @SerializedName("rtWahCode")
            val rtWahCode: String? = null,
            @SerializedName("rtPosCode")
            val rtPosCode: String,
            @SerializedName("rtShfCode")
            val rtShfCode: String,
            @SerializedName("rnSdtSeqNo")
            val rnSdtSeqNo: Int,
            @SerializedName("rtUsrCode")
            val rtUsrCode: String? = null,
            @SerializedName("rtSpnCode")
            val rtSpnCode: String? = null,
            @SerializedName("rtXshApvCode")
            val rtXshApvCode: String,
            @SerializedName("rtCstCode")
            val rtCstCode: String,
            @SerializedName("rtXshDocVatFull")
            val rtXshDocVatFull: String,
            @SerializedName("rtXshRefExt")
            val rtXshRefExt: String,
            @SerializedName("rdXshRefExtDate")
            val rdXshRefExtDate: String? = null,
            @SerializedName("rtXshRefInt")
            val rtXshRefInt: String,
            @SerializedName("rdXshRefIntDate")
            val rdXshRefIntDate: String? = null,
            @SerializedName("rtXshRefAE")
            val rtXshRefAE: String,
            @SerializedName("rnXshDocPrint")
            val rnXshDocPrint: Int,
            @SerializedName("rtRteCode")
            val rtRteCode: String,
            @SerializedName("rcXshRteFac")
            val rcXshRteFac: Double,
            @SerializedName("rcXshTotal")
            val rcXshTotal: Double,
            @SerializedName("rcXshTotalNV")
            val rcXshTotalNV: Double,
            @SerializedName("rcXshTotalNoDis")
            val rcXshTotalNoDis: Double,
            @SerializedName("rcXshTotalB4DisChgV")
            val rcXshTotalB4DisChgV: Double,
            @SerializedName("rcXshTotalB4DisChgNV")
            val rcXshTotalB4DisChgNV: Double,
            @SerializedName("rtXshDisChgTxt")
            val rtXshDisChgTxt: String,
            @SerializedName("rcXshDis")
            val rcXshDis: Double,
            @SerializedName("rcXshChg")
            val rcXshChg: Double,
            @SerializedName("rcXshTotalAfDisChgV")
            val rcXshTotalAfDisChgV: Double,
            @SerializedName("rcXshTotalAfDisChgNV")
            val rcXshTotalAfDisChgNV: Double,
            @SerializedName("rcXshRefAEAmt")
            val rcXshRefAEAmt: Double? = null,
            @SerializedName("rcXshAmtV")
            val rcXshAmtV: Double,
            @SerializedName("rcXshAmtNV")
            val rcXshAmtNV: Double,
            @SerializedName("rcXshVat")
            val rcXshVat: Double,
            @SerializedName("rcXshVatable")
            val rcXshVatable: Double,
            @SerializedName("rtXshWpCode")
            val rtXshWpCode: String,
            @SerializedName("rcXshWpTax")
            val rcXshWpTax: Double? = null,
            @SerializedName("rcXshGrand")
            val rcXshGrand: Double,
            @SerializedName("rcXshRnd")
            val rcXshRnd: Double,
            @SerializedName("rtXshGndText")
            val rtXshGndText: String,
            @SerializedName("rcXshPaid")
            val rcXshPaid: Double,
            @SerializedName("rcXshLeft")
            val rcXshLeft: Double,
            @SerializedName("rtXshRmk")
            val rtXshRmk: String,
            @SerializedName("rtXshStaRefund")
            val rtXshStaRefund: String,
            @SerializedName("rtXshStaDoc")
            val rtXshStaDoc: String,
            @SerializedName("rtXshStaApv")
            val rtXshStaApv: String,
            @SerializedName("rtXshStaPrcStk")
            val rtXshStaPrcStk: String,
            @SerializedName("rtXshStaPaid")
            val rtXshStaPaid: String,
            @SerializedName("rnXshStaDocAct")
            val rnXshStaDocAct: Int,
            @SerializedName("rnXshStaRef")
            val rnXshStaRef: Int,
            @SerializedName("rdLastUpdOn")
            val rdLastUpdOn: String,
            @SerializedName("rtLastUpdBy")
            val rtLastUpdBy: String,
            @SerializedName("rdCreateOn")
            val rdCreateOn: String,
            @SerializedName("rtCreateBy")
            val rtCreateBy: String
        ) : Serializable

        /**
         * Header-level discount or charge rows, several of which may share one rtXshDocNo; their
         * order is only their position in the JSON array. Here rtBchCode is nullable, unlike in
         * the header, so matching rows to a header on both rtBchCode and rtXshDocNo drops any row
         * whose branch came back null.
         */
        data class CTPSTTaxHDDis(
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rdXhdDateIns")
            val rdXhdDateIns: String,
            @SerializedName("rtXhdRefCode")
            val rtXhdRefCode: String,
            @SerializedName("rtXhdDisChgTxt")
            val rtXhdDisChgTxt: String,
            @SerializedName("rtXhdDisChgType")
            val rtXhdDisChgType: String,
            @SerializedName("rcXhdTotalAfDisChg")
            val rcXhdTotalAfDisChg: Double,
            @SerializedName("rcXhdDisChg")
            val rcXhdDisChg: Double,
            @SerializedName("rcXhdAmt")
            val rcXhdAmt: Double,
            @SerializedName("rtRsnCode")
            val rtRsnCode: String,
            @SerializedName("rtBchCode")
            val rtBchCode: String? = null
        ) : Serializable

        /**
         * Customer details of a document, keyed by rtBchCode and rtXshDocNo. Most text fields are
         * nullable and read null when their key is absent or the JSON value is null. rnXshCrTerm
         * and rnXshAddrShip are primitive Ints that read 0 when absent, so a 0 there cannot be
         * told from a missing value.
         */
        data class CTPSTTaxHDCst(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rtXshCardID")
            val rtXshCardID: String? = null,
            @SerializedName("rtXshCstTel")
            val rtXshCstTel: String? = null,
            @SerializedName("rtXshCstName")
            val rtXshCstName: String? = null,
            @SerializedName("rnXshCrTerm")
            val rnXshCrTerm: Int,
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
            val rnXshAddrShip: Int,
            @SerializedName("rtXshAddrTax")
            val rtXshAddrTax: String? = null,
            @SerializedName("rtXshCardNo")
            val rtXshCardNo: String? = null
        ) : Serializable

        /**
         * Address rows carry no document or branch key, so none of their own fields ties one to a
         * header; with several headers in a reply, nothing here pairs them. All six properties are
         * non-null Strings that still decode as null when their key is missing. This is the one
         * row type that does not implement Serializable, so writing it with ObjectOutputStream
         * throws NotSerializableException, while its sibling rows can be written.
         */
        data class CTPSTTaxHDAddress(
            @SerializedName("rtAddName")
            val rtAddName: String,
            @SerializedName("rtAddTaxNo")
            val rtAddTaxNo: String,
            @SerializedName("rtAddTel")
            val rtAddTel: String,
            @SerializedName("rtAddFax")
            val rtAddFax: String,
            @SerializedName("rtAddV2Desc1")
            val rtAddV2Desc1: String,
            @SerializedName("rtAddV2Desc2")
            val rtAddV2Desc2: String
        )

        /**
         * Links a document to another through rtXshRefDocNo. rtXshRefType and rtXshRefKey are kept
         * as received and are not checked against any list here. All six properties are non-null
         * Strings, including the date rdXshRefDocDate, yet a missing key still decodes as null
         * despite the type.
         */
        data class CTPSTTaxHDDocRef(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rtXshRefDocNo")
            val rtXshRefDocNo: String,
            @SerializedName("rtXshRefType")
            val rtXshRefType: String,
            @SerializedName("rtXshRefKey")
            val rtXshRefKey: String,
            @SerializedName("rdXshRefDocDate")
            val rdXshRefDocDate: String
        ) : Serializable

        /**
         * One line of a document, ordered within it by rnXsdSeqNo. Line discount rows in
         * aoTPSTTaxDTDis point back to it with the same rtBchCode, rtXshDocNo and rnXsdSeqNo
         * triple. Quantities and money are Doubles, so sums carry binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Compare totals with a tolerance, or round
         * them before display. rnXsdPdtLevel and rtXsdPdtParent are carried as given, and no
         * parent-child links are built here.
         */
        data class CTPSTTaxDT(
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
            val rcXsdFactor: Double,
            @SerializedName("rtXsdBarCode")
            val rtXsdBarCode: String,
            @SerializedName("rtSrnCode")
            val rtSrnCode: String,
            @SerializedName("rtXsdVatType")
            val rtXsdVatType: String,
            @SerializedName("rtVatCode")
            val rtVatCode: String,
            @SerializedName("rtPplCode")
            val rtPplCode: String? = null,
            @SerializedName("rcXsdVatRate")
            val rcXsdVatRate: Double,
            @SerializedName("rtXsdSaleType")
            val rtXsdSaleType: String,
            @SerializedName("rcXsdSalePrice")
            val rcXsdSalePrice: Double,
            @SerializedName("rcXsdQty")
            val rcXsdQty: Double,
            @SerializedName("rcXsdQtyAll")
            val rcXsdQtyAll: Double,
            @SerializedName("rcXsdSetPrice")
            val rcXsdSetPrice: Double,
            @SerializedName("rcXsdAmtB4DisChg")
            val rcXsdAmtB4DisChg: Double,
            @SerializedName("rtXsdDisChgTxt")
            val rtXsdDisChgTxt: String,
            @SerializedName("rcXsdDis")
            val rcXsdDis: Double,
            @SerializedName("rcXsdChg")
            val rcXsdChg: Double,
            @SerializedName("rcXsdNet")
            val rcXsdNet: Double,
            @SerializedName("rcXsdNetAfHD")
            val rcXsdNetAfHD: Double,
            @SerializedName("rcXsdVat")
            val rcXsdVat: Double,
            @SerializedName("rcXsdVatable")
            val rcXsdVatable: Double,
            @SerializedName("rcXsdWhtAmt")
            val rcXsdWhtAmt: Double,
            @SerializedName("rtXsdWhtCode")
            val rtXsdWhtCode: String? = null,
            @SerializedName("rcXsdWhtRate")
            val rcXsdWhtRate: Double,
            @SerializedName("rcXsdCostIn")
            val rcXsdCostIn: Double,
            @SerializedName("rcXsdCostEx")
            val rcXsdCostEx: Double,
            @SerializedName("rtXsdStaPdt")
            val rtXsdStaPdt: String,
            @SerializedName("rcXsdQtyLef")
            val rcXsdQtyLef: Double,
            @SerializedName("rcXsdQtyRfn")
            val rcXsdQtyRfn: Double,
            @SerializedName("rtXsdStaPrcStk")
            val rtXsdStaPrcStk: String? = null,
            @SerializedName("rtXsdStaAlwDis")
            val rtXsdStaAlwDis: String,
            @SerializedName("rnXsdPdtLevel")
            val rnXsdPdtLevel: Int,
            @SerializedName("rtXsdPdtParent")
            val rtXsdPdtParent: String? = null,
            @SerializedName("rcXsdQtySet")
            val rcXsdQtySet: Double,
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
        ) : Serializable

        /**
         * Every property except rcXddValue is nullable, including the three key fields, so a row
         * can arrive that matches no line; filter out null keys before grouping. rcXddValue is a
         * primitive double, so it reads 0.0 rather than null when its key is missing. Data-class
         * equality compares all twelve properties, so two rows with the same keys but a different
         * rtXddRefCode stay distinct in a set.
         */
        data class CTPSTTaxDTDis(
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
        ) : Serializable

        /**
         * Payment rows of a document, numbered by rnXrcSeqNo and keyed like the lines by rtBchCode
         * and rtXshDocNo. The six non-null Double amounts read 0.0 when absent, while the
         * reference and bank texts are nullable. rtRteCode is nullable here even though the
         * header's rtRteCode is not, so a row can come back with no code of its own.
         */
        data class CTPSTTaxRC(
            @SerializedName("rtBchCode")
            val rtBchCode: String,
            @SerializedName("rtXshDocNo")
            val rtXshDocNo: String,
            @SerializedName("rnXrcSeqNo")
            val rnXrcSeqNo: Int,
            @SerializedName("rtRcvCode")
            val rtRcvCode: String,
            @SerializedName("rtRcvName")
            val rtRcvName: String,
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
            val rcXrcRteFac: Double,
            @SerializedName("rcXrcFrmLeftAmt")
            val rcXrcFrmLeftAmt: Double,
            @SerializedName("rcXrcUsrPayAmt")
            val rcXrcUsrPayAmt: Double,
            @SerializedName("rcXrcDep")
            val rcXrcDep: Double,
            @SerializedName("rcXrcNet")
            val rcXrcNet: Double,
            @SerializedName("rcXrcChg")
            val rcXrcChg: Double,
            @SerializedName("rtXrcRmk")
            val rtXrcRmk: String? = null,
            @SerializedName("rtPhwCode")
            val rtPhwCode: String? = null,
            @SerializedName("rtXrcRetDocRef")
            val rtXrcRetDocRef: String? = null,
            @SerializedName("rtXrcStaPayOffline")
            val rtXrcStaPayOffline: String? = null,
            @SerializedName("rdLastUpdOn")
            val rdLastUpdOn: String,
            @SerializedName("rtLastUpdBy")
            val rtLastUpdBy: String,
            @SerializedName("rdCreateOn")
            val rdCreateOn: String,
            @SerializedName("rtCreateBy")
            val rtCreateBy: String
        ) : Serializable
    }
}

package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvoicePtdList
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CQueryPdtResult
import com.jalvarel.adapos5mobile.utilities.CVB

import kotlinx.coroutines.CoroutineScope

/**
 * [C48Tabview1FragmentTaxDTLoader]
 * Reads the product lines (TPSTTaxDT) of a document and maps them to [CTaxInvoicePtdList]
 *
 * input          poDocNo | [String]
 *
 *                fragment | [C48Tabview1Fragment]
 */
internal class C48Tabview1FragmentTaxDTLoader(
    private val poDocNo : String,
    private val fragment : C48Tabview1Fragment
) : suspend (CoroutineScope) -> Result<List<CTaxInvoicePtdList>> {

    /**
     * The scope argument is not used. poDocNo is the only value placed in the SQL, and it is
     * escaped by doubling quotes. Any value added to the query needs the same treatment.
     */
    override suspend fun invoke(scope: CoroutineScope) : Result<List<CTaxInvoicePtdList>> {
        // The lines are read from CVB.oVB_AdaDB rather than the API, so they reflect what is
        // already stored there.
        val oVB_AdaDB = CVB.oVB_AdaDB

        // single quotes are doubled so the document number stays inside the SQL string literal
        val aoDT = oVB_AdaDB.getAll(
            CQueryPdtResult::class.java,
            """
            SELECT FTXshDocNo,FTXsdBarCode, FTXsdPdtName, FTPunName, FCXsdQtyAll, FCXsdDis, FCXsdChg,FCXsdNet, FCXsdSalePrice, FCXsdNetAfHD, FCXsdVatable, FCXsdVat, FCXsdAmtB4DisChg, FTXsdVatType, FCXsdVatRate
            FROM TPSTTaxDT
            WHERE FTXshDocNo = '${poDocNo.replace("'", "''")}'
        """.trimIndent()
        )

        // An empty result set is returned as a failure, so callers see "no lines" the same way as
        // any other failure.
        if(aoDT.size > 0){
            // Each row becomes one display line. Money fields are turned into strings through
            // fragment.oC_CSP, while quantity, VAT rate and the two VAT-type nets stay numeric.
            // tDisCha is charge minus discount: a charge of 5.0 and a discount of 20.0 give -15.0
            // before formatting. A type "1" row puts FCXsdNetAfHD in nTaxExemption and 0.0 in
            // nTherelsTax; any code other than "1" or "2" leaves both at 0.0.
            return Result.success(aoDT.map { result ->
                CTaxInvoicePtdList(
                    tDocNo = result.FTXshDocNo,
                    tBarCode = result.FTXsdBarCode,
                    tPdtName = result.FTXsdPdtName,
                    tUnit = result.FTPunName,
                    tQty = result.FCXsdQtyAll,
                    tPrice = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdSalePrice),
                    tDisCha = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdChg - result.FCXsdDis),
                    tTotalDisCha = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdAmtB4DisChg),
                    tVat = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdVat),
                    tTotal = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdNetAfHD),
                    tVatable = fragment.oC_CSP.C_SETtNumberFormat(result.FCXsdVatable),
                    nTaxExemption = if(result.FTXsdVatType == "1") result.FCXsdNetAfHD else 0.0,
                    nTherelsTax = if(result.FTXsdVatType == "2") result.FCXsdNetAfHD else 0.0,
                    nVatRate = result.FCXsdVatRate,
                )
            })
        }

        // The loading flag is cleared only on this empty path; the success return leaves it
        // unchanged.
        fragment.oState.bLoading = false

        // This line is reached only when the query returned zero rows. If getAll throws, the
        // exception leaves invoke and bLoading is not changed.
        return Result.failure(Exception())
    }
}

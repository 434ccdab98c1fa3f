/*
 * Sends a sale document number to the short-tax endpoint and returns the response item, updating
 * the fragment's discount/charge net along the way. The class is a suspend function that takes a
 * CoroutineScope it ignores. Both an unsuccessful HTTP response and a missing roItem come back as
 * Result.failure with a bare Exception. It writes nothing into fragment.oState. Its detail rows
 * are filtered to the requested document and formatted through fragment.oC_CSP.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvoicePtdList
import com.jalvarel.adapos5mobile.controller.remote.retrofit.RetrofitMaster
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CSTaxRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a sale document for a short tax invoice and updates the fragment's discount/charge total.
 */
internal class C48Tabview1FragmentSTaxApiLoader(
    val ptDocNo: String,
    val fragment: C48Tabview1Fragment
) : suspend (CoroutineScope) -> Result<CSTaxResponse.RoItem> {

    override suspend fun invoke(scope: CoroutineScope): Result<CSTaxResponse.RoItem> {
        // Here the document goes in ptXshDocNo and ptNewDocNo stays empty, the reverse of the
        // full-tax request.
        val loBody = CSTaxRequest(
            ptDatabase = "",
            pnPageCurrent = 1,
            ptAgnCode = CVB.tVB_AgnCode,
            ptBchCode = CVB.tVB_BchCode,
            ptRoute = "",
            ptXshDocNo = ptDocNo,
            ptNewDocNo = "",
            ptSearch = ""
        )

        val api = RetrofitMaster().init(CVB.tVB_Api2ARDoc).getApi()
        val loReq = api.C_SETxPostSTax(loBody)
        return if (loReq.isSuccessful) {
            // Returning early here keeps the later !! on roItem from throwing.
            if (loReq.body()?.roItem == null) return Result.failure(Exception())

            // nC_DisCha is left as it was when there are no discount rows. Types "1" and "2" count
            // negative and "3" and "4" count positive, so 5 (type "2") and 2 (type "4") sum to -3.
            if (!loReq.body()?.roItem?.aoTPSTSalDTDis.isNullOrEmpty()) {
                fragment.nC_DisCha = loReq.body()?.roItem?.aoTPSTSalDTDis?.sumOf { loDis ->
                    when (loDis.rtXddDisChgType) {
                        "1" -> -loDis.rcXddValue
                        "2" -> -loDis.rcXddValue
                        "3" -> loDis.rcXddValue
                        "4" -> loDis.rcXddValue
                        else -> 0.0
                    }
                } ?: 0.0
            }

            // Only detail rows whose rtXshDocNo matches ptDocNo are kept. The discount column is
            // charge minus discount, so a charge of 0 and a discount of 4 gives -4 before
            // formatting.
            loReq.body()?.roItem?.aoTPSTSalDT?.filter { loDT ->
                loDT.rtXshDocNo == ptDocNo
            }?.map { loDT ->
                CTaxInvoicePtdList(
                    "",
                    loDT.rtXshDocNo,
                    loDT.rtXsdBarCode,
                    loDT.rtXsdPdtName,
                    loDT.rtPunName,
                    loDT.rcXsdQtyAll,
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdSalePrice),
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdChg - loDT.rcXsdDis),
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdAmtB4DisChg),
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdNetAfHD),
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdVat),
                    fragment.oC_CSP.C_SETtNumberFormat(loDT.rcXsdVatable)
                )
            }


            Result.success(loReq.body()!!.roItem)
        }else Result.failure(Exception())
    }
}

/*
 * Fetches a full tax invoice by document number and, on success, copies its discount/charge net
 * and the seven aoTPSTTax* lists into the calling fragment. The class is itself a suspend function
 * of a CoroutineScope, so a caller invokes it inside a coroutine and gets back a Result; the scope
 * argument is never read. A non-successful HTTP response and a body without roItem both yield a
 * failure carrying a bare Exception, and in those cases the fragment is left untouched.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CFullTaxInvoiceDocList
import com.jalvarel.adapos5mobile.controller.remote.retrofit.RetrofitMaster
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CTaxDownloadRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads a full tax invoice and copies its parts into the fragment's state.
 */
internal class C48Tabview1FragmentFullTaxApiLoader(
    val ptDocNo: String,
    val fragment: C48Tabview1Fragment
) : suspend (CoroutineScope) -> Result<CTaxDownloadResponse.RoItem> {

    override suspend fun invoke(scope: CoroutineScope): Result<CTaxDownloadResponse.RoItem> {
        // The document is named through ptNewDocNo while ptXshDocNo stays empty, and only the
        // first page is requested.
        val loBody = CTaxDownloadRequest(
            paoData = listOf(4, 5),
            ptXshDocNo = "",
            pnPageCurrent = 1,
            ptDatabase = "1",
            ptBchCode = CVB.tVB_BchCode,
            ptRoute = "",
            ptNewDocNo = ptDocNo
        )

        val api = RetrofitMaster().init(CVB.tVB_Api2ARDoc).getApi()
        val loReq = api.C_SETxTaxDownload(loBody)
        return if (loReq.isSuccessful) {
            // This check runs before any fragment field is written, so a null item never changes
            // the fragment's state.
            if (loReq.body()?.roItem == null) return Result.failure(Exception())

            // nC_DisCha changes only when discount rows exist; with an empty or null list it keeps
            // its previous value. Types "1" and "2" subtract and "3" and "4" add, so rows of 10
            // (type "1") and 3 (type "3") give -7.
            if (!loReq.body()?.roItem?.aoTPSTTaxDTDis.isNullOrEmpty()) {
                fragment.nC_DisCha = loReq.body()?.roItem?.aoTPSTTaxDTDis?.sumOf { loDis ->
                    when (loDis.rtXddDisChgType) {
                        "1" -> -loDis.rcXddValue
                        "2" -> -loDis.rcXddValue
                        "3" -> loDis.rcXddValue
                        "4" -> loDis.rcXddValue
                        else -> 0.0
                    }
                } ?: 0.0
            }

            loReq.body()?.roItem?.aoTPSTTaxHD?.map { loHD ->
                CFullTaxInvoiceDocList(
                    tDocNo = loHD.rtXshDocNo,
                    tTotal = loHD.rcXshTotal.toString()
                )
            }

            // Each of these state lists is replaced outright, including with null when the
            // response lacks it.
            loReq.body()?.roItem?.let{
                fragment.oState.oTaxHD = it.aoTPSTTaxHD
                fragment.oState.oTaxHDDis = it.aoTPSTTaxHDDis
                fragment.oState.oTaxHDCst = it.aoTPSTTaxHDCst
                fragment.oState.oTaxHDDocRef = it.aoTPSTTaxHDDocRef
                fragment.oState.oTaxDT = it.aoTPSTTaxDT
                fragment.oState.oTaxDTDis = it.aoTPSTTaxDTDis
                fragment.oState.oTaxRC = it.aoTPSTTaxRC
            }


            Result.success(loReq.body()!!.roItem)
        }else Result.failure(Exception())
    }
}

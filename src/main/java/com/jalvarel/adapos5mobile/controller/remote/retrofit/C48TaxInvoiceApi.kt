/*
 * Declares three suspending Retrofit POST calls against the base URL set in RetrofitMaster: tax
 * document download, sale document reference data and customer search. Each sends its request as a
 * JSON body and returns a Response, so callers must check isSuccessful and a body that can be
 * null.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CSTaxRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CTaxDownloadRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CustomerRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CustomerResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface C48TaxInvoiceApi{
    @POST("Tax/Download")
    suspend fun C_SETxTaxDownload(@Body request: CTaxDownloadRequest): Response<CTaxDownloadResponse>

    @POST("SaleDocRefer/Data")
    suspend fun C_SETxPostSTax(@Body request: CSTaxRequest): Response<CSTaxResponse>

    @POST("Customer/CstSearch")
    suspend fun C_SETxPostCustomer(@Body request: CustomerRequest): Response<CustomerResponse>

}

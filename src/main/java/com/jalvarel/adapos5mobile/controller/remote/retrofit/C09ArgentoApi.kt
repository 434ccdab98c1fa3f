/*
 * Declares the suspending Retrofit POST calls for the PromptPay source and QR generation requests,
 * each with a JSON body. A Response return keeps the status and error body for the caller instead
 * of throwing on non-2xx codes.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoGenQRReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoGenQRRes
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoSourceReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoSourceRes

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface C09ArgentoApi {

    @POST("source")
    suspend fun C_GETxArgentoSource(@Body request: CPromptPayArgentoSourceReq): Response<CPromptPayArgentoSourceRes>

    @POST
    suspend fun C_GETxArgentoGetQR(@Url url : String, @Body request: CPromptPayArgentoGenQRReq): Response<CPromptPayArgentoGenQRRes>
}

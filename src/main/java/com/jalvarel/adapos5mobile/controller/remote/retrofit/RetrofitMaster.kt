/*
 * Builds the Retrofit client for C48TaxInvoiceApi with Gson conversion and an OkHttp client that
 * carries RetrofitInterceptorMaster. Call init before getApi, since the lateinit field is unset
 * until then.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitMaster {
    private lateinit var oRetrofit: Retrofit

    fun init(url: String): RetrofitMaster {
        oRetrofit = Retrofit.Builder()
            .baseUrl("$url/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            .build()
        return this
    }

    /**
     * Each call creates a new proxy over the Retrofit instance that init last built.
     */
    fun getApi(): C48TaxInvoiceApi = oRetrofit.create(C48TaxInvoiceApi::class.java)

    private fun okHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(RetrofitInterceptorMaster())
        .build()
}

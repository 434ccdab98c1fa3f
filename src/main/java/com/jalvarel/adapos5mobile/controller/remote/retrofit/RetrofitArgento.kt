/*
 * Builds a Retrofit client for C09ArgentoApi with Gson conversion and an OkHttp client that adds
 * the bearer header. init must run before getApi, or reading the lateinit field throws.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitArgento {
    private lateinit var oRetrofit: Retrofit

    fun init(url: String): RetrofitArgento {
        oRetrofit = Retrofit.Builder()
            .baseUrl("$url/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            .build()
        return this
    }

    fun getApi(): C09ArgentoApi = oRetrofit.create(C09ArgentoApi::class.java)

    private fun okHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(RetrofitInterceptorArgento())
        .build()
}

/*
 * Rebuilds each outgoing request with a fixed Authorization bearer header, replacing any header of
 * that name. Method and body stay unchanged before the chain goes on.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class RetrofitInterceptorArgento :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request  = chain.request()
        val body     = request.body
        val method   = request.method

        val newRequest = request.newBuilder()
            .header("Authorization","Bearer YOUR_API_TOKEN")
            .method(method,body).build()

        return chain.proceed(newRequest)
    }
}

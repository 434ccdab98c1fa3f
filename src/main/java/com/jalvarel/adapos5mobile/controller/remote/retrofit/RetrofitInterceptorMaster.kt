/*
 * Rebuilds each outgoing request with a fixed x-api-key header, replacing any header of that name.
 * Method and body stay unchanged before the chain goes on.
 */
package com.jalvarel.adapos5mobile.controller.remote.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetrofitInterceptorMaster: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request  = chain.request()
        val body     = request.body
        val method   = request.method

        val newRequest: Request = request.newBuilder().header("x-api-key","YOUR_API_KEY").method(method,body).build()

        return chain.proceed(newRequest)

    }
}

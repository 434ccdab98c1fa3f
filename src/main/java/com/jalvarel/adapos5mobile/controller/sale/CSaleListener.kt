/*
 * Callback that C_GETxCstQuota invokes once a customer lookup finishes.
 */
package com.jalvarel.adapos5mobile.controller.sale

interface CSaleListener {
    fun onFinish()
}

/*
 * Singleton () -> Unit callback whose invoke body is empty, so calling it changes nothing.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

object C09SubtotalPayTypeNoAction : () -> Unit {
    override fun invoke()  {
    }
}

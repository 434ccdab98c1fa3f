/*
 * Stateless () -> Unit callback; calling invoke returns without doing anything.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

object C09SubtotalItemClickNoAction : () -> Unit {
    override fun invoke()    {
    }
}

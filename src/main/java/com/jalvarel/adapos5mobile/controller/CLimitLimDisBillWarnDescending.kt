/*
 * Sorts limit roles by tLimStaWarn, highest first; equal values give 0, leaving ties to a chained
 * comparator.
 */
package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.model.cmlLimitRole

class CLimitLimDisBillWarnDescending : Comparator<cmlLimitRole> {
    override fun compare(p0: cmlLimitRole, p1: cmlLimitRole): Int {
        return compareValues(p1.tLimStaWarn, p0.tLimStaWarn)
    }
}

package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.model.cmlLimitRole

//sort ascending by value max when the previous comparator ties
class CLimitThenByValueMax(val previous: Comparator<cmlLimitRole>) : Comparator<cmlLimitRole> {
    override fun compare(p0: cmlLimitRole, p1: cmlLimitRole): Int {
        // Only a tie under the wrapped comparator falls through to cValueMax, which is never
        // reversed.
        val result = previous.compare(p0, p1)
        return if(result == 0){
            // A null cValueMax ranks before any value; equal values still return 0, leaving the
            // pair tied.
            compareValues(p0.cValueMax, p1.cValueMax)
        } else result
    }
}

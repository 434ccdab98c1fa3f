package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.model.cmlLimitRole

//sort ascending by value min when the previous comparator ties
class CLimitThenByValueMin(val previous: Comparator<cmlLimitRole>) : Comparator<cmlLimitRole> {
    /**
     * Ties under the wrapped comparator are broken by cValueMin ascending; a non-zero result wins.
     */
    override fun compare(p0: cmlLimitRole, p1: cmlLimitRole): Int {
        val result = previous.compare(p0, p1)
       return  if(result == 0){
             // For example, CLimitThenByValueMin(CLimitShowMinMsgWarnDescending()) sorts warn
             // descending, then cValueMin ascending within equal warn.
             compareValues(p0.cValueMin, p1.cValueMin)
       } else result
    }
}

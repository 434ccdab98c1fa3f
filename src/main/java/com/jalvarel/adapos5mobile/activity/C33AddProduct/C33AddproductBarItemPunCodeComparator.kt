/*
 * Orders CmlBarItem objects by FTPunCode with compareValues, so null codes sort first; any other
 * element type fails the cast with ClassCastException.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem

import java.util.Comparator

import kotlin.comparisons.compareValues

class C33AddproductBarItemPunCodeComparator<T> : Comparator<T> {
    override fun compare(poObj1: T, poObj2: T): Int {

        return compareValues((poObj1 as CmlBarItem).FTPunCode, (poObj2 as CmlBarItem).FTPunCode)
    }
}

package com.jalvarel.adapos5mobile.activity.C36AddProduct

import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem

import kotlin.comparisons.compareValues

class PunCodeComparator : Comparator<CmlBarItem> {
    /**
     * Orders bar items by unit code; compareValues puts a null code before any other value.
     */
    override fun compare(o: CmlBarItem, o1: CmlBarItem): Int = compareValues(o.FTPunCode, o1.FTPunCode)
}

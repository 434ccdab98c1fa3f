/*
 * Orders barcode items by FTPunCode using compareValues, which places null codes before any
 * non-null code.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem

import kotlin.comparisons.compareValues

class PunCodeComparator : Comparator<CmlBarItem> {
    override fun compare(poItem1: CmlBarItem, poItem2: CmlBarItem): Int = compareValues(poItem1.FTPunCode, poItem2.FTPunCode)
}

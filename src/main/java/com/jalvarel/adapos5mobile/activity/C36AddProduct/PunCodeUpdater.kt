/*
 * Copies a returned list of unit codes onto the shared barcode items by index. The copy happens
 * only when both lists are the same length; otherwise nothing changes.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import com.jalvarel.adapos5mobile.activity.C33AddProduct.CAsyncUnitAutoMore

class PunCodeUpdater : CAsyncUnitAutoMore.C33UniMore {
    override fun C_GEToUint(poTmp: ArrayList<String>) {
        if (poTmp.size == C36APAddPdtPage.aoBarItem.size) {
            for (i in poTmp.indices) {
                C36APAddPdtPage.aoBarItem[i].FTPunCode = poTmp[i]
            }
        }
    }
}

/*
 * Records the picked search result code in tTmpPdt and sets the barcode page's bEditFlag.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33SearchMultiAdapter

class SearchSelectListener : C33SearchMultiAdapter.C33SMAListener {
    override fun onSelect(ptItem: String) {
        C36APAddPdtPage.tTmpPdt = ptItem
        C36APBarcodePage.bEditFlag = true
    }
}

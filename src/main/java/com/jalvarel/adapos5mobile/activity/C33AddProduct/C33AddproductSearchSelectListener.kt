/*
 * Stores the picked search item in the static tTmpPdt, replacing any earlier pick.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

class C33AddproductSearchSelectListener : C33SearchMultiAdapter.C33SMAListener {

    override fun onSelect(ptItem: String) {
        C33Addproduct.tTmpPdt = ptItem
    }

}

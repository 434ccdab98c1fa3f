/*
 * Spinner selection listener whose two callbacks do nothing, for spinners where choosing an item
 * must trigger no action.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.view.View
import android.widget.AdapterView

class C08SaleTabletNoOpSpinListener internal constructor() : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(poAdpter: AdapterView<*>?, poView: View?, pnPosition: Int, plLong: Long) {


    }

    override fun onNothingSelected(poAdpter: AdapterView<*>?) {

    }

}

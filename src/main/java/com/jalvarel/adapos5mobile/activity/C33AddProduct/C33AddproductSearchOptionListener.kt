/*
 * Maps spinner position 0 to C33Addproduct.bFlagSchBar = true and position 1 to false; any other
 * position, and an empty selection, leave the flag unchanged.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.view.View
import android.widget.AdapterView

class C33AddproductSearchOptionListener : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(poAdpter: AdapterView<*>?, poView: View?, pnPosition: Int, plLong: Long) {
        when (pnPosition) {
            0 -> C33Addproduct.bFlagSchBar = true
            1 -> C33Addproduct.bFlagSchBar = false
        }
    }

    override fun onNothingSelected(poAdapter: AdapterView<*>?) {
        // Do Nothing
    }

}

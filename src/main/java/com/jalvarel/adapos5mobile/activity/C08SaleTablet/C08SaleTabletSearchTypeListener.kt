/*
 * Copies the position chosen in a spinner into the shared CVB.nVB_SearchType as a search mode
 * numbered from one.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.view.View
import android.widget.AdapterView

import com.jalvarel.adapos5mobile.utilities.CVB

 class C08SaleTabletSearchTypeListener internal constructor(): AdapterView.OnItemSelectedListener {
    /**
     * Position 0 is stored as 1 and position 2 as 3. Clearing the selection leaves the last stored
     * mode as it was.
     */
    override fun onItemSelected(poAdpter: AdapterView<*>?, poView: View?, pnPosition: Int, plLong: Long) {
        //Assign Search mode
        CVB.nVB_SearchType = pnPosition + 1
    }

    override fun onNothingSelected(poAdpter: AdapterView<*>?) {

    }

}

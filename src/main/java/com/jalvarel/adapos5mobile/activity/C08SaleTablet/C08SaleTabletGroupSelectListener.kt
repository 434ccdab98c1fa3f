/*
 * When a group is picked in the group list, finds the product list view inside the tablet sale
 * screen and asks it to show only products of that group's FTTcgCode.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt

// Filters the product list by the selected group
class C08SaleTabletGroupSelectListener internal constructor(private val tablet: C08Sale_Tablet) : CCusVRecyGroup.CCusVRGupListener{
    override fun onSelected(cmlGup: CmlGup) {
        // The tablet fragment must have a view and the group a non-null FTTcgCode; otherwise one
        // of these two lines throws.
        val ocv08pdt = tablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
        ocv08pdt.C_SCHxPdtGup(cmlGup.FTTcgCode!!)
    }
}

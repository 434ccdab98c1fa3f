package com.jalvarel.adapos5mobile.controller.shift

import com.jalvarel.adapos5mobile.model.cmlShiftSalRcvSum

/** Maps each receipt sum of the shift to a single space. */
internal object CProcessCloseShiftRcvSumAsSpace : (cmlShiftSalRcvSum) -> CharSequence {
    /**
     * Every receipt sum maps to a single space, so a joined list contains only the separators and
     * spaces.
     */
    override fun invoke(it: cmlShiftSalRcvSum): CharSequence {
        // The argument is ignored; joining three sums with "," gives " , , ".
        return " "
    }
}

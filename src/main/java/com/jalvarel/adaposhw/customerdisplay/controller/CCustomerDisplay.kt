/*
 * Drives the customer-facing screen. Each show call looks up the presentation-category displays,
 * dismisses the presentation held from an earlier call, and opens a fresh C01DefaultCstDisplay on
 * the first display found. The ads variant then makes one of three views visible according to a
 * type code. Both close calls dismiss that same shared presentation, so they need an earlier show
 * call to have found a display.
 */
package com.jalvarel.adaposhw.customerdisplay.controller

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.View

import com.jalvarel.adaposhw.customerdisplay.C01DefaultCstDisplay

class CCustomerDisplay {
    var oContext: Context
    /**
     * Holds the presentation from the latest successful show call and stays unset until one finds
     * a presentation display.
     */
    lateinit var oC01DefaultCstDisplay: C01DefaultCstDisplay

    constructor(poContext: Context) {
        this.oContext = poContext
    }

    fun C_SHWxSaleDisplay(){
        val displayManager = oContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        // With no presentation display attached, the call does nothing and any current
        // presentation stays as it is.
        if (displays.isNotEmpty()){
            val secondDisplay = displays[0]
            // Dismissing first keeps a single presentation on the screen; the isInitialized check
            // covers the first call, when nothing has been created yet.
            if (this::oC01DefaultCstDisplay.isInitialized && oC01DefaultCstDisplay.isShowing) oC01DefaultCstDisplay.dismiss()
            oC01DefaultCstDisplay = C01DefaultCstDisplay(oContext, secondDisplay)
            oC01DefaultCstDisplay.show()
        }
    }

    fun C_SHWxAdsDisplay(ptFilePath: String, ptType: String){
        val displayManager = oContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        if (displays.isNotEmpty()) {
            val secondDisplay = displays[0]
            if (this::oC01DefaultCstDisplay.isInitialized && oC01DefaultCstDisplay.isShowing) oC01DefaultCstDisplay.dismiss()
            oC01DefaultCstDisplay = C01DefaultCstDisplay(oContext, secondDisplay)
            // show() has to come before any oBinding access, because the binding is only assigned
            // in the presentation's onCreate.
            oC01DefaultCstDisplay.show()
            // Example: ptType "1" shows only the video view and hides the sale and image views;
            // any code other than "0", "1" or "2" leaves the layout's own visibility settings.
            when(ptType){
                "0" ->{
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = View.VISIBLE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = View.GONE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = View.GONE
                }
                "1" ->{
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = View.GONE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = View.VISIBLE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = View.GONE
                }
                "2" ->{
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = View.GONE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = View.GONE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = View.VISIBLE
                }
            }
        }
    }
    fun C_CLSxCloseSaleDisplay(){
        // Throws UninitializedPropertyAccessException if no show call has ever created a
        // presentation.
        if (oC01DefaultCstDisplay.isShowing) {
            oC01DefaultCstDisplay.dismiss()
        }
    }
    fun C_CLSxCloseAdsDisplay(){
        if (oC01DefaultCstDisplay.isShowing){
            oC01DefaultCstDisplay.dismiss()
        }
    }
}

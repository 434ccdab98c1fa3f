/*
 * Shows the inflated customer-display layout on whichever Display it is given, keeping the view
 * binding in a public field for callers to change.
 */
package com.jalvarel.adaposhw.customerdisplay

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display

import com.jalvarel.adaposhw.databinding.W01defaultCstdisplayBinding

class C01DefaultCstDisplay(poContext: Context, poDisplay: Display) : Presentation(poContext, poDisplay) {
    /**
     * Assigned in onCreate, which Android runs on the first show(), so reading it before show()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var oBinding: W01defaultCstdisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oBinding = W01defaultCstdisplayBinding.inflate(layoutInflater)
        setContentView(oBinding.root)
    }
}

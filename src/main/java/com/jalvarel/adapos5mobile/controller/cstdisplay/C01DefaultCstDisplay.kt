/*
 * Shows a layout on a secondary display as an Android Presentation, inflating its view binding
 * when the dialog is created.
 */
package com.jalvarel.adapos5mobile.controller.cstdisplay

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display

import com.jalvarel.adapos5mobile.databinding.W01defaultCstdisplayBinding

class C01DefaultCstDisplay(poContext: Context, poDisplay: Display) : Presentation(poContext, poDisplay) {
    /**
     * Only assigned in onCreate, so reading it before the presentation is created throws.
     */
    lateinit var oBinding: W01defaultCstdisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oBinding = W01defaultCstdisplayBinding.inflate(layoutInflater)
        setContentView(oBinding.root)
    }
}

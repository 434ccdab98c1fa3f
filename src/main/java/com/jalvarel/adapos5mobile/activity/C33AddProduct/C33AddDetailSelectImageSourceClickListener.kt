/*
 * Handles a tap in the image-source dialog by comparing the tapped label with the take-photo and
 * choose-from-gallery strings, then starting the camera or gallery flow on C33AddDetailSelect. Any
 * other label does nothing.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.content.DialogInterface

import com.jalvarel.adapos5mobile.R

class C33AddDetailSelectImageSourceClickListener(private val options: Array<CharSequence>,private val context: Context?,private val select: C33AddDetailSelect) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, item: Int) {
        when {
            options[item] == context!!.getString(R.string.tImageTake) ->
                select.dispatchTakePictureIntent()
            options[item] == context!!.getString(R.string.tImageChooes) ->
                select.C_PRCxPickImageFromGallery()
        }
    }
}

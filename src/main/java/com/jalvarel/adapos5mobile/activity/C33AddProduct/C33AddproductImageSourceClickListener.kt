/*
 * Handles a tap in the image-source dialog by setting the static isImage flag and then calling the
 * owner's camera or gallery method. The option is chosen by comparing its label with the
 * tImageTake and tImageChooes strings, so the dialog must build its options from those same
 * resources; any other label still leaves isImage true.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.content.DialogInterface

import com.jalvarel.adapos5mobile.R

class C33AddproductImageSourceClickListener(
    private val options: Array<CharSequence>,
    private val context: Context?,
    private val owner: C33Addproduct
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, item: Int) {

        C33Addproduct.isImage = true
        if (options[item] == context!!.getString(R.string.tImageTake)) {
            // Take Picture
            owner.dispatchTakePictureIntent()

        } else if (options[item] == context!!.getString(R.string.tImageChooes)) {
            // Choose From Gallery
            owner.C_PRCxPickImageFromGallery()
        }
    }
}

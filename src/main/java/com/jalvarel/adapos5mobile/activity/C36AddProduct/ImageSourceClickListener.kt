/*
 * Sends the tapped entry of the image-source dialog to the page. The take-photo label starts the
 * camera intent, and the choose label opens the gallery picker.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.content.Context
import android.content.DialogInterface

import com.jalvarel.adapos5mobile.R

import java.util.concurrent.atomic.AtomicReference

class ImageSourceClickListener(
    private val options: AtomicReference<Array<CharSequence>?>,
    private val context: Context?,
    private val page: C36APAddPdtPage
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, item: Int) {
        when {
            // Entries are matched by their displayed label text, so an entry matching neither
            // label does nothing.
            options.get()!![item] == context!!.getString(R.string.tImageTake) -> page.dispatchTakePictureIntent()
            options.get()!![item] == context!!.getString(R.string.tImageChooes) -> page.C_PRCxPickImageFromGallery()
        }
    }
}

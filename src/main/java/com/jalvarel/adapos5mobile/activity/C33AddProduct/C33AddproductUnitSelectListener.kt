/*
 * Writes the chosen unit text into the owner's unit field and logs it under the "test" tag; ptCode
 * is ignored, and owner.view!! throws if the view is gone.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.util.Log
import android.widget.EditText

import com.jalvarel.adapos5mobile.R

class C33AddproductUnitSelectListener(private val owner : C33Addproduct) : C33AFChooseMenu.CIntSelect {
    override fun C_GETtSelect(ptCode: String, ptItem: String) {
        // เมื่อเลือก อะไรเสร็จ
        Log.d("test", "C_GETtSelect: " + ptItem)
        owner.view!!.findViewById<EditText>(R.id.osp33productuni).text = with(owner){ ptItem.toEditable() }
    }
}

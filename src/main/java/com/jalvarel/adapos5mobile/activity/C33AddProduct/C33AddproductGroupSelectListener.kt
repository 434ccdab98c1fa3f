/*
 * Receives a selection from C33AFChooseMenu and writes the chosen item text into the owner's
 * product-group field; ptCode is not used. When the static C33Addproduct.bPdtSearchFlag is true,
 * it also disables four checkboxes and the product-name field, leaving only the group field
 * enabled. Every lookup goes through owner.view!!, so a callback that arrives after the owner's
 * view is gone throws.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.widget.CheckBox
import android.widget.EditText

import com.jalvarel.adapos5mobile.R

class C33AddproductGroupSelectListener(private val owner : C33Addproduct) : C33AFChooseMenu.CIntSelect {
    override fun C_GETtSelect(ptCode: String, ptItem: String) {
        owner.view!!.findViewById<EditText>(R.id.osp33productgup).text =
            with(owner){ ptItem.toEditable() }

        if (C33Addproduct.bPdtSearchFlag){
            owner.view!!.findViewById<CheckBox>(R.id.ocb33chkDis).isEnabled = false
            owner.view!!.findViewById<CheckBox>(R.id.ocb33chkStk).isEnabled = false
            owner.view!!.findViewById<EditText>(R.id.oet33productname).isEnabled = false
            owner.view!!.findViewById<EditText>(R.id.osp33productgup).isEnabled = true
            owner.view!!.findViewById<CheckBox>(R.id.ocb33chkTax).isEnabled = false
            owner.view!!.findViewById<CheckBox>(R.id.ocb33chkRtn).isEnabled = false
        }
    }

}

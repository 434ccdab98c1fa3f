/*
 * Applies a product group chosen in the C33AFChooseMenu picker. It shows the group name in the
 * group field and stores the group code in the shared tTmpTcg. When bPdtSearchFlag is set, it also
 * re-enables the four option checkboxes and the name and group fields.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.widget.CheckBox
import android.widget.EditText

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu

class GroupSelectListener(private val page: C36APAddPdtPage) : C33AFChooseMenu.CIntSelect {
    override fun C_GETtSelect(ptCode: String, ptItem: String) {
        // toEditable is resolved with the page in scope and turns the picked name into the field's
        // text.
        page.view!!.findViewById<EditText>(R.id.osp36productgup).setText(with(page){ ptItem.toEditable() })
        C36APSummaryPage.tTmpTcg = ptCode
        if (C36APAddPdtPage.bPdtSearchFlag) {
            page.view!!.findViewById<CheckBox>(R.id.ocb36chkDis).isEnabled = true
            page.view!!.findViewById<CheckBox>(R.id.ocb36chkTax).isEnabled = true
            page.view!!.findViewById<CheckBox>(R.id.ocb36chkRtn).isEnabled = true
            page.view!!.findViewById<CheckBox>(R.id.ocb36chkStk).isEnabled = true
            page.view!!.findViewById<EditText>(R.id.oet36productname).isEnabled = true
            page.view!!.findViewById<EditText>(R.id.osp36productgup).isEnabled = true
        }
    }
}

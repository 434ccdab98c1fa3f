package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.graphics.Bitmap
import android.util.Log
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C33Addproduct:Fragment(),RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode{

    // Companion Object =========================================================================

    companion object {
        /**
         * These companion values are shared by every instance and outlive the fragment, so they
         * must be reset before a new product is entered.
         */
        var bFlagUpdate = false
        var bPdtSearchFlag = false
        var tTmpPdt = ""
        var tTmpTcg = ""
        /**
         * -1 means no product id is held.
         */
        var tTmpPdtID = -1
        var bPdtOffline = true
        var isUpdateImage = true
        /**
         * -1 means no colour is selected. The value is passed to the colour adapter as the
         * preselected index.
         */
        var nTmpCplor = -1
    }

    // Variable =================================================================================
    private lateinit var aoC_Color             :ArrayList<String>

    // Main Function =========================================================================

    private fun C_SCHxSearchPdtOnline(poItem: CmlSearchPdt) {
        // An empty tTmpPdt means no product code is held, so the online result is ignored and no
        // field or flag changes.
        if (tTmpPdt.isNotEmpty()) {
            val oTmpPdtName = poItem.roItem.raPdtLngInfo.filter { it.fTPdtCode == tTmpPdt && it.fNLngID == CVB.nVB_Language }
            // With no name row for this code and CVB.nVB_Language, the name field is cleared
            // rather than left with its old text.
            requireView().findViewById<EditText>(R.id.oet33productname).setText((if (oTmpPdtName.isNotEmpty()) oTmpPdtName[0].fTPdtName else "").toEditable())
            tTmpTcg = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTTcgCode else ""
            val oTmpPdtGup = poItem.roItem.raPdtTcgLngInfo.filter { it.fTTcgCode == tTmpTcg && it.fNLngID == CVB.nVB_Language }
            // TC_GupSelect is shared through C33AFChooseMenu, so the group name chosen here is
            // visible outside this fragment. It becomes empty when no name exists for the current
            // language.
            C33AFChooseMenu.TC_GupSelect = if (oTmpPdtGup.isNotEmpty()) oTmpPdtGup[0].fTTcgName else ""
            requireView().findViewById<EditText>(R.id.osp33productgup).setText(C33AFChooseMenu.TC_GupSelect.toEditable())
            // When no raPdtInfo row matches tTmpPdt, each of the four option boxes defaults to
            // checked. The same filter is run twice per box, so the list is scanned up to eight
            // times.
            requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaVat == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaAlwReturn == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaSetPrcStk == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaAlwDis == "1" else true

            // A product found online is shown read-only, and the offline and image-update flags
            // are cleared before C_SCHxFindBar runs, so that call sees the online state.
            C_PRCxDisableField(false,true)
            bPdtSearchFlag = true
            bPdtOffline = false
            isUpdateImage = false
            C_SCHxFindBar()
        }
    }

    private fun C_SETxFieldLayout(poList: cmlAddproductTemp?) {
        if(poList!=null) {
            try {
                requireView().findViewById<TextView>(R.id.otv33status).text      = requireContext().getString(R.string.t33addstaEdit)
                tTmpPdt                         = poList.FTPdtCode
                tTmpPdtID                       = poList.FNPdtID
                // Single quotes in the group name are doubled before it goes into the SQL literal,
                // so a name such as "Kid's" still matches its row.
                tTmpTcg                         = C_GETxgGetSingleValue("SELECT FTTcgCode FROM TCNMPdtTouchGrp_L WHERE FTTcgName='${poList.FTTcgName?.replace("'", "''")}'")
                requireView().findViewById<EditText>(R.id.oet33productname).setText(poList.FTPdtName)
                requireView().findViewById<EditText>(R.id.osp33productgup).setText(poList.FTTcgName)
                requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStkControl FROM TCNMPdt   WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwDis FROM TCNMPdt    WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwReturn FROM TCNMPdt WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaVat FROM TCNMPdt       WHERE FNPdtID='${poList.FNPdtID}'") == "1"

                val tTmpImg = C_GETxgGetSingleValue("SELECT FTImgObj FROM TMPMImgPdt WHERE FTImgRefID='${poList.FNPdtID}'")
                if(tTmpImg.isNotEmpty()){
                    // A short value is a colour code, a longer one a Base64 image
                    if(tTmpImg.length<=7) {
                        for (i in 0 until aoC_Color.size){
                            if(aoC_Color.get(i)==tTmpImg){
                                // There is no break, so if aoC_Color holds the same code twice,
                                // the last matching index wins.
                                nTmpCplor = i
                            }
                        }
                    } else {
                        requireView().findViewById<RadioGroup>(R.id.org33group).check(R.id.orb33image)
                        val image: Bitmap           = CSP().C_CONoBase64toImage(tTmpImg)
                        requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageBitmap(image)
                    }
                }

                val tTmpStaUpd = C_GETxgGetSingleValue("SELECT FTPdtStaUpd FROM TCNMPdt WHERE FNPdtID='${poList.FNPdtID}'")
                // Name, group, tax and option boxes stay editable only when FTPdtStaUpd is "1".
                // The more button is always left enabled.
                C_PRCxDisableField((tTmpStaUpd=="1"),true)
                bFlagUpdate = true
            } catch ( oEx: Exception){
                Log.d("testF", "C_SETxFieldLayout: $oEx")
            }
        }
    }

    /**
     * pbField sets whether the product fields can be edited. bButton enables the more button and
     * dims it to half alpha when it is disabled.
     */
    private fun C_PRCxDisableField(pbField : Boolean, bButton:Boolean){
        requireView().findViewById<EditText>(R.id.oet33productname).isEnabled = pbField
        requireView().findViewById<EditText>(R.id.osp33productgup).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isEnabled = pbField
        requireView().findViewById<RadioGroup>(R.id.org33group).isEnabled = pbField
        requireView().findViewById<RadioButton>(R.id.orb33color).isEnabled = pbField
        requireView().findViewById<RadioButton>(R.id.orb33image).isEnabled = pbField
        requireView().findViewById<Button>(R.id.ocm33more).isEnabled      = bButton
        if (bButton) {
            requireView().findViewById<Button>(R.id.ocm33more).alpha = 1.0f
        } else {
            requireView().findViewById<Button>(R.id.ocm33more).alpha = 0.5f
        }
    }

    private fun C_RCVxSelectColor(){
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).layoutManager = GridLayoutManager(context, 5,GridLayoutManager.VERTICAL, false)
        // context!! throws if the fragment is not attached, so this must run only while it has a
        // view.
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).adapter = C33AddproductColor_Adapter(aoC_Color, context!!,this, nTmpCplor)
    }

    private fun C_RCVxSearch(aoItem:ArrayList<CmlSchPdt>){
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).adapter = C33SearchMultiAdapter(aoItem, context!!, object : C33SearchMultiAdapter.C33SMAListener {
            // Taps on a search result do nothing here.
            override fun onItemClick(poItem: CmlSchPdt) {
            }
        })
    }
}

package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CVB

class C36APAddPdtPage : androidx.fragment.app.Fragment() {

    private var bC_SchOnline = false
    private var bC_SchByName = false
    private var oItem : CmlBarItem? = null
    private var poList : cmlAddproductTemp? = null
    private var bC_FlagTmp : Boolean? = null

    /**
     * Runs when the search button is pressed. An empty or null search text shows the not-found
     * state and never clears the barcode or the stored online result.
     */
    private fun initActionOnSearchClick(poPage: C36APAddPdtPage, poView: View) {
        //Get text from edit text
        val tTxtSch = poPage.requireView().findViewById<EditText>(R.id.oet36Search).text

        //put text to variable
        if(tTxtSch.isNullOrEmpty()){
            C_PRCxSetNotFoundSearh()
        }else{
            // The barcode display is reset and the stored online result is dropped before
            // searching, so the new search cannot reuse a product found earlier.
            this@C36APAddPdtPage.C_PRCxInitBarcodeTablet("")
            tTmpPdtOnline = null
            //do search
            this@C36APAddPdtPage.C_SCHxSearchPdtByClick()
        }

    }

    /**
     * Same checks as the companion save handler, but it calls C_UPDxInsertForUpdate(true) instead
     * of the no-argument form. Checks run in order: name, then at least one barcode, then every
     * barcode has a unit name, then no barcode has a zero price. Only the first failure is
     * reported.
     */
    private fun initActionOnSaveInsertClick(poPage : C36APAddPdtPage, poView : View) {
        val ptValuePdtName = poPage.requireView().findViewById<EditText>(R.id.oet36productname).text.toString()

        if (ptValuePdtName.isNotEmpty()) {
            if (aoBarItem.size > 0) {
                if (aoBarItem.count { it.FTPunName.isNullOrEmpty() } > 0) {
                    val ptMsg = poPage.getString(com.jalvarel.adapos5mobile.R.string.t36barPunCodeNotFount2)
                    poPage.C_ALTxMSG(ptMsg)
                } else if (aoBarItem.count { it.FCPdtPrice.toDouble() == 0.0 } > 0) {
                    poPage.C_ALTxMSGPrice0()
                } else {
                    try {
                        (poPage.requireView().findViewById<ImageButton>(com.jalvarel.adapos5mobile.R.id.oib36Chk)).isEnabled = false
                        poPage.C_UPDxInsertForUpdate(true)
                    } catch (e: Exception) {

                    }
                }
            } else {
                val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnobarcode)
                poPage.C_ALTxMSG(ptMsg)
            }
        } else {
            val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnopdtname)
            poPage.C_ALTxMSG(ptMsg)
        }
    }

    /**
     * bC_FlagTmp picks the reload path. When it is null: an online search with a stored result
     * repeats that search, otherwise a local search runs. When it is true: the product in tTmpPdt
     * is reloaded from the temp tables. When it is false: a local search runs. The flag is reset
     * to null afterwards, so the temp reload happens only once per setting.
     */
    private fun initActionOnSearchModeClick(poPage : C36APAddPdtPage, poView : View) {
        poPage.requireView().findViewById<LinearLayout>(com.jalvarel.adapos5mobile.R.id.oll36lysearchMulti).visibility = View.GONE
        Log.d("test", "C_SETxInitial: tTmpBar "+ tTmpSch)
        Log.d("test", "C_SETxInitial: tTmpPdt "+ tTmpPdt)
        Log.d("test", "C_SETxInitial: tTmpTcg "+ C36APSummaryPage.tTmpTcg)
        if(poPage.bC_FlagTmp == null){
            if(poPage.bC_SchOnline && tTmpPdtOnline != null){
                poPage.C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
            }else{
                poPage.C_SCHxSearchPdt()
            }
        }else{
            if(poPage.bC_FlagTmp == true){
                // toInt() throws NumberFormatException when tTmpPdt is empty or not a number.
                tTmpPdtID = tTmpPdt.toInt()
                val ptQueryPdt = """
                        SELECT PDT.FNPdtID as FNPdtID, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn as FDCreateOn,0 AS FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck
                        FROM TMPMPdt PDT 
                        INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode
                        WHERE PDT.FNPdtID=${tTmpPdtID}
                        ORDER BY PDT.FDCreateOn ASC
                    """.trimIndent()

                var aoTMPlist = CVB.oVB_AdaDB.getAll(cmlAddproductTemp::class.java, ptQueryPdt)

                // The selection array is sized to the number of rows found, one flag per row, all
                // false at first.
                C33AFChooseMenu.abC_Select = BooleanArray(aoTMPlist!!.size)     //array list check บรรทัดล่าง

                if (aoTMPlist!!.size > 0){
                    // Only the first row fills the layout. An empty result leaves the fields
                    // unchanged.
                    poPage.C_SETxFieldLayout(aoTMPlist!![0]!!)
                }
            }else{
                poPage.C_SCHxSearchPdt()
            }
            poPage.bC_FlagTmp = null
        }
    }

    private fun initActionOnBarcodeClick(poPage : C36APAddPdtPage, poView : View) {

        val poListener = object : C36APBarcodePage.C36APBarListener {

            override fun onTouched() {
            }

        }

        val oFragmentChooseScan : Fragment = C36APBarcodePage(poPage.requireView().findViewById<EditText>(R.id.otv36tBarShow).text.toString(),poPage.oItem,true, poListener)
        // Opens the barcode page on top of the current content and adds it to the back stack, so
        // Back returns here. fragmentManager!! throws if the fragment is not attached.
        poPage.fragmentManager!!.beginTransaction().add(R.id.ofl01Content, oFragmentChooseScan).addToBackStack(null).commit()

    }

    private fun initActionOnSchByNameChanged(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchByName : Boolean) {
        bC_SchByName = pbSchByName
    }

    private fun initActionOnSchOnlineChanged(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchOnline : Boolean) {
        bC_SchOnline = pbSchOnline
    }

    private fun initActionOnSchByNameChecked(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchByName : Boolean) {
        bC_SchByName = pbSchByName
    }

    private fun initActionOnSchOnlineChecked(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchOnline : Boolean) {
        bC_SchOnline = pbSchOnline
    }

    /**
     * Only key-up events are handled, and they are always consumed, including keys other than Back
     * and Enter. Key-down events return false, so the default handling still sees them.
     */
    private fun initActionOnSearchKey(poPage : C36APAddPdtPage, poView : View, pnKeyCode : Int, poEvent : KeyEvent) : Boolean {
        if (poEvent.action == KeyEvent.ACTION_UP) {
            when (pnKeyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    try {
                        poPage.activity?.onBackPressed()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
                KeyEvent.KEYCODE_ENTER -> {
                    try {
                        //do search
                        tTmpPdtOnline = null
                        poPage.C_SCHxSearchPdtByClick()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }

                }
            }
            return true
        }
        return false
    }

    private fun initActionOnFieldKey(poPage : C36APAddPdtPage, poView : View, pnKeyCode : Int, poEvent : KeyEvent) : Boolean {
        if (poEvent.action == KeyEvent.ACTION_UP) {
            when (pnKeyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    try {
                        poPage.activity?.onBackPressed()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
                KeyEvent.KEYCODE_ENTER -> {
                    try {
                        // Enter in an input field only hides the soft keyboard. It does not move
                        // focus or submit anything.
                        val imm = poPage.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        //for keyboard
                        imm.hideSoftInputFromWindow(poView.windowToken, 0)
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
            }
            return true
        }

        return false
    }

    /**
     * These values live in the companion object, so they are shared by every instance of the page
     * and survive when the page is recreated.
     */
    companion object{
        private var aoBarItem = ArrayList<CmlBarItem>()
        private var tTmpPdtOnline: CmlSearchPdt? = null


        private var tTmpSch: String = ""
        private var tTmpPdt: String = ""
        private var tTmpPdtID: Int = -1



        private fun initActionOnSaveClick(poPage : C36APAddPdtPage, poView : View) {      //save product
            val ptValuePdtName = poPage.requireView().findViewById<EditText>(R.id.oet36productname).text.toString()
            if (ptValuePdtName.isNotEmpty()) {
                if (aoBarItem.size > 0) {
                    if (aoBarItem.count { it.FTPunName.isNullOrEmpty() } > 0) {
                        val ptMsg = poPage.getString(com.jalvarel.adapos5mobile.R.string.t36barPunCodeNotFount2)
                        poPage.C_ALTxMSG(ptMsg)
                    } else if (aoBarItem.count { it.FCPdtPrice.toDouble() == 0.0 } > 0) {
                        poPage.C_ALTxMSGPrice0()
                    } else {
                        try {
                            (poPage.requireView().findViewById<ImageButton>(com.jalvarel.adapos5mobile.R.id.oib36Chk)).isEnabled = false
                            poPage.C_UPDxInsertForUpdate()
                        } catch (e: Exception) {

                        }
                    }
                } else {
                    //no barcode
                    val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnobarcode)
                    poPage.C_ALTxMSG(ptMsg)
                }
            } else {
                //product name is empty
                val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnopdtname)
                poPage.C_ALTxMSG(ptMsg)
            }
        }

    }

    /**
     * Both online-search checkboxes start checked. A product passed in through poList fills the
     * fields before the barcode lookup runs.
     */
    private fun initProcess(){
        C_PRCxDisableField(false, false)

        requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline)?.let { it.isChecked = true }
        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline)?.let { it.isChecked = true }

        if(poList != null){
            C_SETxFieldLayout(poList!!)
        }
        C_SCHxFindBar()

        val oCounting: Cursor = CVB.oVB_AdaDB.get(
            """
                SELECT IFNULL(COUNT(FNPdtID),0) AS COUNT FROM TMPMPdt
            """.trimIndent())
        var nCount = 0
        // COUNT always returns one row. The count check is only there in case the cursor is empty,
        // and then the count stays 0.
        if(oCounting.count > 0) {
            oCounting.moveToFirst()
            nCount = oCounting.getInt(oCounting.getColumnIndex("COUNT"))
        }
        // The limit alert shows once the temp table holds CVB.nVB_MaxToAddPdt or more rows. For
        // example, with a limit of 50, row 50 already triggers it.
        if(nCount >= CVB.nVB_MaxToAddPdt){
            val ptMsg = getString(com.jalvarel.adapos5mobile.R.string.tuploadlimit)
            C_ALTxMSG(ptMsg, true )
        }
    }



}

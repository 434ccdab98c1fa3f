package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.app.AlertDialog
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch

/**
 * A non-empty ptBar opens an existing row for editing, and an empty one starts a new row. poItem,
 * when given, replaces the stored row that has the same barcode. pbFlag sets whether the input
 * fields start enabled, and poBarTmp, when given, pre-fills unit, factor, cost and price over the
 * defaults. listener receives the search, refresh and unit-picker callbacks.
 */
class C36APBarcodePage(
    var ptBar: String = "",
    var poItem: CmlBarItem? = null,
    var pbFlag: Boolean = true,
    var listener: C36APBarListener,
    var poBarTmp: CmlBarItem? = null,
) : Fragment() {

    /**
     * bEditFlag is stored on the class, not the instance, so it is shared by every page instance
     * and keeps its value after the fragment is gone.
     */
    companion object {
        /**
         * initProcess sets this to true when ptBar matches a stored row, and the add-from-bar
         * button sets it to false after it runs. It decides which branch C_PRCxUpdateBar takes:
         * update the matched row, or run the duplicate checks for a new one.
         */
        var bEditFlag: Boolean = false
    }

    /**
     * Database handle taken from CVB. get returns a raw Cursor for C_GETxgGetSingleValue, and
     * getAll maps the rows of a query onto CmlSchPdt objects for C_CHKxCheckBarcode.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w36_ap_barcode_page, container, false)
    }

    /**
     * initView runs before initAction, so the text it writes during the first fill does not reach
     * the TextWatchers. When initView runs again from C_UPDxUpdateData, the watchers are already
     * attached and do copy those values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAction()
        initProcess()
    }

    /**
     * Puts the form in its default state. It is called once at creation and again after each save
     * in tablet mode, so everything it sets must be a valid blank form. It does not clear the
     * barcode field's text.
     */
    private fun initView() {
        requireView().findViewById<View>(R.id.oic36header)
            .findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic36header)
            .findViewById<ImageButton>(R.id.oibCNCenter)
            .setImageResource(R.drawable.pcn_delete_white)
        requireView().findViewById<View>(R.id.oic36header).findViewById<TextView>(R.id.otvCNHead)
            .setText(getString(R.string.tBarDetail))
        requireView().findViewById<View>(R.id.oic36header).findViewById<EditText>(R.id.oetCNSearch).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.oic36header).findViewById<TextView>(R.id.otvCNHead).visibility =
            View.VISIBLE

        // Looks up the display name of the unit currently held in C36APSummaryPage.tTmpPun, in the
        // language CVB.nVB_Language. If no row matches, C_GETxgGetSingleValue returns an empty
        // string and the unit field is left blank.
        var oQuery =
            "SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode=\"${C36APSummaryPage.tTmpPun}\" AND FNLngID=${CVB.nVB_Language}"

        requireView().findViewById<EditText>(R.id.osp36productuni)
            .setText(C_GETxgGetSingleValue(oQuery).toEditable())
        // These three fields are blanked first. The factor is then set to a formatted 1, and cost
        // and price show a formatted 0 only as a hint. For example, with CVB.nVB_DecShow = 2 the
        // factor reads "1.00" and the price hint reads "0.00".
        requireView().findViewById<EditText>(R.id.oet36barRadioPdt).setText("".toEditable())
        requireView().findViewById<EditText>(R.id.oet36barCostPrice).setText("".toEditable())
        requireView().findViewById<EditText>(R.id.oet36barSalePrice).setText("".toEditable())
        requireView().findViewById<EditText>(R.id.oet36barRadioPdt)
            .setText(("1").toDec(CVB.nVB_DecShow).toEditable())
        requireView().findViewById<EditText>(R.id.oet36barCostPrice)
            .setHint(("0").toDec(CVB.nVB_DecShow).toEditable())
        requireView().findViewById<EditText>(R.id.oet36barSalePrice)
            .setHint(("0").toDec(CVB.nVB_DecShow).toEditable())

        // pbFlag sets the starting state. For a matched row, initProcess then turns the barcode,
        // unit and factor fields on or off again based on tFlag, whatever pbFlag was.
        requireView().findViewById<EditText>(R.id.oet36barBar).isEnabled = pbFlag
        requireView().findViewById<EditText>(R.id.osp36productuni).isEnabled = pbFlag
        requireView().findViewById<EditText>(R.id.oet36barRadioPdt).isEnabled = pbFlag
        requireView().findViewById<EditText>(R.id.oet36barCostPrice).isEnabled = pbFlag
        requireView().findViewById<EditText>(R.id.oet36barSalePrice).isEnabled = pbFlag

        // poBarTmp wins over the defaults above. initProcess also skips refilling these four
        // fields from the stored row when poBarTmp is set.
        if(poBarTmp != null){
            requireView().findViewById<EditText>(R.id.osp36productuni).setText(poBarTmp!!.FTPunName.toEditable())
            requireView().findViewById<EditText>(R.id.oet36barRadioPdt).setText(poBarTmp!!.FCPdtUnitFact.toDec(CVB.nVB_DecShow).toEditable())
            requireView().findViewById<EditText>(R.id.oet36barCostPrice).setText(poBarTmp!!.FCPdtCostLast.toDec(CVB.nVB_DecShow).toEditable())
            requireView().findViewById<EditText>(R.id.oet36barSalePrice).setText(poBarTmp!!.FCPdtPrice.toDec(CVB.nVB_DecShow).toEditable())
        }
    }

    private fun initAction() {
        // The back button runs no validation and no save. It only notifies the listener and closes
        // or resets the page through C_UPDxUpdateData, so any unsaved field edits are dropped from
        // aoBarItem.
        requireView().findViewById<View>(R.id.oic36header)
            .findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
                C_UPDxUpdateData()
            }
        requireView().findViewById<View>(R.id.oic36header).findViewById<ImageButton>(R.id.oibCNChk)
            .setOnClickListener {
                C_PRCxUpdateBar()
            }
        requireView().findViewById<View>(R.id.oic36header)
            .findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                // Asks before deleting the row at C36APAddPdtPage.nPositionUpdate. The deletion
                // itself happens in the dialog's OK handler.
                val oMsg = getString(R.string.ttConfirmDelete)
                C_ALTxMSG(oMsg, C36APAddPdtPage.nPositionUpdate)
            }
        // In tablet mode the host picks the unit through listener.onFindPun. On a phone a
        // C33AFChooseMenu fragment is added over ofl01Content, and its callback writes both the
        // unit name into the field and the unit code into C36APSummaryPage.tTmpPun, which later
        // lookups and saves read.
        requireView().findViewById<EditText>(R.id.osp36productuni).setOnClickListener {
            if(CVB.bVB_TabletMode){
                listener.onFindPun()
            }else{
                val tLabel = getString(R.string.t33uni)
                val oC33AFChooseMenu = C33AFChooseMenu(tLabel, object : C33AFChooseMenu.CIntSelect {
                    override fun C_GETtSelect(punCode: String, punName: String) {
                        requireView().findViewById<EditText>(R.id.osp36productuni)
                            .setText(punName.toEditable())
                        C36APSummaryPage.tTmpPun = punCode
                    }
                })
                // addToBackStack lets the system back action close the chooser and return to this
                // page.
                fragmentManager!!.beginTransaction()
                    .add(R.id.ofl01Content, oC33AFChooseMenu)
                    .addToBackStack(null).commit()
            }
        }
        // The safe call lets layouts without this button skip the listener. bEditFlag is reset
        // right after C_PRCxUpdateBar returns, which is before the user answers any dialog it
        // opened, so a dialog's later handlers run with bEditFlag already false.
        requireView().findViewById<ImageButton>(R.id.ocm36addbarBarFromBar)?.setOnClickListener {
            C_PRCxUpdateBar()
            bEditFlag = false
        }

        // These four watchers copy each field's latest text into C36APAddPdtPage's static fields,
        // so the host keeps what was typed. Any programmatic setText after initAction, such as
        // initView in tablet mode or the dialog that restores prices, is copied the same way.
        requireView().findViewById<EditText>(R.id.oet36barBar)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    C36APAddPdtPage.tC_oetBar = s.toString()
                }
            })
        requireView().findViewById<EditText>(R.id.oet36barRadioPdt)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    C36APAddPdtPage.tC_Fact = s.toString()
                }
            })
        requireView().findViewById<EditText>(R.id.oet36barCostPrice)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    C36APAddPdtPage.tC_Cost = s.toString()
                }
            })
        requireView().findViewById<EditText>(R.id.oet36barSalePrice)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    C36APAddPdtPage.tC_Price = s.toString()
                }
            })
    }

    /**
     * Decides between edit mode and add mode from ptBar. In edit mode it loads the matched row
     * into the form and sets bEditFlag.
     */
    private fun initProcess() {
        if (ptBar != "") {
            requireView().findViewById<EditText>(R.id.oet36barBar).setText(ptBar.toEditable())

            // The loop does not stop at the first hit, so if several rows share the barcode,
            // nPositionUpdate and poItem end up on the last one. With no match, nPositionUpdate
            // keeps whatever value it already held.
            for (nIndex in 0 until C36APAddPdtPage.aoBarItem.size) {
                if (C36APAddPdtPage.aoBarItem[nIndex].FTBarCode == ptBar) {
                    C36APAddPdtPage.nPositionUpdate = nIndex
                    // use the passed item in place of the stored one with the same barcode
                    if (poItem != null) {
                        C36APAddPdtPage.aoBarItem[nIndex] = poItem!!
                    }
                    // After this line, poItem refers to the row stored in the list, so edits
                    // through either reference change the same object.
                    poItem = C36APAddPdtPage.aoBarItem[nIndex]
                }
            }

            // Rows are loaded only when a position is set. The unit, factor, cost and price are
            // taken from the row only when poBarTmp did not already fill them in initView.
            if (C36APAddPdtPage.nPositionUpdate != -1) {
                if(poItem != null) {
                    val tTmpItem = poItem!!
                    requireView().findViewById<EditText>(R.id.oet36barBar)
                        .setText(tTmpItem.FTBarCode.toEditable())
                    if(poBarTmp == null) {
                        C36APSummaryPage.tTmpPun = tTmpItem.FTPunCode
                        requireView().findViewById<EditText>(R.id.osp36productuni)
                            .setText(tTmpItem.FTPunName.toEditable())
                        requireView().findViewById<EditText>(R.id.oet36barRadioPdt)
                            .setText(
                                tTmpItem.FCPdtUnitFact.toDec(CVB.nVB_DecShow).toEditable()
                            )
                        requireView().findViewById<EditText>(R.id.oet36barCostPrice)
                            .setText(
                                tTmpItem.FCPdtCostLast.toDec(CVB.nVB_DecShow).toEditable()
                            )
                        requireView().findViewById<EditText>(R.id.oet36barSalePrice)
                            .setText(tTmpItem.FCPdtPrice.toDec(CVB.nVB_DecShow).toEditable())
                    }
                    // Focus goes to the sale price, the field most often changed on an existing
                    // row. bEditFlag = true sends the next check-button press down the update
                    // branch of C_PRCxUpdateBar.
                    requireView().findViewById<EditText>(R.id.oet36barSalePrice).requestFocus()
                    bEditFlag = true
                    // A row with tFlag "2" keeps its barcode, unit and factor fixed and cannot be
                    // deleted; only its cost and price can change. Rows made by
                    // C_PRCoCreateBarItem carry tFlag "1" and stay fully editable.
                    if (C36APAddPdtPage.aoBarItem[C36APAddPdtPage.nPositionUpdate].tFlag == "2") {
                        requireView().findViewById<View>(R.id.oic36header)
                            .findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
                        requireView().findViewById<View>(R.id.oic36header)
                            .findViewById<ImageButton>(R.id.oibCNCenter).alpha = 0.5F
                        requireView().findViewById<EditText>(R.id.oet36barBar).isEnabled = false
                        requireView().findViewById<EditText>(R.id.osp36productuni).isEnabled =
                            false
                        requireView().findViewById<EditText>(R.id.oet36barRadioPdt).isEnabled =
                            false
                    } else {
                        requireView().findViewById<View>(R.id.oic36header)
                            .findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
                        requireView().findViewById<View>(R.id.oic36header)
                            .findViewById<ImageButton>(R.id.oibCNCenter).alpha = 1f
                        requireView().findViewById<EditText>(R.id.oet36barBar).isEnabled = true
                        requireView().findViewById<EditText>(R.id.osp36productuni).isEnabled = true
                        requireView().findViewById<EditText>(R.id.oet36barRadioPdt).isEnabled = true
                    }
                    // In edit mode the check button shows the save icon. In add mode, below, it
                    // shows the check icon and delete is greyed out, because there is no stored
                    // row to remove.
                    requireView().findViewById<View>(R.id.oic36header)
                        .findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_save_32)

                }
            }
        } else {
            requireView().findViewById<View>(R.id.oic36header)
                .findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
            requireView().findViewById<View>(R.id.oic36header)
                .findViewById<ImageButton>(R.id.oibCNCenter).alpha = 0.5F
            requireView().findViewById<View>(R.id.oic36header)
                .findViewById<ImageButton>(R.id.oibCNChk)
                .setImageResource(R.drawable.pcn_check_32)
        }
    }

    /**
     * Runs when the check button is pressed. In edit mode it checks that barcode, unit and factor
     * are filled in that order, shows the first one missing, and otherwise updates the row at
     * nPositionUpdate (or adds a new row if there is no valid position) and then refreshes. In add
     * mode it first checks for duplicates in the database and only then checks for empty fields.
     */
    private fun C_PRCxUpdateBar() {

        //แก้ไข
        if (bEditFlag) {
            //check barcode ให้มี value
            if (requireView().findViewById<EditText>(R.id.oet36barBar).text.toString()
                    .isEmpty()
            ) {
                val oMsg = getString(R.string.tnobarBar)
                C_ALTxMSG(oMsg)
            } else if (requireView().findViewById<EditText>(R.id.osp36productuni).text.toString()
                    .isEmpty()
            ) {
                val oMsg = getString(R.string.tnoproductuni)
                C_ALTxMSG(oMsg)
            } else if (requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString()
                    .isEmpty()
            ) {
                val oMsg = getString(R.string.tnobarRadioPdt)
                C_ALTxMSG(oMsg)
            } else {
                // The guard needs both a non-empty list and a position above -1 before it indexes
                // aoBarItem. If either is missing, the row is added as new through C_PRCxAddNewBar
                // instead.
                bEditFlag = true
                //create item
                if (C36APAddPdtPage.aoBarItem.isNotEmpty() && C36APAddPdtPage.nPositionUpdate > -1 && C36APAddPdtPage.aoBarItem.size > 0) {

                    // If no unit code was ever picked, it is found from the name shown in the
                    // field. This lookup does not filter by language and takes the first match.
                    if (C36APSummaryPage.tTmpPun.isNullOrEmpty()) {
                        val oQuery =
                            "SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName=${DatabaseUtils.sqlEscapeString(requireView().findViewById<EditText>(R.id.osp36productuni).text.toString())} LIMIT 1"
                        C36APSummaryPage.tTmpPun = C_GETxgGetSingleValue(oQuery)
                    }
                    // This query is built after tTmpPun is resolved above, so it uses the final
                    // code. The stored FTPunName then matches the saved FTPunCode in the current
                    // language.
                    val oQuery = """
                        SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode='${C36APSummaryPage.tTmpPun}' AND FNLngID=${CVB.nVB_Language}
                    """.trimIndent()

                    //แก้ไข
                    C36APAddPdtPage.aoBarItem[C36APAddPdtPage.nPositionUpdate].apply {
                        // Values are stored exactly as the fields show them, grouping separators
                        // included; for example "1,234.50" is saved as that text. toDec removes
                        // the commas when these values are compared later.
                        this.FCPdtCostLast =
                            requireView().findViewById<EditText>(R.id.oet36barCostPrice).text.toString()
                        this.FCPdtPrice =
                            requireView().findViewById<EditText>(R.id.oet36barSalePrice).text.toString()
                        this.FCPdtUnitFact =
                            requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString()
                        this.FTBarCode =
                            requireView().findViewById<EditText>(R.id.oet36barBar).text.toString()
                        this.FTPunCode = C36APSummaryPage.tTmpPun
                        // C_UPDxUpdateData runs after both paths. C_PRCxAddNewBar also calls it on
                        // its own success path, so a successful add in edit mode triggers it
                        // twice.
                        this.FTPunName = C_GETxgGetSingleValue(oQuery)
                    }
                } else {
                    //เพิ่ม
                    C_PRCxAddNewBar()
                }
                //update summary
                C_UPDxUpdateData()
            }
        } else {
            //เพิ่มใหม่
            //check duplicate barcode เอง
            var oTmpSch = C_CHKxCheckBarcode(
                requireView().findViewById<EditText>(R.id.oet36barBar).text.toString(), false
            )
            // Duplicate barcodes are checked against the temporary product tables first and then
            // against the master tables. A hit in either offers to open that product instead
            // (C_PRCxTurnToUpdate), and the boolean passed along records which table group
            // matched.
            if (oTmpSch.isNotEmpty()) {
                val oMsg = getString(R.string.t33barDuplicateTmp)
                C_ALTxMSGUpdateBarcodeSchTmp(
                    requireView().findViewById<EditText>(R.id.oet36barBar).text.toString(),
                    oMsg, oTmpSch, false
                )
            } else {
                oTmpSch = C_CHKxCheckBarcode(
                    requireView().findViewById<EditText>(R.id.oet36barBar).text.toString(), true
                )
                if (oTmpSch.isNotEmpty()) {
                    val oMsg = getString(R.string.t33barDuplicateLocal)
                    C_ALTxMSGUpdateBarcodeSchTmp(
                        requireView().findViewById<EditText>(R.id.oet36barBar).text.toString(),
                        oMsg, oTmpSch, true
                    )
                } else {

                    // The empty-field checks come only after both database lookups, so an empty
                    // barcode is first searched for as '' in both table groups.
                    if (requireView().findViewById<EditText>(R.id.oet36barBar).text.toString()
                            .isEmpty()
                    ) {
                        val oMsg = getString(R.string.tnobarBar)
                        C_ALTxMSG(oMsg)
                    } else if (requireView().findViewById<EditText>(R.id.osp36productuni).text.toString()
                            .isEmpty()
                    ) {
                        val oMsg = getString(R.string.tnoproductuni)
                        C_ALTxMSG(oMsg)
                    } else if (requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString()
                            .isEmpty()
                    ) {
                        val oMsg = getString(R.string.tnobarRadioPdt)
                        C_ALTxMSG(oMsg)
                    } else {
                        //create item
                        C_PRCxAddNewBar()
                    }
                }
            }
        }
    }

    /**
     * Checks the new input against the rows already in aoBarItem, in order; the first rule that
     * matches shows its message and nothing is added. nBarID holds the barcode text and nPunCost
     * holds the unit-factor text. Factors, prices and costs are compared as toDec strings, so "1"
     * and "1.00" count as equal.
     */
    private fun C_PRCxAddNewBar() {
        val aoItemTemp = C36APAddPdtPage.aoBarItem
        val nBarID = requireView().findViewById<EditText>(R.id.oet36barBar).text.toString()
        val nPunCost = requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString()
        val nCostLast =
            requireView().findViewById<EditText>(R.id.oet36barCostPrice).text.toString()
        val nPrice = requireView().findViewById<EditText>(R.id.oet36barSalePrice).text.toString()
        val tPunCode = C36APSummaryPage.tTmpPun

        // Check for duplicates
        if(aoItemTemp.any { it.FTBarCode == nBarID }){
            // Example, with an existing row of barcode A, unit U1, factor 1: barcode A again is
            // refused here. Barcode B with U1 and factor 12 is refused next, because one unit
            // cannot have two factors.
            C_ALTxMSG(getString(R.string.t33duplicatePdt))
        } else if (aoItemTemp.any { it.FTPunCode == tPunCode && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != nPunCost.toDec(CVB.nVB_DecShow) }) {
            // Example: barcode B with unit U2 and factor 1 is refused here, because factor 1
            // already belongs to U1.
            C_ALTxMSG(getString(R.string.t33duplicatePun))
        //case 4: ใส่ Fact เดิม(Pun ไม่เดิม)
        } else if (aoItemTemp.any { it.FTPunCode != tPunCode && it.FCPdtUnitFact
                .toDec(CVB.nVB_DecShow) == nPunCost.toDec(CVB.nVB_DecShow)
        }) {
            // Example: barcode B with U1, factor 1 and the same price and cost as the existing row
            // is refused as a plain repeat of that unit and factor.
            C_ALTxMSG(getString(R.string.t33duplicateFact))
        // Check for duplicates with same FTPunCode and same FCPdtUnitFact
        } else if (aoItemTemp.any { it.FTPunCode == tPunCode && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == nPunCost.toDec(CVB.nVB_DecShow) && it.FCPdtPrice.toDec(CVB.nVB_DecShow) == nPrice.toDec(CVB.nVB_DecShow) && it.FCPdtCostLast.toDec(CVB.nVB_DecShow) == nCostLast.toDec(CVB.nVB_DecShow) }) {
            C_ALTxMSG(getString(R.string.t33duplicateFact))
        } else if (aoItemTemp.any { it.FTBarCode == nBarID && (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != nPunCost.toDec(CVB.nVB_DecShow) || it.FTPunCode != tPunCode) }) {
            C_ALTxMSG(getString(R.string.t33duplicateBarNoFP))
        // case 3: ใส่ Fact เดิม ถ้าราคาไม่ตรงจะถามว่าราคาต่างจากของเดิม ต้องการอัพเดทหรือไม่
        } else if (aoItemTemp.any { it.FTBarCode != nBarID && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == nPunCost.toDec(CVB.nVB_DecShow) && it.FTPunCode == tPunCode && (it.FCPdtPrice.toDec(CVB.nVB_DecShow) != nPrice.toDec(CVB.nVB_DecShow) || it.FCPdtCostLast.toDec(CVB.nVB_DecShow) != nCostLast.toDec(CVB.nVB_DecShow)) }) {
            // Example: barcode B with U1 and factor 1 but a different price or cost reaches this
            // rule. The dialog lets the user either push the new price and cost onto every U1/1
            // row, or copy the old ones onto the new row.
            C_ALTxMSGUpdateBarcode(getString(R.string.t33updateBarcode))
        } else {
            // If no rule matched, the row is appended, and the listener is notified or the page
            // closed.
            C36APAddPdtPage.aoBarItem.add(C_PRCoCreateBarItem())
            C_UPDxUpdateData()
        }
    }


    /**
     * Builds a new list row from the form fields. tFlag and tUpdate are both set to "1", and the
     * product code comes from C36APAddPdtPage.tTmpPdt. A non-empty tCostPri or tSalePri replaces
     * the typed cost or price. An empty sale price becomes "0.0", but an empty cost stays empty.
     */
    private fun C_PRCoCreateBarItem(tCostPri: String = "", tSalePri: String = ""): CmlBarItem {
        var tTmpSalePri =
            requireView().findViewById<EditText>(R.id.oet36barSalePrice).text.toString()
        if (tTmpSalePri.isEmpty()) tTmpSalePri = "0.0"
        val oQuery = """
                                SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode="${C36APSummaryPage.tTmpPun}" AND FNLngID=${CVB.nVB_Language}
                            """.trimIndent()
        return CmlBarItem().apply {
            tFlag = "1"
            tUpdate = "1"
            FTPdtCode = C36APAddPdtPage.tTmpPdt
            FTBarCode = requireView().findViewById<EditText>(R.id.oet36barBar).text.toString()
            FTPunCode = C36APSummaryPage.tTmpPun
            FCPdtUnitFact = requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString()
            // The unit name comes from TCNMPdtUnit_L for tTmpPun in the current language, and is
            // an empty string when no row is found.
            FTPunName = C_GETxgGetSingleValue(oQuery)
            FCPdtCostLast = if(tCostPri.isEmpty()){ requireView().findViewById<EditText>(R.id.oet36barCostPrice).text.toString() }else{ tCostPri }
            FCPdtPrice = if(tSalePri.isEmpty()){ tTmpSalePri }else{ tSalePri }
        }
    }

    /**
     * The flag is inverted on its way to the listener. A match in the temporary tables (bFlagTmp
     * false) gives bFlagUpdate = true, and a match in the master tables gives false. On a phone
     * this page is then popped so the host can show the found product.
     */
    private fun C_PRCxTurnToUpdate(aoSchItem: ArrayList<CmlSchPdt>, bFlagTmp: Boolean) {
        C36APAddPdtPage.bFlagUpdate = !bFlagTmp
        listener.onReturnSearch(aoSchItem, C36APAddPdtPage.bFlagUpdate)
        if (!CVB.bVB_TabletMode) {
            fragmentManager!!.popBackStack()
        }
    }

    /**
     * Common exit after each change. It clears CVB.bVB_FromNotFoundData and asks the host to
     * reload through onUpdateRCV. On a phone it pops this page. In tablet mode the page stays, the
     * copied field values are cleared, and initView refills the defaults, which the watchers then
     * copy back (for example tC_Fact becomes "1.00" with two decimals).
     */
    private fun C_UPDxUpdateData() {
        if (CVB.bVB_FromNotFoundData) CVB.bVB_FromNotFoundData = false
        listener.onUpdateRCV()
        if (!CVB.bVB_TabletMode) {
            fragmentManager!!.popBackStack()
        } else {
            //clear keyin for tablet
            C36APAddPdtPage.tC_oetBar = ""
            C36APAddPdtPage.tC_Fact = ""
            C36APAddPdtPage.tC_Cost = ""
            C36APAddPdtPage.tC_Price = ""
            initView()
        }
    }

    /**
     * Returns the products that already use tBarcode: from the TCNMPdt master tables when bLocal
     * is true, or from the TMPMPdt temporary tables otherwise, where FNPdtID is returned under the
     * name FTPdtCode. The barcode is quoted with sqlEscapeString. When bLocal is true it also
     * stores the barcode in C36APAddPdtPage.tTmpSch.
     */
    private fun C_CHKxCheckBarcode(tBarcode: String, bLocal: Boolean): ArrayList<CmlSchPdt> {
        var oSchPdtList = ArrayList<CmlSchPdt>()
        val oQuery = if (bLocal) {
            //check local
            C36APAddPdtPage.tTmpSch = tBarcode
            """
                        SELECT DISTINCT PDT.FTPdtCode as FTPdtCode, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TCNMPdt PDT 
                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${CVB.nVB_Language}' 
                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' 
                        WHERE BAR.FTBarCode =${DatabaseUtils.sqlEscapeString(tBarcode)}
                        AND PDTL.FNLngID = '${CVB.nVB_Language}'
                    """.trimIndent()
        } else {
            """
                        SELECT DISTINCT PDT.FNPdtID as FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TMPMPdt PDT 
                        INNER JOIN TMPMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${CVB.nVB_Language}' 
                        LEFT JOIN TMPMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' 
                        WHERE BAR.FTBarCode =${DatabaseUtils.sqlEscapeString(tBarcode)}
                        AND PDTL.FNLngID = '${CVB.nVB_Language}'
                    """.trimIndent()
        }
        // A query error is logged and the empty list is returned, so the caller treats it the same
        // as "no duplicate".
        try {
            oSchPdtList =
                oC_AdaAccDB.getAll(CmlSchPdt::class.java, oQuery)
        } catch (error: Exception) {
            Log.d("test", "C_SETxInitial: query sch error " + error)
        }
        return oSchPdtList
    }

    /**
     * Plain error dialog with a single OK button. It cannot be dismissed by tapping outside, and
     * it only closes itself, so the form stays as it was.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val dialogAlert = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        val textView = dialogLayout.findViewById<TextView>(R.id.otvCNDialHeader)
        textView.setText(ptHeader)
        dialogAlert.setCustomTitle(dialogLayout)
        dialogAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
        dialogAlert.setCancelable(false)
        dialogAlert.setPositiveButton(
            getString(R.string.wcnOk)
        ) { dialog, mes ->
            dialog.cancel()
        }
        val alertDialog = dialogAlert.create()
        alertDialog.show()
    }

    /**
     * Delete confirmation. position must be a valid index in aoBarItem, because removeAt throws
     * otherwise. On OK the row is removed and C_UPDxUpdateData refreshes or closes the page;
     * Cancel changes nothing.
     */
    private fun C_ALTxMSG(ptMsg: String, position: Int) {
        val dialogAlert = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        val textView = dialogLayout.findViewById<TextView>(R.id.otvCNDialHeader)
        textView.setText(getString(R.string.wcnError))
        dialogAlert.setCustomTitle(dialogLayout)
        dialogAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        dialogAlert.setCancelable(true)
        dialogAlert.setPositiveButton(
            getString(R.string.wcnOk)
        ) { dialog, mes ->
            C36APAddPdtPage.aoBarItem.removeAt(position)
            C_UPDxUpdateData()
            dialog.cancel()
        }
        dialogAlert.setNegativeButton(
            getString(R.string.wcncancel)
        ) { dialog, mes ->
            dialog.cancel()
        }
        val alertDialog = dialogAlert.create()
        alertDialog.show()

    }

    /**
     * Shown when the barcode is already used by a stored product. OK hands the found products and
     * the table flag to C_PRCxTurnToUpdate; Cancel leaves the form unchanged for another barcode.
     */
    private fun C_ALTxMSGUpdateBarcodeSchTmp(
        ptBar: String, ptMsg: String, aoTmpPdt: ArrayList<CmlSchPdt>, bFlagTmp: Boolean
    ) {
        val dialogAlert = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        val textView = dialogLayout.findViewById<TextView>(R.id.otvCNDialHeader)
        textView.setText(getString(R.string.wcnError))
        dialogAlert.setCustomTitle(dialogLayout)
        dialogAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        dialogAlert.setCancelable(true)
        dialogAlert.setPositiveButton(
            getString(R.string.wcnOk)
        ) { dialog, mes ->
            C_PRCxTurnToUpdate(aoTmpPdt, bFlagTmp)
            dialog.cancel()
        }
        dialogAlert.setNegativeButton(
            getString(R.string.wcncancel)
        ) { dialog, mes ->
            dialog.cancel()
        }
        val alertDialog = dialogAlert.create()
        alertDialog.show()
    }

    /**
     * Offers to change the price of a unit and factor pair that already exists. Either button
     * appends the new row, but with different prices.
     */
    private fun C_ALTxMSGUpdateBarcode(ptMsg: String) {
        val dialogAlert = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        val textView = dialogLayout.findViewById<TextView>(R.id.otvCNDialHeader)
        textView.setText(getString(R.string.wcnError))
        dialogAlert.setCustomTitle(dialogLayout)
        dialogAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        dialogAlert.setCancelable(true)
        dialogAlert.setPositiveButton(
            getString(R.string.wcnOk)
        ) { dialog, mes ->
            //create item
            C36APAddPdtPage.aoBarItem.add(C_PRCoCreateBarItem())
            // OK copies the typed price and cost onto every row with the same factor and unit,
            // including the row just added. Example: an existing U1/1 row priced 10 and a new row
            // typed at 12 both end at 12.
            for(i in C36APAddPdtPage.aoBarItem) if(i.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && i.FTPunCode == C36APSummaryPage.tTmpPun) {
                i.FCPdtPrice = requireView().findViewById<EditText>(R.id.oet36barSalePrice).text.toString()
                i.FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet36barCostPrice).text.toString()
            }
            C_UPDxUpdateData()
            dialog.cancel()
        }
        dialogAlert.setNegativeButton(
            getString(R.string.wcncancel)
        ) { dialog, mes ->
            var cCostLast = ""
            var cPrice = ""
            for(i in C36APAddPdtPage.aoBarItem) if(i.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet36barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && i.FTPunCode == C36APSummaryPage.tTmpPun) {
                cPrice = i.FCPdtPrice
                cCostLast = i.FCPdtCostLast
                requireView().findViewById<EditText>(R.id.oet36barSalePrice).setText(i.FCPdtPrice.toEditable())
                requireView().findViewById<EditText>(R.id.oet36barCostPrice).setText(i.FCPdtCostLast.toEditable())
                break
            }
            C36APAddPdtPage.aoBarItem.add(C_PRCoCreateBarItem(cCostLast, cPrice))
            C_UPDxUpdateData()
            dialog.cancel()
        }
        val alertDialog = dialogAlert.create()
        alertDialog.show()
    }

    /**
     * Returns the first column of the first row of ptQuery as text. A null cursor, an empty result
     * or a read error is logged and gives an empty string. The latch is counted down on both
     * paths, so await returns at once.
     */
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        var tValue = ""
        val oCursor: Cursor? = oC_AdaAccDB.get(ptQuery)
        val lock = CountDownLatch(1)
        try {
            oCursor!!.moveToFirst()
            tValue = oCursor.getString(0)
            lock.countDown()
        } catch (error: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $error ")
            lock.countDown()
        }
        lock.await()
        return tValue
    }

    /**
     * Wraps a String as an Editable so it can be passed to setText.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    private fun String.toDec(nShow: Int): String {
        val oFormatter = when (nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }

        if(this == "") return oFormatter.format("0".toDouble())
        else{
            return oFormatter.format(this.toString().replace(",", "").toDouble())
        }
    }

    /**
     * Callbacks to the host. onReturnSearch is called from C_PRCxTurnToUpdate, onUpdateRCV from
     * C_UPDxUpdateData, and onFindPun from the unit field when in tablet mode.
     */
    interface C36APBarListener {
        fun onReturnSearch(aoSchItem: ArrayList<CmlSchPdt>, bFlagTmp: Boolean)
        fun onUpdateRCV()
        fun onFindPun()
    }

}

package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import ru.nikartm.support.ImageBadgeView

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold,C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners , C45SDCard.C45SDCardListener {
    private var oC_AdaAccDB : CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSP = CSP()
    private var tC_Channel = ""
    private var aoChannel = ArrayList<cmlChannel>()
    /**
     * Fills the sale screen header from the global session state in CVB and wires the click
     * handlers. It also resolves the active price group into CVB.tVB_PplCode.
     */
    private fun C_SETxInitial(){

        // Hide the scan buttons when no usable camera is available
        if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
            requireView().findViewById<ImageButton>(R.id.oibCNScan).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility = View.GONE
        }

        // The icons are set even when the scan buttons have just been hidden.
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_camera_32)
        requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule).setImageResource(R.drawable.pcn_vertical_rule)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setImageResource(R.drawable.pcn_search_32)
        requireView().findViewById<ImageButton>(R.id.oibCNMenu).setImageResource(R.drawable.pcn_more)


        requireView().findViewById<TextView>(R.id.otvCNTitle).text = getText(R.string.t08holdbill)
        requireView().findViewById<TextView>(R.id.otvCNMsg).text = getText(R.string.wcnholdbill)
        requireView().findViewById<TextView>(R.id.otvCNMsgDetail).text = getText(R.string.wcndetail)

        requireView().findViewById<TextView>(R.id.otv08saledocno).text = CVB.tVB_SaleDocNo
        // The total starts at zero on entry and is formatted by CSP.
        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(0)
        requireView().findViewById<EditText>(R.id.otvCNHead).requestFocus()
        //spinner C08
        // Application of the Array to the Spinner
        val spinnerArrayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.str_search_type)
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down view
        try {
            // The search-type spinner is drawn half transparent. Its selection handler currently
            // has no effect for any position.
            requireView().findViewById<Spinner>(R.id.osv08spinner).alpha = 0.5f
            requireView().findViewById<Spinner>(R.id.osv08spinner).adapter = spinnerArrayAdapter
            val i = requireView().findViewById<Spinner>(R.id.osv08spinner).selectedItemPosition
            requireView().findViewById<Spinner>(R.id.osv08spinner).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        pos: Int,
                        id: Long
                    ) {
                        // An item was selected. You can retrieve the selected item using parent.getItemAtPosition(pos)
                        if(pos == 2 ) {
                        }
                        if(pos == 0 ){
                        }
                        if(pos == 1 ){
                        }
                        if(pos == 3 ){
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                        // Another interface callback
                    }
                }
        }catch(e:Exception){
            e.printStackTrace()
        }

        // Temporary promotion data is cleared before the customer details are shown.
        C_CLRxPromotionTmp()
        // A customer name is shown only when one is set. A member code adds a "* " prefix and a
        // highlight colour. Document type "9" always turns the document number red, with or
        // without a customer.
        if(CVB.tVB_CstName != "" ){
            if((CVB.tVB_MemberCode.isNullOrEmpty() == false)){
                if (CVB.tVB_DocType != "9") {
                    requireView().findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    // Points are shown with CVB.tVB_ADecPntShow decimal places. That value must
                    // parse as an integer, or toInt throws.
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }else{
                    requireView().findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }
            }else{
                if(CVB.tVB_DocType != "9"){
                    requireView().findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }else{
                    requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }
            }
        }else if(CVB.tVB_DocType == "9"){
            requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
        }

        if(!CVB.tVB_PriceGroupCst.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupCst
        }else if(!CVB.tVB_PriceGroupBch.isNullOrEmpty()) {
            CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
        }else if(!CVB.tVB_PriceGroupAD.isNullOrEmpty()) {
            CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
        }

        //ทำ Event Click
        requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNMenu).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.oiv08icontcg).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.oll08channel).setOnClickListener(this)
    }

    fun C_PRCxDownloadChannel() {
        // If a channel is already held, its name is shown and its code is reused. No header update
        // is made in that case.
        if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
            tC_Channel = CVB.oVB_Channel.FTChnCode
            C_GETxAllChannel()

        } else {
            try {
                // This reads the default channel code from system settings. It is used only when
                // no channel is already held in CVB.oVB_Channel.
                val tQuery = "SELECT" +
                        " FTSysStaUsrValue" +
                        " FROM TSysSetting" +
                        " WHERE FTSysCode ='tPS_ChnDef'"


                val cur = oC_AdaAccDB.get(tQuery)
                if(cur.getCount() > 0) {
                    cur.moveToFirst()
                    // Only the first settings row is used. The code is also copied to
                    // CVB.tVB_Channel.
                    tC_Channel = cur.getString(cur.getColumnIndex("FTSysStaUsrValue"))
                    CVB.tVB_Channel = tC_Channel
                }
            }catch (e:Exception){
            }
            // This runs even when the settings lookup failed, so that aoChannel is filled for both
            // the matching loop and the fallback below.
            C_GETxAllChannel()

            // If no channel matches tC_Channel, nothing is written here and the label stays empty.
            // The first-channel fallback below then applies.
            if (aoChannel.size > 0) {
                for(channel in aoChannel){
                    if (channel.FTChnCode == tC_Channel) {
                        tC_Channel = channel.FTChnCode
                        requireView().findViewById<TextView>(R.id.otv08channel).text =
                            channel.FTChnName.toEditable()

                        val tUpdateHead =
                            "UPDATE " + CVB.tVB_TmpSalHD + " SET FTChnCode = '${channel.FTChnCode}', FTAppCode = 'VS'"
                        // The FTChnRefCode value decides which document status columns are
                        // written. With "2", processing status becomes 5 and approval is cleared.
                        // With "3", both are set to 1. Any other value only sets the channel code.
                        val tUpdate = try{
                            tUpdateHead +
                                    if(channel.FTChnRefCode.toString() == "2") {
                                        ",FTXshStaPrcDoc='5' , FTXshStaApv = '', FTChnCode = '${channel.FTChnCode}' " +
                                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }else if(channel.FTChnRefCode.toString() == "3"){
                                        ",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${channel.FTChnCode}' " +
                                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }else{
                                        ",FTChnCode = '${channel.FTChnCode}' " +
                                        "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }
                        }catch(e:Exception){
                            e.printStackTrace()
                            // If building the status part throws, the update falls back to setting
                            // the channel code alone.
                            tUpdateHead + ",FTChnCode = '${channel.FTChnCode}' " +
                                    "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        // The header row for the current sale document takes the matched channel.
                        // CVB.oVB_Channel is then updated so later calls take the first branch of
                        // this method.
                        oC_AdaAccDB.oSqliteDB.execSQL(tUpdate)
                        CVB.oVB_Channel = channel
                    }
                }
            }else{
                // With no channels available, the channel selector is hidden entirely.
                requireView().findViewById<LinearLayout>(R.id.oll08channel).visibility = View.GONE
            }

            // The fallback applies when no configured default matched, or when the lookup found
            // nothing. The first channel in aoChannel becomes the active one.
            if(requireView().findViewById<TextView>(R.id.otv08channel).text.toString().isNullOrEmpty() || requireView().findViewById<TextView>(R.id.otv08channel).text.toString() == "" ) {
                if (aoChannel.size > 0) {
                    requireView().findViewById<TextView>(R.id.otv08channel).text =
                        aoChannel[0].FTChnName.toEditable()
                    val tUpdateHead =
                        "UPDATE " + CVB.tVB_TmpSalHD + " SET FTChnCode = '${aoChannel[0].FTChnCode}', FTAppCode = 'VS' "
                    // The status columns here are chosen from CVB.oVB_Channel's FTChnRefCode,
                    // which is read before CVB.oVB_Channel is replaced with aoChannel[0] below. So
                    // the status comes from the previously held channel, not the one being
                    // written.
                    val tUpdate = try {
                        tUpdateHead +
                                if (CVB.oVB_Channel.FTChnRefCode.toString()=="2") {
                                    ",FTXshStaPrcDoc='5' , FTXshStaApv = '', FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }else if(CVB.oVB_Channel.FTChnRefCode.toString() == "3"){
                                    ",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }else{
                                    ",FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tUpdateHead + ",FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                    }
                    // tC_Channel and CVB.oVB_Channel are set to the first channel before the
                    // header update runs.
                    tC_Channel = aoChannel[0].FTChnCode
                    CVB.oVB_Channel = aoChannel[0]
                    oC_AdaAccDB.oSqliteDB.execSQL(tUpdate)

                }
            }
        }
    }

    /**
     * Loads the active channels into aoChannel. Each channel name comes from the CVB.nVB_Language
     * row, falling back to the CVB.nVB_LanguageID row. A blank restriction column in
     * TCNMChannelSpc matches any agency, branch, merchant, shop or POS. Any exception is
     * swallowed, leaving aoChannel as it was.
     */
    fun C_GETxAllChannel() {
        try {

            val tSelect = """
                   SELECT DISTINCT CHN.FTChnRefCode, CHN.FTChnCode,CHN.FTAppCode,CHN.FNChnSeq,CHN.FTPplCode,
                   IFNULL(CHNL1.FTChnName,CHNL2.FTChnName) AS FTChnName
                    FROM TCNMChannel CHN 
     
                    LEFT JOIN TCNMChannel_L CHNL1  ON CHN.FTChnCode = CHNL1.FTChnCode AND CHNL1.FNLngID = '${CVB.nVB_Language}'
                    LEFT JOIN TCNMChannel_L CHNL2  ON CHN.FTChnCode = CHNL2.FTChnCode AND CHNL2.FNLngID = '${CVB.nVB_LanguageID}'
    
                    LEFT JOIN TCNMChannelSpc SPC  ON CHN.FTChnCode = SPC.FTChnCode 
                    LEFT JOIN TCNMPos POS  ON CHN.FTChnCode = POS.FTChnCode 
                    LEFT JOIN TCNMAgency AD ON CHN.FTChnCode = AD.FTChnCode 
                    WHERE CHN.FTChnStaUse = '1'
                    AND(IFNULL(SPC.FTAgnCode, '') = '' OR IFNULL(SPC.FTAgnCode, '') = '${CVB.tVB_AgnCode}') 
                    AND(IFNULL(SPC.FTBchCode, '') = '' OR IFNULL(SPC.FTBchCode, '') = '${CVB.tVB_BchCode}') 
                    AND(IFNULL(SPC.FTMerCode, '') = '' OR IFNULL(SPC.FTMerCode, '') = '${CVB.tVB_MerCode}') 
                    AND(IFNULL(SPC.FTShpCode, '') = '' OR IFNULL(SPC.FTShpCode, '') = '${CVB.tVB_ShpCode}') 
                    AND(IFNULL(SPC.FTPosCode, '') = '' OR IFNULL(SPC.FTPosCode, '') = '${CVB.tVB_PosCode}') 
                    AND(IFNULL(SPC.FTAppCode, '') = '' OR IFNULL(SPC.FTAppCode, '') = 'VS')
                    AND(IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'VS')
                    OR(IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'CN')
            """.trimIndent()

            // DISTINCT is needed because the left joins to POS and agency rows can repeat the same
            // channel.
            aoChannel = oC_AdaAccDB.getAll(cmlChannel::class.java, tSelect)

        } catch (e: Exception) {
        }

    }

    /**
     * Sets CVB.tVB_PplCode from the price group of channel tC_Channel. If the channel has no row
     * or an empty FTPplCode, CVB.tVB_BchPriceGroup is used instead.
     */
    private fun C_GETxPplcode() {
        val tSelect = """
                    SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = '$tC_Channel'
                    """.trimIndent()
        var tPpl = ""
        val oCursor = oC_AdaAccDB.get(tSelect)

        if (oCursor.getCount() > 0) {
            oCursor.moveToFirst()
            tPpl = oCursor.getString(oCursor.getColumnIndex("FTPplCode"))
        }

        // Both branches handle an empty code, so the result is tVB_BchPriceGroup whenever
        // FTPplCode is empty.
        if (tPpl != "") {
            if (tPpl.isEmpty()) {
                tPpl = CVB.tVB_BchPriceGroup
            }
        } else {
            tPpl = CVB.tVB_BchPriceGroup
        }

        CVB.tVB_PplCode = tPpl
    }

}

package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.app.AlertDialog
import android.content.DialogInterface
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.model.cmlLogo
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.text.DecimalFormat

class C08Sale_Tablet : Fragment(), CCusVRecyPdt.CCusVPdtListener, CAdjust.CmlAdajustListener, C08InterChange.cmlSelectChainListener,
                        CCusVRecyCart.CCusVCartListener, CPdtWeight.CmlPdtWeightListener, C45SDCard.C45SDCardListener, C08FilterByOption.CmlFBOListener {
    private lateinit var oC_AccessDB        : ADB
    private var oC_CSP                      = CSP()
    private var oC_AdaAccDB: CAdaAccDB      = CVB.oVB_AdaDB
    private var tC_Channel: String = ""
    private var aoChannel : ArrayList<cmlChannel>  = ArrayList()

    private fun C_SETxLogo(){
        var tLMECode    = ""
        var tLADCode    = ""
        var tWhere      = ""
        var tSQL : String? = """
            SELECT FTMerCode,FTAgnCode FROM TCNMBranch
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
        """.trimIndent()

        var oC_RCMData: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(tSQL, null)

        if (oC_RCMData.count > 0) {
            tLADCode = oC_CSP.C_CHKtCheckNull(oC_RCMData.getColumnName(oC_RCMData.getColumnIndex("FTAgnCode")))
            tLMECode = oC_CSP.C_CHKtCheckNull(oC_RCMData.getColumnName(oC_RCMData.getColumnIndex("FTMerCode")))
            oC_RCMData.close()
        }

        tWhere = """
            SELECT FTImgRefID,FTImgTable,FTImgObj FROM TCNMImgObj
            WHERE FTImgTable IN ('TCNMMerchant','TCNMAgency','TCNMBranch','TCNMComp')
            AND FTImgRefID IN ('${CVB.tVB_AgnCode}','${CVB.tVB_MerCode}','${CVB.tVB_BchCode}','${CVB.tVB_CmpCode}')
        """.trimIndent()

        var aoData : ArrayList<cmlLogo> = oC_AdaAccDB.getAll(cmlLogo::class.java,tWhere)
        var oC_LogoData : ArrayList<cmlLogo> = ArrayList()
        var oC_Filter: cmlLogo? = null
        if (aoData.size > 0) {
            oC_LogoData = aoData
            // Only rows that have an image path take part in choosing the logo.
            var oDataLog = oC_LogoData.filter { it.FTImgObj.isNullOrEmpty() == false }
            if (oDataLog.isNotEmpty()) {
                for (oItem: cmlLogo in oDataLog) {
                    when (oItem.FTImgTable) {
                        "TCNMComp" -> oItem.nSeq = 1
                        "TCNMBranch" -> oItem.nSeq = 2
                        "TCNMAgency" -> oItem.nSeq = 3
                        "TCNMMerchant" -> oItem.nSeq = 4
                    }
                }
                // The highest nSeq wins, so a merchant logo (4) beats agency (3), branch (2) and
                // company (1). Rows from any other table keep their existing nSeq.
                oC_Filter = oDataLog.maxByOrNull { it.nSeq }

                // The !! cannot fail here: oDataLog is not empty, so maxByOrNull returns an
                // element.
                var tImage = oC_Filter!!.FTImgObj + ".png"
                val oFileImage = File(tImage)

                Glide.with(requireContext())
                    .load(oFileImage)
                    .signature(ObjectKey(tImage + oFileImage.lastModified()))
                    .into(object : CustomTarget<Drawable>(){
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The view may already be gone when the image arrives, so a failure to
                            // find it is ignored.
                            try {
                                requireView().findViewById<ImageView>(R.id.oiv08Logocst).setImageDrawable(resource)
                            }catch (oEx : java.lang.Exception){}
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            requireView().findViewById<ImageView>(R.id.oiv08Logocst).setBackgroundResource(R.color.green400)

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {

                        }

                    })
            }
        }
    }

    private fun C_CHKxTchGroup(){
        var oCSDQuery = oC_AdaAccDB.get("SELECT FTTcgCode FROM TPSMPdt")
        var aTCode= ArrayList<String>()
        oCSDQuery.moveToFirst()
        while (!oCSDQuery.isAfterLast){
            aTCode.add(oCSDQuery.getString(oCSDQuery.getColumnIndex("FTTcgCode")))
            oCSDQuery.moveToNext()
        }
        oCSDQuery.close()

        // List mode is forced and both toggle buttons are hidden in two cases: there are no
        // product rows, or every product has an empty FTTcgCode.
        if (aTCode.size > 0) {
            var oFilter = aTCode.filter { it != "" }
            if (oFilter.isEmpty()) {
                //CALL EVENT set view list
                requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).performClick()
                requireView().findViewById<ImageButton>(R.id.ocm08Tgridmode).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).visibility = View.GONE
            }
        } else {
            requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).performClick()
            requireView().findViewById<ImageButton>(R.id.ocm08Tgridmode).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).visibility = View.GONE
        }
    }

    private fun String.toEditable() : Editable = Editable.Factory.getInstance().newEditable(this)
    /**
     * A null value becomes 0.00, so arithmetic never sees null.
     */
    private fun Double?.tf() : Double = if (this != null) this else 0.00
    private fun Int?.tf() : Int = if (this != null) this else 0

    /**
     * nShow picks the number of decimals: 1, 3 or 4 are used as given, and any other value gives
     * 2. For example, 1234.5.toDec(2) gives "1,234.50", and 1234.5.toDec(4) gives "1,234.5000".
     */
    private fun Double.toDec(nShow : Int) : String {
        val oFormatter = when(nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }

        return oFormatter.format(this)
    }

    private fun C_CHKxPdtCode() {
        // Document type "1" always looks up the scanned code. For any other type, the lookup runs
        // only when nVB_Refun is 4; other values do nothing.
        if(CVB.tVB_DocType =="1"){
            // Single quotes in the scanned code are doubled, so a barcode that contains an
            // apostrophe stays inside the SQL string literal.
            val tSQL = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult?.replace("'", "''")}'"
            var aoTPSMPdtData: ArrayList<CTPSMPdt> = ArrayList()
            aoTPSMPdtData = oC_AdaAccDB.getAll(CTPSMPdt::class.java,tSQL)

            when{
                aoTPSMPdtData.isNotEmpty()-> {
                    // Only the first matching product is used, and it is added with quantity 1.
                    requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_GETxPdtScan(aoTPSMPdtData[0].FTBarCode,1)
                }
                else ->{
                    C_ALTxMSG(getString(R.string.wcnnotfound))
                }
            }
        }else{
            when(CVB.nVB_Refun){
                4 -> {
                    val tSQL = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult?.replace("'", "''")}'"
                    var aoTPSMPdtData: ArrayList<CTPSMPdt> = ArrayList()
                    aoTPSMPdtData = oC_AdaAccDB.getAll(CTPSMPdt::class.java,tSQL)

                    when{
                        aoTPSMPdtData.isNotEmpty()-> {
                            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_GETxPdtScan(aoTPSMPdtData[0].FTBarCode,1)
                        }
                        else ->{
                            C_ALTxMSG(getString(R.string.wcnnotfound))
                        }
                    }
                }
            }

        }
    }

    fun C_PRCxDownloadChannel() {
        // When a channel is already held in CVB, it is shown and reused, and the sale header is
        // not updated.
        if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
            tC_Channel = CVB.oVB_Channel.FTChnCode!!
            C_GETxAllChannel()
        }else{
            var tSQL: String? = ""
            var tSQLInsert : String? = ""
            try {
                // The default channel comes from the system setting tPS_ChnDef. If this lookup
                // fails, the error is ignored and tC_Channel keeps its earlier value.
                tSQL = """SELECT FTSysStaUsrValue FROM TSysSetting WHERE FTSysCode ='tPS_ChnDef'"""
                var oCSDQuery = oC_AdaAccDB.get(tSQL!!)

                if (oCSDQuery.count > 0) {
                    oCSDQuery.moveToFirst()
                    tC_Channel = oCSDQuery.getString(oCSDQuery.getColumnIndex("FTSysStaUsrValue"))
                    CVB.tVB_Channel = tC_Channel
                }
            } catch (oEx: Exception) { }
            C_GETxAllChannel()
            // When no channel is available, the whole channel row is hidden.
            if (aoChannel.size > 0) {
                for (oItem in aoChannel){
                    if(oItem.FTChnCode == tC_Channel){
                        tC_Channel = oItem.FTChnCode!!
                        requireView().findViewById<TextView>(R.id.otv08channel).text = oItem.FTChnName.toEditable()
                        tSQLInsert = """
                            UPDATE ${CVB.tVB_TmpSalHD} SET FTChnCode = '${oItem.FTChnCode}', FTAppCode = 'VS'
                        """.trimIndent()
                        try {
                            // A channel ref code of "2" sets the process status to '5' and clears
                            // approval. A ref code of "3" sets the process status to '1' and marks
                            // the document approved. Any other code changes only the channel.
                            if(oItem.FTChnRefCode.toString() == "2"){
                                tSQLInsert = "$tSQLInsert"+",FTXshStaPrcDoc='5' , FTXshStaApv = ''${""}, FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                            else if(oItem.FTChnRefCode.toString() == "3"){
                                tSQLInsert = "$tSQLInsert"+",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                            else{
                                tSQLInsert = "$tSQLInsert"+",FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                        }catch (oEx : Exception){
                            oEx.printStackTrace()
                            tSQLInsert = "$tSQLInsert"+",FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }


                        // The header update is limited to the current sale document number.
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQLInsert!!)
                        CVB.oVB_Channel = oItem

                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.oll08channel).visibility = View.GONE
            }

            // This runs when no channel matched the default code. The first channel in the list is
            // then shown and written instead.
            if ((requireView().findViewById<TextView>(R.id.otv08channel).text.toString().isNullOrEmpty()) || (requireView().findViewById<TextView>(R.id.otv08channel).text.toString() == "")) {
                if (aoChannel.size > 0) {
                    requireView().findViewById<TextView>(R.id.otv08channel).text =  aoChannel[0].FTChnName.toEditable()
                    var tSQIn =
                        """
                        UPDATE ${CVB.tVB_TmpSalHD} SET FTChnCode = '${aoChannel[0].FTChnCode}', FTAppCode = 'VS' 
                        """.trimIndent()
                    try{
                        // The status flags follow the ref code of the channel already in
                        // CVB.oVB_Channel. That value is replaced by aoChannel[0] only after this
                        // statement is built.
                        if(CVB.oVB_Channel.FTChnRefCode.toString() == "2"){
                            tSQIn = "$tSQIn"+",FTXshStaPrcDoc='5' , FTXshStaApv = ''${""}, FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        else if(CVB.oVB_Channel.FTChnRefCode.toString() == "3"){
                            tSQIn = "$tSQIn"+",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        else{
                            tSQIn = "$tSQIn"+",FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                    }catch (oEx : Exception){
                        oEx.printStackTrace()
                        tSQIn = "$tSQIn"+",FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                    }

                    // The field, the shared CVB value and the header row are all set to the same
                    // first channel.
                    tC_Channel = aoChannel[0].FTChnCode!!
                    CVB.oVB_Channel = aoChannel[0]
                    oC_AdaAccDB.oSqliteDB.execSQL(tSQIn)
                }
            }
        }
    }

    fun C_GETxAllChannel() {
        //set ช่องทาง
        try {
            val tSQL ="""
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
            // If the query throws, aoChannel keeps whatever list it held before.
            aoChannel = oC_AdaAccDB.getAll(cmlChannel::class.java,tSQL)
        } catch (oEx: Exception) {
        }
    }


    /**
     * Shows a cancelable alert. Only the accept button leads to clearing the sale.
     */
    fun C_ALTxMSGTAuthS(ptMsg:String) {
        val oAlert = AlertDialog.Builder(requireContext())
        //ปรับ UI
        var oRowAlertMSG = LayoutInflater.from(requireContext()).inflate(R.layout.wcn_custom_title,null)
        oRowAlertMSG.findViewById<TextView>(R.id.otvtopic).setText(getString(R.string.wcnalertmsg))
        oAlert.setCustomTitle(oRowAlertMSG)

        oAlert.setMessage(ptMsg)
        oAlert.setCancelable(true)

        oAlert.setPositiveButton(getString(R.string.wcnAccept),{dialogInterface: DialogInterface, i: Int ->
            Glide.with(this).pauseAllRequests()
            C_ALTxMSGTAuthSAccept(dialogInterface,i)
        })
        oAlert.create().show()
    }

    private fun C_ALTxMSGTAuthSAccept(oDialog: DialogInterface, nFlag:Int){
        var nCheck: Int

        if(nFlag == DialogInterface.BUTTON_POSITIVE){
            // A result of 1 from deleting the temp sale header rows is the only case that goes on
            // to reset the sale. Any other result leaves the screen as it is.
            nCheck = oC_CSP.C_CHKnCheckInt(oC_AdaAccDB.C_DELnRecord(CVB.tVB_TmpSalHD, ""))

            if(nCheck == 1) {
                tC_CountryCode  = ""
                tC_Currency     = ""
                tC_SoundwithImg = ""
                tC_Holiday      = ""
                nC_UserStaUse   = 0

                // The access DB helper is created on first use, so this reset works even if it was
                // never set up earlier.
                if (!::oC_AccessDB.isInitialized) {
                    oC_AccessDB = ADB(requireActivity())
                }
                // This sequence runs in order: close the DB helper, reset the sale state, reload
                // TPDTCost settings, then reload the product list with no filter.
                oC_AccessDB.C_DISoDB()
                CVB.oVB_App.C_SETxTKSale()
                CVB.oVB_OverAll.C_PRCxSetOverAll("TPDTCost")
                requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SETxTCNMPdtRecycler("")
            }
        }



    }



}

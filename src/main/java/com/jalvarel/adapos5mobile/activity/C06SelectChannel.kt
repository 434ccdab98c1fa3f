/*
 * A Fragment that shows the channels passed in through paoList as a RecyclerView list, filters
 * them by name, and confirms one as the channel for the current sale. Tapping a row only records
 * it in oC_Channel through the adapter callback C_GEToChannel. The confirm button then acts on
 * that choice. With ptPage "6" it copies the channel into the shared CVB state. Any other ptPage
 * also looks up the channel's price group and writes the channel into the temp sale header table.
 * Every exit pops this screen from the back stack. In tablet mode it then shows C06OpenShift
 * instead of calling back oInterface.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB.aoVB_Pdt
import com.jalvarel.adapos5mobile.utilities.CVB.bVB_CHChanged
import com.jalvarel.adapos5mobile.utilities.CVB.bVB_TabletMode
import com.jalvarel.adapos5mobile.utilities.CVB.oVB_AdaDB
import com.jalvarel.adapos5mobile.utilities.CVB.oVB_Channel
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_BchPriceGroup
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_Channel
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_CheckTablet
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_DocType
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PplCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_SaleDocNo
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalHD

/**
 * ptPage "6" only stores the chosen channel; any other value also writes it into the current
 * sale's temp header. The defaults let the system recreate the screen, without its list.
 */
class C06SelectChannel(var oInterface: cmlChannelListener? = null, var paoList: ArrayList<cmlChannel> = ArrayList(),var ptPage:String = "6") : Fragment(),C06Channel_Adapter.cmlChannelItem,View.OnClickListener {
    /**
     * Holds the row last tapped. It stays a fresh cmlChannel until C_GEToChannel runs, and the
     * confirm button checks its FTChnCode before doing anything.
     */
    var oC_Channel = cmlChannel()
    /**
     * Points at the same list object as paoList, not a copy. Search results are filtered from it,
     * so the full list stays available to restore.
     */
    var aoChannel = paoList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w06selectchannel,container,false)
    }

    /**
     * Init has to run first because it sets the RecyclerView's layout manager; without one, the
     * adapter set by C_GETxChannel shows no rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInit()
        C_GETxChannel()
    }
    override fun onClick(poVeiw: View) {
        when(poVeiw.id){
            R.id.oibCNCenter ->{
                // Non-empty search text filters the list; empty text brings back the full
                // aoChannel list.
                if(view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString() != ""){
                    C_SCHxSearch()
                }else{
                    C_RCVxRecycle(aoChannel)
                }
            }
            R.id.oibCNLeft ->{
                // Only tablet mode with tVB_CheckTablet "1" opens the open-shift dialog after
                // popping; otherwise back just pops.
                if (bVB_TabletMode && tVB_CheckTablet == "1") {
                    fragmentManager!!.popBackStack()
                    val oOpenshift = C06OpenShift()
                    oOpenshift.show(fragmentManager!!, "")
                } else {
                    fragmentManager!!.popBackStack()
                }
            }
            R.id.oibCNChk -> {
                // Page "6" only updates oVB_Channel and notifies the host; it writes nothing to
                // the database.
                if(ptPage=="6") {
                    if (!oC_Channel.FTChnCode.isNullOrEmpty()) {
                        oVB_Channel = oC_Channel
                        if (bVB_TabletMode && tVB_CheckTablet == "1") {
                            fragmentManager!!.popBackStack()
                            val oOpenshift = C06OpenShift()
                            oOpenshift.show(fragmentManager!!, "")
                        }else{
                            // Called before popping, so the host can read the new oVB_Channel at
                            // once.
                            oInterface?.C_GETxChannel()
                            fragmentManager!!.popBackStack()
                        }
                    }else{
                        C_ALTxMSG(getString(R.string.t06notfoundChannelCode))

                    }
                }else{
                    if (!oC_Channel.FTChnCode.isNullOrEmpty()) {
                        var tPplCode = ""
                        // Reads the chosen channel's price group. If there is no row, or the value
                        // is empty, the branch group tVB_BchPriceGroup is used instead.
                        val ocChn = oVB_AdaDB.oSqliteDB.rawQuery("""
                    SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = ?
                    """.trimIndent(), arrayOf(oC_Channel.FTChnCode))
                        if(ocChn.count > 0){
                            ocChn.moveToFirst()
                            tPplCode = ocChn.getString(ocChn.getColumnIndex("FTPplCode"))
                        }
                        if(tPplCode.isEmpty()){
                            tPplCode = tVB_BchPriceGroup
                        }
                        // A sale with products, or doc type "9", refuses a channel whose price
                        // group differs from a non-empty tVB_PplCode. For example, tVB_PplCode "A"
                        // and channel group "B" shows the alert and writes nothing. An empty
                        // tVB_PplCode accepts any group.
                        if(aoVB_Pdt.size > 0 || tVB_DocType == "9"){
                            if(tVB_PplCode != "" && tPplCode != tVB_PplCode){
                                C_ALTxMSG(getString(R.string.tcnpplnotmatch))
                            }else{
                                var tSql = """
                            UPDATE $tVB_TmpSalHD SET FTChnCode = ?, FTAppCode = 'VS'
                        """.trimIndent()
                                try {
                                    // FTChnRefCode "2" also sets FTXshStaPrcDoc to '5', and "3"
                                    // sets it to '1'. Any other value, including a null turned
                                    // into "null" by toString, updates only the channel and app
                                    // code.
                                    tSql += if(oC_Channel.FTChnRefCode.toString() == "2"){
                                        ",FTXshStaPrcDoc='5' WHERE FTXshDocNo = ?"
                                    }else if(oC_Channel.FTChnRefCode.toString()=="3"){
                                        ",FTXshStaPrcDoc='1' WHERE FTXshDocNo = ?"
                                    }else{
                                        "WHERE FTXshDocNo = ?"
                                    }
                                }catch (oEx:Exception){
                                    oEx.printStackTrace()
                                    tSql += "WHERE FTXshDocNo = ?"
                                }
                                // The arguments fill the two placeholders in order: the channel
                                // code, then the sale document number.
                                oVB_AdaDB.oSqliteDB.execSQL(tSql, arrayOf<Any?>(oC_Channel.FTChnCode, tVB_SaleDocNo))
                                // Shared state changes only after the update has run.
                                // bVB_CHChanged is set so other code reading it can see that the
                                // channel changed.
                                tVB_PplCode = tPplCode
                                bVB_CHChanged = true
                                oVB_Channel = oC_Channel
                                if (bVB_TabletMode && tVB_CheckTablet == "1") {
                                    fragmentManager!!.popBackStack()
                                    val oOpenshift = C06OpenShift()
                                    oOpenshift.show(fragmentManager!!, "")
                                }else{
                                    fragmentManager!!.popBackStack()
                                }
                            }
                        }else{
                            // This is the path for an empty sale: there is no price group check.
                            // Codes "2" and "3" also set FTXshStaApv, to '' and '1' respectively.
                            var tSql = """
                            UPDATE $tVB_TmpSalHD SET FTChnCode = ?, FTAppCode = 'VS'
                        """.trimIndent()

                            try {
                                // The suffix depends on the newly chosen oC_Channel.
                                if(oC_Channel.FTChnRefCode.toString() == "2"){
                                    // Every suffix in this block adds a second FTChnCode
                                    // placeholder. Each branch therefore ends with three
                                    // placeholders.
                                    tSql += ",FTXshStaPrcDoc='5' , FTXshStaApv = '', FTChnCode = ? WHERE FTXshDocNo = ?"
                                }else if(oC_Channel.FTChnRefCode.toString() == "3"){
                                    tSql += ",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = ? WHERE FTXshDocNo = ?"
                                }else{
                                    tSql += ",FTChnCode = ? WHERE FTXshDocNo = ?"
                                }
                            }catch (oEx:Exception){
                                oEx.printStackTrace()
                                tSql += ",FTChnCode = ? WHERE FTXshDocNo = ?"

                            }
                            // Unlike the path with products, this one also sets tVB_Channel. It
                            // updates the shared state before the write.
                            bVB_CHChanged = true
                            tVB_PplCode = tPplCode
                            tVB_Channel = oC_Channel.FTChnCode
                            oVB_Channel = oC_Channel
                            // The channel code is passed twice, once for each FTChnCode
                            // placeholder, then the sale document number.
                            oVB_AdaDB.oSqliteDB.execSQL(tSql, arrayOf<Any?>(oC_Channel.FTChnCode, oC_Channel.FTChnCode, tVB_SaleDocNo))
                            if (bVB_TabletMode && tVB_CheckTablet == "1") {
                                fragmentManager!!.popBackStack()
                                val oOpenshift = C06OpenShift()
                                oOpenshift.show(fragmentManager!!, "")
                            }else{
                                // The host is called back only here and on page "6" outside tablet
                                // mode; the path with products never calls it.
                                oInterface?.C_GETxChannel()
                                fragmentManager!!.popBackStack()
                            }

                        }
                    }else{
                        C_ALTxMSG(getString(R.string.t06notfoundChannelCode))
                    }
                }
            }
        }
    }

    /**
     * Adapter callback. It only stores the tapped row; nothing is applied until the confirm button
     * is pressed.
     */
    override fun C_GEToChannel(poItem: cmlChannel) {
        oC_Channel = poItem
    }

    /**
     * Uses view!!, so it must run after onCreateView has returned the layout.
     */
    private fun C_SETxInit(){
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.p07_back)
        view!!.findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t06channel)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        // Acts only on key-up events. Key-down returns false, so the EditText still receives typed
        // characters.
        view!!.findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener{_,keyCode,event ->
            when{
                event.action == ACTION_UP ->{
                    when(keyCode){
                        KEYCODE_BACK ->{
                            try {
                                // Back on key-up goes to the activity's back handling. Any failure
                                // is logged and the key is still consumed.
                                activity?.onBackPressed()
                                return@setOnKeyListener true
                            }catch (e:Exception){
                                Log.e("Fail", e.message.toString())
                                return@setOnKeyListener true
                            }
                        }
                        // Enter works like the search button: it filters when there is text and
                        // restores the full list when there is none.
                        KEYCODE_ENTER  ->{
                            try {
                                if(view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString() != ""){
                                    C_SCHxSearch()
                                    return@setOnKeyListener true
                                }else{
                                    C_RCVxRecycle(aoChannel)
                                    return@setOnKeyListener true
                                }

                            }catch (e:Exception){
                                Log.e("Fail", e.message.toString())
                                return@setOnKeyListener true
                            }

                        }
                        else -> {
                            // Other keys are consumed on key-up; their down events already reached
                            // the EditText.
                            true
                        }
                    }
                }
                else ->{
                    false
                }
            }
        }
        // Adds a vertical divider between rows in a vertical linear list.
        view!!.findViewById<RecyclerView>(R.id.orv06channellist).addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        view!!.findViewById<RecyclerView>(R.id.orv06channellist).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.orv06channellist).setHasFixedSize(true)
    }

    /**
     * An empty list leaves the RecyclerView with no adapter. This happens, for example, when the
     * system recreates the screen with the default arguments.
     */
    private fun C_GETxChannel(){
        if(aoChannel.size > 0){
            C_RCVxRecycle(aoChannel)
        }
    }

    /**
     * Case-insensitive substring match on FTChnName over the full aoChannel list. For example,
     * "shop" matches "Online Shop". Failures are logged and the list shown stays as it was.
     */
    private fun C_SCHxSearch() {
        val tSearch = view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString()
        try {
            val aoData = aoChannel
            // filter the channels by name, ignoring case
            val aoSearch = aoData.filter { it.FTChnName.contains(tSearch , ignoreCase = true) }
            CLog.C_WRIxLog(javaClass, 1, "C_SCHxSearch Item size ${aoSearch.size}")
            C_RCVxRecycle(aoSearch as ArrayList<cmlChannel>)
        }catch (oEx:Exception){
            CLog.C_WRIxLog(javaClass, 3, "C_SCHxSearch $oEx")
            Log.d("test", "C_SCHxSearch: $oEx")
        }
    }

    private fun C_RCVxRecycle(paoList: ArrayList<cmlChannel>){
        // Each call builds a new adapter with this fragment as the item listener, so row taps
        // reach C_GEToChannel. It needs a non-null context.
        view!!.findViewById<RecyclerView>(R.id.orv06channellist).adapter = C06Channel_Adapter(paoList,context!!,this)
    }

    /**
     * The dialog is not cancelable, so it closes only through the accept button. The header
     * defaults to the error title string.
     */
    fun C_ALTxMSG(ptMsg:String, ptHeader:String = getString(R.string.wcnError)){
        val oBuilder = AlertDialog.Builder(context)
        val oView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oView.findViewById<TextView>(R.id.oetCustomTitle).text = ptHeader
        oBuilder.setCustomTitle(oView)
        oBuilder.setMessage(ptMsg)
        oBuilder.setCancelable(false)
        oBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        oBuilder.create().show()
    }

    /**
     * Implemented by the host to refresh after a confirm on page "6", or a confirm on an empty
     * sale, outside tablet mode.
     */
    interface cmlChannelListener {
        fun C_GETxChannel()
    }
}

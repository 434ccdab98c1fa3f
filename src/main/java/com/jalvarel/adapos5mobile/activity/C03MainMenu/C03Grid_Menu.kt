/*
 * Drives the home-menu grid. A RecyclerView adapter turns each menu row into a tile, and the
 * tile's icon, label and enabled look depend on its system code, the shift state handed to its
 * holder, and shared flags in CVB. After that, any tile whose decrypted licence period does not
 * cover today is dimmed. Taps are routed by system code: most post a string event on the
 * CBusProvider bus, and gated codes first run a role check; when that check fails, they store the
 * request in CVB and swap in a password-login fragment. Opening a shift may first pass a
 * registration-token check. That check reads the token from TCNMPos into tC_Token, decrypts it and
 * compares it with the branch, the POS, the device ID and today's date, then shows an error dialog
 * on any mismatch.
 */
package com.jalvarel.adapos5mobile.activity.C03MainMenu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

/**
 * Adapter for the menu grid. aoListMenu gives the rows in display order, and pnShift is passed to
 * each holder when it is created. poCon is used for strings, dialogs and the fragment swap. poAct
 * supplies the content resolver for the device-ID lookup.
 */
class C03Grid_Menu(val aoListMenu: ArrayList<cmlHomeMenu_Query>, var pnShift:Int, val poCon: Context, val poAct: Activity) :
    RecyclerView.Adapter<C03Grid_Menu.ViewHolder>() {

    /**
     * Shared database handle from CVB, used by the token query. C_GETtStaChkPosReg reads the same
     * handle straight from CVB.
     */
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Last registration token read by C_SELxToken. It starts empty and keeps its previous value
     * when the query throws, and C_CHKxPosToken decrypts whatever it holds at that moment.
     */
    var tC_Token =""
    /**
     * Supplies the role lookup used by C_GETbCHKUserRole.
     */
    val oC_CSP = CSP()
    val oC_CVB      = CVB()

    /**
     * Each holder copies the adapter's current pnShift into its own field when it is created.
     * Assigning pnShift later only affects holders created after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.w03custom_item, parent, false), pnShift)

    }

    /**
     * Binding first styles the tile, then installs a tap handler that reads the row again at this
     * same bind-time position.
     */
    override fun onBindViewHolder(poHolder: ViewHolder, pnPosition: Int) {
        // The list size is passed so the holder can skip the licence check when the grid has a
        // single item.
        poHolder.C_SETxBind(aoListMenu[pnPosition], aoListMenu.size)

        // C_SETxBind may disable itemView, and Android does not deliver taps to a disabled view.
        // So this handler only runs for tiles left enabled, which means the shift tables decide
        // which of the actions below can happen at all.
        poHolder.itemView.setOnClickListener {
            // Codes not listed here do nothing on tap. KB012, KB033, KB035 and KB042 to KB044 post
            // their event with no role check. The gated codes post only when C_GETbCHKUserRole
            // passes.
            when (aoListMenu[pnPosition].FTSysCode) {
                "KB012" -> CBusProvider.getInstance().post("Sale")
                "KB021" -> {
                    // A flag value of "1" sends the tap through the registration-token check,
                    // which posts "OpenShift" only when the token matches. Any other value opens
                    // the shift directly.
                    if (C_GETtStaChkPosReg() == "1"){
                        C_CHKxPosToken()
                    }else{
                        CBusProvider.getInstance().post("OpenShift")
                    }
                }
                "KB023" ->{
                    // Outside tablet mode this tile is neither styled during binding nor acted on
                    // here.
                    if (CVB.bVB_TabletMode) {
                        if (C_GETbCHKUserRole("KB023")){
                            CBusProvider.getInstance().post("TaxInvoice")
                        }else{
                            // Role denied: the requested code, the bus event to post and this
                            // adapter's name go into shared CVB fields before the login screen is
                            // shown. The login fragment is created without arguments, so these
                            // static fields are the only values the shown code hands over.
                            CVB.tVB_SysCode      = "KB023"
                            CVB.tVB_ProviderEven = "TaxInvoice"
                            CVB.tVB_FromFragment = "C03Grid_Menu"
                            C_ALTxMSGTAuthS()
                        }
                    }
                }
                "KB033" -> CBusProvider.getInstance().post("Backoffice")

                "KB034" -> {
                    // Unlike the other gated codes, a failed role check here shows no login
                    // prompt, and the tap is simply ignored.
                    if (C_GETbCHKUserRole("KB034")) {CBusProvider.getInstance().post("Download")
                    }
                }

                "KB035" -> CBusProvider.getInstance().post("Switch")

                "KB038" -> {
                    // Same gate-or-prompt pattern as KB023, without the tablet-mode condition.
                    // KB039, KB040, KB041, KB045 and KB056 below repeat it, each with its own
                    // event name.
                    if (C_GETbCHKUserRole("KB038")) {
                        CBusProvider.getInstance().post("Deposit")
                    }else{
                        CVB.tVB_SysCode      = "KB038"
                        CVB.tVB_ProviderEven = "Deposit"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
                "KB039" -> {
                    if (C_GETbCHKUserRole("KB039")) {
                        CBusProvider.getInstance().post("Withdea")
                    }else{
                        CVB.tVB_SysCode      = "KB039"
                        CVB.tVB_ProviderEven = "Withdea"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
                "KB040" -> {
                    if (C_GETbCHKUserRole("KB040")) {
                        CBusProvider.getInstance().post("PdtStock")
                    }else{
                        CVB.tVB_SysCode      = "KB040"
                        CVB.tVB_ProviderEven = "PdtStock"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
                "KB041" -> {
                    if (C_GETbCHKUserRole("KB041")) {
                        CBusProvider.getInstance().post("Transfer")
                    }else{
                        CVB.tVB_SysCode      = "KB041"
                        CVB.tVB_ProviderEven = "Transfer"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
                "KB042" -> CBusProvider.getInstance().post("PdtTranfer")
                "KB043" -> CBusProvider.getInstance().post("HisTranfer")
                "KB044" -> CBusProvider.getInstance().post("CheckPrice")

                "KB045" -> {
                    if (C_GETbCHKUserRole("KB045")) {
                        CBusProvider.getInstance().post("ShiftClose")
                    }else{
                        CVB.tVB_SysCode      = "KB045"
                        CVB.tVB_ProviderEven = "ShiftClose"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
                "KB056" -> {
                    if (C_GETbCHKUserRole("KB056")) {
                        CBusProvider.getInstance().post("Reprint")
                    }else{
                        CVB.tVB_SysCode      = "KB056"
                        CVB.tVB_ProviderEven = "Reprint"
                        CVB.tVB_FromFragment = "C03Grid_Menu"
                        C_ALTxMSGTAuthS()
                    }
                }
            }
        }

    }

    /**
     * Replaces whatever is in the ofl01Content container with a new C44Login_Pwd and adds the
     * transaction to the back stack, so Back removes the login screen and brings the previous
     * content back. The cast requires poCon to be an AppCompatActivity; any other Context throws
     * ClassCastException here.
     */
    fun C_ALTxMSGTAuthS(){
        val fragmentManager: FragmentManager = (poCon as AppCompatActivity).supportFragmentManager
        val oC44Login: Fragment = C44Login_Pwd()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.ofl01Content, oC44Login)
        transaction.commit()
    }

    /**
     * Returns false without asking CSP when CVB.tVB_RolCode is empty. Otherwise CSP decides for
     * the given code within the "HOME" menu scope, using every role code in the list. Example:
     * with an empty role list, a tap on KB038 gets false here and opens the login prompt.
     */
    fun C_GETbCHKUserRole(t_FTSysCode:String): Boolean{
        var tVB_ChkRole: Boolean = false
        if (CVB.tVB_RolCode.size > 0){
            tVB_ChkRole = oC_CSP.C_GETbUserRoleFunc(t_FTSysCode, "HOME", CVB.tVB_RolCode)
        }

        return tVB_ChkRole
    }

    override fun getItemCount(): Int {
        return aoListMenu.size
    }

    /**
     * Returns FTSysStaUsrValue from the first row whose FTSysCode contains bPS_StaChkPosReg. The
     * LIKE pattern has wildcards on both sides, so any code containing that text matches, and only
     * the first row returned is used. The caller compares the result with "1".
     */
    fun C_GETtStaChkPosReg(): String{
        val oVB_AdaDB   = CVB.oVB_AdaDB
        var ttSQL = StringBuilder()
        var tStaChkPosReg = ""

        ttSQL.append("SELECT FTSysStaUsrValue FROM TSysConfig WHERE FTSysCode LIKE '%bPS_StaChkPosReg%'")
        var oTSQLCursor = oVB_AdaDB.get(ttSQL.toString())
        oTSQLCursor.moveToFirst()
        tStaChkPosReg = oTSQLCursor.getString(oTSQLCursor.getColumnIndex("FTSysStaUsrValue"))
        oTSQLCursor.close()
        ttSQL.clear()
        return  tStaChkPosReg
    }

    /**
     * Builds a query for the token of the current branch and POS taken from CVB, puts each clause
     * on its own line, and stores FTPrgRegToken from the first row in tC_Token. Any exception is
     * swallowed, which leaves tC_Token as it was before the call.
     */
    fun C_SELxToken() {
        val ttSQL = StringBuilder()
        ttSQL.append("SELECT FTPrgRegToken")
        ttSQL.appendLine()
        ttSQL.append("FROM TCNMPos")
        ttSQL.appendLine()
        ttSQL.append("WHERE FTBchCode ='"+ CVB.tVB_BchCode +"'")
        ttSQL.appendLine()
        ttSQL.append("AND FTPosCode = '"+ CVB.tVB_PosCode +"'")
        try {
            val oCursor : Cursor  = oC_AdaDB.get(ttSQL.toString())
            oCursor.moveToFirst()
            tC_Token = oCursor.getString(oCursor.getColumnIndex("FTPrgRegToken"))
            ttSQL.clear()
        }catch (oEx :Exception){
        }
    }

    /**
     * Fills tC_Token, decrypts it and splits the result on ':'. Field 0 must equal the branch
     * code, field 1 the POS code, field 2 the upper-cased ANDROID_ID, and field 3 is a yyyy-MM-dd
     * date that must not be before today. "OpenShift" is posted only when all four hold; every
     * other outcome shows an error dialog.
     */
    fun C_CHKxPosToken(){
        C_SELxToken()
        var tValueStandard = ""
        try {
            var oACrypto = CEncrypt("2")
            tValueStandard = oACrypto.C_PWDtASE128Decrypt(tC_Token)
            // Trace: a value that splits into two fields, such as "B01:P02", reaches index 2
            // either in the device-ID step or while the mismatch message is built. The resulting
            // IndexOutOfBoundsException lands in the catch below, which shows the not-approved
            // message instead.
            var oAValue = tValueStandard.split(":") as ArrayList<String>
            CLog.C_WRIxLog(javaClass, 1, "C_CHKxPosToken token size " +oAValue.size)
            if (oAValue.size > 0){
                if (oAValue[0] == CVB.tVB_BchCode && oAValue[1] == CVB.tVB_PosCode){
                    val tMAC = oAValue[2]
                    // Only the device's ID is upper-cased, not the token field, so the token must
                    // store it in upper case. An ID of "9f3a" becomes "9F3A", which matches a
                    // field of "9F3A" but not "9f3a".
                    val android_id = Settings.Secure.getString(poAct.contentResolver, Settings.Secure.ANDROID_ID)
                    if (tMAC == android_id.uppercase()){
                        val tDateExpire = oAValue[3]
                        // Both values are zero-padded yyyy-MM-dd strings, so plain string
                        // comparison orders them the same way as the dates, and an expiry equal to
                        // today still passes.
                        val tDateNow    = SimpleDateFormat("yyyy-MM-dd").format(Date())
                        if (tDateExpire >= tDateNow){
                            CBusProvider.getInstance().post("OpenShift")
                        }else{
                            // Reached only when branch, POS and device ID all matched and the date
                            // alone failed.
                            val tTitle = poCon.getString(R.string.wcncannotopenshiftexpired)
                            C_ALTxMSG(tTitle)
                        }
                    }else{
                        val tTitle = poCon.getString(R.string.wcncannotopenshiftmacerror)
                        // The first three token fields are appended so the user can compare them
                        // with this device's branch, POS and ID.
                        C_ALTxMSG(tTitle + " /  Token :" +oAValue[0] + "-" + oAValue[1] + "-" + oAValue[2])
                    }
                }else{
                    // A branch or POS mismatch shows the same message and field dump as a
                    // device-ID mismatch.
                    val tTitle = poCon.getString(R.string.wcncannotopenshiftmacerror)
                    C_ALTxMSG(tTitle + " /  Token :" +oAValue[0] + "-" + oAValue[1] + "-" + oAValue[2])
                }
            }
        }catch (oEx :Exception) {
            // token missing, undecryptable or malformed
            val tTitle = poCon.getString(R.string.wcncannotopenshiftnotappove)
            C_ALTxMSG(tTitle)
        }
    }

    private fun getMac(): String? {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes = nif.hardwareAddress ?: return null
                val res1 = StringBuilder()
                for (b in macBytes) {
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Shows a cancelable dialog built from the wcn_custom_title layout, with the header set to the
     * wcnError string, the given text as the message, and one accept button that only dismisses
     * it. The message is also written to the log at level 3. The dialog is built on poCon, so that
     * context must be able to show a dialog window.
     */
    fun C_ALTxMSG(ptMsg: String){
        val alertdialog: AlertDialog.Builder = AlertDialog.Builder(poCon)
        val view: View = LayoutInflater.from(poCon).inflate(R.layout.wcn_custom_title,null)
        val title: TextView = view.findViewById(R.id.tablestatushead)
        title.text   = poCon.getString(R.string.wcnError)
        val message: String   = ptMsg
        alertdialog.setCustomTitle(view)
        alertdialog.setMessage(message)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG " + message)
        alertdialog.setCancelable(true)
        alertdialog.setPositiveButton(poCon.getString(R.string.wcnAccept)) {
                dialog,
                _ ->
            dialog.cancel()

        }

        val alert   = alertdialog.create()
        alert.show()
    }

    /**
     * One grid tile. It holds the inflated view, the shift state captured when the holder was
     * created, and a CSP that supplies today's date for the licence check.
     */
    class ViewHolder(poView: View, pnShift: Int) : RecyclerView.ViewHolder(poView) {

        /**
         * Starts false. It becomes true after an enable call and false after a disable or expired
         * call.
         */
        var bEnable = false
        var oView = poView
        /**
         * Picks which styling table C_SETxBind applies. It is fixed for the life of this holder.
         */
        var bShfStatus: Int = pnShift
        var oC_CSP = CSP()

        /**
         * Sets the icon, the label from FTGdtName and the enabled state for one row from the shift
         * tables, then dims the tile if the row's licence period excludes today.
         */
        @SuppressLint("ResourceAsColor")
        fun C_SETxBind(poMenu: cmlHomeMenu_Query, pnMenuSize: Int) {

            val t_FTGdtName = poMenu.FTGdtName

            // States 1 and 2 are mirror images for the shift tiles. With 1, KB012 is enabled and
            // KB021 disabled. With 2, KB021 is enabled, while KB012, KB038 to KB041, KB045, KB056
            // and the tablet-mode KB023 are disabled. Any other value falls through to
            // CVB.tVB_PosStaShift.
            when(bShfStatus){
                1 ->{
                    when(poMenu.FTSysCode){
                        "KB012" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_sale)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName }
                        "KB021" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftopen)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName }
                        "KB023" -> { if (CVB.bVB_TabletMode){
                                            C_SETxEnableView(oView)
                                            oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_taxinvoice)
                                            oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName
                                        }
                                     }
                        "KB033" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.kb033)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB034" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_downloadupload)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB035" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_switch)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB038" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_deposit)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB039" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_withdraw)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB040" -> { if ((CVB.tVB_WahStaChkStk == "3") || (CVB.tVB_WahStaChkStk == "1")){
                                         C_SETxDisableView(oView)
                                     }else{
                                         C_SETxEnableView(oView)
                                     }
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.bln)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB041" -> { if ((CVB.tVB_WahStaChkStk == "3") || (CVB.tVB_WahStaChkStk == "1")){
                                        C_SETxDisableView(oView)
                                     }else{
                                        C_SETxEnableView(oView)
                                     }
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.tranf)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB042" -> {
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03scan_receive)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB043" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03doc_his)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB044" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03check_stock)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB045" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftclose)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB056" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_reprint)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                    }
                }
                2 ->{
                    when(poMenu.FTSysCode){
                        "KB012" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_sale)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB021" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftopen)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB023" -> { if (CVB.bVB_TabletMode){
                                        C_SETxDisableView(oView)
                                        oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_taxinvoice)
                                        oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName
                                    }
                                   }
                        "KB033" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.kb033)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB034" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_downloadupload)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB035" -> { C_SETxEnableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_switch)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB038" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_deposit)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB039" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_withdraw)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB040" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.bln)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB041" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.tranf)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB042" -> {
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03scan_receive)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB043" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03doc_his)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB044" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03check_stock)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB045" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftclose)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        "KB056" -> { C_SETxDisableView(oView)
                                     oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_reprint)
                                     oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                    }
                }
                else ->{
                    // With pnShift neither 1 nor 2, a tVB_PosStaShift of "2" styles tiles exactly
                    // as state 1 does. Any other value uses the second table, where KB012, KB021,
                    // KB038 to KB041, KB056 and the tablet-mode KB023 are disabled, while KB033 to
                    // KB035 and KB045 stay enabled.
                    if (CVB.tVB_PosStaShift == "2"){
                        when(poMenu.FTSysCode){
                            "KB012" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_sale)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB021" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftopen)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB023" -> { if (CVB.bVB_TabletMode){
                                            C_SETxEnableView(oView)
                                            oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_taxinvoice)
                                            oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName
                                        }
                                       }
                            "KB033" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.kb033)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB034" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_downloadupload)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB035" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_switch)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB038" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_deposit)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB039" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_withdraw)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB040" -> { if ((CVB.tVB_WahStaChkStk == "3") || (CVB.tVB_WahStaChkStk == "1")){
                                            C_SETxDisableView(oView)
                                         }else{
                                            C_SETxEnableView(oView)
                                         }
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.bln)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB041" -> { if ((CVB.tVB_WahStaChkStk == "3") || (CVB.tVB_WahStaChkStk == "1")){
                                C_SETxDisableView(oView)
                            }else{
                                C_SETxEnableView(oView)
                            }
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.tranf)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB042" -> {
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03scan_receive)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB043" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03doc_his)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB044" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03check_stock)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB045" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftclose)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB056" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_reprint)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        }
                    }else{
                        when(poMenu.FTSysCode){
                            "KB012" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_sale)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName
                                // Binding KB012 in this table also pops the close-shift warning.
                                // The dialog therefore appears each time this row is bound, for
                                // example on the grid's first display and on every later rebind of
                                // that row.
                                if (CVB.tVB_PosStaShift != "2"){
                                    var tTitle = oView.context.getString(R.string.wcnwaning)
                                    var tError = oView.context.getString(R.string.wcncloseshift)
                                    C_ALTxMSGError(tTitle,tError,oView.context)
                                }
                            }
                            "KB021" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftopen)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB023" -> { if (CVB.bVB_TabletMode){
                                            C_SETxDisableView(oView)
                                            oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_taxinvoice)
                                            oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName
                                        }
                                       }
                            "KB033" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.kb033)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB034" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_downloadupload)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB035" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_switch)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB038" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_deposit)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB039" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_withdraw)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB040" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.bln)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB041" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.tranf)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB042" -> {
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03scan_receive)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB043" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03doc_his)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB044" -> { oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03check_stock)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB045" -> { C_SETxEnableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_shiftclose)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                            "KB056" -> { C_SETxDisableView(oView)
                                oView.findViewById<ImageView>(R.id.oiv03icon).setImageResource(R.drawable.p03_reprint)
                                oView.findViewById<TextView>(R.id.otv03text).text = t_FTGdtName}
                        }
                    }
                }
            }

            // The licence check runs only when the grid has more than one item. FTLicStartFinish
            // is decrypted and split on ';', with field 2 as the start date and field 3 as the
            // finish date, so at least four fields are needed. Both bounds are inclusive. Because
            // this runs after the shift tables, an out-of-period tile is dimmed even when its
            // table enabled it.
            if (pnMenuSize > 1){
                var oACrypto = CEncrypt("2")
                val tValueStandard = oACrypto.C_PWDtASE128Decrypt(poMenu.FTLicStartFinish)
                val oAValue = tValueStandard.split(";")
                // Same yyyy-MM-dd shape as the stored dates, so the string comparisons below
                // follow date order.
                val tDateNow = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")
                val tFinishDate = oAValue[3]
                val tStartDate = oAValue[2]
                // licence valid only between start and finish date
                if ((tFinishDate >= tDateNow)&&(tStartDate <= tDateNow)){

                }else{
                    // Out of period: the tile is disabled and recoloured, which overrides whatever
                    // the shift table set.
                    C_SETxExpiredView(oView)
                }
            }

        }

        /**
         * Full opacity; enables the tile, its icon and its label, and records the state in
         * bEnable.
         */
        @SuppressLint("ResourceAsColor")
        fun C_SETxEnableView(poView: View) {
            poView.alpha = 1.0f
            poView.isEnabled = true
            poView.findViewById<ImageView>(R.id.oiv03icon).isEnabled = true
            poView.findViewById<TextView>(R.id.otv03text).isEnabled = true
            bEnable = true
        }

        /**
         * Half opacity and disabled. This is enough to stop taps from reaching the adapter's click
         * handler.
         */
        @SuppressLint("ResourceAsColor")
        fun C_SETxDisableView(poView: View) {
            poView.alpha = 0.5f
            poView.isEnabled = false
            poView.findViewById<ImageView>(R.id.oiv03icon).isEnabled = false
            poView.findViewById<TextView>(R.id.otv03text).isEnabled = false
            bEnable = false
        }

        /**
         * Does everything the disable helper does and also sets a fixed label colour, so expired
         * tiles look different from tiles disabled by shift state.
         */
        @SuppressLint("ResourceAsColor")
        fun C_SETxExpiredView(poView: View) {
            poView.alpha = 0.5f
            poView.isEnabled = false
            poView.findViewById<ImageView>(R.id.oiv03icon).isEnabled = false
            poView.findViewById<TextView>(R.id.otv03text).isEnabled = false
            poView.findViewById<TextView>(R.id.otv03text).setTextColor(Color.parseColor("#751703"))
            bEnable = false
        }

        /**
         * Builds the same dialog as the adapter's C_ALTxMSG, but with a caller-chosen title and
         * context and no log entry. The given context must be able to show a dialog window.
         */
        fun C_ALTxMSGError(ptTitle: String, ptDescription: String, poContext: Context){
            val alertdialog: AlertDialog.Builder = AlertDialog.Builder(poContext)
            val view: View = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title,null)
            val tWaning: TextView = view.findViewById(R.id.tablestatushead)
            tWaning.text   = ptTitle
            val message: String   = ptDescription
            alertdialog.setCustomTitle(view)
            alertdialog.setMessage(message)
            alertdialog.setCancelable(true)
            alertdialog.setPositiveButton(poContext.getString(R.string.wcnAccept)) {
                    dialog,
                    _    ->
                dialog.cancel()

            }

            val alert   = alertdialog.create()
            alert.show()
        }
    }



}

/*
 * Shows one of two lists and acts on the user's choice, with the mode set by the menu text given
 * at construction. For a unit or touch-group menu it reads code and name pairs from the local
 * database and records the tapped row in static fields on C33Addproduct and in tC_GupSelect. The
 * check button then pops the screen and reports the code and name through CIntSelect. For the
 * product menu it lists locally staged products with checkboxes, and the upload button gathers
 * each ticked product's staging rows into one JSON body posted by CAsyncAddproduct. After a reply
 * with rtCode "1" it waits behind a progress dialog for a message on a queue that is subscribed in
 * onResume and aborted in onPause; that message starts a touch-group download followed by a price
 * download. The tick flags live in the companion abC_Select, aligned by index with aoProductTemp,
 * and the product adapter reads its rows from C36APSummaryPage.aoProductTemp.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APSummaryPage
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncReciveAddProduct
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.AddProduct.CUploadProduct
import com.jalvarel.adapos5mobile.model.AddProduct.cmlImgPdt
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdt
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtBar
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtCostAvg
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtPackSize
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdt_L
import com.jalvarel.adapos5mobile.model.AddProduct.cmlUploadRes
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.model.cmlList
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/**
 * ptMenu is compared with the string resources t33title, t33uni and t33touchgroup to pick the
 * mode; with the default "" none of them match. pInstance receives the picked code and name. The
 * class is also the product adapter's callback target for taps, tick changes, deletes and
 * recreation.
 */
class C33AFChooseMenu(ptMenu : String = "",pInstance: CIntSelect? = null) : Fragment(), View.OnClickListener , C33AddProduct_Adapter.cmlAddProductItem{

    /**
     * Called only from the check button handler set in C_SETxInitial; when it is null the
     * selection is not reported.
     */
    var listener : CIntSelect? = null
    /**
     * Set once in init and never reassigned, so every mode test in this class compares against the
     * same text.
     */
    val tC_MenuName : String
    var aoC_List : ArrayList<cmlList> = ArrayList()
    var oC_DialogProgress : CDlgProgress? = null
    /**
     * Assigned in C_SETxMQAddProduct, which onResume calls; onPause reads it, so it relies on
     * onResume having run at least once on this instance.
     */
    lateinit var oC_MqRecieveAddProduct  : CMQAsyncReciveAddProduct

    /**
     * The local database handle is read from CVB once, when the fragment is constructed.
     */
    var oC_AdaDB = CVB.oVB_AdaDB
    init{
        listener = pInstance
        tC_MenuName = ptMenu
    }
    /**
     * Rows of the product list in display order; index i here matches index i of abC_Select, and
     * the upload reads product IDs from this list by that index.
     */
    var aoProductTemp : ArrayList<cmlAddproductTemp> = ArrayList()
    var oC_AddProduct : cmlAddproductTemp = cmlAddproductTemp()

    /**
     * Code of the last tapped pick-list row, reported together with tC_GupSelect by the check
     * button; it is set to "" after a tap in an unrecognised mode.
     */
    var tC_ItemCode: String = ""

    companion object{
        /**
         * One tick flag per product row, shared by every instance because it sits in the
         * companion. It stays null until C_GETxListOfMenu runs in product mode, and both
         * onCheckChange and the upload dereference it with !!.
         */
        var abC_Select : BooleanArray? = null
        /**
         * Name of the last picked unit or touch group; the check button sends it and then clears
         * it, so a later pick list does not start with an old name.
         */
        var tC_GupSelect : String = ""
    }

    /**
     * Receives the picked item's code as ptCode and its display name as ptItem.
     */
    interface CIntSelect{
        fun C_GETtSelect(ptCode : String,ptItem : String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View?{
        return inflater.inflate(R.layout.w33af_choose_menu,container,false)
    }


    /**
     * C_SETxInitial runs first because it creates the progress dialog and wires the header, and
     * both are needed before the list loads and before onResume subscribes to the queue.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        C_GETxListOfMenu(tC_MenuName)

    }

    /**
     * abort() on the channel is moved to a worker thread so that the channel's I/O stays off the
     * main thread. The queue is subscribed again in onResume.
     */
    override fun onPause() {
        super.onPause()
        Thread {
            oC_MqRecieveAddProduct.oC_MQChannel?.abort() // Cancel Chanel
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Only the product list is reloaded on resume, so changes saved by the pushed
        // C33Addproduct screen show up. Reloading also ticks every row again, because the query
        // sets IsCheck to 1 and abC_Select is recreated.
        if (tC_MenuName == getString(R.string.t33title)){
            C_GETxListOfMenu(tC_MenuName)
        }
        // Each resume opens a new queue subscription to match the abort started in onPause, so
        // only a visible screen receives the reply.
        C_SETxMQAddProduct()
    }


    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNLeft ->{
                // The back button only pops the back stack; nothing is reported to listener.
                fragmentManager!!.popBackStack()
            }

            R.id.ofa33plus ->{
                // In pick-list mode the plus button opens the detail editor for units or touch
                // groups; in product mode it opens the product editor.
                if (tC_MenuName != getString(R.string.t33title)){
                    var loDialog : C33AddDetailSelect = C33AddDetailSelect(tC_MenuName,"",object  :
                        C33AddDetailSelect.C33AddDetail {
                        override fun onFinish() {
                            if (tC_MenuName != getString(R.string.t33title)){
                                C_GETxListOfMenu(tC_MenuName)
                            }
                        }

                    })

                    // add() keeps this fragment's view alive under the editor, so onViewCreated
                    // does not run again, and the list is reloaded through onFinish instead.
                    fragmentManager!!.beginTransaction().add(R.id.ofl01Content,loDialog).addToBackStack(null).commit()
                }
                else{
                    // Passing null as the item opens the editor for a new product rather than an
                    // existing one.
                    var loDialog : C33Addproduct? = C33Addproduct.newInstance(null,getString(R.string.t33addproduct),object  :
                        C33Addproduct.CListenerAddPdt {
                        override fun onFinish() {
                            C_GETxListOfMenu(tC_MenuName)
                        }
                    })
                    fragmentManager!!.beginTransaction().add(R.id.ofl01Content,loDialog!!).addToBackStack(null).commit()
                }

            }
            R.id.oibCNSearch ->{
                var loInputCode = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()

                // An empty search box reloads the full list from the database; any text filters
                // the rows already loaded.
                if (loInputCode.isEmpty()){
                    C_GETxListOfMenu(tC_MenuName)
                }//if loInputCode
                else{
                   C_SCHxSearch()
                }
            }

            // For every ticked row, the upload reads that product's rows from each staging table
            // and appends them to one list per table, so a product with two barcodes adds two
            // entries to paPdtBar.
            R.id.ocm33uploaddata ->{

                val gson: Gson = Gson()

                var aoPdt: ArrayList<cmlPdt> = ArrayList()
                var aoPdtLng: ArrayList<cmlPdt_L> = ArrayList()
                var aoPdtBar: ArrayList<cmlPdtBar> = ArrayList()
                var aoPdtCostAvg: ArrayList<cmlPdtCostAvg> = ArrayList()
                var aoPdtPackSize: ArrayList<cmlPdtPackSize> = ArrayList()
                var aoImgPdt: ArrayList<cmlImgPdt> = ArrayList()
                var aoImgPdtWithImage : ArrayList<cmlImgPdt> = ArrayList()
                var oUPdt: CUploadProduct = CUploadProduct()


                var aoPdt_Items: java.util.ArrayList<cmlPdt> = java.util.ArrayList()
                var aoPdtLng_Items: java.util.ArrayList<cmlPdt_L> = java.util.ArrayList()
                var aoPdtBar_Items: java.util.ArrayList<cmlPdtBar> = java.util.ArrayList()
                var aoPdtCostAvg_Items: java.util.ArrayList<cmlPdtCostAvg> = java.util.ArrayList()
                var aoPdtPackSize_Items: java.util.ArrayList<cmlPdtPackSize> = java.util.ArrayList()
                var aoImgPdt_Items: java.util.ArrayList<cmlImgPdt> = java.util.ArrayList()

                // oC_temp is incremented for every row, ticked or not, so it always equals i and
                // addresses the same row of aoProductTemp that abC_Select[i] flags.
                var oC_temp = 0
                // With an empty list nothing is read, sent or shown.
                if (abC_Select!!.size.toInt() > 0) {
                    var tSql: String = ""
                    // Example: the flags [true, false, true] read the staging rows for
                    // aoProductTemp[0] and aoProductTemp[2] and skip aoProductTemp[1].
                    for (i in abC_Select!!.indices) {
                        if (abC_Select!![i]) {
                            tSql = """
                                SELECT * FROM TMPMPdt WHERE FNPdtID = ${aoProductTemp[oC_temp].FNPdtID} 
                            """.trimIndent()
                           var aoPdtList = oC_AdaDB.getAll(cmlPdt::class.java, tSql)

                            tSql = """
                                 SELECT * FROM TMPMPdt_L WHERE FNPdtID = ${aoProductTemp[oC_temp].FNPdtID} 
                            """.trimIndent()
                            var aoPdtL = oC_AdaDB.getAll(cmlPdt_L::class.java, tSql)

                            tSql = """
                                SELECT * FROM TMPMPdtBar WHERE FNPdtID = '${aoProductTemp[oC_temp].FNPdtID}' 
                            """.trimIndent()
                            var aoPdtB = oC_AdaDB.getAll(cmlPdtBar::class.java, tSql)

                            tSql = """
                                SELECT * FROM TMPMPdtCostAvg WHERE FNPdtID = ${aoProductTemp[oC_temp].FNPdtID}
                            """.trimIndent()
                            var aoPdtC = oC_AdaDB.getAll(cmlPdtCostAvg::class.java, tSql)


                            // Only pack sizes that need sending are picked. These are the rows
                            // whose retail price differs from the stored price for the same
                            // product and unit, with a missing price on either side counting as 0,
                            // and the rows with FTPszStaUpd set to 1. Example: a retail price of
                            // 25 with no price row gives 25 != 0, so the row is sent.
                            tSql = """
                                SELECT PPS.* FROM TMPMPdtPackSize PPS LEFT 
                                JOIN TPSTPdtPrice PRI ON PRI.FTPdtCode = PPS.FTPdtCode
                                AND PRI.FTPunCode = PPS.FTPunCode 
                                WHERE  (PPS.FNPdtID = ${aoProductTemp[oC_temp].FNPdtID} AND IFNULL(PPS.FCPdtPriceRet,0) != IFNULL(PRI.FCPdtPrice,0))
                                OR (PPS.FNPdtID= ${aoProductTemp[oC_temp].FNPdtID} AND PPS.FTPszStaUpd = 1)
                            """.trimIndent()
                            var aoPPs = oC_AdaDB.getAll(cmlPdtPackSize::class.java, tSql)

                            // Images are tied to a product through FTImgRefID, which holds the
                            // product ID.
                            tSql = """
                                 SELECT * FROM TMPMImgPdt WHERE FTImgRefID = ${aoProductTemp[oC_temp].FNPdtID}
                            """.trimIndent()
                            var aoImg = oC_AdaDB.getAll(cmlImgPdt::class.java, tSql)

                            if (aoImg.size > 0){
                                aoImg.forEach {
                                    var oC_CSP = CSP()

                                    // Images are read from
                                    // Documents/Jalvarel/AdaImage/Product/<fTImgObj>.png on public
                                    // external storage. A colour code (starting with "#") is sent
                                    // as it is.
                                    var tFilePath = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOCUMENTS)!!.path + "/Jalvarel/AdaImage/Product"
                                    // Each image is copied into a new cmlImgPdt, so the row read
                                    // from the database keeps its file name while the copy carries
                                    // the encoded content.
                                    var oImgPdtItems = cmlImgPdt()
                                    var tFileBase64 = ""
                                    try {
                                        // If reading or encoding the file throws, tFileBase64
                                        // stays empty and the image row is still added with an
                                        // empty object.
                                        tFileBase64 = if (it.fTImgObj.startsWith("#")) it.fTImgObj else oC_CSP.C_CONoImageToBase64(tFilePath+"/"+ it.fTImgObj + ".png")
                                    } catch (e: Exception) {
                                        Log.d("testF", "C_UPDxUploadData: ${e}")
                                    }
                                    oImgPdtItems.fNImgID = it.fNImgID
                                    oImgPdtItems.fDCreateOn = it.fDCreateOn
                                    oImgPdtItems.fDLastUpdOn = it.fDLastUpdOn
                                    oImgPdtItems.fNImgSeq = it.fNImgSeq
                                    oImgPdtItems.fTCreateBy = it.fTCreateBy
                                    oImgPdtItems.fTImgKey = it.fTImgKey
                                    oImgPdtItems.fTImgObj = tFileBase64
                                    oImgPdtItems.fTImgRefID = it.fTImgRefID
                                    oImgPdtItems.fTImgTable = it.fTImgTable
                                    oImgPdtItems.fTLastUpdBy = it.fTLastUpdBy
                                    aoImgPdtWithImage.add(oImgPdtItems)
                                }
                            }

                            aoPdt_Items.addAll(aoPdtList)
                            aoPdtLng_Items.addAll(aoPdtL)
                            aoPdtBar_Items.addAll(aoPdtB)
                            aoPdtCostAvg_Items.addAll(aoPdtC)
                            aoPdtPackSize_Items.addAll(aoPPs)
                            aoImgPdt_Items.addAll(aoImg)
                        }
                        oC_temp++
                    }
                    //Create Object Json
                    oUPdt.ptPosCode = CVB.tVB_PosCode
                    oUPdt.ptBchCode = CVB.tVB_BchCode
                    oUPdt.ptAgnCode = CVB.tVB_AgnCode
                    oUPdt.paPdt = aoPdt_Items
                    oUPdt.paPdtLng = aoPdtLng_Items
                    oUPdt.paPdtBar = aoPdtBar_Items
                    oUPdt.paPdtCostAvg = aoPdtCostAvg_Items
                    oUPdt.paPdtPackSize = aoPdtPackSize_Items
                    // The image list sent is the set of copies carrying encoded content, not the
                    // rows as stored.
                    oUPdt.paImgPdt = aoImgPdtWithImage

                    // Gson serialises the branch, agency and POS codes from CVB together with the
                    // six lists into one request body.
                    var tJson = gson.toJson(oUPdt)
                    Log.d("test", "onClick: ${tJson}")

                    var tUrl = CVB.tVB_API2Master+"/Product/Upload/AddProduct"

                    var Listener = object :CAsyncAddproduct.C33UploadProduct{
                        // Called from onPostExecute, on the main thread. A null reply (the request
                        // failed or the body could not be parsed) and any rtCode other than "1"
                        // both end in the warning alert.
                        override fun C_GEToRespone(oItem: cmlUploadRes?) {

                            if (oItem?.rtCode != null){
                                if (oItem!!.rtCode == "1"){
                                    // The progress dialog stays up until the queue reply dismisses
                                    // it in C_SETxMQAddProduct; the timer started here is given
                                    // this fragment.
                                    oC_DialogProgress!!.show()
                                    activity!!.runOnUiThread {
                                        C33AFChooseMenuAddTimeoutTimer(this@C33AFChooseMenu).start()
                                    }
                               }else{
                                    C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                               }
                            }else{
                                C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                            }
                        }

                    }

                    // context!! requires the fragment to still be attached when the button is
                    // pressed.
                    CAsyncAddproduct(tUrl,tJson,Listener,context!!).execute()


                }//if  abC_Select

            }
        }
    }

    /**
     * Matching ignores case and tests both the product ID's digits and the name, so "12" matches
     * ID 112 and any name containing "12".
     */
    private fun C_SCHxSearch(){
        var loInputCode = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
        val aoFiltered = aoProductTemp.filter {
            it.FNPdtID.toString().contains(loInputCode,true)||it.FTPdtName.contains(loInputCode,true)
        } as ArrayList<cmlAddproductTemp>
        // filter keeps the same row objects and aoProductTemp itself is not replaced, so
        // abC_Select indices stay tied to the full list while only the display shrinks.
        C_RCVxProductRecycleView(aoFiltered)

    }

    /**
     * Tapping a product row opens the product editor on that row, and onFinish reloads the list
     * after editing.
     */
    override fun C_GEToProductItem(poItem: cmlAddproductTemp) {
        oC_AddProduct = poItem
        var loDialog : C33Addproduct? = C33Addproduct.newInstance(oC_AddProduct,getString(R.string.t33title),object  :
            C33Addproduct.CListenerAddPdt {
            override fun onFinish() {
                C_GETxListOfMenu(tC_MenuName)
            }
        })
        // replace() destroys this fragment's view. Going back runs onViewCreated and onResume
        // again, which reload the list and open a new queue subscription.
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content,loDialog!!).addToBackStack(null).commit()
    }

    /**
     * abC_Select must be as long as aoProductTemp; C_GETxListOfMenu sets both together, so this
     * holds after each product-mode load.
     */
    override fun onCheckChange() {
        // A row's checkbox sets its IsCheck; the upload reads the ticks from abC_Select.
        aoProductTemp.forEachIndexed { nIndex, oPdt -> abC_Select!![nIndex] = oPdt.IsCheck == "1" }
    }

    override fun onDelete(pnPosition: Int) {
    }

    override fun onRecreate() {
    }

    /**
     * Sets the header and buttons for the current mode: product mode shows the upload button and
     * the product panel, and pick-list mode shows the check button and the detail panel.
     */
    private fun C_SETxInitial() {
       requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
       requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
       requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
       requireView().findViewById<TextView>(R.id.otvCNHead).text = tC_MenuName
       requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
       if (tC_MenuName == getString(R.string.t33title)){
           requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
           requireView().findViewById<Button>(R.id.ocm33uploaddata).visibility = View.VISIBLE
           requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.tpdtDetail)
           requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_more)
           requireView().findViewById<LinearLayout>(R.id.oll33afpdt).visibility = View.VISIBLE
           requireView().findViewById<LinearLayout>(R.id.oll33addetail).visibility = View.GONE
           requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
       }else{
           requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
           requireView().findViewById<LinearLayout>(R.id.oll33addetail).visibility = View.VISIBLE
           requireView().findViewById<LinearLayout>(R.id.oll33afpdt).visibility = View.GONE
       }

       requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
       requireView().findViewById<FloatingActionButton>(R.id.ofa33plus).setOnClickListener(this)
       requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.ocm33uploaddata).setOnClickListener(this)
       // The check button closes this screen first, then reports the pick, then clears the shared
       // name.
       requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
           fragmentManager!!.popBackStack()
           listener?.C_GETtSelect(tC_ItemCode,tC_GupSelect)
           tC_GupSelect=""
       }
        // This dialog is shown once an upload is accepted and is dismissed by the queue reply; the
        // user cannot cancel it.
        oC_DialogProgress = CDlgProgress(context!!)
        oC_DialogProgress!!.settTitle(context!!.getString(R.string.t33procress))
        oC_DialogProgress!!.settMessage(context!!.getString(R.string.t33addproduct))
        oC_DialogProgress!!.setnC_Max(100)
        oC_DialogProgress!!.C_SETxIndeterminate(false)
        oC_DialogProgress!!.setCancelable(false)
    }

    private fun C_GETxListOfMenu(ptMenuName : String){
        var tSQL =  StringBuilder()
        var oCAdaDb = CVB.oVB_AdaDB
        if (ptMenuName == getString(R.string.t33title))
        {
            // Lists one row per staged product that also has a TMPMPdt_L row, because of the inner
            // join. The touch-group name defaults to '', the barcode is fixed to 0 and IsCheck is
            // fixed to 1, and rows are ordered oldest first by FDCreateOn.
            aoProductTemp = oCAdaDb.getAll(cmlAddproductTemp::class.java,"""
                SELECT PDT.FNPdtID, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn,0 AS FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck
                FROM TMPMPdt PDT 
                INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID
                LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode
                ORDER BY PDT.FDCreateOn ASC
            """.trimIndent())
            // The new array is sized to the new list and starts with every entry false until
            // onCheckChange copies the rows' IsCheck values.
            abC_Select = BooleanArray(aoProductTemp.size)
            // With no rows the RecyclerView keeps whatever adapter it already had.
            if (aoProductTemp.size > 0){
                C_RCVxProductRecycleView(aoProductTemp)
            }
        }//if Add product
        else{
            if (ptMenuName == getString(R.string.t33uni)){
                // Columns are aliased to CODE and List to fill cmlList, and only names in the
                // current language (CVB.nVB_Language) are read.
                tSQL.append("SELECT FTPunCode AS CODE, FTPunName AS List FROM TCNMPdtUnit_L WHERE FNLngID=${CVB.nVB_Language} ORDER BY CODE")
                tSQL.append("\n")
            }else  if (ptMenuName == getString(R.string.t33touchgroup)){
                tSQL.append("SELECT FTTcgCode AS CODE, FTTcgName AS List FROM TCNMPdtTouchGrp_L WHERE FNLngID=${CVB.nVB_Language} ORDER BY FTTcgCode")
                tSQL.append("\n")
            }//if else
            // If ptMenuName matches neither menu (as on a screen the system recreated), tSQL stays
            // empty and no query runs, so the list stays empty.
            if (tSQL.isNotEmpty())
                aoC_List = oCAdaDb.getAll(cmlList::class.java,tSQL.toString())

            // As with products, an empty result leaves the RecyclerView as it was.
            if (aoC_List.size > 0){
                C_RCVxRecycleView(aoC_List)
            }
        }//else

    }

    /**
     * Each call gives the RecyclerView a new layout manager and a new adapter over paoList;
     * tapping a row stores its selection according to the mode.
     */
    private fun C_RCVxRecycleView(paoList: ArrayList<cmlList>){
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose).adapter = C33AFChooseMenu_Adapter(paoList,context!!,object : C33AFChooseMenu_Adapter.cmlItemList{
            override fun C_GETxItem(ptItem: cmlList) {
                // A unit pick writes its code to C33Addproduct.tTmpPun and a touch-group pick
                // writes it to tTmpTcg. Both store the name in tC_GupSelect and the code in
                // tC_ItemCode for the check button.
                if (tC_MenuName == getString(R.string.t33uni)){
                    tC_GupSelect = ptItem.List
                    C33Addproduct.tTmpPun = ptItem.CODE
                    tC_ItemCode= ptItem.CODE
                }else if(tC_MenuName ==  getString(R.string.t33touchgroup)){
                    tC_GupSelect = ptItem.List
                    C33Addproduct.tTmpTcg = ptItem.CODE
                    tC_ItemCode= ptItem.CODE
                }else{
                    // In any other mode all selection fields, including both C33Addproduct fields,
                    // are reset to "".
                    tC_GupSelect = ""
                    C33Addproduct.tTmpTcg = ""
                    C33Addproduct.tTmpPun = ""
                    tC_ItemCode = ""
                }
            }
        })
    }

    /**
     * Builds the product list with this fragment as the adapter's callback target, so taps, ticks,
     * deletes and recreation come back to the overrides above.
     */
    private fun C_RCVxProductRecycleView(paoList: ArrayList<cmlAddproductTemp>){
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose)?.setHasFixedSize(true)
        // The adapter reads its rows from the shared C36APSummaryPage.aoProductTemp.
        C36APSummaryPage.aoProductTemp = paoList
        requireView().findViewById<RecyclerView>(R.id.orv33listAFChoose)?.adapter = C33AddProduct_Adapter(context!!,this)
    }

    /**
     * The queue name joins the agency, branch and POS codes, so codes A1, B2 and P3 give
     * RESADDPDT_A1_B2_P3; host, virtual host and credentials come from CVB.
     */
    private fun C_SETxMQAddProduct(){
        var loMQConnection = CRabbitMQConnection().apply {
            tQueue = "RESADDPDT_" + CVB.tVB_AgnCode + "_" + CVB.tVB_BchCode + "_" + CVB.tVB_PosCode
            tUser = CVB.tVB_MasterRabbitMQUsr
            tPass = CVB.tVB_MasterRabbitMQPwd
            tHostIP = CVB.tVB_MasterRabbitMQSrv
            tVirtualHost = CVB.tVB_MasterRabbitMQVHost
        }

        CLog.C_WRIxLog(loMQConnection::class.java, 1,"C_SETxMQAddProduct \n Queue ${loMQConnection.tQueue} \n V-Host ${loMQConnection.tVirtualHost} \n IP ${loMQConnection.tHostIP}")
        // When a message arrives, the progress dialog is dismissed and the downloads are started
        // on the main thread; exceptions thrown while starting them are logged, not rethrown.
        oC_MqRecieveAddProduct = CMQAsyncReciveAddProduct(loMQConnection, object : CMQAsyncReciveAddProduct.MQAddProductListener {
            override fun getAddProduct(ptValue: String) {
                oC_DialogProgress!!.dismiss()
                activity!!.runOnUiThread {
                    try {
                        C_PRCxDownloadPdt(ptValue)

                    } catch (e: Exception) {
                        Log.d("failed", "getAddProduct: ${e}")
                    }

                }
            }
        })
        oC_MqRecieveAddProduct!!.execute()
    }

    /**
     * The touch-group download runs first, and only when it reports success does the price
     * download start, with a callback holding the queue message. A failed touch-group download
     * ends the chain with no further callback.
     */
    private fun C_PRCxDownloadPdt(poValue: String){
        try {
            var Listener = object :CDownloadToughGroup.cmlSendoRes {
                override fun C_GETxRespone(pbSuccess: Boolean) {
                    if (pbSuccess){
                        var Listener = C33AFChooseMenuPriceResultCallback(this@C33AFChooseMenu,poValue)
                        CDownloadPrice(Listener,context!!).execute()
                    }

                }
            }
            CDownloadToughGroup(Listener,context!!).execute()

        } catch (e: Exception) {
            Log.d("failed", "C_PRCxDownloadPdt: ${e}")
        }
    }

    /**
     * Posts ptJson to ptUrl off the main thread and hands the parsed reply to listener in
     * onPostExecute, or null when parsing throws. Progress is published as 25, 50, 75 and 100
     * across the steps.
     */
    internal class CAsyncAddproduct(val ptUrl: String,val ptJson: String,var listener : C33UploadProduct,var poCon: Context) : AsyncTask<Void, String, Void>() {
        var oC_DialogProgress : CDlgProgress ?= null
        var oRes : cmlUploadRes ?= null
        var oContext :Context = poCon
        var oC_CSP = CSP()
        override fun onPreExecute() {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext!!)
            oC_DialogProgress!!.settTitle(oContext!!.getString(R.string.t33uploadproduct))
            oC_DialogProgress!!.settMessage(oContext!!.getString(R.string.tcnProduct))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            var oLog      = oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
            oLog.info("Start Upload to API")
        }
        override fun doInBackground(vararg params: Void?): Void? {
            val oC_HttpCon: CHttpConnection = CHttpConnection()
            val res = oC_HttpCon.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson)
            publishProgress("25")
            val gson = Gson()
            publishProgress("50")
            val loRes: cmlUploadRes? = try { gson.fromJson(res, cmlUploadRes::class.java) } catch (e: Exception) { null }
            publishProgress("75")
            oRes = loRes
            var oLog      = oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
            oLog.info("API Respond")
            publishProgress("100")
            return null
        }

        /**
         * Each published value is a numeric string, so toInt() gets 25, 50, 75 or 100.
         */
        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            listener.C_GEToRespone(oRes)
        }

        interface C33UploadProduct{
            fun C_GEToRespone(oItem : cmlUploadRes?)
        }

    }

    /**
     * Fetches touch groups changed up to the current time for the agency. When rtCode is "001",
     * "1" or "800", it hands the JSON to CDownloadMaster for TCNMPdtTouchGrp and then runs the
     * price preparation step. It reports true or false to the listener.
     */
    class CDownloadToughGroup(poListenner: cmlSendoRes, poCon: Context) : AsyncTask<Void, Boolean, Boolean>() {

        //'Initial Variable
        var oListenner: cmlSendoRes = poListenner
        val oCSP = CSP()
        var oHttpCon: CHttpConnection = CHttpConnection()
        var oC_PrepareData = CPrepareData()

        //Counter
        var oCountDownLatch = CountDownLatch(2)

        //'GET Date & Time --> yyyy-MM-dd HH:mm:ss
        var tDatenow = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

        //URL API
        var tUrl = CVB.tVB_API2Master + "/Product/TouchGrp/Download?pdDate=" + tDatenow + "&ptAgnCode=" + CVB.tVB_AgnCode

        var oC_Con: Context = poCon
        val oC_DlgProgress: CDlgProgress = CDlgProgress(oC_Con)

        override fun onPreExecute() {
            super.onPreExecute()
            oC_DlgProgress.setCancelable(false)
            oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
            oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcntouchgroup))
            oC_DlgProgress.setnC_ProgressVal(0)
            oC_DlgProgress.setnC_Max(100)
            oC_DlgProgress.show()
        }

        /**
         * The latch counts down once after the response arrives and once before await, so await
         * returns at once on this thread. The catch path counts down twice, so await returns
         * whether the exception came before or after the first count, because counting past zero
         * has no effect.
         */
        override fun doInBackground(vararg params: Void?): Boolean {
            return try {
                val res = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
                oCountDownLatch.countDown()
                val jObjRes = JSONObject(res)

                // The three accepted rtCode values all count as success; any other code releases
                // the latch and returns false without touching the database.
                if (jObjRes.getString("rtCode") == "001" || jObjRes.getString("rtCode") == "1" || jObjRes.getString("rtCode") == "800") {

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(50)

                    val Dwn = CDownloadMaster()
                    Dwn.C_CALbProcDownload("TCNMPdtTouchGrp", jObjRes)

                    //'Prepare PDTPrice
                    oC_PrepareData.C_PRCxPreparePdtPrice()

                    oCountDownLatch.countDown()
                    oCountDownLatch.await()

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(100)
                    true
                } else {
                    oCountDownLatch.countDown()
                    oCountDownLatch.await()
                    false
                }


            } catch (e: Exception) {
                oCountDownLatch.countDown()
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                // The dialog is dismissed here and again in onPostExecute.
                oC_DlgProgress.dismiss()
                Log.d("Failed", "Download PRICE FROM : $e")
                false
            }
        }

        /**
         * doInBackground returns a Boolean on every path, so result!! holds; the listener runs
         * before the dialog is dismissed.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            oListenner.C_GETxRespone(result!!)
            oC_DlgProgress.dismiss()
        }

        interface cmlSendoRes {
            fun C_GETxRespone(pbSuccess: Boolean)
        }
    }

    /**
     * Follows the same steps as CDownloadToughGroup against the price endpoint, with only the date
     * as a parameter, and stores into TCNTPdtPrice4PDT before the price preparation step.
     */
    class CDownloadPrice(poListenner: cmlSendoRes, poCon: Context) : AsyncTask<Void, Boolean, Boolean>() {

        //'Initial Variable
        var oListenner: cmlSendoRes= poListenner
        val oCSP = CSP()
        var oHttpCon: CHttpConnection = CHttpConnection()
        var oC_PrepareData = CPrepareData()

        //Counter
        var oCountDownLatch = CountDownLatch(2)

        //'GET Date & Time --> yyyy-MM-dd HH:mm:ss
        var tDatenow = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

        //URL API
        var tUrl = CVB.tVB_API2Master + "/PdtPrice/Price4Pdt/Download?pdDate=" + tDatenow

        var oC_Con: Context = poCon
        val oC_DlgProgress: CDlgProgress = CDlgProgress(oC_Con)

        override fun onPreExecute() {
            super.onPreExecute()
            oC_DlgProgress.setCancelable(false)
            oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
            oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcnprice))
            oC_DlgProgress.setnC_ProgressVal(0)
            oC_DlgProgress.setnC_Max(100)
            oC_DlgProgress.show()
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            return try {
                val res = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
                oCountDownLatch.countDown()
                val jObjRes = JSONObject(res)

                if (jObjRes.getString("rtCode") == "001" || jObjRes.getString("rtCode") == "1" || jObjRes.getString("rtCode") == "800") {

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(50)

                    val Dwn = CDownloadMaster()
                    Dwn.C_CALbProcDownload("TCNTPdtPrice4PDT", jObjRes)

                    //'Prepare PDTPrice
                    oC_PrepareData.C_PRCxPreparePdtPrice()

                    oCountDownLatch.countDown()
                    oCountDownLatch.await()

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(100)
                    true
                } else {
                    oCountDownLatch.countDown()
                    oCountDownLatch.await()
                    false
                }


            } catch (e: Exception) {
                oCountDownLatch.countDown()
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                oC_DlgProgress.dismiss()
                Log.d("Failed", "Download PRICE FROM : $e")
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            oListenner.C_GETxRespone(result!!)
            oC_DlgProgress.dismiss()
        }

        interface cmlSendoRes {
            fun C_GETxRespone(pbSuccess: Boolean)
        }
    }

    /**
     * Follows the same steps against the product endpoint for the branch and agency, storing into
     * TCNMPdt and then running product preparation. When CVB.tVB_WahStaChkStk is "2", the
     * warehouse code is added to the request and C19Regis_Selling_Point().C_PRCxSyncValus("2")
     * runs after storing.
     */
    class CDownloadPdt(poListenner: cmlSendoRes, poCon: Context) : AsyncTask<Void, Boolean, Boolean>() {

        //'Initial Variable
        var oListenner: cmlSendoRes= poListenner
        val oCSP = CSP()
        var oHttpCon: CHttpConnection = CHttpConnection()
        var oC_PrepareData = CPrepareData()

        //Counter
        var oCountDownLatch = CountDownLatch(2)

        //'GET Date & Time --> yyyy-MM-dd HH:mm:ss
        var tDatenow = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

        //URL API
        var tUrl = CVB.tVB_API2Master + "/Product/Item/Download?pdDate=" + tDatenow + "&ptBchCode=" + CVB.tVB_BchCode + "&ptAgnCode=" + CVB.tVB_AgnCode

        var oC_Con: Context = poCon
        val oC_DlgProgress: CDlgProgress = CDlgProgress(oC_Con)

        override fun onPreExecute() {
            super.onPreExecute()
            oC_DlgProgress.setCancelable(false)
            oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
            oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcnProduct))
            oC_DlgProgress.setnC_ProgressVal(0)
            oC_DlgProgress.setnC_Max(100)
            oC_DlgProgress.show()
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            return try {
                // tUrl is extended in place; an AsyncTask instance executes only once, so the
                // parameter is added once.
                if (CVB.tVB_WahStaChkStk == "2") {
                    tUrl += "&ptWahCode=${CVB.tVB_WahCode}"
                }
                val res = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
                oCountDownLatch.countDown()
                val jObjRes = JSONObject(res)

                if (jObjRes.getString("rtCode") == "001" || jObjRes.getString("rtCode") == "1" || jObjRes.getString("rtCode") == "800") {

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(50)

                    val Dwn = CDownloadMaster()
                    Dwn.C_CALbProcDownload("TCNMPdt", jObjRes)

                    //'Prepare PDT
                    oC_PrepareData.C_PRCxPreparePdt()

                    //C_PRCxSyncValus
                    if(CVB.tVB_WahStaChkStk == "2"){
                        C19Regis_Selling_Point().C_PRCxSyncValus("2")
                    }

                    oCountDownLatch.countDown()
                    oCountDownLatch.await()

                    //'Update Progress DLG
                    oC_DlgProgress.setnC_ProgressVal(100)
                    true
                } else {
                    oCountDownLatch.countDown()
                    oCountDownLatch.await()
                    false
                }


            } catch (e: Exception) {
                oCountDownLatch.countDown()
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                oC_DlgProgress.dismiss()
                Log.d("Failed", "Download PDT FROM Notification: $e")
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            oListenner.C_GETxRespone(result!!)
            oC_DlgProgress.dismiss()
        }

        interface cmlSendoRes {
            fun C_GETxRespone(pbSuccess: Boolean)
        }
    }

    /**
     * Shows a cancellable warning with a custom title and logs the message at level 3.
     */
    internal fun C_ALTxMSG(ptMsg: String) {
        var oAlertDialog: AlertDialog.Builder? = null

        oAlertDialog = AlertDialog.Builder(context)

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.wcn_custom_title, null)
        val title = v.findViewById<View>(R.id.otvCNTitile) as TextView
        title.text = context!!.getString(R.string.wcnwaning)
        oAlertDialog.setCustomTitle(v)

        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        oAlertDialog.setCancelable(true)


        // Only Accept reloads the list and rebuilds the view; dismissing the dialog with back or
        // an outside touch does neither.
        oAlertDialog.setPositiveButton(context!!.getString(R.string.wcnAccept)) { dialog, which ->
            C_GETxListOfMenu(tC_MenuName)
            dialog.cancel()
            // detach and attach tear the view down and rebuild it. This runs onViewCreated and
            // onResume again, which reset the header and open a new queue subscription.
            fragmentManager!!.beginTransaction().detach(this).attach(this).commit()
        }
        oAlertDialog.create().show()
    }
}

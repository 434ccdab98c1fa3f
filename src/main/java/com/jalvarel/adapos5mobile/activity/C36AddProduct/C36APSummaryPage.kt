/*
 * Lists the products staged in the local TMP tables and lets the user add, edit, delete, select
 * and upload them to the master API. Uploads go out in batches of CVB.nVB_MaxToUpPdt. Replies
 * arrive on a per-POS RabbitMQ queue, and once every batch has answered, price and then product
 * data are downloaded. The companion list aoProductTemp feeds the list view, the check-all box,
 * the delete dialog and the upload, while nC_UploadTime and nC_Count track batches awaiting a
 * reply and batches not yet posted. onViewCreated must build the dialogs before the list is loaded
 * and the MQ listener is opened. The top-level functions ask the server for row counts and then
 * download a table page by page.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AddProduct_Adapter
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncReciveAddProduct
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.AddProduct.CUploadProduct
import com.jalvarel.adapos5mobile.model.AddProduct.cmlImgPdt
import com.jalvarel.adapos5mobile.model.AddProduct.cmlMqRetrun
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdt
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtBar
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtCostAvg
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdtPackSize
import com.jalvarel.adapos5mobile.model.AddProduct.cmlPdt_L
import com.jalvarel.adapos5mobile.model.AddProduct.cmlUploadRes
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.model.cmlGetpathImg
import com.jalvarel.adapos5mobile.model.cmlUploadimg
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlDownloadPdt
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPdtItemDwn
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPriceRowDwn
import org.json.JSONException
import org.json.JSONObject

/**
 * Uses the shared header layout and one determinate progress dialog for the whole upload, and is
 * rebuilt from scratch by detach/attach after alerts and deletes.
 */
class C36APSummaryPage : Fragment() {

    companion object {
        /**
         * Read and cleared in onResume: when true, resuming the fragment starts exactly one upload
         * of the checked products.
         */
        var onUploadPass: Boolean = false
        /**
         * Rows shown in the list, loaded by C_GETxListOfMenu, where IsCheck "1" marks a selected
         * row. It lives in the companion, so it outlives the fragment's view, and initProcess, the
         * check-all box and the delete dialog dereference it with !! only after C_GETxListOfMenu
         * has assigned it.
         */
        var aoProductTemp: List<cmlAddproductTemp>? = null
        // Products kept in memory by C36APAddPdtPage's offline save.
        var aoTempOffline = ArrayList<cmlAddproductTemp>()
        var tTmpPun = ""
        var tTmpTcg = ""
        /**
         * Companion flag, so once C_PRCxLoadUnit has started the unit sync and cleared it, later
         * views of this page skip that sync.
         */
        var bLoadUnit = true
    }

    /**
     * Number of batches still waiting for an MQ reply. It is set from the checked count in
     * C_UPDxUploadData, lowered by each reply, and when it reaches zero the download starts. It is
     * also the denominator of the progress percentage.
     */
    var nC_UploadTime = 0
    /**
     * Batches computed but not yet posted. Each post lowers it, so a value above zero after the
     * loop means a final partial batch is still to be sent.
     */
    var nC_Count: Int = 0
    /**
     * Assigned on the UI thread only after a post is answered with rtCode "1", and cancelled by
     * each MQ reply.
     */
    lateinit var oTimer: CountDownTimer
    /**
     * Count of rows with IsCheck "1" when the upload starts, and the base for the batch count.
     */
    var nC_MaxSize = 0

    /**
     * Built by C_SETLoading and dismissed once the batching loop in C_UPDxUploadData ends.
     */
    private var odlLoadingData : Dialog? = null

    /**
     * Holds the current image's content while its upload thread runs. The main thread waits on a
     * latch meanwhile, so the field does not change under the thread.
     */
    var tC_ImgBase64 = ""
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Set in initView. An image name N that does not start with '#' is read from storageDir/N.png.
     */
    var storageDir: String = ""
    var oC_CSP = CSP()
    var oC_DialogProgress: CDlgProgress? = null

    /**
     * Collects one parsed MQ reply per batch until all batches have answered, then it is handed to
     * C_PRCxDownloadPdt. It is cleared when the price download fails.
     */
    var aoDataRes: ArrayList<cmlMqRetrun> = ArrayList()

    /**
     * lateinit, created in C_SETxMQAddProduct, so onDestroyView checks isInitialized before
     * touching its channel.
     */
    lateinit var oC_MqRecieveAddProduct: CMQAsyncReciveAddProduct

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w36_ap_summer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates oC_DialogProgress and storageDir, which the
        // actions and the upload use.
        initView()
        initAction()
        initProcess()

    }

    override fun onResume() {
        super.onResume()

        // Consumes the flag before uploading, so a second resume does not start another upload.
        if(onUploadPass){
            onUploadPass = false
            C_UPDxUploadPdt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Aborting the RabbitMQ channel does network I/O, which Android forbids on the main
            // thread, so it runs on a throwaway thread.
            Thread(Runnable {
                // The listener is missing if the view is destroyed before initProcess ran, and the
                // channel may be null, so both are guarded.
                if (::oC_MqRecieveAddProduct.isInitialized) oC_MqRecieveAddProduct.oC_MQChannel?.abort()
            }).start()
        } catch (e: Exception){

        }
    }

    /**
     * Adapts the shared header to this page: back icon, title, and hidden search, center and check
     * buttons. It also prepares the progress dialog as a non-cancelable 0–100 bar for the batch
     * percentage.
     */
    private fun initView() {
        view!!.findViewById<ImageButton>(R.id.oibCNLeft)!!
            .setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<TextView>(R.id.otvCNHead)!!.text = context!!.getString(R.string.tpdtDetail)
        view!!.findViewById<TextView>(R.id.otvCNHead)!!.visibility = View.VISIBLE
        view!!.findViewById<EditText>(R.id.oetCNSearch)!!.visibility = View.GONE
        view!!.findViewById<ImageButton>(R.id.oibCNCenter)!!.visibility = View.GONE
        view!!.findViewById<ImageButton>(R.id.oibCNChk)!!.visibility = View.GONE
        oC_DialogProgress = CDlgProgress(context!!)
        oC_DialogProgress!!.settTitle(context!!.getString(R.string.t33procress))
        oC_DialogProgress!!.settMessage(context!!.getString(R.string.t33addproduct))
        oC_DialogProgress!!.setnC_Max(100)
        oC_DialogProgress!!.C_SETxIndeterminate(false)
        oC_DialogProgress!!.setCancelable(false)
        // Public Documents folder plus a fixed subpath. Image names stored in TMPMImgPdt resolve
        // to PNG files here.
        storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS).path + "/Jalvarel/AdaImage/Product"

        view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true

    }

    private fun initAction() {
        view!!.findViewById<FloatingActionButton>(R.id.ofa36plus).setOnClickListener {
            // Counts staged products with COUNT wrapped in IFNULL, so an empty table yields 0
            // rather than null.
            val oQuaryData = "SELECT IFNULL(COUNT(FNPdtID),0) AS COUNT FROM TMPMPdt"
            var odcData =  CVB.oVB_AdaDB.get(oQuaryData)
            var nCount = if (odcData.count > 0) {
                odcData.moveToFirst()
                odcData.getInt(odcData.getColumnIndex("COUNT"))
            } else {
                0
            }
            // nCount > max-1 is the same as nCount >= max. For example, with CVB.nVB_MaxToAddPdt =
            // 50, a 49th product can still be added but a 50-row table blocks adding and offers an
            // upload instead.
            if(nCount > (CVB.nVB_MaxToAddPdt-1)){
                C_ALTxMSG(getString(R.string.tuploadlimit),true)
            }else{
                // Passes no product, unlike the list tap, which passes the tapped row. The page
                // replaces the content frame and is put on the back stack so back returns here.
                val fragment = C36APAddPdtPage(null,getString(R.string.t33addproduct),FragmentPassingListener(this))
                fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, fragment)
                    .addToBackStack(null)
                    .commit()
            }

        }

        view!!.findViewById<Button>(R.id.ocm36uploaddata).setOnClickListener {
            C_UPDxUploadPdt()
        }


        view!!.findViewById<ImageButton>(R.id.oibCNLeft)!!.setOnClickListener {
            fragmentManager!!.popBackStack()
        }


        // Marks every row checked or unchecked, rebuilds the list and relabels the button as
        // upload(checked/total). For example, with 5 rows all unchecked it shows (0/5).
        view!!.findViewById<CheckBox>(R.id.ocb36chkAll).onCheckedChange { buttonView, isChecked ->
            if(aoProductTemp!!.isNotEmpty()){
                aoProductTemp!!.forEach {
                    it.IsCheck = if(isChecked) "1" else "0"
                }
                // A new adapter is built so the rows redraw with the changed IsCheck values.
                C_RCVxProductRecycleView()
                view!!.findViewById<Button>(R.id.ocm36uploaddata).text =
                    "${context!!.getString(R.string.t33upload)}(${aoProductTemp?.count { it.`IsCheck` == "1" } ?: "0"}/${aoProductTemp?.size ?: "0"})"
                view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
                view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 1F
            }else {
                view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = false
                view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 0.5F
            }
        }


    }

    /**
     * The list is loaded first because the label and the size check below use aoProductTemp with
     * !!.
     */
    private fun initProcess(){
        C_GETxListOfMenu()
        // Opens the reply listener whenever the view is created, since onDestroyView aborts the
        // previous channel.
        C_SETxMQAddProduct()
        if(bLoadUnit){
            // Runs the unit sync only until it has been started once, see bLoadUnit.
            C_PRCxLoadUnit()
        }
        // The loading dialog must exist before C_ALTxMSGBeforeCheck or the upload loop touch
        // odlLoadingData.
        C_SETLoading()
        view!!.findViewById<Button>(R.id.ocm36uploaddata).text =
            "${context!!.getString(R.string.t33upload)}(${aoProductTemp?.count { it.`IsCheck` == "1" } ?: "0"}/${aoProductTemp?.size ?: "0"})"
        if (aoProductTemp!!.size > 0) {
            view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
            view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 1F
        } else {
            view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = false
            view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 0.5F
        }
        // If this changes the box's state, its listener marks every row checked and enables the
        // button.
        view!!.findViewById<CheckBox>(R.id.ocb36chkAll).isChecked = true


    }

    // Call for upload data to cn.
    private fun C_UPDxUploadData() {

        // Runs on the caller's thread. For each checked row it reads that product's rows from six
        // TMP tables and uploads its images one at a time. It collects everything into shared
        // lists and posts a batch whenever the list index reaches a multiple of
        // CVB.nVB_MaxToUpPdt, then posts what is left after the loop.
        var aImgPdt      = ArrayList<cmlImgPdt>()

        var uploadProduct = CUploadProduct()
        var paPdt = ArrayList<cmlPdt>()
        var paPdtLng = ArrayList<cmlPdt_L>()
        var paPdtBar = ArrayList<cmlPdtBar>()
        var paPdtCostAvg = ArrayList<cmlPdtCostAvg>()
        var paPdtPackSize = ArrayList<cmlPdtPackSize>()

        var CImage = ArrayList<cmlImgPdt>()
        var gson = Gson()

            oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                .info("Start Upload Product")
            // The batch count is a ceiling division. For example, with 23 checked and
            // nVB_MaxToUpPdt = 10, 23/10 = 2, the remainder of 3 adds one, giving 3 batches, and
            // nC_Count starts at 3.
            nC_MaxSize = aoProductTemp!!.filter {  it.IsCheck == "1"}.size
            nC_UploadTime = nC_MaxSize / CVB.nVB_MaxToUpPdt
            // Check remaider > zero.
            Log.d("testDiv", "C_UPDxUploadData: ${nC_MaxSize % CVB.nVB_MaxToUpPdt}")
            if (nC_MaxSize % CVB.nVB_MaxToUpPdt != 0) {
                nC_UploadTime++
            }
            // Set count for Close loading.
            nC_Count = nC_UploadTime

            if(nC_MaxSize > 0) {
                // Walks every list position, not just checked rows. Unchecked rows add nothing but
                // still advance nIndex, which decides batch boundaries.
                for (nIndex in 0 until aoProductTemp!!.size) {

                    if (aoProductTemp!![nIndex].IsCheck == "1") {

                        var tC_QuaryTMPMPdt = """
                                SELECT * FROM TMPMPdt WHERE FNPdtID = ${aoProductTemp!![nIndex].FNPdtID} 
                            """.trimIndent()
                        // Product IDs are spliced straight into each query, and each table's rows
                        // for that product are read separately.
                        val tC_TMPMPdt = oC_AdaDB.getAll(cmlPdt::class.java, tC_QuaryTMPMPdt)

                        var tC_QuaryTMPMPdt_L = """
                                 SELECT * FROM TMPMPdt_L WHERE FNPdtID = ${aoProductTemp!![nIndex].FNPdtID} 
                            """.trimIndent()
                        val tC_TMPMPdt_L = oC_AdaDB.getAll(cmlPdt_L::class.java, tC_QuaryTMPMPdt_L)

                        var tC_QuaryTMPMPdtBar = """
                                SELECT * FROM TMPMPdtBar WHERE FNPdtID = '${aoProductTemp!![nIndex].FNPdtID}' 
                            """.trimIndent()

                        val tC_TMPMPdtBar = oC_AdaDB.getAll(cmlPdtBar::class.java, tC_QuaryTMPMPdtBar)

                        var tC_QuaryTMPMPdtCostAvg = """
                                SELECT * FROM TMPMPdtCostAvg WHERE FNPdtID = ${aoProductTemp!![nIndex].FNPdtID}
                            """.trimIndent()

                        val tC_TMPMPdtCostAvg = oC_AdaDB.getAll(cmlPdtCostAvg::class.java, tC_QuaryTMPMPdtCostAvg)

                        // Keeps a pack size only when its retail price differs from the synced
                        // price for the same product code and unit, treating null as 0, or when
                        // FTPszStaUpd is 1. Unchanged prices are not resent.
                        var tC_QuaryTMPMPdtPackSize = """
                                SELECT PPS.* FROM TMPMPdtPackSize PPS LEFT 
                                JOIN TPSTPdtPrice PRI ON PRI.FTPdtCode = PPS.FTPdtCode
                                AND PRI.FTPunCode = PPS.FTPunCode 
                                WHERE  (PPS.FNPdtID = ${aoProductTemp!![nIndex].FNPdtID} AND IFNULL(PPS.FCPdtPriceRet,0) != IFNULL(PRI.FCPdtPrice,0))
                                OR (PPS.FNPdtID= ${aoProductTemp!![nIndex].FNPdtID} AND PPS.FTPszStaUpd = 1)
                            """.trimIndent()

                        val tC_TMPMPdtPackSize = oC_AdaDB.getAll(cmlPdtPackSize::class.java, tC_QuaryTMPMPdtPackSize)

                        var tC_QuaryTMPMPdtPackImgPdt = """
                                SELECT * FROM TMPMImgPdt WHERE FTImgRefID = ${aoProductTemp!![nIndex].FNPdtID}
                            """.trimIndent()

                        val tC_TMPMImgPdt = oC_AdaDB.getAll(cmlImgPdt::class.java, tC_QuaryTMPMPdtPackImgPdt)

                        oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                            .info("Get Data Product")

                        // A product without images skips straight to adding its table rows.
                        if(tC_TMPMImgPdt.size > 0){

                            for (oItem in tC_TMPMImgPdt) {

                                oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                                    .info("Get Image Product")

                                var imgPdt = cmlImgPdt()

                                // Any failure, including an empty name where [0] throws, leaves
                                // the content as an empty string instead of stopping the upload.
                                tC_ImgBase64 = try {
                                    // A value starting with '#' is sent as stored; anything else
                                    // is treated as a file name and read from disk.
                                    if (oItem.fTImgObj[0] == '#') {
                                        CLog.C_WRIxLog(
                                            this.javaClass,
                                            1,
                                            "C_CONoImageToBase64 obj" + oItem.fTImgObj
                                        )
                                        oItem.fTImgObj;
                                    } else {
                                        CLog.C_WRIxLog(
                                            this.javaClass,
                                            1,
                                            "C_CONoImageToBase64 img" + storageDir + "/" + oItem.fTImgObj + ".png"
                                        )
                                        oC_CSP.C_CONoImageToBase64(storageDir + "/" + oItem.fTImgObj + ".png")
                                    }
                                } catch (e: Exception) {
                                    CLog.C_WRIxLog(
                                        this.javaClass,
                                        3,
                                        "C_CONoImageToBase64 " + e + " : " + storageDir + "/" + oItem.fTImgObj + ".png"
                                    )

                                    ""
                                }
                                // With no file API configured, the image content itself goes into
                                // the batch.
                                if(CVB.tVB_Api2CNFile != ""){
                                    oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                                        .info("Start Upload Image To CN")
                                    // The HTTP call must not run on the main thread, so it runs on
                                    // a new thread and this latch makes the loop wait for it.
                                    // Every shown path counts the latch down exactly once.
                                    val uploadSuccess = CountDownLatch(1)
                                    Thread(
                                        Runnable {
                                            var oHttp = CHttpConnection()
                                            var oUpImage = cmlUploadimg()
                                            var oGson = Gson()
                                            oUpImage.ptImgBase64 = tC_ImgBase64
                                            oUpImage.ptRef1 = CVB.tVB_AgnCode
                                            oUpImage.ptRef2 = ""
                                            oUpImage.ptCheckSum = ""

                                            val tJsonLog = oGson.toJson(oUpImage)
                                            try {
                                                Log.d("Upimage", tJsonLog)
                                                var oPathImage = oGson.fromJson<cmlGetpathImg>(
                                                    oHttp.C_CALtPostJsonFromUrlHttps(CVB.tVB_Api2CNFile+"/Upload/Image", tJsonLog),
                                                    cmlGetpathImg::class.java)
                                                Log.d("Upimage", oPathImage.rtData)
                                                Log.d("Upimage", oPathImage.rtCode)
                                                // Only rtCode "001" swaps the content for the
                                                // server's returned rtData; any other code or an
                                                // exception keeps the content itself.
                                                if(oPathImage.rtCode == "001"){
                                                    imgPdt.fTImgObj = oPathImage.rtData
                                                    uploadSuccess.countDown()
                                                }else{
                                                    imgPdt.fTImgObj = tC_ImgBase64

                                                    uploadSuccess.countDown()
                                                }
                                                oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                                                    .info("End Upload Image To CN")
                                            }catch (e :Exception){
                                                imgPdt.fTImgObj = tC_ImgBase64
                                                uploadSuccess.countDown()
                                            }

                                        }
                                    ).start()
                                    uploadSuccess.await()
                                }else{
                                    imgPdt.fTImgObj = tC_ImgBase64
                                }
                                // The remaining image fields are copied unchanged from the staged
                                // row.
                                imgPdt.fNImgID = oItem.fNImgID

                                imgPdt.fDCreateOn = oItem.fDCreateOn
                                imgPdt.fDLastUpdOn = oItem.fDLastUpdOn
                                imgPdt.fNImgSeq = oItem.fNImgSeq
                                imgPdt.fTCreateBy = oItem.fTCreateBy
                                imgPdt.fTImgKey = oItem.fTImgKey
                                imgPdt.fTImgRefID = oItem.fTImgRefID
                                imgPdt.fTImgTable = oItem.fTImgTable
                                imgPdt.fTLastUpdBy = oItem.fTLastUpdBy

                                aImgPdt.add(imgPdt)
                            }
                        }


                        // Rows accumulate across products until the next batch post clears them.
                        paPdt.addAll(tC_TMPMPdt)
                        paPdtLng.addAll(tC_TMPMPdt_L)
                        paPdtBar.addAll(tC_TMPMPdtBar)
                        paPdtCostAvg.addAll(tC_TMPMPdtCostAvg)
                        paPdtPackSize.addAll(tC_TMPMPdtPackSize)
                        CImage.addAll(aImgPdt)
                        // Cleared per product because this product's images have already been
                        // moved into CImage.
                        aImgPdt.clear()

                    }
                    // Counted down on both branches before await, so await returns at once and the
                    // asynchronous post is not waited for.
                    var latch = CountDownLatch(1)

                    // The check runs after the current row was added. With nVB_MaxToUpPdt = 10 the
                    // first post happens at index 10 and carries positions 0 to 10, the next at
                    // index 20.
                    if (nIndex % CVB.nVB_MaxToUpPdt == 0 && nIndex > 0) {
                        uploadProduct.ptPosCode     = CVB.tVB_PosCode
                        uploadProduct.ptBchCode     = CVB.tVB_BchCode
                        uploadProduct.ptAgnCode     = CVB.tVB_AgnCode
                        uploadProduct.paPdt         = paPdt
                        uploadProduct.paPdtLng      = paPdtLng
                        uploadProduct.paPdtBar      = paPdtBar
                        uploadProduct.paPdtCostAvg  = paPdtCostAvg
                        uploadProduct.paPdtPackSize = paPdtPackSize
                        uploadProduct.paImgPdt      = CImage

                        oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                            .info("Start Gen Json Upload")
                        // uploadProduct holds the same list objects that are cleared below, so the
                        // JSON has to be produced before the clear.
                        val tJson = gson.toJson(uploadProduct)
                        val tCleanJson = tJson.replace("[\\p{Cf}]", "")
                        val itemWithoutCf = tJson.replace("\u200b", "")
                        CLog.C_WRIxLog(
                            this.javaClass,
                            1,
                            "Log json add product :" + tJson
                        )

                        Log.d("test","onClick: $tJson")

                        // Empties the shared lists so the next batch starts fresh; uploadProduct
                        // is reused for it.
                        paPdt.clear()
                        paPdtLng.clear()
                        paPdtBar.clear()
                        paPdtCostAvg.clear()
                        paPdtPackSize.clear()
                        CImage.clear()
                        // One fewer batch left to post, which also drives the progress value in
                        // the response callback.
                        nC_Count-=1

                        oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0)
                            .info("End Gen Json Upload")

                        // Batches go to the master API, while images went to the file API.
                        var ptURL = CVB.tVB_API2Master+"/Product/Upload/AddProduct"
                        var tRes = object : C33AFChooseMenu.CAsyncAddproduct.C33UploadProduct {
                            override fun C_GEToRespone(oItem: cmlUploadRes?) {
                                if(oItem?.rtCode != null){
                                    // Percentage of batches posted. For example, with 3 batches
                                    // and nC_Count already at 2, (3-2)*100/3 = 33.
                                    oC_DialogProgress!!.setnC_ProgressVal((nC_UploadTime - nC_Count) * 100 / nC_UploadTime)
                                    // rtCode "1" only acknowledges the post; the real result comes
                                    // later on the MQ queue, so a timer is started to wait for it.
                                    if(oItem?.rtCode == "1"){
                                        activity!!.runOnUiThread {
                                            oTimer = UploadProgressTimer(this@C36APSummaryPage)
                                            oTimer.start()
                                        }
                                    }else{
                                        // A rejected or unreadable response ends the upload: the
                                        // dialog closes, the button is re-enabled, and the alert's
                                        // OK reloads the list.
                                        oC_DialogProgress!!.dismiss()
                                        view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
                                        C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                                    }
                                }else{
                                    oC_DialogProgress!!.dismiss()
                                    view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
                                    C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                                }

                            }
                        }
                        var oUPASync =
                            C33AFChooseMenu.CAsyncAddproduct(ptURL, tJson, tRes, context!!)
                        // Sent asynchronously, so the loop moves on to the next products without
                        // waiting for the answer.
                        oUPASync.execute()
                        latch.countDown()
                    }else{
                        latch.countDown()
                    }
                    latch.await()

                }


                // Closes the loading dialog that C_ALTxMSGBeforeCheck may have shown.
                odlLoadingData?.dismiss()
                odlLoadingData?.cancel()

             // nC_Count above zero means fewer batches were posted than computed, so the remaining
             // rows form the last batch.
             if(nC_Count > 0) {
                 uploadProduct.ptPosCode     = CVB.tVB_PosCode
                 uploadProduct.ptBchCode     = CVB.tVB_BchCode
                 uploadProduct.ptAgnCode     = CVB.tVB_AgnCode
                 uploadProduct.paPdt         = paPdt
                 uploadProduct.paPdtLng      = paPdtLng
                 uploadProduct.paPdtBar      = paPdtBar
                 uploadProduct.paPdtCostAvg  = paPdtCostAvg
                 uploadProduct.paPdtPackSize = paPdtPackSize
                 uploadProduct.paImgPdt      = CImage

                 val tJson = gson.toJson(uploadProduct)
                 val tCleanJson = tJson.replace("[\\p{Cf}]", "")
                 val itemWithoutCf = tJson.replace("\u200b", "")
                 oC_CSP.C_WRIoLog4J(javaClass, 0).info(tJson)
                 CLog.C_WRIxLog(
                     this.javaClass,
                     1,
                     "Log json add product :" + tJson
                 )

                 Log.d("test","onClick: $tJson")
                 paPdt.clear()
                 paPdtLng.clear()
                 paPdtBar.clear()
                 paPdtCostAvg.clear()
                 paPdtPackSize.clear()
                 CImage.clear()
                 // Reaching 0 here means every computed batch has been posted.
                 nC_Count-=1
                 var ptURL = CVB.tVB_API2Master+"/Product/Upload/AddProduct"
                 var tRes = object : C33AFChooseMenu.CAsyncAddproduct.C33UploadProduct {
                     override fun C_GEToRespone(oItem: cmlUploadRes?) {
                         if(oItem?.rtCode != null){
                             // The last batch sets progress to 100 and starts a different timer
                             // from the earlier batches.
                             oC_DialogProgress!!.setnC_ProgressVal(100)
                             if(oItem?.rtCode == "1"){
                                 activity!!.runOnUiThread {
                                     // Started on the UI thread, and cancelled by the next MQ
                                     // reply.
                                     oTimer = UploadRetryTimer(this@C36APSummaryPage)
                                     oTimer.start()
                                 }
                             }else{
                                 C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                             }
                         }else{
                             C_ALTxMSG(getString(R.string.tcnaddproductnotsuccess))
                         }

                     }
                 }
                 var oUPASync = C33AFChooseMenu.CAsyncAddproduct(ptURL, tJson,tRes, context!!)
                 oUPASync.execute()
             }

            }
    }

    /**
     * Reloads aoProductTemp from the staged tables: product name, touch-group name ('' when there
     * is no group via LEFT JOIN), oldest first, with every row preset to IsCheck 1.
     */
    fun C_GETxListOfMenu() {

        var oVB_AdaDB = CVB.oVB_AdaDB


        // FTBarCode is the constant 0 and IsCheck the constant 1 in every row returned.
        val tRABQuary = """SELECT PDT.FNPdtID as FNPdtID, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn,0 AS FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck
FROM TMPMPdt PDT 
INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID
LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode
ORDER BY PDT.FDCreateOn ASC"""

        aoProductTemp = ArrayList()
        aoProductTemp = oVB_AdaDB.getAll(cmlAddproductTemp::class.java, tRABQuary)
        // With an empty result, or when called without a view, the list and the button label are
        // left as they were.
        if (aoProductTemp != null && aoProductTemp!!.size > 0 && view != null) {
            C_RCVxProductRecycleView()
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.let {
                it.text =
                    "${context!!.getString(R.string.t33upload)}(${aoProductTemp?.count { it.`IsCheck` == "1" } ?: "0"}/${aoProductTemp?.size ?: "0"})"
            }
        }
    }


    /**
     * Enables the upload button only when there are rows, then rebuilds the layout manager and
     * adapter on every call. It finishes by refreshing the upload(checked/total) label.
     */
    private fun C_RCVxProductRecycleView() {
        if (!aoProductTemp!!.isEmpty()){
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.isEnabled = true
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.alpha = 1F
        }else {
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.isEnabled = false
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.alpha = 0.5F
        }
        view!!.findViewById<RecyclerView>(R.id.orv36SPMainRV)?.apply {
                this.layoutManager = LinearLayoutManager(this@C36APSummaryPage.context)
        }
        view!!.findViewById<RecyclerView>(R.id.orv36SPMainRV)?.setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.orv36SPMainRV)?.apply {
            // The adapter reports taps, delete requests, reload requests and checkbox changes back
            // through these callbacks.
            this.adapter = C33AddProduct_Adapter(this@C36APSummaryPage.context!!, object : C33AddProduct_Adapter.cmlAddProductItem {
                override fun C_GEToProductItem(poItem: cmlAddproductTemp) {
                    // Opens the add page with the tapped row so it can be edited, on the back
                    // stack.
                    val fragment = C36APAddPdtPage(poItem,getString(R.string.t33addproduct),ProductPassingListener(this@C36APSummaryPage))
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, fragment)
                        .addToBackStack(null)
                        .commit()
                }
                // Asks for confirmation first; the rows are only deleted if the dialog's OK is
                // pressed.
                override fun onDelete(pnPosition: Int) {
                    C_ALTxMSG(this@C36APSummaryPage.context!!.getString(R.string.tcnDelpdt), this@C36APSummaryPage.context!!.getString(R.string.wcnwaning),pnPosition)
                }

                override fun onRecreate() {
                    C_GETxListOfMenu()
                }

                // Only the label and button state change, because the adapter has already updated
                // the row's IsCheck.
                override fun onCheckChange() {
                    view!!.findViewById<Button>(R.id.ocm36uploaddata).text =
                        "${this@C36APSummaryPage.context!!.getString(R.string.t33upload)}(${aoProductTemp?.count { it.`IsCheck` == "1" } ?: "0"}/${aoProductTemp?.size ?: "0"})"

                    if (aoProductTemp!!.isNotEmpty()){
                        view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
                        view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 1F
                    }else{
                        view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = false
                        view!!.findViewById<Button>(R.id.ocm36uploaddata).alpha = 0.5F
                    }
                }


            })
        }
        // Shows how many rows are checked out of all rows, for example (2/4).
        view!!.findViewById<Button>(R.id.ocm36uploaddata)?.let {
            it.text =
                "${context!!.getString(R.string.t33upload)}(${aoProductTemp?.count { it.`IsCheck` == "1" } ?: "0"}/${aoProductTemp?.size ?: "0"})"
        }

    }


    /**
     * Disables the button before the dialog shows so a second tap cannot start a parallel upload.
     * It does nothing when the list was never loaded.
     */
    private fun C_UPDxUploadPdt() {
        if (aoProductTemp != null) {
            view!!.findViewById<Button>(R.id.ocm36uploaddata)?.isEnabled = false
            oC_DialogProgress!!.show()
            C_UPDxUploadData()
        }
    }

    // set MQ
    private fun C_SETxMQAddProduct(){
        // Set RabbitMQ connection
        val oCRabbitMQConnection = CRabbitMQConnection()
        // The queue name combines agency, branch and POS codes, so each device only receives
        // replies for its own uploads.
        oCRabbitMQConnection.tQueue = "RESADDPDT_${CVB.tVB_AgnCode}_${CVB.tVB_BchCode}_${CVB.tVB_PosCode}"
        // Login Info

        oCRabbitMQConnection.tUser        = CVB.tVB_MasterRabbitMQUsr
        oCRabbitMQConnection.tPass        = CVB.tVB_MasterRabbitMQPwd
        oCRabbitMQConnection.tHostIP      = CVB.tVB_MasterRabbitMQSrv
        oCRabbitMQConnection.tVirtualHost = CVB.tVB_MasterRabbitMQVHost

        CLog.C_WRIxLog(
            oCRabbitMQConnection.javaClass,
            1,
            "C_SETxMQAddProduct \n" +
                    " Queue ${oCRabbitMQConnection.tQueue} \n" +
                    " V-Host ${oCRabbitMQConnection.tVirtualHost} \n" +
                    " IP ${oCRabbitMQConnection.tHostIP}"
        )

        // Replies are handled on the UI thread because the handler touches the timer, the dialog
        // and the button.
        oC_MqRecieveAddProduct =  CMQAsyncReciveAddProduct(oCRabbitMQConnection, object : CMQAsyncReciveAddProduct.MQAddProductListener{
            override fun getAddProduct(ptValue: String) {
                activity!!.runOnUiThread {
                    try {
                        // Undoes escaping in the payload. For example, {\"a\":\"[1]\"} becomes
                        // {"a":"[1]"} after backslashes are dropped, then {"a":[1]} once the
                        // quoted brackets are unwrapped, so the array parses as a list.
                        val tCleanJson: String = ptValue
                            .replace("\\","")
                            .replace("\"[","[")
                            .replace("]\"","]")
                        val retrun = Gson().fromJson(tCleanJson, cmlMqRetrun::class.java)
                        // A reply means the batch finished, so its wait timer is stopped before
                        // counting the batch as done.
                        oTimer.cancel()
                        // One batch answered; for example, 3 pending becomes 2.
                        nC_UploadTime -= 1
                        aoDataRes.add(retrun)
                        // Only the last reply starts the download, with all collected replies.
                        if (nC_UploadTime == 0) {
                            C_PRCxDownloadPdt(aoDataRes)
                            oC_DialogProgress!!.dismiss()
                            view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
                        }
                    }catch (e: Exception){
                        Log.d("failed","getAddProduct: $e")
                    }
                }
            }
        })
        // Starts listening; onDestroyView aborts this channel.
        oC_MqRecieveAddProduct.execute()
    }

    // Download data form add product sync
    fun C_PRCxDownloadPdt (poData : ArrayList<cmlMqRetrun>){
        // Downloads prices first; only when that succeeds does it download products, passing the
        // MQ replies along. A failed price download shows an alert and drops the collected
        // replies.
        try {
            var oCResponePrice = object : CDownloadPrice.cmlSendoRes{
                override fun C_GETxRespone(pbSuccess: Boolean) {
                    if(pbSuccess){
                        var iCDownloadPdt = DownloadResponseListener(this@C36APSummaryPage, poData)
                        CDownloadPdt(iCDownloadPdt, context!!).execute()
                    }else{
                        C_ALTxMSG(getString(R.string.wcndownloadfail))
                        aoDataRes.clear()
                    }
                }
            }
            CDownloadPrice(oCResponePrice, context!!).execute()

        }catch (e: Exception){
            Log.d("failed","C_PRCxDownloadPdt: $e")
        }

    }




    /**
     * Warning alert whose OK reloads the list and then rebuilds this fragment. The rebuild re-runs
     * onViewCreated, which re-reads the tables and reopens the MQ listener.
     */
    fun C_ALTxMSG(ptMsg: String) {
        var oABDAlert = AlertDialog.Builder(context)
        var tView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        tView.findViewById<TextView>(R.id.text_title).text = context!!.getString(R.string.wcnwaning)
        oABDAlert.setCustomTitle(tView)
        oABDAlert.setMessage(ptMsg)


        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg")

        oABDAlert.setCancelable(true)
        oABDAlert.setPositiveButton(
            context!!.getString(R.string.wcnAccept)
        ) { dialog, id ->

            C_GETxListOfMenu()

            dialog.cancel()
            val fm = fragmentManager!!
            val ft = fm.beginTransaction()
            // detach destroys the view, which aborts the MQ channel, and attach recreates it
            // through onCreateView and onViewCreated.
            ft.detach(this).attach(this).commit()
        }

        var oCDialog = oABDAlert.create()
        oCDialog.show()

    }

    /**
     * Used when the add limit is reached: OK starts an upload of the checked rows instead of
     * reloading.
     */
    private fun C_ALTxMSG(ptMsg: String,onUpload : Boolean) {
        var oABDAlert = AlertDialog.Builder(context)
        var tView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        tView.findViewById<TextView>(R.id.text_title).text = context!!.getString(R.string.wcnwaning)
        oABDAlert.setCustomTitle(tView)
        oABDAlert.setMessage(ptMsg)


        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg")

        oABDAlert.setCancelable(true)
        oABDAlert.setPositiveButton(
            context!!.getString(R.string.wcnAccept)
        ) { dialog, id ->
            C_UPDxUploadPdt()

            dialog.cancel()
        }

        var oCDialog = oABDAlert.create()
        oCDialog.show()

    }
    /**
     * Delete confirmation for the row at pnPosition. It cannot be dismissed by tapping outside,
     * and ptHeader defaults to the error title.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = context!!.getString(R.string.wcnError),pnPosition :Int) {
        val oABDAlert = AlertDialog.Builder(context!!)
        val tView = LayoutInflater.from(context!!).inflate(R.layout.wcn_custom_title, null)
        tView.findViewById<TextView>(R.id.text_title).text = ptHeader
        oABDAlert.setCustomTitle(tView)
        oABDAlert.setMessage(ptMsg)
        oABDAlert.setCancelable(false)
        // OK deletes that product from the six staged tables. Barcode rows are matched by the
        // row's FTBarCode and image rows by FNImgID equal to the product ID. The statements are
        // split on ';' because SQLiteDatabase.execSQL runs one statement per call, and blank
        // pieces such as the text after the last ';' are dropped.
        oABDAlert.setPositiveButton(
            context!!.getString(R.string.wcnAccept)
        ) { dialog, id ->

            if(aoProductTemp != null) {
                """
                DELETE FROM TMPMPdt WHERE FNPdtID = ${aoProductTemp!![pnPosition].FNPdtID};
                DELETE FROM TMPMPdt_L WHERE FNPdtID = ${aoProductTemp!![pnPosition].FNPdtID};
                DELETE FROM TMPMPdtBar WHERE FTBarCode = '${aoProductTemp!![pnPosition].FTBarCode}';
                DELETE FROM TMPMPdtCostAvg WHERE FNPdtID = ${aoProductTemp!![pnPosition].FNPdtID};
                DELETE FROM TMPMPdtPackSize WHERE FNPdtID = ${aoProductTemp!![pnPosition].FNPdtID};
                DELETE FROM TMPMImgPdt WHERE FNImgID = ${aoProductTemp!![pnPosition].FNPdtID};

            """.trimIndent().split(";").filter { it.isNotBlank() }.forEach { CVB.oVB_AdaDB.oSqliteDB.execSQL(it) }
                // Reloads before the fragment is rebuilt, so aoProductTemp no longer holds the
                // deleted row.
                C_GETxListOfMenu()
            }
            dialog.cancel()
            val fm = fragmentManager!!
            val ft = fm.beginTransaction()
            ft.detach(this).attach(this).commit()
        }

        oABDAlert.setNegativeButton(
            context!!.getString(R.string.wcncancel)
        )
        { dialog, id ->
            dialog.cancel()
        }
        val oCDialog = oABDAlert.create()
        oCDialog.show()
    }
    // Confirm Upload Data before check
    private fun C_ALTxMSGBeforeCheck(ptMsg: String) {
        // The positive button only closes the dialog; the negative button starts the upload.
        var oABDAlert = AlertDialog.Builder(context)

        val tView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        tView.findViewById<TextView>(R.id.text_title).text = getString(R.string.wcnError)
        oABDAlert.setCustomTitle(tView)

        oABDAlert.setMessage(ptMsg)


        CLog.C_WRIxLog(
            this.javaClass,
            3,
            ptMsg)
        oABDAlert.setCancelable(true)
        oABDAlert.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, id ->
            dialog.cancel()

        }
        oABDAlert.setNegativeButton(getString(R.string.wcncancel))
        { dialog, id ->
            try {
                odlLoadingData?.show()
                view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = false
                // Waits 500 ms on the main thread's Handler so the loading dialog can appear
                // before the upload loop blocks that thread.
                Handler().postDelayed({
                    oC_DialogProgress!!.show()
                    C_UPDxUploadData()
                }, 500)
            }catch (e : Exception){

            }
            dialog.cancel()
        }



        var oCDialog = oABDAlert.create()
        oCDialog.show()
    }
    // Set dialog loading.
    private fun C_SETLoading() {
        // Builds, but does not show, a title-less loading dialog with a transparent background.
        odlLoadingData = Dialog(context!!)
        odlLoadingData?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        odlLoadingData?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        odlLoadingData?.setContentView(R.layout.dlg_loading_data)
    }
    /**
     * Finds the enabled sync task with FNSynSeqNo 38 for app VS and starts its download by task.
     * It sets CVB.tVB_CheckUnit to "1" when started and "0" when the lookup or start throws.
     */
    private fun C_PRCxLoadUnit(){
        var oCProcessDownload = CProcessDownload();
        try {
            val tC_QuarySyncPdtP = "SELECT SYNC.FNSynSeqNo AS FNSynSeqNo, SYNC.FTSynTable AS FTSynTable, SYNC.FTSynUriDwn AS FTSynUriDwn, \n" +
                    " SYNCL.FTSynName AS FTSynName, SYNC.FDSynLast AS FDSynLast\n" +
                    "FROM TSysSyncData SYNC\n" +
                    "LEFT JOIN TSysSyncData_L SYNCL \n" +
                    "   ON SYNC.FNSynSeqNo = SYNCL.FNSynSeqNo \n" +
                    "   AND SYNCL.FNLngID = ${CVB.nVB_Language}\n" +
                    "LEFT JOIN TSysSyncModule SM \n" +
                    "   ON SYNC.FNSynSeqNo = SM.FNSynSeqNo \n" +
                    "   AND SM.FTAppCode IN ('VS')\n" +
                    "WHERE FTSynStaUse='1' AND FTSynType IN ('1','3')\n" +
                    "AND SM.FTAppCode IN ('VS')\n" +
                    "AND SM.FNSynSeqNo = 38\n"
            // Returns the task's table, download URI, last sync time and name in the current
            // language.
            val oSync = CVB.oVB_AdaDB.getAll(CTCNTSyncMTaskQuery::class.java,tC_QuarySyncPdtP)
            if (oSync.isNotEmpty() && oSync.size > 0) {
                CVB.tVB_CheckUnit = "1"
                // Only the first matching task is flagged to run.
                oSync[0]!!.bCheck = true
                oCProcessDownload.C_PRCxDownloadByTask(context,oSync,"2019-01-01 00:00:00")
                // Cleared only after a task was found and its download started, so a missing task
                // is looked up again next time.
                bLoadUnit = false
            }
        }catch (e :Exception){
            CVB.tVB_CheckUnit = "0"
        }
    }


}

/**
 * Asks /Product/Check how many product rows changed since ptSyncLast. It returns rnCount for
 * rtCode "800" or "1", and -1 for any other code, a null response or a JSON error. The shown paths
 * never return null.
 */
fun C_PRCnCallApiGetPdtRow( ptSyncLast: String?): Int? {

    try {
        val oHttpCon = CHttpConnection()
        val tUrl = CVB.tVB_API2Master + "/Product/Check"
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)
        val oItem = cmlReqPdtItemDwn()
        oItem.ptBchCode = CVB.tVB_BchCode
        oItem.ptAgnCode = CVB.tVB_AgnCode
        // The warehouse code is sent only when CVB.tVB_WahStaChkStk is "2".
        if (CVB.tVB_WahStaChkStk == "2") {
            oItem.ptWahCode = CVB.tVB_WahCode
        }
        oItem.pdDate = ptSyncLast
        oItem.ptPosCode = CVB.tVB_PosCode
        oItem.ptShpCode = CVB.tVB_ShpCode
        // Other exceptions from the HTTP call are not caught here and reach the caller.
        val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(tUrl, oGson.toJson(oItem), aoReqHeader)
        if (tReq != null) {
            val json = JSONObject(tReq)
            val tRtCode = json.getString("rtCode")
            return when (tRtCode) {
                "800", "1" -> {
                    json.getInt("rnCount")
                }

                else -> {
                    -1
                }
            }
        }
    } catch (oEx: JSONException) {
        oEx.printStackTrace()
    }
    return -1
}

/**
 * Same contract as C_PRCnCallApiGetPdtRow, but it counts changed price rows through
 * /PdtPrice/CheckPrict4Pdt.
 */
private fun C_PRCnCallApiGetPriceRow( ptSyncLast: String):Int? {

    try {
        val oHttpCon = CHttpConnection()
        val tUrl = CVB.tVB_API2Master + "/PdtPrice/CheckPrict4Pdt"
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)
        val oItem = cmlReqPriceRowDwn()
        oItem.ptBchCode = CVB.tVB_BchCode
        oItem.ptAgnCode = CVB.tVB_AgnCode
        oItem.pdDate  = ptSyncLast
        // Zero row and start values ask only for the count, not for a page of data.
        oItem.pnRow   = 0
        oItem.pnStartRow = 0
        oItem.ptPosCode = CVB.tVB_PosCode
        oItem.ptShpCode = CVB.tVB_ShpCode
        val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(tUrl, oGson.toJson(oItem), aoReqHeader)
        if (tReq != null) {
            val json = JSONObject(tReq)
            val tRtCode = json.getString("rtCode")
            return when (tRtCode) {
                "800","1" -> {
                    json.getInt("rnCount")
                }
                else -> {
                    -1
                }
            }
        }
    } catch (oEx: JSONException) {
        oEx.printStackTrace()
    }
    return -1
}

/**
 * Downloads TCNMPdt or TCNTPdtPrice4PDT in pages and counts the outcome in CVB.nVB_DownloadSuccess
 * or CVB.nVB_DownloadFailed. Any other table name leaves the count at -1 and is counted as failed.
 * Exceptions other than the four caught below reach the caller.
 */
fun C_PRCxAPISplitPage(ptUrl: String, ptLastDate: String, ptTable: String,ptSynName:String,poDlgProgress: CDlgProgress): Unit {
    try {
        // Handler() binds to the calling thread's Looper and throws without one. The progress text
        // below is posted to that thread.
        val mHandler = Handler()
        val oHttpCon = CHttpConnection()
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        val oItem = cmlDownloadPdt()
        var nRowCount = -1
        var bIsFail = false
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)

        // Each table has its own count request; the product request also carries the warehouse
        // code when stock is checked per warehouse.
        if (ptTable == "TCNMPdt") {
            nRowCount  = C_PRCnCallApiGetPdtRow(ptLastDate)!!
            if (CVB.tVB_WahStaChkStk == "2") {
                oItem.ptWahCode = CVB.tVB_WahCode
            }
            oItem.ptBchCode = CVB.tVB_BchCode
            oItem.ptAgnCode = CVB.tVB_AgnCode
            oItem.pdDate  = ptLastDate
            oItem.ptPosCode = CVB.tVB_PosCode
            oItem.ptShpCode = CVB.tVB_ShpCode
        }else if(ptTable == "TCNTPdtPrice4PDT") {
            nRowCount = C_PRCnCallApiGetPriceRow(ptLastDate)!!
            oItem.ptBchCode = CVB.tVB_BchCode
            oItem.ptAgnCode = CVB.tVB_AgnCode
            oItem.pdDate  = ptLastDate
            oItem.ptPosCode = CVB.tVB_PosCode
            oItem.ptShpCode = CVB.tVB_ShpCode
        }

        // A count of 0 is a success with nothing to fetch, and -1 from a failed count request is a
        // failure.
        if (nRowCount > 0) {
            // Download page by page, CVB.nVB_PdtRow rows per request
            var nCstart = 0
            var nLoopPage: Int = 0
            var nCcount: Int = 1
            var nPageNo = 1
            // Number of pages. For example, 250 rows with nVB_PdtRow = 100 gives ceil(2.5) = 3.
            nLoopPage = Math.ceil(nRowCount.toDouble() / CVB.nVB_PdtRow).toInt()

            do {
                // Copied into vals because the posted lambda runs later, after the loop variables
                // have moved on.
                val nCnt = nPageNo
                val nTotal = nLoopPage
                mHandler.post {
                    poDlgProgress.settC_Message("[" + 0 + "/" + 0 + "] \t" + ptSynName + "..........." + nCnt + "/" + nTotal)
                }
                // Full pages ask for nVB_PdtRow rows and the last asks for the remainder. For
                // example, 250 rows fetch 100 from 0, 100 from 100, then 50 from 200.
                if (nRowCount > CVB.nVB_PdtRow) {
                    oItem.pnRow = CVB.nVB_PdtRow
                } else {
                    oItem.pnRow = nRowCount
                }
                oItem.pnStartRow = nCstart

                val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(ptUrl, oGson.toJson(oItem), aoReqHeader)
                if (tReq != null) {
                    val json = JSONObject(tReq)
                    // Codes "001", "800" and "1" store the page through CDownloadMaster. Other
                    // codes mark the run failed but later pages are still fetched, while a null
                    // response is skipped without marking failure.
                    when(json.getString("rtCode")) {
                        "001","800","1" -> {
                            CDownloadMaster().C_CALbProcDownload(ptTable, json)
                        }
                        else -> {
                            bIsFail = true
                        }
                    }
                }
                // Remaining rows and the start offset advance by one page regardless of the page's
                // result.
                nRowCount -= CVB.nVB_PdtRow
                nCstart += CVB.nVB_PdtRow
                nPageNo++
                if (nLoopPage == nCcount) break
                // The loop leaves through the break once nCcount equals nLoopPage. With 3 pages
                // nCcount goes 1, 2, 3 and the third pass breaks.
                nCcount++
            } while (nLoopPage > nCcount - 1)

            // A single failed page makes the whole table count as one failure.
            if (bIsFail) {
                CVB.nVB_DownloadFailed++
            } else {
                CVB.nVB_DownloadSuccess++
                if (ptTable == "TCNMPdt") {
                    // Adds a "prepare" label to CVB.atVB_ListPrepare in Thai for language 1 or
                    // English for language 2; other languages add nothing.
                    when(CVB.nVB_Language) {
                        1 -> {
                            CVB.atVB_ListPrepare.add("เตรียมข้อมูลสินค้า")
                        }
                        2 -> {
                            CVB.atVB_ListPrepare.add("Prepare product")
                        }
                    }
                }else if (ptTable == "TCNTPdtPrice4PDT") {
                    when(CVB.nVB_Language) {
                        1 -> {
                            CVB.atVB_ListPrepare.add("เตรียมข้อมูลราคาสินค้า")
                        }
                        2 -> {
                            CVB.atVB_ListPrepare.add("Prepare product price")
                        }
                    }
                }
            }
        }else if (nRowCount == 0) {
            CVB.nVB_DownloadSuccess++
        } else {
            CVB.nVB_DownloadFailed++
        }
    } catch (oEx: JSONException) {
        // A JSON error here stops the remaining pages and adds to neither counter.
        oEx.printStackTrace()
    } catch (oEx: InstantiationException) {
        oEx.printStackTrace()
    } catch (oEx: IllegalAccessException) {
        oEx.printStackTrace()
    } catch (oEx: NoSuchFieldException) {
        oEx.printStackTrace()
    }
}

/*
 * Adds a unit or a touch group to the master API and, on success, pops the screen off the back
 * stack and tells the listener. For a unit, the typed name goes with agency, language and user
 * into a one-element JSON array, which CAsyncUnit posts. For a touch group, a background thread
 * first hands the picked bitmap to CSP under a timestamped name and reads the PNG back as Base64.
 * If a file service is configured, it swaps that Base64 for a server path, then hops to the UI
 * thread to start CAsyncTouchGroup. Both tasks show a progress dialog and store a failing code in
 * the shared tC_Code, which the callback shows in an alert.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.cmlGetpathImg
import com.jalvarel.adapos5mobile.model.cmlUploadTouchGroup
import com.jalvarel.adapos5mobile.model.cmlUploadUnit
import com.jalvarel.adapos5mobile.model.cmlUploadimg
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch

import kotlinx.android.synthetic.main.w33adddetailselect.*

import org.json.JSONObject

/**
 * This screen adds either a unit or a touch group, chosen by ptMenu. ptItem, when given, pre-fills
 * the name and submits at once, and listener is told once the insert succeeds. The defaults let the
 * system recreate the screen, without its menu.
 */
class C33AddDetailSelect(var ptMenu: String = "", var ptItem: String = "", var listener: C33AddDetail? = null) : Fragment(),
    View.OnClickListener {

    /**
     * Set in onActivityResult from the camera thumbnail or from the gallery preview's drawable,
     * and stays null until a picture is chosen.
     */
    var imageBitmap: Bitmap? = null
    var oData: Intent? = null
    /**
     * A 480x640 copy made in createImageFile, or the unscaled bitmap when scaling throws.
     */
    var oResize: Bitmap? = null
    var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB
    /**
     * Request codes that let onActivityResult tell a camera result (1) from a gallery result
     * (1000).
     */
    val REQUEST_IMAGE_CAPTURE = 1
    val IMAGE_PICK_CODE = 1000
    /**
     * Appended after an underscore to the image name, so while it is empty the name ends in "_".
     */
    var tTmpMax: String = ""
    /**
     * Both are set by createImageFile and read straight after it to build the PNG path.
     */
    var tImgName: String = ""
    var storageDir: String = ""

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and by both tasks: it holds
         * the last non-success rtCode or the connection-error text, shown in brackets in the
         * failure alert.
         */
        var tC_Code: String = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w33adddetailselect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because C_SETxInitial touches the synthetic view
        // references, which need the inflated view.
        C_SETxInitial()
    }

    /**
     * The back button pops this screen. The check button submits only with a non-empty name and is
     * disabled first, so a second tap cannot start another upload.
     */
    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNLeft -> fragmentManager!!.popBackStack()
            R.id.oibCNChk -> {
                if (oet33itemname.text.toString().isNotEmpty()) {
                    oibCNChk.isEnabled = false
                    C_SEDxUpload()
                } else {
                    val tMsg = getString(R.string.tproductNumber)
                    C_ALTxMSG(tMsg)
                }
            }
        }
    }

    /**
     * Both checks run, but the codes differ, so at most one matches. The camera path takes the
     * thumbnail from the "data" extra. The gallery path shows the URI, then reads the drawable
     * back, so imageBitmap is what the preview displays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            imageBitmap = extras!!.get("data") as Bitmap
            oiv33previewImgTouchgroup.setImageBitmap(imageBitmap!!)
        }

        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            oiv33previewImgTouchgroup.setImageURI(data?.data)
            val bitmapDrawable = oiv33previewImgTouchgroup.drawable
            imageBitmap = bitmapDrawable.toBitmap()
            oData = data
        }
    }

    /**
     * Lets the user pick any image type; the result comes back with IMAGE_PICK_CODE.
     */
    internal fun C_PRCxPickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * If no app can take the capture intent, the exception is swallowed and nothing happens.
     */
    internal fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        } catch (_: ActivityNotFoundException) {
        }

    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile() {
        val csp = CSP()
        val latch = CountDownLatch(1)
        // "hh" is the 12-hour field and no AM/PM marker is added, so the stamp is 14 digits, such
        // as "IMG" plus those digits plus "_".
        val timestamp: String = SimpleDateFormat("yyyyMMddhhmmss").format(Date())
        tImgName = "IMG${timestamp}_$tTmpMax"
        storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        ).path + "/Jalvarel/AdaImage/Product/TouchGroup/"

        // Saving runs before scaling, so the file on disk is built from imageBitmap, not from
        // oResize.
        csp.C_CALxSaveImageToFile(storageDir, tImgName, imageBitmap)

        try {
            // Fixed 480x640 target that ignores the source aspect ratio. If imageBitmap is null,
            // the !! throws and the catch copies the null through.
            oResize = Bitmap.createScaledBitmap(imageBitmap!!, 480, 640, true)
            CLog.C_WRIxLog(javaClass, 1, "createImageFile Success${oResize!!.height}")
        } catch (_: Exception) {
            oResize = imageBitmap
        }
        latch.countDown()
        latch.await()
    }

    private fun C_SEDxUpload() {
        // ptMenu is compared with localized strings; if it matches neither, nothing is sent.
        if (ptMenu == getString(R.string.t33uni)) {
            val tJson: String
            val oJUnit = cmlUploadUnit()
            val oGson = Gson()
            oJUnit.ptAgnCode = CVB.tVB_AgnCode
            oJUnit.ptPunName = oet33itemname.text.toString().trim()
            oJUnit.pnLngID = CVB.nVB_Language
            oJUnit.ptWhoUpd = CVB.tVB_UsrCode
            // The insert endpoint takes an array, even for one record.
            val oJArray = ArrayList<cmlUploadUnit>()
            oJArray.add(oJUnit)
            tJson = oGson.toJson(oJArray)
            val tUrl = "${CVB.tVB_API2Master}/Product/Unit/Insert"

            // The callback runs on the main thread from onPostExecute. fragmentManager uses ?. and
            // the try swallows anything the pop or listener throws, so a detached screen just
            // skips finishing.
            CAsyncUnit(tUrl, tJson, object : CAsyncUnit.C33Uni {
                override fun C_GEToUint(poFinish: Boolean) {
                    if (poFinish) {
                        try {
                          fragmentManager?.popBackStack()
                            listener?.onFinish()
                        } catch (e: Exception) {
                        }
                    } else {
                        // tC_Code was filled by the task before it returned false.
                        val tErr = "${getString(R.string.t33adduninotsuccess)}[${tC_Code}]"
                        C_ALTxMSG(tErr)
                    }
                }
            }, context!!, ptMenu).execute()

        } else if (ptMenu == getString(R.string.t33touchgroup)) {
            // This branch is also reached from C_SETxInitial, which bypasses onClick's empty-name
            // check.
            if (oet33itemname.text.toString() != "") {
                // The text is read on the main thread before the worker starts, because views are
                // not touched from the worker.
                val tTcgName = oet33itemname.text.toString().trim()
                val tTcgRmk = oet33remark.text.toString().trim()
                // Saving, encoding and the upload call block, so they all run off the main thread.
                Thread {
                val latch = CountDownLatch(1)
                createImageFile()
                latch.countDown()
                latch.await()
                val oJTouch = cmlUploadTouchGroup()
                val oGson = Gson()
                val tJson: String

                // Built from the storageDir and tImgName that createImageFile just set, with
                // ".png" appended.
                val tpathImg = "$storageDir/$tImgName.png"

                val csp = CSP()
                val tBase64Img = csp.C_CONoImageToBase64(tpathImg)

                // The inner thread posts the image, and the outer thread blocks on latch_L. Every
                // shown branch counts down once, and the countDown/await pair makes the inner
                // thread's write to ptTcgImg visible here.
                if (CVB.tVB_Api2CNFile != "") {
                    val latch_L = CountDownLatch(1)
                    Thread {
                        val oCHttpConnection = CHttpConnection()
                        val oUpload = cmlUploadimg()
                        val oGson_L = Gson()

                        oUpload.ptImgBase64 = tBase64Img
                        oUpload.ptRef1 = CVB.tVB_AgnCode
                        // Only the Base64 body and agency code are sent; the second reference and
                        // checksum go empty.
                        oUpload.ptRef2 = ""
                        oUpload.ptCheckSum = ""

                        val tJsonUploadFile = oGson_L.toJson(oUpload)

                        try {
                            val oGetpathImg = oGson_L.fromJson(
                                oCHttpConnection.C_CALtPostJsonFromUrlHttps("${CVB.tVB_Api2CNFile}/Upload/Image", tJsonUploadFile)
                                ,cmlGetpathImg::class.java
                            )
                            // Code "001" means the file service stored the image, so the returned
                            // path in rtData is sent instead. Any other code or exception falls
                            // back to sending the Base64 inline.
                            if (oGetpathImg.rtCode == "001") {
                                oJTouch.ptTcgImg = oGetpathImg.rtData
                                latch_L.countDown()
                            } else {
                                oJTouch.ptTcgImg = tBase64Img
                                latch_L.countDown()
                            }
                        } catch (ex: Exception) {
                            oJTouch.ptTcgImg = tBase64Img
                            latch_L.countDown()
                        }
                    }.start()
                    latch_L.await()
                } else {
                    oJTouch.ptTcgImg = tBase64Img
                }



                oJTouch.ptAgnCode = CVB.tVB_AgnCode
                oJTouch.ptTcgName = tTcgName
                oJTouch.ptTcgRmk = tTcgRmk
                oJTouch.pnLngID = CVB.nVB_Language
                oJTouch.ptWhoUpd = CVB.tVB_UsrCode
                val oJArray = ArrayList<cmlUploadTouchGroup>()
                oJArray.add(oJTouch)
                tJson = oGson.toJson(oJArray)

                val tUrl = "${CVB.tVB_API2Master}/Product/TouchGrp/Insert"
                // The AsyncTask is created and executed on the main thread. If activity is null by
                // now, the insert is never posted.
                activity?.runOnUiThread {
                CAsyncTouchGroup(tUrl, tJson, object : CAsyncTouchGroup.C33TG {
                    override fun C_GEToTouchGroup(poFinish: Boolean) {
                        if (poFinish) {
                                fragmentManager!!.popBackStack()
                            listener?.onFinish()
                        } else {
                            // Shows the failure text with tC_Code in brackets.
                            val tErr = "${getString(R.string.t33addtgnotsuccess)}[${tC_Code}]"
                            C_ALTxMSG(tErr)
                        }
                    }
                }, context!!, ptMenu).execute()
                }
                }.start()
            } else {
                // Reached only when the touch-group name is empty.
                val tText = getString(R.string.tcnplsinputtouchname)
                C_ALTxMSG(tText)
            }
        }


    }

    private fun C_SETxInitial() {
        oetCNSearch.visibility = View.GONE
        oibCNCenter.visibility = View.GONE
        otvCNHead.visibility = View.VISIBLE
        otvCNHead.text = ptMenu
        oibCNChk.isEnabled = true
        // A given ptItem locks the name, hides the check button and submits at once, before the
        // click listeners and the touch-group layout below are set.
        if (ptItem != "") {
            oet33itemname.isEnabled = false
            oet33itemname.setText(ptItem)
            oibCNChk.visibility = View.GONE
            C_SEDxUpload()
        }
        oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        oibCNLeft.setOnClickListener(this)
        oibCNChk.setOnClickListener(this)
        // A touch group shows the image and remark rows. The gallery row is hidden, so images come
        // only through the take-image row's chooser dialog.
        if (ptMenu == context!!.getString(R.string.t33touchgroup)) {
            oll33image.visibility = View.VISIBLE
            oll33Remark.visibility = View.VISIBLE
            otv33itemname.text = getString(R.string.tcntcname)
            oll33chooseimage.visibility = View.GONE
            oll33takeimage.setOnClickListener {
                C_PRCxGetImage(context!!)
            }
        } else {
            otv33itemname.text = getString(R.string.t33uni)
            oll33image.visibility = View.GONE
            oll33Remark.visibility = View.GONE
        }
    }

    private fun C_PRCxGetImage(context: Context) {
        val items = arrayOf<CharSequence>(
            context.getString(R.string.tImageTake),
            context.getString(R.string.tImageChooes)
        )
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.tchooesImage))
        // Handling of the chosen item is left to C33AddDetailSelectImageSourceClickListener, which
        // gets the labels, the context and this fragment.
        builder.setItems(items, C33AddDetailSelectImageSourceClickListener(items, context, this@C33AddDetailSelect))
        builder.show()
    }

    /**
     * Posts a unit insert while a progress dialog is shown, then reports success or failure to
     * listener on the main thread.
     */
    class CAsyncUnit(
        val ptUrl: String,
        val ptJson: String,
        var listener: C33Uni,
        var poCon: Context,
        val ptMenu: String
    ) : AsyncTask<Void, String, Boolean>() {

        /**
         * Created in onPreExecute; onProgressUpdate and onPostExecute use !! because it is set by
         * then.
         */
        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon

        /**
         * Sets a determinate, non-cancelable dialog with a maximum of 100 and ptMenu as its
         * message, so the user cannot dismiss it during the post.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t05Download))
            oC_DialogProgress!!.settMessage(ptMenu)
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        /**
         * Progress goes 25 before the post, 50 after it, 75 once the reply parses and 100 after
         * CDownloadMaster. "001" or "1" means success. Another rtCode is stored in tC_Code, and a
         * reply that fails to parse or lacks rtCode stores the connection-error text.
         */
        override fun doInBackground(vararg params: Void?): Boolean {
            val oCHttpConnection = CHttpConnection()
            publishProgress("25")
            val tJson = oCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
            publishProgress("50")
            return try {
                val oJsonObject = JSONObject(tJson)
                publishProgress("75")
                when (oJsonObject.getString("rtCode")) {
                    "001", "1" -> {
                        run {
                            val oCDownloadMaster = CDownloadMaster()
                            // Passes the whole reply to CDownloadMaster under the unit table name.
                            oCDownloadMaster.C_CALbProcDownload("TCNMPdtUnit", oJsonObject)
                            publishProgress("100")
                        }
                        true
                    }
                    else -> {
                        run {
                            tC_Code = oJsonObject.getString("rtCode")
                            false
                        }
                    }
                }
            } catch (e: Exception) {
                run {
                    tC_Code = poCon.getString(R.string.tcnconnecterror)
                    false
                }
            }

        }

        /**
         * Each value is one of the strings published in doInBackground, such as "50", parsed to an
         * Int.
         */
        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            val nProgess = values[0]
            oC_DialogProgress!!.setnC_ProgressVal(nProgess!!.toInt())
        }

        /**
         * doInBackground always returns a non-null Boolean, so result!! holds here.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            oC_DialogProgress!!.dismiss()
            listener.C_GEToUint(result!!)
        }

        interface C33Uni {
            fun C_GEToUint(poFinish: Boolean)
        }

    }

    /**
     * Same flow as CAsyncUnit, but it passes the touch-group table name and maps a null result to
     * false.
     */
    class CAsyncTouchGroup(
        val ptUrl: String,
        val ptJson: String,
        var listener: C33TG,
        var poCon: Context,
        val ptMenu: String
    ) : AsyncTask<Void, String, Boolean>() {

        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon

        override fun onPreExecute() {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t05Download))
            oC_DialogProgress!!.settMessage(ptMenu)
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            val oCHttpConnection = CHttpConnection()
            publishProgress("25")
            val tJson = oCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
            publishProgress("50")
            return try {
                val oJsonObject = JSONObject(tJson)
                publishProgress("75")
                // The success codes and the tC_Code handling match CAsyncUnit.
                when (oJsonObject.getString("rtCode")) {
                    "001", "1" -> {
                        run {
                            val oCDownloadMaster = CDownloadMaster()
                            // Passes the whole reply to CDownloadMaster under the touch-group
                            // table name.
                            oCDownloadMaster.C_CALbProcDownload("TCNMPdtTouchGrp", oJsonObject)
                            publishProgress("100")
                        }
                        true
                    }
                    else -> {
                        run {
                            tC_Code = oJsonObject.getString("rtCode")
                            false
                        }
                    }
                }
            } catch (e: Exception) {
                run {
                    tC_Code = poCon.getString(R.string.tcnconnecterror)
                    false
                }
            }

        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            val nProgess = values[0]
            oC_DialogProgress!!.setnC_ProgressVal(nProgess!!.toInt())
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            oC_DialogProgress!!.dismiss()
            // Reports to the fragment's anonymous callback, which pops the screen or shows the
            // error alert.
            listener.C_GEToTouchGroup(result ?: false)
        }

        interface C33TG {
            fun C_GEToTouchGroup(poFinish: Boolean)
        }

    }

    /**
     * Inflates a custom title holding ptHeader, which defaults to the error string. The dialog is
     * non-cancelable, so only the accept button closes it.
     */
    fun C_ALTxMSG(ptMsg: String,ptHeader:String = getString(R.string.wcnError)){
            val oBuilder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title,null)
            inflater.findViewById<TextView>(R.id.otvHead_L).text = ptHeader
            oBuilder.setCustomTitle(inflater)
            oBuilder.setMessage(ptMsg)
            oBuilder.setCancelable(false)
            oBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
                dialog.cancel()
            }
            oBuilder.create().show()
    }

    /**
     * Told once an insert succeeds, after the screen has popped itself.
     */
    interface C33AddDetail {
        fun onFinish()
    }
    /**
     * A member extension, so it can be called only within this class's scope.
     */
    fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)
}

package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class C36APAddPdtPage : Fragment() {

    private var tImgName: String? = null

    private lateinit var aoC_Color: ArrayList<String>

    companion object {
        private var bPdtSearchFlag = false
        private var isImage = false
        private var tTmpPdt = ""
        private var nTmpCplor = -1
        private var bPdtOffline = true
        private var isUpdateImage = true
    }

    internal fun C_SCHxSearchPdt() {
        if (tTmpPdt.isNullOrEmpty() != true) {
            // Quotes are doubled so the product code cannot break out of the SQL literal
            val tPdtCode = tTmpPdt.replace("'", "''")
            val tQueryName = """
                SELECT FTPdtName FROM TCNMPdt_L WHERE FTPdtCode = '$tPdtCode' AND FNLngID = '${CVB.nVB_Language}'
                """.trimIndent()
            view!!.findViewById<EditText>(R.id.oet36productname)
                .setText(C_GETxgGetSingleValue(tQueryName).toEditable())
            //Tax
            view!!.findViewById<CheckBox>(R.id.ocb36chkTax)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaVat FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Returnable
            view!!.findViewById<CheckBox>(R.id.ocb36chkRtn)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwReturn FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Stock
            view!!.findViewById<CheckBox>(R.id.ocb36chkStk)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStkControl FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Discount
            view!!.findViewById<CheckBox>(R.id.ocb36chkDis)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwDis FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Image
            val tImgObj = C_GETxgGetSingleValue("SELECT FTImgObj FROM TCNMImgPdt WHERE FTImgRefID='$tPdtCode'")
            if (tImgObj.isNullOrEmpty() != true) {
                // The stored value is split on ";"; the first part is either a "#" colour or an
                // image file name, and the second part, when present, is the caption text.
                val aFileName = C_PRCtSplitFileName(tImgObj).split(";")
                // A leading "#" marks a colour entry rather than an image file.
                if (aFileName[0].startsWith("#")) {
                    C_GETxFindColor(aFileName)
                    view!!.findViewById<TextView>(R.id.otv36text)
                        .text = try { aFileName[1] } catch (err: Exception) { "" }
                } else {
                    CSP()
                    val tStock = "/Jalvarel/AdaImage/Product/" + aFileName[0] + ".png"
                    val tPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}$tStock")

                    tImgName = aFileName[0]
                    Glide.with(context!!)
                        .load(tPath)
                        .signature(ObjectKey("$tStock${tPath.lastModified()}"))
                        .into(object : CustomTarget<Drawable>(){
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {

                            }

                            // Runs later, after the load finishes; the flag and colour refresh
                            // here happen after the method has already run its own
                            // C_RCVxSelectColor below.
                            override fun onResourceReady(
                                poResource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {

                                view!!.findViewById<ImageView>(R.id.oiv36previewImg).setImageDrawable(poResource)
                                bC_FlagImage = true
                                C_RCVxSelectColor()
                            }
                        })
                }
                // The caption is written for both colour and image entries; a missing second part
                // gives "".
                view!!.findViewById<EditText>(R.id.oet36editTextImage)
                    .setText((try { aFileName[1] } catch (err: Exception) { "" }).toEditable())
                view!!.findViewById<TextView>(R.id.otv36text)
                    .text = try { aFileName[1] } catch (err: Exception) { "" }
            }

            C_RCVxSelectColor()
            C_PRCxDisableField(true,true)
            // Marks that a product was loaded and locks the fields; isUpdateImage false records
            // that the image was not changed by the user.
            bPdtSearchFlag = true
            isUpdateImage = false
            C_SCHxFindBar()
            view!!.findViewById<EditText>(R.id.oet36Search).setText("")
        }
    }

    private fun C_SCHxSearchPdtOnline(poItem: CmlSearchPdt) {
        if (tTmpPdt.isNullOrEmpty() != true) {
            // Only the name row matching both the product code and the current language is used;
            // with no match the field is cleared.
            val oC_Name = poItem.roItem.raPdtLngInfo.filter {
                it.fTPdtCode == tTmpPdt && it.fNLngID == CVB.nVB_Language
            }
            view!!.findViewById<EditText>(R.id.oet36productname)
                .setText(if (oC_Name.count() > 0) oC_Name[0].fTPdtName.toEditable() else "".toEditable())
            //Tax
            val oC_Tax = poItem.roItem.raPdtInfo.filter {
                it.fTPdtCode == tTmpPdt
            }
            view!!.findViewById<CheckBox>(R.id.ocb36chkTax)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaVat == "1" else true
            //Returnable
            view!!.findViewById<CheckBox>(R.id.ocb36chkRtn)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaAlwReturn == "1" else true
            //Stock
            view!!.findViewById<CheckBox>(R.id.ocb36chkStk)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStkControl == "1" else true
            //Discount
            view!!.findViewById<CheckBox>(R.id.ocb36chkDis)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaAlwDis == "1" else true
            //Image
            var oC_Img = Ref.ObjectRef<String>()
            val oC_ImgPath = poItem.roItem.raPdtImgInfo.filter {
                it.fTImgRefID == tTmpPdt
            }
            oC_Img.element = if (oC_ImgPath.count() > 0) oC_ImgPath[0].fTImgObj else ""

            if (oC_Img.element.isNullOrEmpty() != true) {
                // Online values are split directly, without the file-name step the offline search
                // applies first.
                if (oC_Img.element!!.startsWith("#")) {
                    val aFileName = oC_Img.element!!.split(";")
                    C_GETxFindColor(aFileName)
                    // The hint and caption are set only if a second part exists; otherwise the
                    // exception is ignored and both stay as they were.
                    try {
                        view!!.findViewById<EditText>(R.id.oet36editTextImage)
                            .setHint(aFileName[1].toEditable())
                    } catch (err: Exception) {
                    }
                    view!!.findViewById<EditText>(R.id.oet36editTextImage)
                        .setText("".toEditable())
                    try {
                        view!!.findViewById<TextView>(R.id.otv36text)
                            .text = aFileName[1]
                    } catch (err: Exception) {
                    }
                }else{
                    val oC_Const = CSP()
                    val oC_Countdown: Ref.ObjectRef<CountDownLatch> = Ref.ObjectRef()
                    oC_Countdown.element =  CountDownLatch(1)
                    val tNPdtID = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt")
                    val oC_ImgName: Ref.ObjectRef<String> = Ref.ObjectRef()
                    // Name is "IMG" + timestamp + "_" + highest FNPdtID, or "1" when the table
                    // gives no value; e.g. IMG20240101093015_42. The pattern uses hh, so morning
                    // and evening times share the same hour digits.
                    oC_ImgName.element =  "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + if (tNPdtID.isNullOrEmpty() == true) "1" else tNPdtID

                    // Write the image on a worker thread and wait until it is done
                    Thread {
                        C_SAVxOnlineImage(oC_ImgName, oC_Img, oC_Countdown)
                    }.start()
                    // Blocks the calling thread until the worker counts the latch down; if the
                    // worker never counts down, this never returns and the image path below is
                    // never reached.
                    oC_Countdown.element.await()

                    val tStock: String? = "/Jalvarel/AdaImage/Product/" + oC_ImgName.element!! + ".png"
                    val tPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}$tStock")

                    tImgName = oC_ImgName.element!!
                    Glide.with(context!!)
                        .load(tPath)
                        .signature(ObjectKey("$tStock${tPath.lastModified()}"))
                        .into(object : CustomTarget<Drawable>(){
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {

                            }

                            // Runs after the load completes, so bC_FlagImage is set only when the
                            // image actually decoded; a failed load leaves the flag and preview as
                            // they were.
                            override fun onResourceReady(
                                poResource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {

                                view!!.findViewById<ImageView>(R.id.oiv36previewImg).setImageDrawable(poResource)
                                bC_FlagImage = true
                                C_RCVxSelectColor()
                            }
                        })
                }
            }else{
                isImage = false
                // With no image, a random index into aoC_Color is picked; this throws if aoC_Color
                // is empty.
                nTmpCplor = Random().nextInt(aoC_Color.size)
            }

            C_RCVxSelectColor()
            C_PRCxDisableField(true,true)
            bPdtSearchFlag = true
            // Marks the loaded product as coming from the online data rather than the local
            // tables.
            bPdtOffline = false
            isUpdateImage = false
            C_SCHxFindBar()
            view!!.findViewById<EditText>(R.id.oet36Search).setText("")
        }

    }

}

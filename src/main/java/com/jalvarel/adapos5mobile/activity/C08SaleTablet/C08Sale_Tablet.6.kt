package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.ArrayList

// Tablet sale screen: remark editing, the cart and total display updates,
// and the product preview with its listener callbacks.
class C08Sale_Tablet : Fragment(),
    CCusVRecyPdt.CCusVPdtListener,
    CAdjust.CmlAdajustListener,
    C08InterChange.cmlSelectChainListener, CCusVRecyCart.CCusVCartListener,
    CPdtWeight.CmlPdtWeightListener, C45SDCard.C45SDCardListener,
    C08FilterByOption.CmlFBOListener {
    companion object {
        /**
         * Held in the companion object, so the last count and value outlive this fragment instance
         * and are shared by every instance.
         */
        private var nC_Cart: Double = 0.0
        private var nC_Value: Double = 0.0
    }

    /*Memory Declare*/
    private var oC_CSP: CSP = CSP()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    /**
     * Shows the remark panel and fills it with the remark already saved for the current sale
     * document.
     */
    fun C_GETxRmkEdit(ptPdtCode: String) {
        val c08Remark = requireView().findViewById<View>(R.id.ovw08TRmkView)
        c08Remark.visibility = View.VISIBLE
        C_GETxOldRmk(ptPdtCode)
    }

    fun C_GETxOldRmk(ptPdtCode: String) {
        val tCVEtxRmk =
            """
                     SELECT FTXshRmk FROM ${CVB.tVB_TmpSalHD}
                     WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                 """.trimIndent()
        val oAdaAccDB = oC_AdaAccDB.get(tCVEtxRmk)
        var cRmk: String? = ""
        if (oAdaAccDB.count > 0) {
            oAdaAccDB.moveToFirst()
            // Only the first row is read; a null column leaves cRmk null, which is shown as an
            // empty field.
            cRmk = oAdaAccDB.getString(oAdaAccDB.getColumnIndex("FTXshRmk"))
        }
        oAdaAccDB.close()
        requireView().findViewById<EditText>(R.id.oetCNEditRmk).text =
            (if (cRmk != null) cRmk else "").toEditable()
    }

    private fun C_SETxRemark(ptPdtCode: String) {
        val tRmk = requireView().findViewById<EditText>(R.id.oetCNEditRmk).text.toString()
        // The remark is bound as an argument so quotes in the text cannot break the statement
        val tCVMstSMppdt =
            " UPDATE ${CVB.tVB_TmpSalHD} SET FTXshRmk = ?" +
                " WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
        try {
            // Any failure of the update is swallowed, so the screen gives no sign when the remark
            // was not saved.
            oC_AdaAccDB.oSqliteDB.execSQL(tCVMstSMppdt, arrayOf<Any>(tRmk))
        } catch (oEx: Exception) {
        }
    }

    /*Function Public*/
    fun C_UPDxUpdattValue() {
        val tSql = StringBuilder()
        tSql.apply {
            append("SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,")
            append("\n")
            append("FNXsdSeqNo,")
            append("\n")
            append("FCXsdQty,")
            append("\n")
            append("FCXsdFactor,")
            append("\n")
            append("FCXsdNet,FCXsdSetPrice,")
            append("\n")
            append("FCXsdDis,")
            append("\n")
            append("FCXsdChg,PDT.FTPunName as FTPunName")
            append("\n")
            append("FROM " + CVB.tVB_TmpSalDT + " SDT")
            append("\n")
            // LEFT JOIN keeps cart rows whose product is no longer in TPSMPdt; the IFNULL above
            // then falls back from the line's own name to the master name, and unit name stays
            // null.
            append("LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode")
            append("\n")
            append("WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
            append("\n")
        }
        // The shared cart list is emptied and then replaced by the query result, so anything
        // holding the old list reference sees it empty.
        CVB.aoVB_Cart.clear()
        // Re-read from the shared holder before querying, so a database swapped in after this
        // fragment was built is the one used.
        oC_AdaAccDB = CVB.oVB_AdaDB
        CVB.aoVB_Cart =
            oC_AdaAccDB.getAll(cmlPdt_Cart::class.java, tSql.toString())
        val size = CVB.aoVB_Cart.size
        var cDouQty = 0.0
        var cDouNet = 0.0
        if (size > 0) {
            for (data in CVB.aoVB_Cart) {
                // The quantity is truncated to a whole number before summing, so 2.5 and 1.5 add
                // as 2 and 1, giving 3; the net amount is summed in full.
                cDouQty += data.FCXsdQty.toInt()
                cDouNet += data.FCXsdNet
            }
            requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                cDouQty.toDec(CVB.tVB_ADecPntShow.toInt())
            requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                cDouNet.toDec(CVB.tVB_ADecPntShow.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                0.0.toDec(CVB.tVB_ADecPntShow.toInt())
            requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                0.0.toDec(CVB.tVB_ADecPntShow.toInt())
        }
        // The mode flag picks which of the two cart views is refreshed; the other one is left
        // stale until the mode changes.
        if (CVB.bVB_Mode) {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
        } else {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
        }
        // The formatted net total is stored for other screens, and is zero when the cart is empty.
        CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cDouNet.tf())
        tSql.clear()
    }

    /**
     * The adjust screen is added on top of this one rather than replacing it, so this fragment's
     * view survives for the result callback.
     */
    override fun onAdjust(pcPdtPrice: Double) {
        requireFragmentManager().beginTransaction().add(
            R.id.ofl01Content, CAdjust(
                CAdjust.CmlAdjust.ADJUST_PRICE,
                pcPdtPrice, requireContext(), this
            )
        ).addToBackStack(null).commit()
    }

    /**
     * The list must not be null; a null argument throws before any transaction starts.
     */
    override fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>?) {
        val c08InterChange = C08InterChange()
        requireFragmentManager().beginTransaction().replace(
            R.id.ofl01Content, c08InterChange.newInstance(
                paoInterChange!!, this
            )
        ).addToBackStack(null).commit()
    }

    override fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan) {
        nC_Cart = pnCart
        nC_Value = pcValue
        requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
            pnCart.toDec(CVB.tVB_ADecPntShow.toInt())
        requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
            pcValue.toDec(CVB.tVB_ADecPntShow.toInt())
        // Set from pcValue here and again from nC_Value below; both hold the same number at that
        // point.
        CVB.cVB_TotalShw = pcValue
        requireView().findViewById<TextView>(R.id.otv08Tpdtname).text = ocGetitem.FTPdtName
        requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
            oC_CSP.C_SETtNumberFormat(ocGetitem.FCPdtPrice.tf())
        if (CVB.bVB_Mode) {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
            requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.VISIBLE
            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.GONE
            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.VISIBLE
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
        }
        // Clearing the search box after each addition readies the field for the next scan.
        requireView().findViewById<EditText>(R.id.oet08Tsearch).setText("".toEditable())
        CVB.cVB_TotalShw = nC_Value
        // The customer display is optional; errors from it are ignored so the sale screen keeps
        // working.
        try {
            if (CVB.bVB_AlwShwCstScreen)
                C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(pcValue, 0)
        } catch (oEx: Exception) {
        }
    }

    /**
     * Shows or hides the loading overlay; exceptions are ignored, such as when the view is already
     * gone.
     */
    override fun onAddPdt(pbSta: Boolean) {
        try {
            if (pbSta) {
                requireView().findViewById<LinearLayout>(R.id.c08loading).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.GONE
            }
        } catch (oEx: Exception) {
        }
    }

    override fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage: String) {
        requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.VISIBLE)
        // Product images are expected as <product code>.png under the public Documents folder.
        val tCVEtxImgNamePdt = "/Jalvarel/AdaImage/Product/${ocGetitem.FTPdtCode}.png"
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ).path + tCVEtxImgNamePdt
        )
        // The signature includes the file's last-modified time, so replacing the image on disk
        // invalidates Glide's cached copy; a missing file gives 0.
        Glide.with(requireContext()).load(file)
            .signature(
                ObjectKey(
                    tCVEtxImgNamePdt +
                            file.lastModified()
                )
            ).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    poResource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setImageDrawable(poResource)
                }

                // Clearing or failing the load leaves any earlier drawable in place and only sets
                // a background colour.
                override fun onLoadCleared(placeholder: Drawable?) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setBackgroundResource(R.color.green400)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setBackgroundResource(R.color.green400)
                }
            })
        // Tapping the overlay, the frame behind it, or the image itself all dismiss the preview.
        requireView().findViewById<ConstraintLayout>(R.id.c08img).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        requireView().findViewById<FrameLayout>(R.id.ofl08Tfram1).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        requireView().findViewById<ImageView>(R.id.oiv08img).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        // Listeners are set on every preview, replacing the previous ones, so the button always
        // adds the product currently shown.
        requireView().findViewById<ImageButton>(R.id.ocm08Tadd)
            .setOnClickListener {
                /*Add product to cart*/
                requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
                    .C_CHKxPdtByClicked(ocGetitem)
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility =
                    (View.GONE)
                var cDouQty = 0.0
                var cDouNet = 0.0
                // Totals are rebuilt from the product list after adding, and the stored count and
                // value follow them.
                if (CVB.aoVB_Pdt.isNotEmpty()) {
                    for (data in CVB.aoVB_Pdt) {
                        // Unlike the cart refresh, quantities here are summed without truncation,
                        // so fractional weights such as 0.75 count in full.
                        cDouQty += data.FCXsdQty
                        cDouNet += data.FCXsdNet
                    }
                }
                CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cDouNet.tf())
                nC_Cart = cDouQty
                nC_Value = cDouNet
                requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                    nC_Cart.toDec(CVB.tVB_ADecPntShow.toInt())
                requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                    nC_Value.toDec(CVB.tVB_ADecPntShow.toInt())
                requireView().findViewById<TextView>(R.id.otv08Tpdtname).text =
                    ocGetitem.FTPdtName
                requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
                    oC_CSP.C_SETtNumberFormat(ocGetitem.FCPdtPrice.tf())
                if (CVB.bVB_Mode) {
                    requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode)
                        .C_SETxCartList()
                } else {
                    /*icon cart */
                    requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart)
                        .C_SETxCartList()
                }
            }
        requireView().findViewById<Button>(R.id.ocm08Tclose)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility =
                    (View.GONE)
            }
    }

    /**
     * The adjusted price is passed to the product list view, which applies it.
     */
    override fun C_GETxGetData(pcResult: Double) {
        requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
            .C_FRMxAdjustPrice(pcResult)
    }

    override fun C_SETxItem2Cart(poItem: CTPSMPdt) {
        requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
            .C_RESxItem2Cart(poItem)
    }

}

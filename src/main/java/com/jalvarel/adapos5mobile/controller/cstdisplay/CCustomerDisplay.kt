/*
 * Drives a second, customer-facing screen by finding a presentation-category display through
 * DisplayManager and showing one C01DefaultCstDisplay on it. It then switches that screen between
 * a sale panel, a video ad, an image ad and a QR payment panel by toggling view visibility. The
 * sale lists are filled from the shared CVB.aoVB_Cart and CVB.aoVB_Cart1, and amounts pass through
 * CSP().C_SETtNumberFormat. C_SHWxSaleDisplay creates the screen object every other method reads,
 * so it must succeed first. Each method catches and discards every Exception, so a failure partway
 * keeps whatever was already changed and reports nothing.
 */
package com.jalvarel.adapos5mobile.controller.cstdisplay

import android.content.Context
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * The update and close methods reach only the screen shown through this same instance, since the
 * screen object lives in a field here.
 */
class CCustomerDisplay(poContext:Context) {
    /**
     * Set only by C_SHWxSaleDisplay. Until then any read throws
     * UninitializedPropertyAccessException, which the surrounding catch swallows, so calls made
     * before a successful show change nothing.
     */
    private lateinit var oC01DefaultCstDisplay :C01DefaultCstDisplay
    var oContext:Context = poContext

    /**
     * If at least one presentation display exists, this builds a new C01DefaultCstDisplay on the
     * first one, shows it and stores it in the field on every call. If none exists, it can only
     * switch an already-showing screen back to the sale panel.
     */
    fun C_SHWxSaleDisplay(){
        try {
            val displayManager = oContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val presentationDisplays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)

            // With no presentation display and no screen showing, or none ever created, control
            // falls through to index 0 of an empty array; that throws, the catch ends the call,
            // and nothing is created.
            if (presentationDisplays.isEmpty()){
                if(oC01DefaultCstDisplay.isShowing){
                    if (oC01DefaultCstDisplay.isShowing){
                        oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.VISIBLE
                        oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                        oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
                    }
                    return
                }
            }
            // Only the first presentation display is used when several exist.
            val presentationDisplay = presentationDisplays[0]
            oC01DefaultCstDisplay = C01DefaultCstDisplay(oContext, presentationDisplay)
            oC01DefaultCstDisplay.show()
        }catch (exp:Exception){
        }
    }

    /**
     * Rebuilds the sale panel from the shared cart and sets the total line by pnStatus: 0 shows a
     * balance, 1 shows change, and 2 shows a balance with the last-bill block in place of the item
     * list. Any other pnStatus refreshes the lists but leaves the total text and the visibility of
     * the list, tools and last bill as they were. Nothing happens when CVB.aoVB_Cart is null.
     */
    fun C_UPDxSaleDisplayList(pcTotal:Double,pnStatus:Int){
        try {
            if (CVB.aoVB_Cart != null){
                oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.VISIBLE
                oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE

                // A new layout manager and adapter are attached on each call, so the list is
                // rebuilt from the current contents of CVB.aoVB_Cart every time.
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).layoutManager = LinearLayoutManager(oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).setHasFixedSize(true)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).adapter = CCstDisplay_Adapter(CVB.aoVB_Cart!!,oContext)
                // Scrolls to the newest line: with 3 cart lines this is position 2, and an empty
                // cart passes -1.
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).scrollToPosition(CVB.aoVB_Cart!!.size-1)

                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01rclist).layoutManager = LinearLayoutManager(oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01rclist).setHasFixedSize(true)
                // CVB.aoVB_Cart1 is asserted non-null here. If it is null, the
                // NullPointerException is caught and the pnStatus branch below never runs, so the
                // total text is not updated.
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01rclist).adapter = CCstRcv_Adapter(CVB.aoVB_Cart1!!,oContext)
                // Scrolled to the index of CVB.aoVB_Cart's last item, the same position as the
                // item list above.
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01rclist).scrollToPosition(CVB.aoVB_Cart!!.size-1)

                when(pnStatus){
                    0-> {
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02SecScreen).text = CSP().C_SETtNumberFormat(pcTotal)
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02TitleTotol).text = oContext.getString(R.string.t09balance)
                        // For status 0, CVB.cVB_TotalShw decides the layout, not pcTotal. A value
                        // of 0.00 hides the list and tools and shows the last bill, and any other
                        // value shows the list.
                        if (CVB.cVB_TotalShw != 0.00){
                            oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).visibility = RecyclerView.VISIBLE
                            oC01DefaultCstDisplay.findViewById<LinearLayout>(R.id.oll01tools).visibility = LinearLayout.VISIBLE
                            oC01DefaultCstDisplay.findViewById<LinearLayoutCompat>(R.id.lastBill).visibility = LinearLayout.GONE
                        }else {
                            oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).visibility = RecyclerView.GONE
                            oC01DefaultCstDisplay.findViewById<LinearLayout>(R.id.oll01tools).visibility = LinearLayout.GONE
                            oC01DefaultCstDisplay.findViewById<LinearLayoutCompat>(R.id.lastBill).visibility = LinearLayout.VISIBLE
                        }
                    }
                    1-> {
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02SecScreen).text = CSP().C_SETtNumberFormat(pcTotal)
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02TitleTotol).text = oContext.getString(R.string.t09Change)
                        oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).visibility = RecyclerView.VISIBLE
                        oC01DefaultCstDisplay.findViewById<LinearLayout>(R.id.oll01tools).visibility = LinearLayout.VISIBLE
                        oC01DefaultCstDisplay.findViewById<LinearLayoutCompat>(R.id.lastBill).visibility = LinearLayout.GONE
                    }
                    2-> {
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02SecScreen).text = CSP().C_SETtNumberFormat(pcTotal)
                        oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02TitleTotol).text = oContext.getString(R.string.t09balance)
                        oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).visibility = RecyclerView.GONE
                        oC01DefaultCstDisplay.findViewById<LinearLayout>(R.id.oll01tools).visibility = LinearLayout.GONE
                        oC01DefaultCstDisplay.findViewById<LinearLayoutCompat>(R.id.lastBill).visibility = LinearLayout.VISIBLE
                    }
                }
            }
        }catch (exp:Exception)
        {

        }
    }

    /**
     * Returns the sale panel to its starting state: ads and the last-bill block hidden, tools
     * shown, and the item list rebound to the current cart. The total is reset to a formatted zero
     * under the balance title. The item list's own visibility and the second list orv01rclist are
     * left as they were. Does nothing when CVB.aoVB_Cart is null.
     */
    fun C_SetReturnOriginal(){
        try {
            if (CVB.aoVB_Cart != null){
                oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.VISIBLE
                oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
                oC01DefaultCstDisplay.findViewById<LinearLayoutCompat>(R.id.lastBill).visibility = LinearLayout.GONE
                oC01DefaultCstDisplay.findViewById<LinearLayout>(R.id.oll01tools).visibility = LinearLayout.VISIBLE
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).layoutManager = LinearLayoutManager(oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).setHasFixedSize(true)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).adapter = CCstDisplay_Adapter(CVB.aoVB_Cart!!,oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).scrollToPosition(CVB.aoVB_Cart!!.size-1)
                // Passes the text "0" rather than a Double to the formatter.
                oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02SecScreen).text = CSP().C_SETtNumberFormat("0")
                oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02TitleTotol).text = oContext.getString(R.string.t09balance)
            }
        }catch (_:Exception)
        {

        }
    }

    /**
     * Shows pcTotal under the balance title over an item list that this call empties.
     */
    fun C_SHWxChangeDisplayList(pcTotal:Double){
        try {
            if (CVB.aoVB_Cart != null){
                oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.VISIBLE
                oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).layoutManager = LinearLayoutManager(oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).setHasFixedSize(true)
                // Clears the shared CVB.aoVB_Cart itself, so every other reader of that list sees
                // it empty afterwards. The adapter below is then built on zero items, and the
                // scroll position becomes -1.
                CVB.aoVB_Cart!!.clear()
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).adapter = CCstDisplay_Adapter(CVB.aoVB_Cart!!,oContext)
                oC01DefaultCstDisplay.findViewById<RecyclerView>(R.id.orv01listitem).scrollToPosition(CVB.aoVB_Cart!!.size-1)
                oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02SecScreen).text = CSP().C_SETtNumberFormat(pcTotal)
                oC01DefaultCstDisplay.findViewById<TextView>(R.id.otv02TitleTotol).text = oContext.getString(R.string.t09balance)
            }
        }catch (_:Exception)
        {

        }
    }

    /**
     * Switches the screen by ptType: "0" shows the sale panel, "1" the video view and "2" the
     * image view. Each of these also hides the QR payment panel, and any other ptType changes
     * nothing.
     */
    fun C_SHWxAdsDisplay(ptFilePath:String,ptType:String){
        try {
            when(ptType){
                "0"->{// show list
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.VISIBLE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
                    oC01DefaultCstDisplay.oBinding.oll01contentpay.visibility = LinearLayout.GONE
                }
                "1"->
                {// ads Video
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.GONE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.VISIBLE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
                    oC01DefaultCstDisplay.oBinding.oll01contentpay.visibility = LinearLayout.GONE
                }
                "2"->
                {// ads pic
                    oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.GONE
                    oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
                    oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.VISIBLE
                    oC01DefaultCstDisplay.oBinding.oll01contentpay.visibility = LinearLayout.GONE

                }
            }
        }catch (_:Exception)
        {

        }
    }

    /**
     * Shows the QR payment panel alone, hiding the sale panel and both ad views, and puts poImage
     * into its image view.
     */
    fun C_SHWxQRPromptpay(poImage:Bitmap){
        try {
            oC01DefaultCstDisplay.oBinding.oll01saledisplay.visibility = LinearLayout.GONE
            oC01DefaultCstDisplay.oBinding.ovd01Videoads.visibility = VideoView.GONE
            oC01DefaultCstDisplay.oBinding.oiv01imageads.visibility = ImageView.GONE
            oC01DefaultCstDisplay.oBinding.oll01contentpay.visibility = LinearLayout.VISIBLE
            // Scaling to the bitmap's own width and height keeps its size, and filter set to false
            // requests no smoothing.
            val bitmap: Bitmap = Bitmap.createScaledBitmap(poImage,poImage.width,poImage.height,false)
            oC01DefaultCstDisplay.oBinding.oiv01imagepay.setImageBitmap(bitmap)
        }catch (_:Exception)
        {

        }
    }

    /**
     * Writes ptTime unchanged into the payment panel's time label; no formatting is applied here.
     */
    fun C_UPDxQRPromptpaytime(ptTime:String){
        try {
            oC01DefaultCstDisplay.oBinding.otv01timepay.text = ptTime
        }catch (_:Exception)
        {

        }
    }

    /**
     * Dismisses the screen if it is showing. The field still refers to the dismissed object, so a
     * later C_SHWxSaleDisplay without a presentation display finds isShowing false and creates
     * nothing.
     */
    fun C_CLSxCloseSaleDisplay(){
        try {
            if (oC01DefaultCstDisplay.isShowing){
                oC01DefaultCstDisplay.dismiss()
            }
        }catch (_:Exception){

        }
    }

    /**
     * Same steps as C_CLSxCloseSaleDisplay: both dismiss the whole screen, not just the ad views.
     */
    fun C_CLSxCloseAdsDisplay(){
        try {
            if (oC01DefaultCstDisplay.isShowing){
                oC01DefaultCstDisplay.dismiss()
            }
        }catch (_:Exception){

        }
    }
}

package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.Random

class C33Addproduct : Fragment(), RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {
    private var aoC_Color: ArrayList<String> = ArrayList()

    fun myBarcodeResult(rawResult: String?) {
        // Both setters in the companion set bVB_IsReady to true, so clearing these values here
        // still marks the state as ready.
        C33Addproduct.tTmpPdtOnline = null
        C33Addproduct.tTmpPdt = ""
        // set text edit first

        requireView().findViewById<TextView>(R.id.otv33tBarShow).text = rawResult
        requireView().findViewById<EditText>(R.id.oet33barBar).setText(rawResult)

        requireView().findViewById<EditText>(R.id.oetCNSearch).setText(rawResult)


        // The search runs one second after the fields are filled, so the results go through the
        // fragment's view; if the view is gone by then, requireView throws.
        Handler(Looper.getMainLooper()).postDelayed({
            C_CHKxSearchOnline()
        },1000)


    }

    private fun C_CHKxSearchOnline() {
        // The request body is built from two fragments: tSch opens the object and ends with a
        // trailing comma, and tLNG closes it, so they must always be concatenated in this order.
        var tSch = """
                 {
                          "ptBarcode": "${requireView().findViewById<EditText>(R.id.oetCNSearch).text}",
                          "ptPdtName": "",
            """.trimIndent()

        // When bFlagSchBar is false the same text goes into ptPdtName and ptBarcode is left empty;
        // only one of the two fields is ever filled.
        if(!bFlagSchBar){
            tSch= """
                 {
                          "ptBarcode": "",
                          "ptPdtName": "${requireView().findViewById<EditText>(R.id.oetCNSearch).text}",
            """.trimIndent()

        }
        var tLNG = """
                   "pnLngID": ${CVB.nVB_Language}
                  }
        """.trimIndent()
        var tURL : String = CVB.tCN_URLCNMaster+"/Product/SeachPdt"

        val poSeach = CAsyncSearchPdt(tURL,tSch+tLNG, object : CAsyncSearchPdt.C33SearchPdtListener{
            override fun C_GETaSearchPdt(poItem: CmlSearchPdt?) {
                if(poItem !=null) {
                    if (poItem.rtCode =="001"){
                        Log.d("test", "C_GETaCstAllInfo: " + poItem.rtCode)


                        // This assumes a "001" reply always has at least one barcode entry; an
                        // empty raPdtBarInfo throws here before any product is added.
                        Log.d("test", "C_GETaCstAllInfo: " + poItem.roItem!!.raPdtBarInfo[0]!!.fTPdtCode)
                        C33Addproduct.tTmpPdtOnline = poItem
                        val temp: ArrayList<CmlSchPdt> = ArrayList()
                        for (item in C33Addproduct.tTmpPdtOnline!!.roItem!!.raPdtInfo){
                            // Names and category names are matched by product code and the current
                            // language; when no row matches, the field stays an empty string
                            // rather than failing.
                            val name = poItem.roItem!!.raPdtLngInfo.filter { it.fTPdtCode==item.fTPdtCode && it.fNLngID== CVB.nVB_Language  }
                            val pdtType= poItem.roItem!!.raPdtTcgLngInfo.filter { it.fTTcgCode==item.fTTcgCode && it.fNLngID== CVB.nVB_Language  }
                            val pdt = CmlSchPdt()
                            pdt.fTPdtCode = item.fTPdtCode
                            pdt.fTPdtName = if(name.isEmpty()) "" else name[0].fTPdtName
                            pdt.fTTcgName = if(pdtType.isEmpty()) "" else  pdtType[0].fTTcgName

                            temp.add(pdt)

                        }
                        if (temp.isNotEmpty()){
                            // More than one match shows the selection list for the user to choose
                            // from; exactly one match is taken as the product straight away.
                            if (temp.size > 1){
                                //มากกว่า1
                                requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = View.VISIBLE


                                requireView().findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                                requireView().findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).text = requireContext().getString(R.string.tSelectPdt)
                                C_RCVxSearch(temp)
                            }else{
                                //น้อยกว่าหรือเท่ากับ1
                                C33Addproduct.tTmpPdt = temp[0].fTPdtCode
                                C_SCHxSearchPdtOnline(C33Addproduct.tTmpPdtOnline!!)

                            }
                        }else{
                            // not found

                            C_ALTxMSG(requireContext().getString(R.string.t33pdtnotfound))

                        }



                    } else {
                        C_ALTxMSG(requireContext().getString(R.string.wcnnotfound))
                        C_PRCxSetNotFoundSearh()
                    }
                } else {
                    Log.d("test", "C_GETaCstAllInfo: request error")

                    // A null reply shows the connection message and then the not-found message,
                    // and then moves into add mode just like a non-"001" code.
                    C_ALTxMSG(requireContext().getString(R.string.wcncannotconect))
                    C_ALTxMSG(requireContext().getString(R.string.wcnnotfound))
                    C_PRCxSetNotFoundSearh()
                }
            }
        },requireContext())
        poSeach.execute()
    }
    private fun C_PRCxSetNotFoundSearh() {
        // Only a typed name search with no scan puts the search text into the product name field;
        // every other case treats the text as a barcode and also sets bVB_FromNotFoundData.
        if(!isScan && !bFlagSchBar)
        {
            requireView().findViewById<TextView>(R.id.otv33status).text = requireContext().getString(R.string.t33addstaAdd)
            // Random().nextInt throws IllegalArgumentException when aoC_Color is empty, so at
            // least one color must be loaded before a not-found result reaches this branch.
            nTmpCplor = Random().nextInt(aoC_Color.size)
            C_RCVxSelectColor()
            requireView().findViewById<EditText>(R.id.oet33productname).setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().toEditable())
            requireView().findViewById<EditText>(R.id.oetCNSearch).setText("".toEditable())
            C_PRCxDisableField(pbField = true, bButton = true)


        }
        else{
            requireView().findViewById<TextView>(R.id.otv33status).text = requireContext().getString(R.string.t33addstaAdd)
            nTmpCplor = Random().nextInt(aoC_Color.size)
            C_RCVxSelectColor()
            // The search text is read into the barcode fields before oetCNSearch is cleared;
            // clearing it first would leave those fields blank.
            requireView().findViewById<EditText>(R.id.oet33barBar).setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().toEditable())
            requireView().findViewById<TextView>(R.id.otv33tBarShow).text = requireView().findViewById<EditText>(R.id.oetCNSearch).text
            requireView().findViewById<EditText>(R.id.oetCNSearch).setText("".toEditable())

            C_PRCxDisableField(pbField = true, bButton = true)


            CVB.bVB_FromNotFoundData = true
        }
    }


    interface OnBarcodeScannedListener {
        fun myBarcodeResult(rawResult: String?)
    }
    companion object {
        private var isScan: Boolean = false
        private var nTmpCplor: Int = -1
        /**
         * These flags live in the companion object, so they are shared by every instance of the
         * fragment and keep their values when the fragment is recreated.
         */
        private var bFlagSchBar: Boolean = true
        private  var bVB_IsReady: Boolean =false
        var tTmpPdt: String = ""
            set(value) {
                field = value
                bVB_IsReady =true
            }
        var tTmpPdtOnline: CmlSearchPdt? = null
            set(value) {
                field = value
                bVB_IsReady =true
            }


    }


    /**
     * Any other checked id only resets the hint and leaves bFlagSchBar as it was.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) = when (checkedId) {
        R.id.oetRbCode->{
            bFlagSchBar = false
            requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.wcnsearchpdtName)
        }
        R.id.oetRbBar->{
            bFlagSchBar = true
            requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(R.string.wcnbarcode)
        }

        else->{
            requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(R.string.wcnsearchpdt)
        }
    }
}

/*
 * Shows the customer's license details on a screen that reuses a shared header: it hides the
 * search and centre controls, turns the left button into a back button, then fetches customer data
 * from a URL built from CVB values. A nested AsyncTask downloads and parses the JSON behind a
 * progress dialog and hands the result to a listener on the UI thread. The listener fills in the
 * key, name, email and a masked phone number. It then reads the start and expiry from a decrypted
 * CVB value to choose an active or expired status and colour. Each of the two fill steps has its
 * own try block, so a failure skips the rest of that block but not the other.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.cmlCstAll
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class C35CstAllinfo : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w35cstallinfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts only after the view exists, because every step below looks up views
        // through requireView().
        C_PRCxLoadCstInfo()
    }

    fun C_PRCxLoadCstInfo() {
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text =
            getString(R.string.t35licenseinfo)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft)
            .setImageResource(R.drawable.pcn_back_32)

        // Pops this fragment off the back stack; the !! throws if fragmentManager is null because
        // the fragment is no longer attached.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            with(fragmentManager) {
                this!!.popBackStack()
            }
        }

        val tLink: String =
            CVB.tVB_API2CNAda + "/Customer/RG_CstLicAll?ptCstKey=" + CVB.tVB_CstKey
        val oCLicenseInfo = CAsyncTaskGetCstInfo(tLink, object :
            CAsyncTaskGetCstInfo.C35CstAllInfoListener {
            // Runs on the UI thread from onPostExecute; a null result leaves every view as it was.
            override fun C_GETaCstAllInfo(poCstLic: cmlCstAll?) {
                if (poCstLic != null) {
                    val oCNumformat = CSP()
                    // requireView() throws if the fragment's view is gone when the response
                    // arrives, and the empty catch swallows that as well as any missing field.
                    try {
                        requireView().findViewById<TextView>(R.id.otv35cuskeyshow).text =
                            poCstLic.roItem.rtCstKey
                        requireView().findViewById<TextView>(R.id.otv35cusnameshow).text =
                            poCstLic.roItem.rtRegBusName
                        requireView().findViewById<TextView>(R.id.otv35emailshow).text =
                            poCstLic.roItem.rtRegEmail
                        requireView().findViewById<TextView>(R.id.otv35telshow).text =
                            C_GENtPhoneNo(poCstLic.roItem.rtRegTel)
                    } catch (e: Exception) {

                    }

                    try {
                        val oCPwd = CEncrypt("1")
                        // Decrypts the stored license period and splits it on ';', with index 0 as
                        // the start and index 1 as the expiry. With fewer than two parts the index
                        // throws, and the catch leaves the status and package unset, though the
                        // start view may already be filled.
                        val tWhereBase64 = oCPwd.C_PWDtASE128Decrypt(CVB.tVB_LicExpire)
                        var aWhereBase64 = tWhereBase64.split(";")

                        requireView().findViewById<TextView>(R.id.otv35datestartshow).text =
                            aWhereBase64[0]//Start
                        requireView().findViewById<TextView>(R.id.otv35datestopshow).text =
                            aWhereBase64[1]//Expire


                        // Compares plain strings, which matches calendar order because yyyy-MM-dd
                        // is fixed width and zero padded. The license counts as active only when
                        // today falls between the start and the expiry, both ends inclusive.
                        if ((aWhereBase64[0] <= oCNumformat.C_GETtDateNowToString("yyyy-MM-dd")) && (aWhereBase64[1] >= oCNumformat.C_GETtDateNowToString(
                                "yyyy-MM-dd"
                            ))
                        ) {
                            requireView().findViewById<TextView>(R.id.otv35statusshow).text =
                                getString(R.string.t35noexpied)
                            // Both branches show the first entry of raoCstLic; an empty list
                            // throws here after the status text is set, and the catch leaves the
                            // package view and colours unchanged.
                            requireView().findViewById<TextView>(R.id.otv35packshow).text =
                                poCstLic.roItem.raoCstLic[0].rtPdtName
                            requireView().findViewById<TextView>(R.id.otv35statusshow)
                                .setTextColor(resources.getColor(R.color.green400))
                            requireView().findViewById<TextView>(R.id.otv35packshow)
                                .setTextColor(resources.getColor(R.color.green400))
                        } else {
                            requireView().findViewById<TextView>(R.id.otv35statusshow).text =
                                getString(R.string.t35expied)
                            requireView().findViewById<TextView>(R.id.otv35packshow).text =
                                poCstLic.roItem.raoCstLic[0].rtPdtName
                            requireView().findViewById<TextView>(R.id.otv35statusshow)
                                .setTextColor(Color.parseColor("#FF0000"))
                            requireView().findViewById<TextView>(R.id.otv35packshow)
                                .setTextColor(Color.parseColor("#FF0000"))
                        }
                    } catch (e : Exception){

                    }
                }
            }
        }, requireContext()).execute()
    }

    /**
     * Masks a phone number by keeping its first segment and its last two digits, choosing the
     * layout from the dash count and the total length. Examples: 0812345678 (no dash, 10 chars)
     * gives 081xxxxx78; 081-2345678 (one dash, 11 chars) gives 081-xxxxx78; 081-234-5678 (two
     * dashes, 12 chars) gives 081-xxx-xx78. Any substring that runs past the end of its part
     * throws, and the method then returns an empty string.
     */
    fun C_GENtPhoneNo(ptPhone:String): String {
        try{
            var rtPhone     = ""
            var aPhoneBL    = ptPhone.split("-")
            if(aPhoneBL.size == 2){
                if(ptPhone.length == 11){ //กรณี - กลาง
                    rtPhone = aPhoneBL[0]+"-xxxxx"+aPhoneBL[1].substring(5,7)
                }else if(ptPhone.length == 10){ //กรณี - กลาง
                    rtPhone = aPhoneBL[0]+"-xxxx"+aPhoneBL[1].substring(5,7)
                }else{
                    rtPhone = aPhoneBL[0]+"-xxxxxxx"
                }
            }else if(aPhoneBL.size == 3){
                if(ptPhone.length == 12){ //กรณีมี -จริง
                    rtPhone = aPhoneBL[0]+"-xxx-xx"+aPhoneBL[2].substring(2,4)
                }else if(ptPhone.length == 11) { //กรณี - น้อย หรือ เว้นระยะ
                    rtPhone = aPhoneBL[0]+"-xxx-xx"+aPhoneBL[1].substring(2,4)
                }else{
                    rtPhone = aPhoneBL[0]+"-xxxxxxx"
                }
            }else{
                if(ptPhone.length == 10){ //กรณีปกติ
                    rtPhone = ptPhone.substring(0,3)+"xxxxx"+ptPhone.substring(8,10)
                }else if(ptPhone.length == 9){ //กรณี - น้อย หรือ เว้นระยะ
                    rtPhone = ptPhone.substring(0,3)+"xxxx"+ptPhone.substring(7,9)
                }else{ //อื่นๆ
                    // Any other length keeps only the first three characters; a string shorter
                    // than three throws and yields "".
                    rtPhone = ptPhone.substring(0,3)+"xxxxxxx"
                }
            }
            return rtPhone

        }catch (e: Exception){
            return ""
        }

    }

    /**
     * Like any AsyncTask, an instance can run execute() only once; C_PRCxLoadCstInfo creates a new
     * one for each load.
     */
    class CAsyncTaskGetCstInfo (
        val ptUrl: String,
        var listener: C35CstAllInfoListener,
        var poCon: Context
    ) : AsyncTask<Void, String, Void>(){

        /**
         * Set in onPreExecute, which runs before any progress or post callback, so the !! uses
         * below find it non-null.
         */
        var oC_DialogProgress: CDlgProgress? = null

        var oRes: cmlCstAll? = null

        var oContext: Context = poCon

        override fun onPreExecute() {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext).apply {
                this.settTitle(oContext.getString(R.string.t33check))
                this.settMessage(oContext.getString(R.string.t35liceninfo))
                setnC_Max(100)
                C_SETxIndeterminate(false)
                setCancelable(false)
                show()
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {

            try {
            val oCHttpRequest = CHttpConnection()
            // Any exception from the request or the parse lands in the catch, which sets oRes to
            // null.
            val tJSon = oCHttpRequest.C_CALtGETJsonFromUrlHttps(ptUrl)
            publishProgress("25")
            val oGSon: Gson = GsonBuilder().serializeNulls().create()
            publishProgress("50")
            // A null or unparsable response leaves oRes null. The listener
            // checks for null before touching any view.
            val cmlObj = oGSon.fromJson(tJSon, cmlCstAll::class.java)
            publishProgress("75")
            oRes = cmlObj
            publishProgress("100")
            } catch (e: Exception) {
                oRes = null
            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // Every published value is one of the four numeric strings above, so the parse and the
            // !! hold for each call.
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // The listener runs before the dismiss, so the dialog stays up while the views are
            // filled.
            listener.C_GETaCstAllInfo(oRes)
            oC_DialogProgress!!.dismiss()
        }

        /**
         * Receives the parsed customer data, or null when the fetch or parse failed.
         */
        interface C35CstAllInfoListener {
            fun C_GETaCstAllInfo(poCstLic: cmlCstAll?)
        }
    }

}

/*
 * Lets the user pick a business type and hands the choice back through the companion fields
 * tC_BusType and tC_BusName, which other screens read after this fragment pops. On view creation,
 * CAsyncBussList fetches the list over HTTPS behind a progress dialog. Its callback either fills
 * the RecyclerView (two or more items) or stores a single item and pops at once. Back (hardware or
 * toolbar) clears both fields before popping. Confirm pops only when a type is set and otherwise
 * shows an error dialog.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.cmlBusNo
import com.jalvarel.adapos5mobile.model.cmlBusNoRoItem
import com.jalvarel.adapos5mobile.model.license.CmlCusRegis
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

class C32SelectBussi : Fragment(), View.OnClickListener {

    // Callback เมื่อเลือกประเภทธุรกิจแล้ว
    interface C32BusSelected{
        fun C_GETtBusTypeSelected()
    }

    // object สำหรับเก็บค่าประเภท"ธุรกิจ ที่เลือกไว้ และ ข้อมูลจะเริ่มต้นเป็นค่าว่าง "" ไว้ก่อน
    companion object {
        /**
         * These fields are static, so they are shared by every instance and by other classes. An
         * empty string means no business type is chosen, which is what the confirm button checks.
         */
        var tC_BusType = ""
        var tC_BusName = ""
    }

    // รายการประเภทธุรกิจที่เลือก
    var oC_Item : com.jalvarel.adapos5mobile.model.cmlBusNoRoItem = com.jalvarel.adapos5mobile.model.cmlBusNoRoItem()
    var oResponse: CmlCusRegis? = null

    // เรียกครั้งแรก
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // เรียกใช้ BackPressedCallback ( Function กดปุ่ม Back มือถือ )
        val callback = object : OnBackPressedCallback(true) {
            // The callback is enabled from creation and tied to this fragment's lifecycle through
            // addCallback(this, ...), so it intercepts Back only while the fragment is started.
            // Clearing both fields here means a cancelled pick leaves no stale selection for the
            // previous screen.
            override fun handleOnBackPressed() {
                // ล้างค่าที่เลือกแล้วกลับหน้าก่อนหน้า
                tC_BusType = ""
                tC_BusName = ""
                fragmentManager!!.popBackStack()

            }
        }
        // ดักคำสั่งกดปุ่ม Back มือถือ
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    // สร้าง GUI
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.w32selectbussi, container, false)
    }


    // เริ่มการทำงาน
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // เริ่มการแสดงผล
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        // Reuses a shared toolbar layout: the search field and centre button are hidden, and the
        // header shows this screen's title.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t32selectbus)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // Both the check button and the left button route to onClick below.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)

        // ดักคำสั่งกดปุ่ม ระยะ ActionBar ด้านบน
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)

        // โหลดรายการประเภทธุรกิจ
        C_GETxBussList()



    }

    override fun onClick(poView: View) {
        // Dispatches by view id; ids other than the two toolbar buttons are ignored.
        when(poView.id) {
            R.id.oibCNLeft -> {
                // Same as hardware Back: clear the shared selection, then pop.
                tC_BusType = ""
                tC_BusName = ""
                fragmentManager!!.popBackStack()
            }

            // The code is set either by a list tap or by the single-item shortcut. With an empty
            // code, the fragment stays and shows an error instead.
            R.id.oibCNChk -> {
                //เช็ค cBusType ว่าถ้าไม่ได้ ให้เลือก Bus
                if (tC_BusType != "") {
                    fragmentManager!!.popBackStack()
                } else {
                    C_ALTxMSG(getString(R.string.tcnplsselectbustype))
                }
            }
        }
    }


    /**
     * Functionality : Get Business List from API.
     * Parameters : -
     * Return : -
     * Return Type : void
     */
    private fun C_GETxBussList() {

        // url
        val tURL = CVB.tVB_API2CNAdaTmp + "/Master/Business?ptLang=" + CVB.nVB_Language

        // เรียกข้อมูล
        CAsyncBussList(tURL, object : CAsyncBussList.cml32SelectBusList {
            // Runs on the main thread from onPostExecute. A null result and an empty list both
            // leave the screen blank and show no message. For example, three items go to the list,
            // while one item is stored and the fragment pops without any tap.
            override fun C_GEToBusList(oItem: cmlBusNo?) {
                if (oItem != null) {
                    // ถ้าข้อมูลมากกว่าหนึ่ง ให้เอาข้อมูลส่งไปฟังก์ชัน C_RCVxBusList เพื่อไปแสดงผลใน recycleview
                    if (oItem.raItems.size > 1) {
                        C_RCVxBusList(oItem.raItems)
                    } else if (oItem.raItems.isNotEmpty()) {
                        // ถ้าข้อมูลมีข้อมูลเดียว ให้ set ค่าไว้ในตัวแปล
                        tC_BusType = oItem.raItems[0].rtBusCode
                        tC_BusName = oItem.raItems[0].rtBusName
                        // Pops straight back, so with a single business type the user never sees a
                        // list.
                        fragmentManager!!.popBackStack()
                    }
                }
            }

        }, context!!).execute()


    }
    // ----------------------- จบ Business List ------------------------------------------------------------------------------



    /**
     * Functionality : Revceive Business List.
     * Parameters : paolist is Array List of business items.
     * Return : -
     * Return Type : void
     */
    private fun C_RCVxBusList(paolist: ArrayList<cmlBusNoRoItem>) {
        // Adds another divider decoration on every call; here it is called once per completed
        // load.
        requireView().findViewById<RecyclerView>(R.id.orv32Buslist).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The adapter callback writes the tapped item's code and name into the shared fields
        // immediately. They stay set even before confirm pops the fragment, and a later tap
        // overwrites them.
        requireView().findViewById<RecyclerView>(R.id.orv32Buslist).adapter = C32SelectBussi_Adapter(paolist, context!!,object : C32SelectBussi_Adapter.cmlC32BusItem {
            override fun C_GETxBusItem(oItem: cmlBusNoRoItem) {
                oC_Item = oItem
                //เพิ่ม ประเภทธุรกิจ ที่เลือก เพื่อ เอาไว้
                tC_BusType = oC_Item.rtBusCode
                tC_BusName = oC_Item.rtBusName

            }
        })
        requireView().findViewById<RecyclerView>(R.id.orv32Buslist).layoutManager = LinearLayoutManager(context)
        // setHasFixedSize(true) tells RecyclerView that content changes will not alter its own
        // size, so it can skip relayout.
        requireView().findViewById<RecyclerView>(R.id.orv32Buslist).setHasFixedSize(true)



    }

    /**
     * Standard AsyncTask threading: onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker. The dialog is created in onPreExecute before any progress
     * update or onPostExecute uses it.
     */
    class CAsyncBussList(val ptUrl : String, var listener : cml32SelectBusList , var poCon  : Context) : AsyncTask<Void, String, Void>() {

        var oC_DialogProgress: CDlgProgress? = null
        var oRes  : cmlBusNo? = null
        var oContext = poCon
        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog is non-cancelable and determinate with a maximum of 100, matching the
            // 25/50/75/100 steps published from doInBackground.
            oC_DialogProgress = CDlgProgress(oContext).apply {
                settTitle(oContext.getString(R.string.t33check))
                settMessage(oContext.getString(R.string.t33loadbus))
                setnC_Max(100)
                C_SETxIndeterminate(false)
                setCancelable(false)
            }

            // ให้ Show Dialog
            oC_DialogProgress!!.show()
        }

        /**
         * The progress values are fixed markers, not measured progress; only the HTTPS GET and the
         * Gson parse do real work. oRes is written here and read in onPostExecute, which AsyncTask
         * runs afterwards.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val oC_Gson = Gson()

            // 25%
            publishProgress("25")

            // ---------------------------------------------------------------------------------------------------------
            val oC_HttpConnection = CHttpConnection()

            // 50%
            publishProgress("50")

            // GET อ่าน Json
            val tJson = oC_HttpConnection.C_CALtGETJsonFromUrlHttps(ptUrl)
            // 75%
            publishProgress("75")

            // Gson maps the JSON onto cmlBusNo. A null tJson makes Gson return null, so the
            // listener then receives null.
            oRes = oC_Gson.fromJson(tJson, cmlBusNo::class.java)

            // 100%
            publishProgress("100")
            return null
        }

        // ---------------------------------------------------------------------------------------------------------


        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // Each published value is a decimal string, so values[0] is parsed to Int. For
            // example, "75" sets the bar to 75 of 100.
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())

        }

        // ---------------------------------------------------------------------------------------------------------
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // The listener runs before dismiss, so the callback may already pop the fragment while
            // the dialog is still showing.
            listener.C_GEToBusList(oRes)
            oC_DialogProgress!!.dismiss()
        }

        /**
         * Single callback through which the task hands back the parsed result, which may be null.
         */
        interface cml32SelectBusList{
            fun C_GEToBusList(oItem: cmlBusNo? )
        }

    }



    /**
     * Functionality : Get customer key from TSysSetting.
     * Parameters : -
     * Return : String
     * Return Type : String ("" when the stored value is "801")
     */
    private fun C_GETtCustKey(): String {
        // Reads the first column of the first row of this settings query.
        var cKey = C_GETtGetSingleValue("SELECT  FTSysStaUsrValue \n" +
                "FROM TSysSetting\n" +
                "WHERE FTSysCode = 'tCN_CstKey'")

        // The stored value "801" becomes an empty string. Any other value, including the helper's
        // empty fallback, is returned unchanged.
        if (cKey == "801"){
            cKey = ""
        } else {
            return cKey
        }
        return cKey
    }

    /**
     * Functionality : Return selected string from database.
     * Return : String
     * Return Type : String
     */
    private fun C_GETtGetSingleValue(ptQuery: String): String {
        // Any exception, such as a null cursor or a query with no rows, is logged and the method
        // returns "". The latch is counted down on both paths, so await() returns at once.
        val oCursor = CVB.oVB_AdaDB.get(ptQuery)
        val oCDL = CountDownLatch(1)
        var tSelectedData = ""
        try {
            oCursor!!.moveToFirst()
            tSelectedData = oCursor.getString(0)
            oCDL.countDown()
        } catch (e: Exception) {
            Log.d("test","C_GETxgGetSingleValue: $e ")
            oCDL.countDown()
        }
        oCDL.await()
        return tSelectedData
    }

    /**
     * Functionality: C_PRCxChangeFragment เปลี่ยนไปหน้า C33ActiveLicense เมื่อทำงานเสร็จ
     *                          ซ่อนหน้าจอ แล้วเปิด C01AppMain หลังผ่านไป 2 วินาที
     * Parameters: -
     * Return: void
     * Return Type: -
     */
    private fun C_PRCxChangeFragment() {
        // เปลี่ยน Fragment
        fragmentManager!!.beginTransaction()
            .replace(R.id.ofl01RegisContentContainer, C33ActiveLicense(object : C33ActiveLicense.C33Listener {
                // Hides the container, then after 2000 ms starts C01AppMain and finishes the
                // task's activities. The transaction below goes on the back stack, so Back before
                // then returns here.
                override fun onFinish() {
                    requireView().findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility = View.GONE
                    // Handler() takes the current thread's looper, so onFinish must run on a
                    // thread that has one.
                    var oHandler = Handler()
                    oHandler.postDelayed({
                        var loIntent = Intent(context, C01AppMain::class.java)
                        startActivity(loIntent)
                        ActivityCompat.finishAffinity(activity!!)

                    }, 2000)

                }
            }))//  <- ย้ายเข้าคิว ไว้ ใน Stack Fragment เพื่อไว้ เรียก popBackStack ได้ กดปุ๋ม Back
            .addToBackStack(null)
            .commit()
    }



    private fun C_ALTxMSG(ptMsg: String) {
        // Builds an alert with a custom title inflated from wcn_custom_title, and logs the message
        // through CLog at level 3 before showing it.
        val oDialog = AlertDialog.Builder(context)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val title : TextView = dialogLayout.findViewById(R.id.otvCNTLogo)
        title.text = getString(R.string.wcnError)
        oDialog.setCustomTitle(dialogLayout)


        CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSG $ptMsg")
        oDialog.setMessage(ptMsg)
        oDialog.setCancelable(true)

        // Accept only cancels the dialog. Because the dialog is cancelable, tapping outside it
        // also closes it.
        oDialog.setPositiveButton(getString(R.string.wcnAccept)) { oDi, _ ->
            oDi.cancel()
        }
        oDialog.create().show()
    }


}

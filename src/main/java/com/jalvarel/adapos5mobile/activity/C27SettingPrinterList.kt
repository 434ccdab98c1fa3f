/*
 * A fragment screen for choosing the default printer of the current branch and POS. After the view
 * is created, C_SETxInit configures the shared header buttons, sets up the list and calls
 * C_GETxArray. That method loads matching printer rows and, if any exist, hands them to
 * C27PrinterListAdapter. Picking a row writes the printer code and address into CVB, the clear
 * button blanks them, and the check button saves them into TSysSetting before leaving.
 */
package com.jalvarel.adapos5mobile.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlPosHW_Query
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

class C27SettingPrinterList : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w27_setting_printer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        C_SETxInit()
    }

    /**
     * Reuses a shared header layout: it hides the search box, shows the title and check button,
     * and sets the icons and click actions for the centre, left and check buttons.
     */
    private fun C_SETxInit(){
        //Hide SearchView
        requireView().findViewById<View>(R.id.w27header).findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE

        //Show TextView
        requireView().findViewById<View>(R.id.w27header).findViewById<TextView>(R.id.wcnshowname).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.w27header).findViewById<TextView>(R.id.wcnshowname).text = getString(R.string.tcnsetprinter)

        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_dis_printer)
        // Blanking both CVB values means no row matches in bind, so after the refresh no checkmark
        // is shown. With no adapter set, the safe call skips the refresh.
        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            CVB.tVB_PrinterModel = ""
            CVB.tVB_PrinterAddress = ""
            requireView().findViewById<RecyclerView>(R.id.orl27recycler).adapter?.notifyDataSetChanged()
        }

        //Icon Left
        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // Leaves without writing TSysSetting. CVB values already changed by selecting or clearing
        // are not restored here.
        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            parentFragmentManager.popBackStack()
        }

        // INSERT OR REPLACE overwrites any existing row with the same key. The user value column
        // gets the printer model and the user ref column gets the address, even if both are blank
        // after clearing.
        requireView().findViewById<View>(R.id.w27header).findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            // Single quotes are doubled so the values cannot break out of the SQL literals
            CVB.oVB_AdaDB
                .oSqliteDB
                .execSQL("""
                INSERT OR REPLACE INTO TSysSetting (FTSysCode,FTSysApp,FTSysKey,
                    FTSysSeq,FTGmnCode,FTSysStaAlwEdit,
                    FTSysStaDataType,FNSysMaxLength,FTSysStaDefValue,
                    FTSysStaDefRef,FTSysStaUsrValue,FTSysStaUsrRef,
                    FDLastUpdOn,FTLastUpdBy,FDCreateOn,FTCreateBy)
                VALUES ('tPS_PrnModelDef','AdaPos','wSetting'
                        ,'1','MPOS','1'
                        ,'0','10',''
                        ,'','${CVB.tVB_PrinterModel?.replace("'", "''")}','${CVB.tVB_PrinterAddress?.replace("'", "''")}'
                        ,DATETIME('now','localtime'),'',DATETIME('now','localtime'),'')
            """.trimIndent())

            // Returns to the previous screen only after the setting row has been written.
            parentFragmentManager.popBackStack()

        }



        //Recycler View
        requireView().findViewById<RecyclerView>(R.id.orl27recycler).layoutManager = LinearLayoutManager(context)
        // Set before any adapter exists; the adapter is attached later in C_SETxRecycler.
        requireView().findViewById<RecyclerView>(R.id.orl27recycler).setHasFixedSize(true)

        C_GETxArray()
    }

    /**
     * Joins hardware rows to printers through FTPhwCodeRef = FTPrnCode and keeps only rows for the
     * current branch and POS codes from CVB.
     */
    fun C_GETxArray(){
        val arr = CVB.oVB_AdaDB.getAll(
            cmlPosHW_Query::class.java,
            """
                SELECT FTSppCode,FTPhwConnRef,FTPhwName FROM TCNMPosHW HW INNER JOIN TCNMPrinter PRN 
                ON HW.FTPhwCodeRef=PRN.FTPrnCode  WHERE HW.FTBchCode ='${CVB.tVB_BchCode?.replace("'", "''")}' AND HW.FTPosCode = '${CVB.tVB_PosCode?.replace("'", "''")}'
                
            """.trimIndent())

        // With no rows, no adapter is attached and the list stays empty.
        if (arr.size > 0){
            C_SETxRecycler(arr)
        }
    }

    fun C_SETxRecycler(aoItem: ArrayList<cmlPosHW_Query>){

        CLog.C_WRIxLog(javaClass, 1,"arr size ${aoItem.size}")

        // Selecting a row only changes the in-memory CVB values. They are persisted when the check
        // button is pressed.
        val oPrinList = C27PrinterListAdapter(aoItem, requireContext(), object : C27PrinterListAdapter.C27Listener{
            override fun onSelect(poItem: cmlPosHW_Query) {
                //Remember the selected printer
                CVB.tVB_PrinterModel = poItem.FTSppCode
                CVB.tVB_PrinterAddress = poItem.FTPhwConnRef
            }
        })
        requireView().findViewById<RecyclerView>(R.id.orl27recycler).adapter = oPrinList
    }
}

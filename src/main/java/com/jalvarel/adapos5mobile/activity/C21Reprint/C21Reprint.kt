/*
 * A fragment for finding past sales documents to reprint. The type spinner stays disabled until
 * the user picks a date. The date callback fills the field as year-month-day, enables the spinner
 * and installs its adapter and listener. Each spinner selection runs a UNION query over the sales
 * header table and a temporary sales table, filtered by branch and that date text. The rows are
 * stored in aoC_Reprint and shown in a ListView through a fresh C21Reprint_Adapter.
 */
package com.jalvarel.adapos5mobile.activity.C21Reprint

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlReprint
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.Calendar

class C21Reprint: Fragment(), View.OnClickListener {

    /**
     * The database handle is read from CVB once, when the fragment is constructed.
     */
    val oC_AdaDB = CVB.oVB_AdaDB ;
    /**
     * Holds the result of the most recent search and is replaced on every query.
     */
    var aoC_Reprint = ArrayList<CmlReprint>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w21_reprint, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        C_SETxInitial()
        C_SETxDateTo()
        // The spinner has no adapter or listener yet; both are installed only after a date is
        // picked.
        view.findViewById<Spinner>(R.id.osn21type).isEnabled = false

    }

    /**
     * Sets up the shared header: a back icon, the title, and a visible printer button wired to
     * this fragment's onClick. It relies on view being non-null, so it is called from
     * onViewCreated.
     */
    fun C_SETxInitial(){
        view?.findViewById<ImageButton>(R.id.oibCNLeft)!!.setImageResource(R.drawable.pcn_back_32)
        view?.findViewById<TextView>(R.id.otvCNHead)!!.text = getText(R.string.t21title)

        view?.findViewById<ImageButton>(R.id.oibCNCenter)!!.setImageResource(R.drawable.p07_printer)
        view?.findViewById<ImageButton>(R.id.oibCNCenter)!!.visibility = View.VISIBLE
        view?.findViewById<ImageButton>(R.id.oibCNCenter)!!.setOnClickListener(this)
    }


    fun C_SETxDateTo(){

        // The picker's starting date is read when the listener is installed, not each time the
        // field is tapped.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        view?.findViewById<EditText>(R.id.oet21Date)!!.setOnClickListener {


            val dpd = DatePickerDialog(context!!,
                { _, mYearSelect , mMonthSelect, mDaySelect ->


                    val mMonthFull = mMonthSelect + 1
                    var mMonth:String = mMonthFull.toString()
                    var mDay:String = mDaySelect.toString()

                    // Month and day are zero-padded, so month index 2 with day 5 becomes "-03-05"
                    // after the year.
                    if (mMonthFull < 10){
                        mMonth = "0" +  mMonthFull.toString();
                    }
                    if (mDaySelect < 10){
                        mDay = "0" +  mDaySelect.toString();
                    }

                    view?.findViewById<EditText>(R.id.oet21Date)!!.setText("$mYearSelect-$mMonth-$mDay")
                    view?.findViewById<Spinner>(R.id.osn21type)!!.isEnabled = true

                    // Each date pick rebuilds the spinner's adapter and listener. Searches then
                    // run from the spinner's selection callback.
                    C_SETxTypeForShow()

                }, year, month, day)
            dpd.show()

        }
    }

    fun C_SETxTypeForShow(){
        // The a21Type array supplies the labels, and their positions 0 to 2 select the query
        // variants below.
        val items = resources.getStringArray(R.array.a21Type )
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items )
        view?.findViewById<Spinner>(R.id.osn21type)!!.adapter = adapter

        view?.findViewById<Spinner>(R.id.osn21type)!!.onItemSelectedListener= object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(
                poAdpter: AdapterView<*>?,
                poView: View?,
                pnPosition: Int,
                plLong: Long
            ) {

                // The position is passed on as the string "0", "1" or "2"; any other position runs
                // no search.
                when(pnPosition){
                    0 -> {
                        C_SCHxSearchReprint(pnPosition.toString())
                    }
                    1 -> {
                        C_SCHxSearchReprint(pnPosition.toString())
                    }
                    2 -> {
                        C_SCHxSearchReprint(pnPosition.toString())
                    }
                }

            }
        }

    }

    /**
     * Every variant unions two sources. Rows from TPSTSalHD are tagged FTStaFrm '1'. Rows from the
     * table named by CVB.tVB_TmpSalHD with FTXshStaDoc '1' are tagged '2'. Both sources are
     * limited to the current branch and to dates whose text contains the picked date anywhere.
     * UNION also drops duplicate rows.
     */
    fun C_SCHxSearchReprint(ptType:String){
        when(ptType){
            "0" -> {
                val ptSql1 = "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'1' AS FTStaFrm " +
                             "FROM TPSTSalHD " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "+
                             "UNION " +
                             "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'2' AS FTStaFrm " +
                             "FROM ${CVB.tVB_TmpSalHD} " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FTXshStaDoc = '1' "+
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "

                // Rows are mapped onto CmlReprint, replace the previous result and are displayed
                // at once.
                aoC_Reprint = oC_AdaDB.getAll(CmlReprint::class.java,ptSql1)
                C_LSVxShowListView(aoC_Reprint)
            }
            "1" -> {
                // Type "1" adds FNXshDocType = 1 to the TPSTSalHD half only; the temporary-table
                // half is the same as in type "0".
                val ptSql1 = "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'1' AS FTStaFrm " +
                             "FROM TPSTSalHD " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "+
                             "AND FNXshDocType = 1 "+
                             "UNION " +
                             "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'2' AS FTStaFrm " +
                             "FROM ${CVB.tVB_TmpSalHD} " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FTXshStaDoc = '1' "+
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "

                aoC_Reprint = oC_AdaDB.getAll(CmlReprint::class.java,ptSql1)
                C_LSVxShowListView(aoC_Reprint)
            }
            "2" -> {
                // Type "2" limits the TPSTSalHD half to FNXshDocType = 9, leaving the
                // temporary-table half unchanged.
                val ptSql1 = "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'1' AS FTStaFrm " +
                             "FROM TPSTSalHD " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "+
                             "AND FNXshDocType = 9 "+
                             "UNION " +
                             "SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'2' AS FTStaFrm " +
                             "FROM ${CVB.tVB_TmpSalHD} " +
                             "WHERE FTBchCode = '${CVB.tVB_BchCode}' " +
                             "AND FTXshStaDoc = '1' "+
                             "AND FDXshDocDate LIKE '%${view?.findViewById<EditText>(R.id.oet21Date)!!.text}%' "

                aoC_Reprint = oC_AdaDB.getAll(CmlReprint::class.java,ptSql1)
                C_LSVxShowListView(aoC_Reprint)
            }

        }

    }

    /**
     * A new adapter is created for every search, so the list shows only the latest rows; the row
     * count is logged first.
     */
    fun C_LSVxShowListView(paoList : ArrayList<CmlReprint>){

        val oC_Adapter = C21Reprint_Adapter(paoList)
        CLog.C_WRIxLog(javaClass, 1, "C_LSVxShowListView Item size " + paoList.size)
        view?.findViewById<ListView>(R.id.olv21reprint)!!.adapter = oC_Adapter
    }

    override fun onClick(poView: View?) {
    }
}

/*
 * Shows the bank list in a fragment and passes the chosen bank back to the caller. onViewCreated
 * sets up the header and buttons, then queries the banks from the local database and binds them to
 * a C09Bankname_Adapter, with this fragment as the adapter's selection callback. Each row tap
 * reaches C_GETxBank, which stores the bank and enables the check button. The check button pops
 * the fragment and sends the stored bank to the CCreditCardListener, if one was given, while the
 * back button only pops the fragment.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlBankItem
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * A simple [Fragment] subclass.
 */

/***************************************************************************************************
 * Purpose      : Bank Name Showing
 * ************************************************************************************************/
class C09Bankname(var listener:CCreditCardListener? = null) : Fragment() , C09Bankname_Adapter.cmlItelSelect {

    /**
     * The shared database handle from CVB is read once, when the fragment object is created.
     */
    val oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Holds the last tapped bank. The check button stays disabled until C_GETxBank runs, so this
     * empty starting item is not sent from this screen.
     */
    var oC_BankItem = CmlBankItem()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w09_bankname, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls must come after the view exists, because both use requireView.
        C_SETxInitial()
        C_GETxGetBankList()
    }

    /**
     * The adapter calls this on each row tap, and a later tap replaces the stored bank.
     */
    override fun C_GETxBank(paoBank: CmlBankItem) {
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled =true
        oC_BankItem = paoBank
    }

    /***************************************************************************************************
     * Method        : C_SETxInitial.
     * Function      : Set text view value binding view, set create event.
     * ************************************************************************************************/
    fun C_SETxInitial(){

        //set text view
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.t09bankname)


        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        // The check button is disabled here and enabled only in C_GETxBank, so confirming needs a
        // tapped row.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled =false

        // fragmentManager must be non-null, so both buttons need the fragment to still be attached
        // when clicked.
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {

            // close Fragment
            fragmentManager!!.popBackStack()
        }

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {

            // The fragment closes first, so the caller has its view again when the bank arrives.
            // close Fragment
            fragmentManager!!.popBackStack()

            // With no listener, the fragment still closes, but the bank is not passed anywhere.
            listener?.C_GETxBankNameSelect(oC_BankItem) // send value back
        }



    }

    /***************************************************************************************************
     * method      : C_GETxGetBankList().
     * function    : Query bank list.
     * ************************************************************************************************/
    private fun C_GETxGetBankList(){

        var loBankItemList= ArrayList<CmlBankItem>()

        // Names come from L1 rows in language nVB_Language. For the same bank code, the L2 name in
        // nVB_LanguageID is used only where the L1 name is null. For example, a bank with a null
        // first-language name but a second-language name shows the second.
        val lcSql = """
            SELECT L1.FTBnkCode,
            IFNULL (L1.FTBnkName, L2.FTBnkName) AS FTBnkName
            FROM TFNMBank_L L1
            LEFT JOIN TFNMBank_L L2 ON L1.FTBnkCode = L2.FTBnkCode 
            AND L2.FNLngID = ${CVB.nVB_LanguageID}
            WHERE L1.FNLngID = ${CVB.nVB_Language}
            ORDER BY L1.FTBnkCode;
        """.trimIndent()

        // getAll maps the rows to CmlBankItem objects, and its result must be non-null or the !!
        // throws.
        loBankItemList = oC_AdaDB.getAll(CmlBankItem::class.java,"$lcSql")!!

        // The adapter starts with no row selected (-1), matching the disabled check button.
        C_RCVxRecycleView(loBankItemList)


    }

    /***************************************************************************************************
     * method      : C_RCVxRecycleView().
     * function    : Bind data to recyclerview.
     * parameter   : paoList -> data list.
     * ************************************************************************************************/
    private fun C_RCVxRecycleView(paoList:ArrayList<CmlBankItem>){

        // set item decoration
        requireView().findViewById<RecyclerView>(R.id.orv09banklist).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // set adapter
        requireView().findViewById<RecyclerView>(R.id.orv09banklist).adapter = C09Bankname_Adapter(paoList,-1,this)

        // set layout manager
        requireView().findViewById<RecyclerView>(R.id.orv09banklist).layoutManager = LinearLayoutManager(context)

        // set has fix size
        requireView().findViewById<RecyclerView>(R.id.orv09banklist).setHasFixedSize(true)


        // Logs how many banks were bound to the list.
        CLog.C_WRIxLog(javaClass,1,"C_RCVxRecycleView arr size ${paoList.size}")
    }

    /**
     * Implemented by the screen that opens this fragment and passed in through the constructor. It
     * receives only the bank confirmed with the check button.
     */
    interface CCreditCardListener{
        fun C_GETxBankNameSelect(poBankItem : CmlBankItem)
    }

}

/*
 * Lets the user pick a card type for one bank code and hands the choice back through the listener.
 * After the view exists, the header and buttons are set up with confirm disabled, then the local
 * database is queried for card rows of that bank and the rows are given to C41TypeCard_Adapter.
 * Each row tap calls back C_GETxTypeCard, which stores the row and enables confirm. Confirm passes
 * the stored row to the listener and pops the back stack, while back pops it without reporting
 * anything.
 */
package com.jalvarel.adapos5mobile.activity.C41Installment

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
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlCardType
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Fragment that lists the card types of one bank code and reports the picked type to the listener,
 * then pops itself off the back stack. The defaults let the system recreate the screen, without
 * its bank code and listener.
 */
class C41TypeCard(var pnCrdBinCode: String = "", var listener: CCreditCardTypeCardListener? = null) : Fragment(),
    C41TypeCard_Adapter.cmlItemSelect {
    /**
     * The database object comes from CVB and is read once, when the fragment is constructed.
     */
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Holds the last tapped row. It starts as an empty CmlCardType, which is why confirm stays
     * disabled until a tap replaces it.
     */
    var oC_TypeCardItem = CmlCardType()

    /**
     * The host implements this to receive the confirmed card type.
     */
    interface CCreditCardTypeCardListener {
        fun C_GETxTypeCardSelect(poBankItem: CmlCardType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w09_bankname, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons are prepared and confirm disabled before the list is filled, so no row can be
        // picked before the confirm button is in its starting state.
        C_SETxInitial()
        C_GETxGetTypeCardList()
    }

    /**
     * The adapter calls this on every row tap. Enabling confirm here is the only step that lets
     * the user submit, and a later tap simply overwrites the stored row.
     */
    override fun C_GETxTypeCard(paoBank: CmlCardType) {
        view!!.let {
            it.findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
        }
        oC_TypeCardItem = paoBank
    }

    fun C_SETxInitial() {
        view!!.let {
            it.findViewById<TextView>(R.id.otvCNHead).setText(R.string.t09cardtype)
            it.findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
            it.findViewById<ImageButton>(R.id.oibCNCenter)
                .setImageResource(R.drawable.pcn_check_32)

            // Keeps confirm from sending the empty default item before any row is picked.
            it.findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false

            // Back closes the screen without calling the listener.
            it.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener { _ ->
                val fragmentManager = fragmentManager
                fragmentManager!!.popBackStack()
            }
            it.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener { _ ->
                this.listener?.C_GETxTypeCardSelect(oC_TypeCardItem)
                val fragmentManager = getFragmentManager()
                fragmentManager!!.popBackStack()
            }
        }
    }

    private fun C_GETxGetTypeCardList() {
        val ltBankName = ArrayList<CmlCardType>()
        // The inner joins list a BIN row only if it has both a name row with language id '2' and a
        // card row for this bank code. A card code with several BIN rows gives one list entry per
        // BIN row.
        val tsSQL = "SELECT BIN.FTCrdCode,BIN.FTCrdBinCode,BIN.FTCrdBrand,BIN.FTCrdType," +
                "BIN.FTCrdCategory,BIN.FTCrdRef,CRD_L.FTCrdName," +
                "CRD.FTBnkCode,CRD.FTCrdCrdFmt"

        // Single quotes are doubled so the bank code stays inside its SQL literal
        val tsSQLQuery = "$tsSQL \n" +
                "FROM TFNMCreditCardBIN BIN\n" +
                "INNER JOIN TFNMCreditCard_L CRD_L ON BIN.FTCrdCode = CRD_L.FTCrdCode\n" +
                "INNER JOIN TFNMCreditCard CRD ON CRD.FTCrdCode = CRD_L.FTCrdCode\n" +
                "AND CRD.FTBnkCode ='${pnCrdBinCode.replace("'", "''")}'\n" +
                "AND CRD_L.FNLngID = '2'"

        // The result goes straight to the list. An empty result shows an empty list, and confirm
        // can never be enabled.
        val loDataResult = oC_AdaDB.getAll(CmlCardType::class.java, "$tsSQLQuery\n")
        this.C_RCVxRecycleView(loDataResult)
    }

    private fun C_RCVxRecycleView(paoList: ArrayList<CmlCardType>) {
        view!!.let {
            val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            it.findViewById<RecyclerView>(R.id.orv09banklist).addItemDecoration(itemDecor)
            it.findViewById<RecyclerView>(R.id.orv09banklist)
                .adapter = C41TypeCard_Adapter(paoList, -1, this@C41TypeCard)
            val layoutManager = LinearLayoutManager(context)
            it.findViewById<RecyclerView>(R.id.orv09banklist).layoutManager = layoutManager
            it.findViewById<RecyclerView>(R.id.orv09banklist).setHasFixedSize(true)
            CLog.C_WRIxLog(C41TypeCard::class.java,
                1,"C_RCVxRecycleView arr size ${paoList.size}")
        }

    }
}

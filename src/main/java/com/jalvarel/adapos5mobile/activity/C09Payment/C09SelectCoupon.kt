/*
 * Shows a screen where the user picks one coupon from those that share the barcode of the first
 * entry in the list passed in, then hands the pick back to the caller. onViewCreated sets up the
 * header buttons first, then runs a SQLite query and fills a RecyclerView with C09CouponAdapter
 * rows. The adapter reports each tapped row through C_GETxCpnHD, which stores its position in
 * nC_Item. The check button then passes aoCoupon at that position to oC_Listener, sets
 * C09Coupon.bC_Back and pops the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.content.DialogInterface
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
import com.jalvarel.adapos5mobile.model.cmlCoupolSelect
import com.jalvarel.adapos5mobile.model.cmlCpnHD
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

/**
 * pnType is matched against the coupon type's FTCptType, and pnDisType picks discount type 3 or
 * every other type; oC_Listener receives the chosen header.
 */
class C09SelectCoupon(paoCpnHD: ArrayList<cmlCpnHD>, pnType: Int,pnDisType:Int = 1,oC_Listener:cmlItem ): Fragment(), C09CouponAdapter.cmlItem,View.OnClickListener {

    /**
     * Must hold at least one element, because the query reads the barcode from element 0.
     */
    var aoCoupon=paoCpnHD
    var nC_Type=pnType
    var nC_DisType=pnDisType
    var oC_AdaDB=CVB.oVB_AdaDB
    var oC_Listener:cmlItem=oC_Listener
    /**
     * Stays -1 until the adapter reports a tap; -1 makes the check button show an alert instead of
     * returning.
     */
    var nC_Item=-1

    interface cmlItem {
        fun C_GetxData( poItem: cmlCpnHD)
    }

    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w09_select_coupon , container , false)
    }

    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view , savedInstanceState)
        // The divider is added before any data exists, so rows drawn later get separators.
        requireView().findViewById<RecyclerView>(R.id.orv09showcoupon).addItemDecoration(DividerItemDecoration(requireContext() , RecyclerView.VERTICAL))
        // Header setup runs before loading; both need the inflated view, so neither can run before
        // onViewCreated.
        C_SETxInitial()
        C_PRCxLoadData()
    }

    override fun onClick(poView: View) {
        when(poView.id){
            R.id.oibCNChk->{
                if(nC_Item != -1) {
                    oC_Listener.C_GetxData(aoCoupon.get(nC_Item))
                    // Set before popping, so the flag is already true when this fragment leaves
                    // the back stack.
                    C09Coupon.bC_Back = true
                    requireFragmentManager().popBackStack()
                }else{
                    var ptMsg=getString(R.string.t09_sub_select_item)
                    C_ALTxMSG(ptMsg)
                }
            }
        }
    }

    /**
     * Only stores the position; nothing is returned until the check button is pressed.
     */
    override fun C_GETxCpnHD(oItem: Int) {
        nC_Item=oItem
    }

    fun C_SETxInitial(){

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility=View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.otvCNHead).text=requireContext().getString(R.string.t09coupon)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            requireFragmentManager().popBackStack()
        }
    }

    /**
     * The name column falls back in order: the coupon name in nVB_Language if it is non-empty,
     * otherwise the coupon name in nVB_LanguageID, otherwise the type name in the first language,
     * otherwise the type name in the second. Rows are kept only when FCCphMinValue, or '0' when it
     * is null, is at most cVB_Amount.
     */
    fun C_PRCxLoadData(){
        var tSql = """
        SELECT
			CASE WHEN IFNULL(HD_L1.FTCpnName, '') = '' THEN  IFNULL(HD_L2.FTCpnName, 
            CASE WHEN IFNULL(CPT_L1.FTCptName, '') = '' THEN CPT_L2.FTCptName
                ELSE CPT_L1.FTCptName END)
            	ELSE HD_L1.FTCpnName END AS FTCpnName ,       
        IFNULL(HD_L1.FTCpnMsg1,HD_L2.FTCpnMsg1) AS FTCpnMsg1,
        IFNULL(HD_L1.FTCpnMsg2,HD_L2.FTCpnMsg2) AS FTCpnMsg2,
        DATE(HD.FDCphDateStart) AS FDCphDateStart,
        DATE(HD.FDCphDateStop) AS FDCphDateStop,
        IFNULL(HD_L1.FTCpnCond,HD_L2.FTCpnCond) AS FTCpnCond ,
        HD.FCCphDisValue
        FROM TPSTCouponHDTmp HDT
        LEFT JOIN TFNTCouponHD HD ON HD.FTBchCode=HDT.FTBchCode AND HD.FTCphDocNo=HDT.FTCphDocNo

        LEFT JOIN TFNTCouponHD_L HD_L1 ON HD_L1.FTCphDocNo=HDT.FTCphDocNo AND HD_L1.FNLngID= '${CVB.nVB_Language}'
        LEFT JOIN TFNTCouponHD_L HD_L2 ON HD_L2.FTCphDocNo=HDT.FTCphDocNo AND HD_L2.FNLngID= '${CVB.nVB_LanguageID}'

        LEFT JOIN TFNMCouponType CPT ON CPT.FTCptCode=HDT.FTCptCode

        LEFT JOIN TFNMCouponType_L CPT_L1 ON CPT_L1.FTCptCode=HDT.FTCptCode AND CPT_L1.FNLngID= '${CVB.nVB_Language}'
        LEFT JOIN TFNMCouponType_L CPT_L2 ON CPT_L2.FTCptCode=HDT.FTCptCode AND CPT_L2.FNLngID= '${CVB.nVB_LanguageID}'

        WHERE CPT.FTCptType='$nC_Type' AND IFNULL(HD.FCCphMinValue,'0')<='${CVB.cVB_Amount}'
        AND (HDT.FTCpdBarCpn = '${aoCoupon.get(0).FTCpdBarCpn}')



        """.trimIndent()
        // Discount type 3 is listed separately from all other discount types

        if(nC_DisType==3){
            // The filter is appended after trimIndent, so it follows the barcode condition as one
            // more AND clause.
            tSql+=" AND HD.FTCphDisType='3'"
        }else{
            tSql+=" AND HD.FTCphDisType<>'3'"
        }

        // Each result row is mapped into a cmlCoupolSelect by column name, for example FTCpnName
        // and FCCphDisValue.
        var aoResult=oC_AdaDB.getAll(cmlCoupolSelect::class.java,tSql)
        // With no matching rows no adapter is attached, so the list stays empty.
        if(aoResult.size >0 && aoResult !=null) {
            C_RCVxRecycleView(aoResult)
        }
    }

    fun C_RCVxRecycleView(paoList:ArrayList<cmlCoupolSelect>){
        requireView().findViewById<RecyclerView>(R.id.orv09showcoupon).layoutManager=LinearLayoutManager(requireContext())
        // This fragment is passed as the adapter's callback, and -1 means no row starts
        // highlighted.
        requireView().findViewById<RecyclerView>(R.id.orv09showcoupon).adapter=C09CouponAdapter(paoList,requireContext(),this,-1)
        requireView().findViewById<RecyclerView>(R.id.orv09showcoupon).setHasFixedSize(true)
    }

    /**
     * The dialog uses the shared custom title layout; both the Accept button and a tap outside
     * just dismiss it.
     */
    fun C_ALTxMSG(ptMsg:String){
        var oDialog = AlertDialog.Builder(requireContext())
        var v  = LayoutInflater.from(requireContext()).inflate( R.layout.wcn_custom_title,null)
        v.findViewById<TextView>(R.id.otvCNHead).setText(getString(R.string.wcnalertmsg))
        oDialog.setCustomTitle(v)
        oDialog.setMessage(ptMsg)
        oDialog.setCancelable(true)
        oDialog.setPositiveButton(getString(R.string.wcnAccept),
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        var ialert  = oDialog.create()
        ialert.show()
    }

    /**
     * nShow picks 1 to 4 decimal places, and any other value gives 2. For example,
     * "1,234.5".toDec(2) strips the comma, parses 1234.5 and returns "1,234.50".
     */
    private fun String.toDec(nShow:Int): String {

        val formatter: DecimalFormat = when(nShow){
            1-> DecimalFormat("###,###,##0.0")
            2-> DecimalFormat("###,###,##0.00")
            3-> DecimalFormat("###,###,##0.000")
            4-> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }


        // An empty string formats as zero, for example "0.00" with 2 places; any other non-numeric
        // text makes parseDouble throw NumberFormatException.
        return if (this == "") formatter.format(
            java.lang.Double.parseDouble(
                "0"
            )
        ) else formatter.format(
            java.lang.Double.parseDouble(
                this.toString().replace("," , "")  // pass 1,000.12
            )
        )

    }


}

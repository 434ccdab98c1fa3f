package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.util.Log
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.utilities.CVB

class C33Addproduct : Fragment(), RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {

    private var ptMenu : String?= null
    /**
     * These fields live in the companion object, so edit state and the barcode list survive
     * fragment recreation and are shared across instances.
     */
    companion object{
        // Barcode edit state, shared by all instances
        private var tEditFlag = false
        private var tTmpPun = ""
        private var nPositionUpdate = -1
        private var aoBarItem = arrayListOf<CmlBarItem>()
    }

    private fun C_UPDxAddUpdBarcode(){
        if(tEditFlag){
            if(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnobarBar))
            } else if(requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnoproductuni))
            } else if(requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnobarRadioPdt))
            } else{
                // The flag is cleared before the row is written, so the next save goes through the
                // add path even if the write-back is skipped.
                tEditFlag = false
                // nPositionUpdate of -1 means no row is selected, so edit mode only writes back
                // when a valid index into aoBarItem is set.
                if(aoBarItem.isNotEmpty() && nPositionUpdate > -1){
                    // The unit code is looked up by display name only when none is cached; single
                    // quotes are doubled so the name stays inside the SQL string literal.
                    if (tTmpPun.isEmpty())tTmpPun = C_GETxgGetSingleValue("SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName='"
                            + requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().replace("'", "''") + "' LIMIT 1")
                    val ptQuery = """
                        SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode='${tTmpPun.replace("'", "''")}' AND FNLngID=${CVB.nVB_Language}
                    """.trimIndent()
                    aoBarItem[nPositionUpdate].FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
                    aoBarItem[nPositionUpdate].FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
                    aoBarItem[nPositionUpdate].FCPdtUnitFact = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
                    aoBarItem[nPositionUpdate].FTBarCode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                    aoBarItem[nPositionUpdate].FTPunCode = tTmpPun
                    aoBarItem[nPositionUpdate].FTPunName = C_GETxgGetSingleValue(ptQuery)
                }
                C_UPDxUpdateRecyler()
            }
        } else{
            val ptBar = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
            // Barcode is checked against the temporary list before local data; a hit in either
            // shows the matching prompt and stops before field validation.
            val aoTmpPdt = C_CHKxCheckBarcode(ptBar,false)
            if(aoTmpPdt.isNotEmpty()){
                C_ALTxMSGUpdateBarcodeSchTmp(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                                             ,  context!!.getString(R.string.t33barDuplicateTmp),aoTmpPdt,false)
            } else {
                val aoLocalPdt = C_CHKxCheckBarcode(ptBar,true)
                if (aoLocalPdt.isNotEmpty()){
                    C_ALTxMSGUpdateBarcodeSchTmp(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                                                 ,  context!!.getString(R.string.t33barDuplicateLocal),aoLocalPdt,true)
                } else {
                    // Required fields are only validated once the barcode is known not to be a
                    // duplicate.
                    if (ptBar.isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnobarBar))
                    } else if (requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnoproductuni))
                    } else if (requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnobarRadioPdt))
                    } else {
                        C_PRCxAddNewBar()
                    }
                }
            }
        }
    }

    private fun C_PRCxAddNewBar(){
        val ptBarcode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
        val ptFactor = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
        val ptSalePrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
        val ptCostPrice = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
        //Check barcode ไม่ซ้ำ
        if (aoBarItem.any { it.FTBarCode == ptBarcode }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicatePdt))
            return
        }
        //Check ซ้ำPun/FactorAdd
        if (aoBarItem.any { it.FTPunCode  == tTmpPun && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != ptFactor.toDec(CVB.nVB_DecShow) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicatePun))
            return
        }
        //Check Factor เท่ากับ Factor เดิม
        else if (aoBarItem.any { it.FTPunCode  != tTmpPun && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == ptFactor.toDec(CVB.nVB_DecShow) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicateFact))
            return
        }
        else if (aoBarItem.any { it.FTBarCode == ptBarcode && (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != ptFactor.toDec(CVB.nVB_DecShow) || it.FTPunCode != tTmpPun) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicateBarNoFP))
            return
        }
        //Check Barcode ไม่เหมือน Factor อัปเดต Barcode
        else if(aoBarItem.any {it.FTBarCode != ptBarcode && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == ptFactor.toDec(CVB.nVB_DecShow)
            && it.FTPunCode == tTmpPun && (it.FCPdtPrice.toDec(CVB.nVB_DecShow) != ptSalePrice.toDec(CVB.nVB_DecShow) || it.FCPdtCostLast.toDec(CVB.nVB_DecShow) != ptCostPrice.toDec(CVB.nVB_DecShow))}){
            C_ALTxMSGUpdateBarcode(context!!.getString(R.string.t33updateBarcode))
            return
        }
        // Reached only after every duplicate check passes, so the new row's unit and factor are
        // consistent with the existing rows.
        aoBarItem.add(C_PRCoCreateBarItem())
        C_UPDxUpdateRecyler()
    }

    private fun C_PRCoCreateBarItem() : CmlBarItem {
        val ptQuery = """
                                SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode='${tTmpPun.replace("'", "''")}' AND FNLngID=${CVB.nVB_Language}
                            """.trimIndent()
        return CmlBarItem().apply {
            // New rows start with an empty product code; the product code is not set on the row
            // here.
            tFlag = "1"
            tUpdate = "1"
            FTPdtCode = ""
            FTBarCode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
            FTPunCode = tTmpPun
            FCPdtUnitFact = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
            FTPunName = C_GETxgGetSingleValue(ptQuery)
            FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
            FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
        }
    }

    private fun C_CHKxCheckTcgGup(){
        // Blank input is replaced by an empty string, so whitespace-only text is never sent as a
        // code.
        val ptCode = requireView().findViewById<EditText>(R.id.osp33productgup).text.toString().let {
            if(it.isNotBlank()) it else ""
        }
        val ptApi = CVB.tVB_API2Master+"/Product/TouchGrp/Insert"
        CAsyncTcgAutoMore(ptApi, ptCode,object: CAsyncTcgAutoMore.C33TcgMore(){
            override fun C_GEToTcg(poTmp: String) {
                tTmpTcg = poTmp
                Log.d("test","onFinish: tTmpTcg $tTmpTcg")
                C_INSxInsertForUpdate()
                // The fragment is popped and the listener notified only inside the async callback,
                // after C_INSxInsertForUpdate runs.
                fragmentManager!!.popBackStack()
                listener.onFinish()
            }
        },context!!,ptMenu).execute()
    }

    private fun C_CHKxCheckPun(){
        if (aoBarItem.isNotEmpty()) {
            val ptPunApi = CVB.tVB_API2Master + "/Product/Unit/Insert"
            CAsyncUnitAutoMore(
                ptPunApi,
                aoBarItem,
                // Receives the unit code returned by the insert call
                object : CAsyncUnitAutoMore.C33UniMore() {
                    override fun onPunReceived(poTmp: String) {
                        C33AddproductColor_Fragment.tTmpPun = poTmp
                        // When adding rather than editing, the first row is dropped and the
                        // returned unit code is written onto the row that moves into index 0; with
                        // a single row, index 0 no longer exists after the removal.
                        if (aoBarItem.isNotEmpty() && nPositionUpdate == -1){
                            aoBarItem.removeAt(0)
                            aoBarItem[0].FTPunCode = C33AddproductColor_Fragment.tTmpPun
                        }
                    }
                },
                context!!,
                ptMenu
            ).execute()
        }
    }
}

/*
 * Shows the product touch groups as a horizontal or vertical list and reports the chosen group to
 * a listener. The group list is loaded once by query(), through the aoItem initializer, while the
 * view is being constructed, so CVB's database and branch, warehouse and language values must be
 * ready before the view is created. setRecyHorizontal or setRecyVertical then either hides the
 * view when there are no groups, or sets the layout and a CCusVRGupAdapter and reports the first
 * group as selected straight away.
 */
package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlTchCode
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class CCusVRecyGroup : RecyclerView {


    var aoItem = query()
    constructor(context: Context) : super(context) {
        init(context,null,0)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context,attrs,0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init(context,attrs,defStyle)
    }

    private fun init(poCon: Context, attrs: AttributeSet?, defStyle: Int) {
        background = resources.getDrawable(R.drawable.bg_border_grp_sale)
    }
    interface CCusVRGupListener{
        fun onSelected(oGroup:CmlGup)
    }
    /**
     * Returns true when groups exist. With a listener, onSelected fires at once for the group at
     * index 0, which the size check makes safe, so the caller starts with a selection before any
     * tap.
     */
    fun setRecyHorizontal(poCon: Context,listener: CCusVRGupListener?=null):Boolean{
        if (aoItem.size > 0){
            visibility = VISIBLE
            layoutManager = LinearLayoutManager(poCon, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = CCusVRGupAdapter(poCon,aoItem,listener)
            if (listener != null){
                listener.onSelected(aoItem[0])
            }
            return true
        }else{
            visibility = GONE
            return false
        }
    }
    /**
     * Same steps as setRecyHorizontal, but the groups are laid out top to bottom.
     */
    fun setRecyVertical(poCon: Context,listener: CCusVRGupListener?=null):Boolean{
        if (aoItem.size > 0){
            visibility = VISIBLE
            layoutManager = LinearLayoutManager(poCon, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = CCusVRGupAdapter(poCon,aoItem,listener)
            if (listener != null){
                listener.onSelected(aoItem[0])
            }
            return true
        }else{
            visibility = GONE
            return false
        }
    }

    // Loads the touch groups; filtered by stock balance when the warehouse checks stock ("2")
    private fun query(): ArrayList<CmlGup>{
        var oAdaDB = CVB.oVB_AdaDB
        var aoGroup = ArrayList<CmlGup>()
        var aoTchCode = ArrayList<String>()
        // Stock-check query: keeps active groups that have a name in the current language and at
        // least one product with a stock balance row for the current branch and warehouse. The
        // three values are pasted straight into the SQL text.
        var loGrp =
            """
        SELECT GRP.FTTcgCode,GRP_L.FTTcgName FROM  TCNMPdtTouchGrp GRP 
            LEFT JOIN TCNMPdtTouchGrp_L GRP_L
                ON GRP.FTTcgCode=GRP_L.FTTcgCode
                WHERE FTTcgStaUse=1 AND GRP_L.FNLngID = ${CVB.nVB_Language} AND EXISTS(
                    SELECT DISTINCT PDT.FTPdtCode FROM TPSMPdt PDT 
                    INNER JOIN TPSTPdtStkBal STKBAL 
                        ON PDT.FTPdtCode=STKBAL.FTPdtCode		
                    WHERE PDT.FTTcgCode=GRP.FTTcgCode	 
                    AND STKBAL.FTBchCode='${CVB.tVB_BchCode}' AND STKBAL.FTWahCode='${CVB.tVB_WahCode}'
        )
        ORDER BY GRP_L.FTTcgCode DESC
            """.trimIndent()
        // Template for one group by code; String.format puts each code from loQue in place of %s.
        var loQueryGroupName = """
            SELECT GRP.FTTcgCode,GRP_L.FTTcgName FROM  TCNMPdtTouchGrp GRP 
            LEFT JOIN TCNMPdtTouchGrp_L GRP_L
                ON GRP.FTTcgCode=GRP_L.FTTcgCode
            WHERE FTTcgStaUse=1 AND GRP.FTTcgCode = '%s' AND FNLngID = ${CVB.nVB_Language}
            ORDER BY GRP_L.FTTcgCode DESC
        """.trimIndent()
        // Returns one touch group code per product, so codes repeat; that is why the loop below
        // uses distinct().
        val loQue = "SELECT TPDT.FTTcgCode FROM TPSMPDT TPDT\n" +
                "LEFT JOIN TCNMPdtTouchGrp_L GRP_L\n" +
                "  ON TPDT.FTTcgCode=GRP_L.FTTcgCode\n" +
                "ORDER BY GRP_L.FTTcgCode DESC"
        val loResult = oAdaDB.getAll(cmlTchCode::class.java,loQue)
        for (oItem in loResult) {
            aoTchCode.add(oItem.FTTcgCode)
        }
        // Both the success path and the error path count the latch down before await, so await
        // returns at once.
        var countDownLatch = CountDownLatch(1)
        try {
            if (CVB.tVB_WahStaChkStk == "2") {
                aoGroup = oAdaDB.getAll(CmlGup::class.java, loGrp)
            } else {
                if (aoTchCode.isNotEmpty()) {
                    // distinct() keeps the first occurrence of each code, so groups are added in
                    // descending code order; for example, product codes B, B, A give groups B then
                    // A.
                    for (itemTchC in aoTchCode.distinct()) {
                        try {
                            var loQuery = String.format(loQueryGroupName, itemTchC)
                            // Only the first matching row is kept. A code with no active group
                            // named in the current language makes [0] throw, and the catch skips
                            // that code instead of ending the loop.
                            aoGroup.add(oAdaDB.getAll(CmlGup::class.java,loQuery)[0])
                        } catch (ex: Exception) {
                            continue
                        }
                    }
                }
            }
            countDownLatch.countDown()
        } catch (e: Exception) {
            // Here the error is logged at level 3, and the list is returned as it stood; if the
            // stock-check query failed, that list is empty.
            CLog.C_WRIxLog(this::class.java,3,e.message)
            countDownLatch.countDown()
        }
        countDownLatch.await()
        return aoGroup
    }
}

/*
 * Shows one page of sale function keys in a two-column grid and passes a tapped key on to whoever
 * registered a listener. C_DWNxKeyBoard builds the list from two CDownloadKeyborad lookups for the
 * page, one for the "FUNC" keys and one for the "ROLE" keys. It then installs a new
 * C08Sale_Cart_tablet_Adapter with this view as its callback. The adapter reports a tap through
 * C_GETxItem, which forwards it to the listener.
 */
package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart_tablet_Adapter
import com.jalvarel.adapos5mobile.controller.CDownloadKeyborad
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class CCusVRecyFunc : RecyclerView, C08Sale_Cart_tablet_Adapter.cmlAdapter {
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CSP = CSP()
    private var listener: CCusVFuncListener? = null
    var cC_Total: Double = 0.0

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
        background = resources.getDrawable(R.color.white)
    }

    interface CCusVFuncListener{
        fun onClickFunc(oItem : cmlDownloadKeyBoard)
    }

    /**
     * The adapter calls this on a tap. When no listener has been set, the safe call drops the tap,
     * so setCustomListener must run before taps can reach the caller.
     */
    override fun C_GETxItem(oItem: cmlDownloadKeyBoard) {
        listener?.onClickFunc(oItem)
    }

    fun setCustomListener(poCusListener: CCusVFuncListener){
        listener = poCusListener
    }

    /**
     * Each call replaces both the adapter and the layout manager, so calling it again with another
     * page number swaps the whole grid content.
     */
    fun C_DWNxKeyBoard(pnPage:Int) {
        var oDWKeyBoard = CDownloadKeyborad()
        var aoFunc = oDWKeyBoard.CKeyBoardFunc("VS","SALESTD","FUNC",pnPage) as ArrayList<cmlDownloadKeyBoard>
        var aoDatapplus = oDWKeyBoard.CKeyBoardFunc("VS","SALESTD","ROLE",pnPage) as ArrayList<cmlDownloadKeyBoard>
        // Only the first role key is appended to the function keys
        if (aoDatapplus.size > 0){
            aoFunc.add(aoDatapplus[0])
        }
        adapter = C08Sale_Cart_tablet_Adapter(aoFunc, this)
        layoutManager = GridLayoutManager(context, 2)
    }
}

/*
 * Handles the stock download result: it stores the success flag in the shared AtomicReference,
 * shows a success or download-failed message on the C22PdtStock screen, then reloads the product
 * list in both cases.
 */
package com.jalvarel.adapos5mobile.activity.C22PdtStock

import com.jalvarel.adapos5mobile.R
import java.util.concurrent.atomic.AtomicReference

class C22PdtStockDownloadListener (private val oCheckfinish: AtomicReference<Boolean?>, private val stock : C22PdtStock) :
    C22PdtStock.cmlSendoRes {
    override fun C_GETxRespone(pbSuccess: Boolean) {
        oCheckfinish.set(pbSuccess)
        if (oCheckfinish.get() == true) {
            stock.C_ALTxMSG(stock.getString(R.string.tsucces))
            stock.C_SELxSelectProduct()
        } else {
            stock.C_ALTxMSG(stock.getString(R.string.wcndownloadfail))
            stock.C_SELxSelectProduct()
        }
    }

}

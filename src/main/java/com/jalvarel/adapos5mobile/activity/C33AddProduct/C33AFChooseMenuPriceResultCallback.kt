/*
 * Chains the downloads: if the price download succeeds, it starts CDownloadPdt with a product
 * callback that carries ptValue; otherwise it shows the download-failed message.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import com.jalvarel.adapos5mobile.R

class C33AFChooseMenuPriceResultCallback(private val menu: C33AFChooseMenu,private val  ptValue: String) : C33AFChooseMenu.CDownloadPrice.cmlSendoRes {
    override fun C_GETxRespone(pbSuccess: Boolean) {
        if (pbSuccess) {

            C33AFChooseMenu.CDownloadPdt(C33AFChooseMenuPdtResultCallback(ptValue,menu),menu.context!!).execute()
        } else {
            menu.C_ALTxMSG(menu.getString(R.string.wcndownloadfail))
        }
    }

}

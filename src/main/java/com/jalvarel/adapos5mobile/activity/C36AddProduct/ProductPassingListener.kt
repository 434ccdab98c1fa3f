/*
 * When the add-product page finishes, this listener makes the summary page refresh its menu list.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

class ProductPassingListener(private val page: C36APSummaryPage) : C36APAddPdtPage.CListenerAddPdt {
    override fun onFinish() {
        page.C_GETxListOfMenu()
    }
}

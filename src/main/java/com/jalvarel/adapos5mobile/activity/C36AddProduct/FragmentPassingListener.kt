/*
 * When the add-product page reports it has finished, the summary page reloads its menu list
 * through C_GETxListOfMenu.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

class FragmentPassingListener(private val page: C36APSummaryPage) : C36APAddPdtPage.CListenerAddPdt {
    override fun onFinish() {
        page.C_GETxListOfMenu()
    }
}

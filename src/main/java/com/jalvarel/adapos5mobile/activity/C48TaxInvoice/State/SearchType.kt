/*
 * Two search modes, with a helper that turns a mode into its label from string resources.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import android.content.Context

import com.jalvarel.adapos5mobile.R

enum class SearchType {
    ONLINE,
    OFFLINE;

    /**
     * Labels the argument rather than the receiver, so any constant can label either mode; the
     * when covers both values, so no else branch is needed.
     */
    fun name(searchType: SearchType, context: Context): String {
        return when (searchType) {
            ONLINE -> context.getString(R.string.t48_search_online)
            OFFLINE -> context.getString(R.string.t48_search_offline)
        }
    }
}

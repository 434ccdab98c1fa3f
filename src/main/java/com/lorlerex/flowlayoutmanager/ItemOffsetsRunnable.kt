/*
 * Runnable that makes the parent's adapter, if one is set, rebind the item at index, then sets the
 * decoration's onlyOnce to false.
 */
package com.lorlerex.flowlayoutmanager

import androidx.recyclerview.widget.RecyclerView

internal class ItemOffsetsRunnable(
    private val decoration: FlowLayoutManager.InsetDecoration,
    private val parent: RecyclerView,
    private val index: Int
) : Runnable {
    override fun run() {
        parent.adapter?.notifyItemChanged(index)
        decoration.onlyOnce = false
    }
}

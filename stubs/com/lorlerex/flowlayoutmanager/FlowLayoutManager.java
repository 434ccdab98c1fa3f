// Stand-in for the class com.lorlerex.flowlayoutmanager.FlowLayoutManager (flow layout manager library; the tree has only its FlowLayoutManager.kt helpers).
package com.lorlerex.flowlayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right, starting a new row when the next item does not fit. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** Puts the same inset on every side of each item. */
    public static class InsetDecoration extends RecyclerView.ItemDecoration {
        /** Set while an item's offsets are being refreshed once; cleared when that is done. */
        public boolean onlyOnce = false;
        private final int nC_Inset;

        public InsetDecoration(int inset) {
            nC_Inset = inset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(nC_Inset, nC_Inset, nC_Inset, nC_Inset);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int nLeft = getPaddingLeft();
        int nTop = getPaddingTop();
        int nRowHeight = 0;
        int nRight = getWidth() - getPaddingRight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View oView = recycler.getViewForPosition(i);
            addView(oView);
            measureChildWithMargins(oView, 0, 0);
            int nW = getDecoratedMeasuredWidth(oView);
            int nH = getDecoratedMeasuredHeight(oView);
            if (nLeft + nW > nRight && nLeft > getPaddingLeft()) {
                nLeft = getPaddingLeft();
                nTop += nRowHeight;
                nRowHeight = 0;
            }
            layoutDecorated(oView, nLeft, nTop, nLeft + nW, nTop + nH);
            nLeft += nW;
            nRowHeight = Math.max(nRowHeight, nH);
        }
    }
}

/*
 * Spaces out RecyclerView items by giving each item that has an adapter position a top and right
 * gap equal to the configured padding, converted from dp to pixels, with no left or bottom gap.
 */
package com.jalvarel.adapos5mobile.activity.C03MainMenu;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class C03ItemDecoration extends RecyclerView.ItemDecoration {

    private Context poCon;
    private int nPadding;

    public C03ItemDecoration(Context context, int padding){
        poCon = context;
        nPadding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Views with no adapter position, such as ones being removed, report -1 and keep whatever
        // offsets the superclass set.
        if (parent.getChildAdapterPosition(view) == -1) {
            return;
        }

        int nItemCount = state.getItemCount();
        // For example, a padding of 8 on a screen of density 2.0 gives 16 px.
        int lpxPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                nPadding, poCon.getResources().getDisplayMetrics());
        int nLeft = 0;
        int nTop = 0;
        int nRight = 0;
        int nBottom = 0;

        if (nItemCount > 0) {
            nRight = lpxPadding;
            nTop = lpxPadding;

            outRect.set(nLeft, nTop, nRight, nBottom);
        }
    }
}

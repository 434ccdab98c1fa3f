// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (swipe-reveal-layout library, not served).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lays out its children like a FrameLayout: the first child (the actions) lies under the last one
 * (the main row), which covers it while the row is closed.
 */
public class SwipeRevealLayout extends FrameLayout {
    /**
     * Unlike the library, no drag opens a row.
     */
    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

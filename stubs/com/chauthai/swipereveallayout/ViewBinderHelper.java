// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout library, not served).
package com.chauthai.swipereveallayout;

/** Keeps the adapter's choice of whether only one row may be open at a time. */
public class ViewBinderHelper {
    private volatile boolean bC_OpenOnlyOne = false;

    /**
     * Stored only; nothing closes other rows.
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        bC_OpenOnlyOne = openOnlyOne;
    }
}

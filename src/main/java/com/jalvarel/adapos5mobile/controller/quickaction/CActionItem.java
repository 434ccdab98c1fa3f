/*
 * One popup entry: an action id that is reported on click, a title, an optional icon and an
 * enabled flag. CQuickAction reads the flag on every click and greys the row out while it is
 * false.
 */
package com.jalvarel.adapos5mobile.controller.quickaction;

import android.graphics.drawable.Drawable;

/**
 * One entry of a CQuickAction popup.
 */
public class CActionItem {

    private final int nC_ActionId;
    private final String tC_Title;
    private final Drawable oC_Icon;
    /**
     * Starts true. Changing it through CQuickAction.setEnableActionItem also restyles the row,
     * while setEnable alone only changes how clicks are handled.
     */
    private boolean bC_Enable = true;

    public CActionItem(int pnActionId, String ptTitle) {
        // With no icon, CQuickAction hides the icon view of the row.
        this(pnActionId, ptTitle, null);
    }

    public CActionItem(int pnActionId, String ptTitle, Drawable poIcon) {
        nC_ActionId = pnActionId;
        tC_Title = ptTitle;
        oC_Icon = poIcon;
    }

    public int getActionId() {
        return nC_ActionId;
    }

    public String getTitle() {
        return tC_Title;
    }

    public Drawable getIcon() {
        return oC_Icon;
    }

    public boolean isEnable() {
        return bC_Enable;
    }

    public void setEnable(boolean pbEnable) {
        bC_Enable = pbEnable;
    }
}

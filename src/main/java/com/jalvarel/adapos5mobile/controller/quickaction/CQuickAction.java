/*
 * Builds a drop-down popup of CActionItem rows inside a scroll view that matches the chosen
 * orientation, so a long list scrolls instead of overflowing. addActionItem inflates one row per
 * item, records the row's position and wires its click; the item list and the view list grow
 * together, so one position indexes both. setEnableActionItem changes an item's flag and restyles
 * its row, and show opens the popup below an anchor view. When the popup closes, for any reason,
 * it calls the listener set by setDismissListener.
 */
package com.jalvarel.adapos5mobile.controller.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.databinding.ActionItemHorizontalBinding;
import com.jalvarel.adapos5mobile.databinding.ActionItemVerticalBinding;

import java.util.ArrayList;

/**
 * Popup list of function keys shown under an anchor view. Orientation HORIZONTAL lays the items
 * in a row, VERTICAL in a column. A click on an enabled item reports (popup, position, action id)
 * and closes the popup.
 */
public class CQuickAction {

    /**
     * The constructor and addActionItem treat any value other than HORIZONTAL as vertical.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Context oC_Context;
    private final int nC_Orientation;
    private final PopupWindow oC_Window;
    private final LinearLayout oC_Track;
    private final ArrayList<CActionItem> aoC_Item = new ArrayList<>();
    /**
     * Parallel to aoC_Item: index n holds the row view of item n, and C_SETxItemState relies on
     * this.
     */
    private final ArrayList<View> aoC_ItemView = new ArrayList<>();
    private OnActionItemClickListener oC_ItemClick;
    private PopupWindow.OnDismissListener oC_Dismiss;

    public CQuickAction(Context poContext, int pnOrientation) {
        oC_Context = poContext;
        nC_Orientation = pnOrientation;
        oC_Track = new LinearLayout(poContext);
        oC_Track.setOrientation(pnOrientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        ViewGroup oScroll = pnOrientation == HORIZONTAL ? new HorizontalScrollView(poContext) : new ScrollView(poContext);
        oScroll.addView(oC_Track);
        // The last argument makes the popup focusable, so it takes input while it is open; its
        // size wraps the scroll view.
        oC_Window = new PopupWindow(oScroll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        oC_Window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        oC_Window.setOutsideTouchable(true);
        // oC_Dismiss is read when the popup closes, not here, so setDismissListener may be called
        // at any time before that.
        oC_Window.setOnDismissListener(() -> {
            if (oC_Dismiss != null) oC_Dismiss.onDismiss();
        });
    }

    public void addActionItem(CActionItem poItem) {
        View oView;
        ImageView oIcon;
        TextView oTitle;
        LayoutInflater oInflater = LayoutInflater.from(oC_Context);
        if (nC_Orientation == HORIZONTAL) {
            ActionItemHorizontalBinding oBinding = ActionItemHorizontalBinding.inflate(oInflater, oC_Track, false);
            oView = oBinding.getRoot();
            oIcon = oBinding.ivIcon;
            oTitle = oBinding.tvTitle;
        } else {
            ActionItemVerticalBinding oBinding = ActionItemVerticalBinding.inflate(oInflater, oC_Track, false);
            oView = oBinding.getRoot();
            oIcon = oBinding.ivIcon;
            oTitle = oBinding.tvTitle;
        }
        if (poItem.getIcon() != null) {
            oIcon.setImageDrawable(poItem.getIcon());
        } else {
            oIcon.setVisibility(View.GONE);
        }
        oTitle.setText(poItem.getTitle());
        // The position is the item count before adding, so the first item is 0 and the third is 2;
        // the click lambda captures this value.
        final int nPos = aoC_Item.size();
        oView.setOnClickListener(poView -> {
            // A disabled item swallows the click: no callback is made and the popup stays open.
            if (!poItem.isEnable()) return;
            if (oC_ItemClick != null) oC_ItemClick.onItemClick(this, nPos, poItem.getActionId());
            // Dismisses only after the listener returns, so the listener runs while the popup is
            // still showing.
            oC_Window.dismiss();
        });
        aoC_Item.add(poItem);
        aoC_ItemView.add(oView);
        oC_Track.addView(oView);
        // Applies the item's current flag, so an item that was disabled before being added shows
        // greyed at once.
        C_SETxItemState(nPos);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener poListener) {
        oC_ItemClick = poListener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener poListener) {
        oC_Dismiss = poListener;
    }

    // pnPos: position in the order the items were added; a position with no item is ignored
    public void setEnableActionItem(int pnPos, boolean pbEnable) {
        if (pnPos < 0 || pnPos >= aoC_Item.size()) return;
        aoC_Item.get(pnPos).setEnable(pbEnable);
        C_SETxItemState(pnPos);
    }

    public void show(View poAnchor) {
        oC_Window.showAsDropDown(poAnchor);
    }

    private void C_SETxItemState(int pnPos) {
        // pnPos must be valid here; both callers pass either a new index or a checked one.
        View oView = aoC_ItemView.get(pnPos);
        boolean bEnable = aoC_Item.get(pnPos).isEnable();
        oView.setEnabled(bEnable);
        // Enabled rows draw fully opaque, disabled rows at 40% opacity.
        oView.setAlpha(bEnable ? 1f : 0.4f);
    }

    public interface OnActionItemClickListener {
        void onItemClick(CQuickAction poSource, int pnPos, int pnActionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}

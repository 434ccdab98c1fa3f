/*
 * Lists the templates it is given, numbered from 1, highlights the row last tapped and reports
 * choices through two static listeners. A row tap stores the position, redraws the list and passes
 * that template to the result listener. The download icon does nothing until a row has been
 * tapped, and the exit icon reports false and then cancels. Because the listeners are static,
 * every instance shares them, and they must be set before the user taps.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.databinding.DialogTemplateBinding;
import com.jalvarel.adapos5mobile.databinding.DialogTemplateItemsBinding;
import com.jalvarel.adapos5mobile.model.CTemplate;

import java.util.ArrayList;

/**
 * Lets the user pick one database template. A row click reports the template; the download icon
 * reports true once a row is picked, the exit icon cancels the dialog.
 */
public class CDialogTemplate extends Dialog {

    /**
     * Static, so a listener set here applies to every dialog and stays until it is replaced.
     */
    private static OnResultListener oC_Result;
    private static OnClickDownload oC_Click;

    private final ArrayList<CTemplate> aoC_Template;
    /**
     * -1 means no row has been picked yet; the download icon checks for this.
     */
    private int nC_Selected = -1;

    /**
     * Keeps the given list itself, so later changes to it appear on the next redraw.
     */
    public CDialogTemplate(Activity poActivity, ArrayList<CTemplate> paoTemplate) {
        super(poActivity);
        aoC_Template = paoTemplate;
    }

    public static void setResultEventListener(OnResultListener poListener) {
        oC_Result = poListener;
    }

    public static void setClick(OnClickDownload poListener) {
        oC_Click = poListener;
    }

    @Override
    public void show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTemplateBinding oBinding = DialogTemplateBinding.inflate(getLayoutInflater());
        setContentView(oBinding.getRoot());
        BaseAdapter oAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return aoC_Template.size();
            }

            @Override
            public Object getItem(int pnPosition) {
                return aoC_Template.get(pnPosition);
            }

            @Override
            public long getItemId(int pnPosition) {
                return pnPosition;
            }

            @Override
            public View getView(int pnPosition, View poView, ViewGroup poParent) {
                // A new row is inflated on each call; the view passed in for reuse is not used.
                DialogTemplateItemsBinding oItem = DialogTemplateItemsBinding.inflate(getLayoutInflater(), poParent, false);
                CTemplate oTemplate = aoC_Template.get(pnPosition);
                // Shows position + 1, so the first row reads 1.
                oItem.otvItemTmpCode.setText(String.valueOf(pnPosition + 1));
                oItem.otvItemTmpNameThai.setText(oTemplate.FTTemplate);
                // Only the selected row gets the green background; the other rows keep the
                // layout's default.
                if (pnPosition == nC_Selected) {
                    oItem.getRoot().setBackgroundColor(getContext().getResources().getColor(R.color.green400));
                }
                return oItem.getRoot();
            }
        };
        oBinding.olvDlgTmp.setAdapter(oAdapter);
        oBinding.olvDlgTmp.setOnItemClickListener((poParent, poView, pnPosition, pnId) -> {
            nC_Selected = pnPosition;
            // Redraws the list so the highlight moves to the newly tapped row.
            oAdapter.notifyDataSetChanged();
            if (oC_Result != null) oC_Result.OnDoneEvent(aoC_Template.get(pnPosition));
        });
        oBinding.oivdownload.setOnClickListener(poView -> {
            // Reports true and leaves the dialog open; closing it is up to the listener.
            if (nC_Selected >= 0 && oC_Click != null) oC_Click.onClick(true);
        });
        oBinding.oivexit.setOnClickListener(poView -> {
            if (oC_Click != null) oC_Click.onClick(false);
            cancel();
        });
        // The back key and outside taps cannot close the dialog; only the exit icon does.
        setCancelable(false);
        // Calls super.show because this method overrides show.
        super.show();
    }

    public interface OnResultListener {
        void OnDoneEvent(CTemplate poTemplate);
    }

    public interface OnClickDownload {
        void onClick(boolean pbDownload);
    }
}

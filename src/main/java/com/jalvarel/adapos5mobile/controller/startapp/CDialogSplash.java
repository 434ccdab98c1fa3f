/*
 * Shows a non-cancelable splash dialog with the message set beforehand, then sends an empty
 * message 0 to the caller's handler, so the caller's work starts once the dialog has been shown.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;

import com.jalvarel.adapos5mobile.databinding.DialogSplashBinding;

/**
 * Progress dialog of the splash screen. show(Handler) opens it and then hands the work to the
 * handler.
 */
public class CDialogSplash extends Dialog {

    /**
     * Read only inside show(Handler); set it with settMessage before that call.
     */
    private String tC_Message = "";
    private boolean bC_HideWindow = false;

    public CDialogSplash(Context poContext) {
        super(poContext);
    }

    public void settMessage(String ptMessage) {
        tC_Message = ptMessage;
    }

    public void setbHideWindow(boolean pbHideWindow) {
        bC_HideWindow = pbHideWindow;
    }

    public void show(Handler poHandler) {
        // Has to come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSplashBinding oBinding = DialogSplashBinding.inflate(getLayoutInflater());
        setContentView(oBinding.getRoot());
        oBinding.otvDlgSplash.setText(tC_Message);
        // The window background is made transparent only when setbHideWindow(true) was called
        // before show.
        if (bC_HideWindow && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        show();
        // This queues the message, so the handler runs after this method returns, with the dialog
        // already up.
        poHandler.sendEmptyMessage(0);
    }
}

// Stand-in for the Epson ePOS2 sample class ShowMsg, here CShowMsg (shows an ePOS2 error in a dialog).
package com.jalvarel.adapos5mobile.controller.printer;

import android.app.AlertDialog;
import android.content.Context;

import com.epson.epos2.Epos2Exception;

public class CShowMsg {
    /** Shows which call failed and, for an Epos2Exception, its error status. */
    public static void showException(Exception e, String method, Context context) {
        if (context == null) return;
        String tMsg = e instanceof Epos2Exception
                ? method + " error: " + ((Epos2Exception) e).getErrorStatus()
                : method + " error: " + e;
        new AlertDialog.Builder(context).setMessage(tMsg).setPositiveButton(android.R.string.ok, null).create().show();
    }
}

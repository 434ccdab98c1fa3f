/*
 * Gives typed access to the et_wifi_ip and et_wifi_port EditText fields of the dialog_wifi_config
 * layout, under a LinearLayout root. inflate builds the view tree and calls bind. bind resolves
 * the two fields in that order and returns a binding only when both are present. The binding reads
 * nothing from the fields; any entered text is read by callers through etWifiIp and etWifiPort.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dialog_wifi_config.xml
public final class DialogWifiConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.et_wifi_ip; bind guarantees it is non-null.
     */
    @NonNull
    public final EditText etWifiIp;

    @NonNull
    public final EditText etWifiPort;

    private DialogWifiConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiIp,
            @NonNull EditText etWifiPort) {
        this.rootView = rootView;
        this.etWifiIp = etWifiIp;
        this.etWifiPort = etWifiPort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from it. The explicit
        // addView then attaches only when requested and needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_wifi_config, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogWifiConfigBinding bind(@NonNull View view) {
        int id;
        // A missing et_wifi_port after a found et_wifi_ip leaves id at R.id.et_wifi_port, which is
        // what the thrown message reports.
        missingId: {
            id = R.id.et_wifi_ip;
            EditText etWifiIp = ViewBindings.findChildViewById(view, id);
            if (etWifiIp != null) {
                id = R.id.et_wifi_port;
                EditText etWifiPort = ViewBindings.findChildViewById(view, id);
                if (etWifiPort != null) {
                    return new DialogWifiConfigBinding((LinearLayout) view, etWifiIp, etWifiPort);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

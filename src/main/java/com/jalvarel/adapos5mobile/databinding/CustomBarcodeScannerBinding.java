/*
 * Binds the custom_barcode_scanner layout to its three scanner views: the barcode surface, the
 * status text and the viewfinder. Unlike the other bindings here, inflate adds the layout straight
 * into a required parent and then binds the parent itself. As a result, getRoot returns that
 * caller-supplied container rather than a newly created view. bind looks up the three children in
 * order and throws on the first one missing.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Objects;

// Source layout: layout/custom_barcode_scanner.xml
public final class CustomBarcodeScannerBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent container, not a
     * view created by this class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final BarcodeView zxingBarcodeSurface;

    @NonNull
    public final TextView zxingStatusView;

    @NonNull
    public final ViewfinderView zxingViewfinderView;

    private CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView, @NonNull ViewfinderView zxingViewfinderView) {
        this.rootView = rootView;
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingStatusView = zxingStatusView;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is parent, because the inflate call
        // below attaches into the parent and the binding is then built on it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so no addView call follows.
        inflater.inflate(R.layout.custom_barcode_scanner, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View view) {
        int id;
        // The id variable tracks the lookup in progress. For example, a failure at the viewfinder
        // step reports zxing_viewfinder_view while the surface and status view have already been
        // found.
        missingId: {
            id = R.id.zxing_barcode_surface;
            BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(view, id);
            if (zxingBarcodeSurface != null) {
                id = R.id.zxing_status_view;
                TextView zxingStatusView = ViewBindings.findChildViewById(view, id);
                if (zxingStatusView != null) {
                    id = R.id.zxing_viewfinder_view;
                    ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(view, id);
                    if (zxingViewfinderView != null) {
                        return new CustomBarcodeScannerBinding(view, zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

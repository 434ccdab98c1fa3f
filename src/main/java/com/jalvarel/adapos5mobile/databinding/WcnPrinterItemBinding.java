/*
 * Wraps the wcn_printer_item layout, whose root is a TwoLineListItem holding two TextView
 * children. bind finds otvCNPrinterName and otvCNTarget by id, throwing on the first absent one,
 * and also exposes the root itself under a second field, wcnprinterselect. inflate builds the tree
 * and delegates to bind.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class WcnPrinterItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineListItem rootView;

  @NonNull
  public final TextView otvCNPrinterName;

  @NonNull
  public final TextView otvCNTarget;

  /**
   * The same object as rootView: bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final TwoLineListItem wcnprinterselect;

  private WcnPrinterItemBinding(@NonNull TwoLineListItem rootView,
      @NonNull TextView otvCNPrinterName, @NonNull TextView otvCNTarget,
      @NonNull TwoLineListItem wcnprinterselect) {
    this.rootView = rootView;
    this.otvCNPrinterName = otvCNPrinterName;
    this.otvCNTarget = otvCNTarget;
    this.wcnprinterselect = wcnprinterselect;
  }

  @Override
  @NonNull
  public TwoLineListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnPrinterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnPrinterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so bind receives the new root and not
    // parent.
    View root = inflater.inflate(R.layout.wcn_printer_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnPrinterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.otvCNPrinterName;
      TextView otvCNPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (otvCNPrinterName == null) {
        break missingId;
      }

      id = R.id.otvCNTarget;
      TextView otvCNTarget = ViewBindings.findChildViewById(rootView, id);
      if (otvCNTarget == null) {
        break missingId;
      }

      // Taken from the root directly, so there is no null check for it; this cast is where a root
      // of another type fails, with ClassCastException.
      TwoLineListItem wcnprinterselect = (TwoLineListItem) rootView;

      return new WcnPrinterItemBinding((TwoLineListItem) rootView, otvCNPrinterName, otvCNTarget,
          wcnprinterselect);
    }
    // Reached only when one of the two text views is missing, and id then identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

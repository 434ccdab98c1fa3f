/*
 * Binds the w48tax_invoice_adapter layout: a LinearLayout root, also exposed as oll48taxitem, and
 * eight TextViews inside it. Both inflate overloads end in bind, and bind may also be called
 * directly on an existing view. bind takes the root by cast, then searches for the eight TextViews
 * by id in declaration order, from otv48barcode to otv48unit. It throws with the resource name of
 * the first one absent, so only a complete set reaches the private constructor.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48taxInvoiceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changing properties through either reference affects the
   * one root view.
   */
  @NonNull
  public final LinearLayout oll48taxitem;

  @NonNull
  public final TextView otv48barcode;

  @NonNull
  public final TextView otv48discha;

  @NonNull
  public final TextView otv48no;

  @NonNull
  public final TextView otv48pdtname;

  @NonNull
  public final TextView otv48price;

  @NonNull
  public final TextView otv48qty;

  @NonNull
  public final TextView otv48totalprice;

  @NonNull
  public final TextView otv48unit;

  private W48taxInvoiceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oll48taxitem, @NonNull TextView otv48barcode,
      @NonNull TextView otv48discha, @NonNull TextView otv48no, @NonNull TextView otv48pdtname,
      @NonNull TextView otv48price, @NonNull TextView otv48qty, @NonNull TextView otv48totalprice,
      @NonNull TextView otv48unit) {
    this.rootView = rootView;
    this.oll48taxitem = oll48taxitem;
    this.otv48barcode = otv48barcode;
    this.otv48discha = otv48discha;
    this.otv48no = otv48no;
    this.otv48pdtname = otv48pdtname;
    this.otv48price = otv48price;
    this.otv48qty = otv48qty;
    this.otv48totalprice = otv48totalprice;
    this.otv48unit = otv48unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48taxInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params. Use the
    // overload that takes a parent when the view must be sized for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48taxInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w48tax_invoice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48taxInvoiceAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // No lookup is done for oll48taxitem because it is the root view itself. This cast, and the
      // one in the constructor call, throw ClassCastException if the root is another type.
      LinearLayout oll48taxitem = (LinearLayout) rootView;

      id = R.id.otv48barcode;
      TextView otv48barcode = ViewBindings.findChildViewById(rootView, id);
      if (otv48barcode == null) {
        break missingId;
      }

      id = R.id.otv48discha;
      TextView otv48discha = ViewBindings.findChildViewById(rootView, id);
      if (otv48discha == null) {
        break missingId;
      }

      id = R.id.otv48no;
      TextView otv48no = ViewBindings.findChildViewById(rootView, id);
      if (otv48no == null) {
        break missingId;
      }

      id = R.id.otv48pdtname;
      TextView otv48pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv48pdtname == null) {
        break missingId;
      }

      id = R.id.otv48price;
      TextView otv48price = ViewBindings.findChildViewById(rootView, id);
      if (otv48price == null) {
        break missingId;
      }

      id = R.id.otv48qty;
      TextView otv48qty = ViewBindings.findChildViewById(rootView, id);
      if (otv48qty == null) {
        break missingId;
      }

      // If every TextView except otv48totalprice is present, the checks pass otv48barcode through
      // otv48qty and stop here, leaving id set to otv48totalprice for the message below.
      id = R.id.otv48totalprice;
      TextView otv48totalprice = ViewBindings.findChildViewById(rootView, id);
      if (otv48totalprice == null) {
        break missingId;
      }

      id = R.id.otv48unit;
      TextView otv48unit = ViewBindings.findChildViewById(rootView, id);
      if (otv48unit == null) {
        break missingId;
      }

      return new W48taxInvoiceAdapterBinding((LinearLayout) rootView, oll48taxitem, otv48barcode,
          otv48discha, otv48no, otv48pdtname, otv48price, otv48qty, otv48totalprice, otv48unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

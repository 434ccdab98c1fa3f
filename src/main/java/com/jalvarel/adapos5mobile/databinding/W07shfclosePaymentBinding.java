/*
 * Binds w07shfclose_payment, a LinearLayout root with a ListView, oiv07payment, and a total text
 * view, otv07totalAmt. inflate produces the tree and hands it to bind, which checks the list first
 * and the total second and throws for the first one absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W07shfclosePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound with no adapter; filling the list is left to callers.
   */
  @NonNull
  public final ListView oiv07payment;

  @NonNull
  public final TextView otv07totalAmt;

  private W07shfclosePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView oiv07payment, @NonNull TextView otv07totalAmt) {
    this.rootView = rootView;
    this.oiv07payment = oiv07payment;
    this.otv07totalAmt = otv07totalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shfclosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shfclosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflate time, so the returned view is this layout's root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.w07shfclose_payment, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shfclosePaymentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.oiv07payment;
      ListView oiv07payment = ViewBindings.findChildViewById(rootView, id);
      if (oiv07payment == null) {
        break missingId;
      }

      // Reached only when the list was found; a missing total is then the one reported.
      id = R.id.otv07totalAmt;
      TextView otv07totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (otv07totalAmt == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException here.
      return new W07shfclosePaymentBinding((LinearLayout) rootView, oiv07payment, otv07totalAmt);
    }
    // Uses the id left from the failed lookup, either oiv07payment or otv07totalAmt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

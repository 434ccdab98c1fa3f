/*
 * Wraps the wcn_void_bill layout, a ConstraintLayout root with an included header, a LinearLayout,
 * a RecyclerView and two TextViews. bind finds each by id and throws on the first absent one. The
 * included view is also wrapped by W01headerBinding.bind, so include7 is a nested binding rather
 * than a plain view. inflate builds the tree from the layout resource and passes it to bind, and
 * callers reach the header's views through include7.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class WcnVoidBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object produced for the included view, not the View found under
   * R.id.include7.
   */
  @NonNull
  public final W01headerBinding include7;

  @NonNull
  public final LinearLayout ollCNLinearVoidBill;

  @NonNull
  public final RecyclerView orvCNVoidBill;

  @NonNull
  public final TextView otv01usercode;

  @NonNull
  public final TextView otv01userlist;

  private WcnVoidBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull W01headerBinding include7, @NonNull LinearLayout ollCNLinearVoidBill,
      @NonNull RecyclerView orvCNVoidBill, @NonNull TextView otv01usercode,
      @NonNull TextView otv01userlist) {
    this.rootView = rootView;
    this.include7 = include7;
    this.ollCNLinearVoidBill = ollCNLinearVoidBill;
    this.orvCNVoidBill = orvCNVoidBill;
    this.otv01usercode = otv01usercode;
    this.otv01userlist = otv01userlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnVoidBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnVoidBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked for, is done below so that root stays the inflated
    // layout's own root.
    View root = inflater.inflate(R.layout.wcn_void_bill, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnVoidBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The included view is resolved first, so its absence is reported before any other missing
      // id.
      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups; any exception it throws propagates
      // straight out of this method, bypassing the missing-id message below, and the later ids are
      // never checked.
      W01headerBinding binding_include7 = W01headerBinding.bind(include7);

      id = R.id.ollCNLinearVoidBill;
      LinearLayout ollCNLinearVoidBill = ViewBindings.findChildViewById(rootView, id);
      if (ollCNLinearVoidBill == null) {
        break missingId;
      }

      id = R.id.orvCNVoidBill;
      RecyclerView orvCNVoidBill = ViewBindings.findChildViewById(rootView, id);
      if (orvCNVoidBill == null) {
        break missingId;
      }

      id = R.id.otv01usercode;
      TextView otv01usercode = ViewBindings.findChildViewById(rootView, id);
      if (otv01usercode == null) {
        break missingId;
      }

      id = R.id.otv01userlist;
      TextView otv01userlist = ViewBindings.findChildViewById(rootView, id);
      if (otv01userlist == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all five lookups succeed.
      return new WcnVoidBillBinding((ConstraintLayout) rootView, binding_include7,
          ollCNLinearVoidBill, orvCNVoidBill, otv01usercode, otv01userlist);
    }
    // id still holds whichever lookup failed; for example, it is R.id.orvCNVoidBill if the header
    // and ollCNLinearVoidBill were found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

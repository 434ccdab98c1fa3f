/*
 * Wraps the w08sale_cart_adapter_tablet_all layout with the same six TextView fields and
 * LinearLayout root as W08saleCartAdapterBinding, so code that fills one can fill this one field
 * for field. Views are resolved once in bind, which every inflate path reaches; the private
 * constructor runs only after all six lookups succeed, so no field is ever null.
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

public final class W08saleCartAdapterTabletAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08dischgCart;

  @NonNull
  public final TextView otv08pdtcart;

  @NonNull
  public final TextView otv08pdtmatno;

  @NonNull
  public final TextView otv08qtycart;

  @NonNull
  public final TextView otv08unit;

  @NonNull
  public final TextView otv08valuecart;

  private W08saleCartAdapterTabletAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv08dischgCart, @NonNull TextView otv08pdtcart,
      @NonNull TextView otv08pdtmatno, @NonNull TextView otv08qtycart, @NonNull TextView otv08unit,
      @NonNull TextView otv08valuecart) {
    this.rootView = rootView;
    this.otv08dischgCart = otv08dischgCart;
    this.otv08pdtcart = otv08pdtcart;
    this.otv08pdtmatno = otv08pdtmatno;
    this.otv08qtycart = otv08qtycart;
    this.otv08unit = otv08unit;
    this.otv08valuecart = otv08valuecart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleCartAdapterTabletAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleCartAdapterTabletAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches; attachToParent is
    // honoured by the explicit addView after it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.w08sale_cart_adapter_tablet_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleCartAdapterTabletAllBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // Lookups run in field order and stop at the first null, so only that one is reported: with
    // both otv08unit and otv08valuecart absent, id holds R.id.otv08unit and the message names it.
    missingId: {
      id = R.id.otv08dischg_cart;
      TextView otv08dischgCart = ViewBindings.findChildViewById(rootView, id);
      if (otv08dischgCart == null) {
        break missingId;
      }

      id = R.id.otv08pdtcart;
      TextView otv08pdtcart = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtcart == null) {
        break missingId;
      }

      id = R.id.otv08pdtmatno;
      TextView otv08pdtmatno = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtmatno == null) {
        break missingId;
      }

      id = R.id.otv08qtycart;
      TextView otv08qtycart = ViewBindings.findChildViewById(rootView, id);
      if (otv08qtycart == null) {
        break missingId;
      }

      id = R.id.otv08unit;
      TextView otv08unit = ViewBindings.findChildViewById(rootView, id);
      if (otv08unit == null) {
        break missingId;
      }

      id = R.id.otv08valuecart;
      TextView otv08valuecart = ViewBindings.findChildViewById(rootView, id);
      if (otv08valuecart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new W08saleCartAdapterTabletAllBinding((LinearLayout) rootView, otv08dischgCart,
          otv08pdtcart, otv08pdtmatno, otv08qtycart, otv08unit, otv08valuecart);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

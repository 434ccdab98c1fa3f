/*
 * Binds the w08sale_cart_adapter_tablet layout: a LinearLayout root and six TextViews, looked up
 * once by id and kept in final fields. Every inflate path feeds bind, which either builds the
 * object from a complete set of views through the private constructor or throws naming the first
 * id it could not find, so holders of an instance never see a null field.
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

public final class W08saleCartAdapterTabletBinding implements ViewBinding {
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

  private W08saleCartAdapterTabletBinding(@NonNull LinearLayout rootView,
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
  public static W08saleCartAdapterTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleCartAdapterTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // attached; the addView below attaches only on request, so a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.w08sale_cart_adapter_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleCartAdapterTabletBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // If otv08qtycart is missing, the first three lookups succeed, id is set to R.id.otv08qtycart,
    // the null check breaks out here, and otv08unit and otv08valuecart are never searched.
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

      // Casts the root to LinearLayout, the type getRoot returns; a different root type throws
      // ClassCastException.
      return new W08saleCartAdapterTabletBinding((LinearLayout) rootView, otv08dischgCart,
          otv08pdtcart, otv08pdtmatno, otv08qtycart, otv08unit, otv08valuecart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time as a NullPointerException carrying the resource
    // name, rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

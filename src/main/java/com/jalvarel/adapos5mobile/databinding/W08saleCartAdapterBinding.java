/*
 * Wraps the w08sale_cart_adapter layout, holding its LinearLayout root and six TextViews that are
 * found by id once so callers read them as fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance exists only when every view was found; a
 * missing one makes bind throw instead.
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

public final class W08saleCartAdapterBinding implements ViewBinding {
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

  private W08saleCartAdapterBinding(@NonNull LinearLayout rootView,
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
  public static W08saleCartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToParent false, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleCartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attaching happens
    // below by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.w08sale_cart_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleCartAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order: if otv08pdtcart is absent, id still holds R.id.otv08pdtcart and the
    // later lookups never run.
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

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after all six children were found.
      return new W08saleCartAdapterBinding((LinearLayout) rootView, otv08dischgCart, otv08pdtcart,
          otv08pdtmatno, otv08qtycart, otv08unit, otv08valuecart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

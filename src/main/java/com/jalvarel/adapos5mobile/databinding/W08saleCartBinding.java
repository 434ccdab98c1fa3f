/*
 * Binds the w08sale_cart layout: a ProgressBar, a RelativeLayout, a RecyclerView and two included
 * layouts, each wrapped in its own binding class. bind looks views up in order and exits at the
 * first one absent; the root itself is kept both as rootView and as oll08saleCart, and its type is
 * plain View, so no cast is made.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08saleCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar c08loading;

  @NonNull
  public final View oll08saleCart;

  @NonNull
  public final RelativeLayout orl08saleCart;

  @NonNull
  public final RecyclerView orv08cartItem;

  @NonNull
  public final WcnRmkBinding ovw08RmkView2;

  @NonNull
  public final WncBillBinding ovw08holdbill;

  private W08saleCartBinding(@NonNull View rootView, @NonNull ProgressBar c08loading,
      @NonNull View oll08saleCart, @NonNull RelativeLayout orl08saleCart,
      @NonNull RecyclerView orv08cartItem, @NonNull WcnRmkBinding ovw08RmkView2,
      @NonNull WncBillBinding ovw08holdbill) {
    this.rootView = rootView;
    this.c08loading = c08loading;
    this.oll08saleCart = oll08saleCart;
    this.orl08saleCart = orl08saleCart;
    this.orv08cartItem = orv08cartItem;
    this.ovw08RmkView2 = ovw08RmkView2;
    this.ovw08holdbill = ovw08holdbill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08sale_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleCartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // The included views are checked for null before their own bind runs, so a missing include is
    // reported with this class's id rather than from inside the nested binding.
    missingId: {
      id = R.id.c08loading;
      ProgressBar c08loading = ViewBindings.findChildViewById(rootView, id);
      if (c08loading == null) {
        break missingId;
      }

      // No lookup: the root view is the one this field stands for, so it can never be the missing
      // id.
      View oll08saleCart = rootView;

      id = R.id.orl08sale_cart;
      RelativeLayout orl08saleCart = ViewBindings.findChildViewById(rootView, id);
      if (orl08saleCart == null) {
        break missingId;
      }

      id = R.id.orv08cart_item;
      RecyclerView orv08cartItem = ViewBindings.findChildViewById(rootView, id);
      if (orv08cartItem == null) {
        break missingId;
      }

      id = R.id.ovw08RmkView2;
      View ovw08RmkView2 = ViewBindings.findChildViewById(rootView, id);
      if (ovw08RmkView2 == null) {
        break missingId;
      }
      // Hands the found view to WcnRmkBinding.bind; the resulting binding, not the raw view, is
      // what gets stored in ovw08RmkView2.
      WcnRmkBinding binding_ovw08RmkView2 = WcnRmkBinding.bind(ovw08RmkView2);

      id = R.id.ovw08holdbill;
      View ovw08holdbill = ViewBindings.findChildViewById(rootView, id);
      if (ovw08holdbill == null) {
        break missingId;
      }
      WncBillBinding binding_ovw08holdbill = WncBillBinding.bind(ovw08holdbill);

      // rootView is passed as both the root and oll08saleCart, so getRoot() and that field return
      // the same object.
      return new W08saleCartBinding(rootView, c08loading, oll08saleCart, orl08saleCart,
          orv08cartItem, binding_ovw08RmkView2, binding_ovw08holdbill);
    }
    // Only an id looked up in this method is named here; anything thrown by the nested bind calls
    // is not caught and propagates unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

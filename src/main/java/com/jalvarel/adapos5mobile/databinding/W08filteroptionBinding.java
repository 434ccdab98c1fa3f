/*
 * Binds the w08filteroption layout: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView, five TextViews and an included layout wrapped in its own WcnRmkBinding. inflate
 * builds the tree and calls bind. bind searches each id in turn and stops at the first absent one
 * to throw with its resource name; otherwise it passes the found views to the private constructor.
 * The included layout is bound by delegating to WcnRmkBinding.bind, so its inner views are reached
 * through ovw08RmkView3.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08filteroptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView orv08filteroption;

  @NonNull
  public final TextView otv08pdtname;

  @NonNull
  public final TextView otv08price;

  @NonNull
  public final TextView otv08seq;

  @NonNull
  public final TextView otv08uni;

  @NonNull
  public final TextView otv08value;

  /**
   * Holds a binding object, not a View. The included layout's root is found by id in bind, and its
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final WcnRmkBinding ovw08RmkView3;

  private W08filteroptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout10, @NonNull RecyclerView orv08filteroption,
      @NonNull TextView otv08pdtname, @NonNull TextView otv08price, @NonNull TextView otv08seq,
      @NonNull TextView otv08uni, @NonNull TextView otv08value,
      @NonNull WcnRmkBinding ovw08RmkView3) {
    this.rootView = rootView;
    this.linearLayout10 = linearLayout10;
    this.orv08filteroption = orv08filteroption;
    this.otv08pdtname = otv08pdtname;
    this.otv08price = otv08price;
    this.otv08seq = otv08seq;
    this.otv08uni = otv08uni;
    this.otv08value = otv08value;
    this.ovw08RmkView3 = ovw08RmkView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08filteroptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08filteroptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root rather than parent. Attaching, if
    // asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.w08filteroption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08filteroptionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every search lets the throw after this block name the exact view that was
    // missing. The search order decides which id is reported when several are absent.
    missingId: {
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.orv08filteroption;
      RecyclerView orv08filteroption = ViewBindings.findChildViewById(rootView, id);
      if (orv08filteroption == null) {
        break missingId;
      }

      id = R.id.otv08pdtname;
      TextView otv08pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtname == null) {
        break missingId;
      }

      id = R.id.otv08price;
      TextView otv08price = ViewBindings.findChildViewById(rootView, id);
      if (otv08price == null) {
        break missingId;
      }

      id = R.id.otv08seq;
      TextView otv08seq = ViewBindings.findChildViewById(rootView, id);
      if (otv08seq == null) {
        break missingId;
      }

      id = R.id.otv08uni;
      TextView otv08uni = ViewBindings.findChildViewById(rootView, id);
      if (otv08uni == null) {
        break missingId;
      }

      id = R.id.otv08value;
      TextView otv08value = ViewBindings.findChildViewById(rootView, id);
      if (otv08value == null) {
        break missingId;
      }

      id = R.id.ovw08RmkView3;
      // Looked up as a plain View and only checked for presence here; its typed access comes from
      // the binding built next.
      View ovw08RmkView3 = ViewBindings.findChildViewById(rootView, id);
      if (ovw08RmkView3 == null) {
        break missingId;
      }
      // Any checks on the included layout's own children are left to WcnRmkBinding.bind, which
      // runs only after all seven direct lookups have passed.
      WcnRmkBinding binding_ovw08RmkView3 = WcnRmkBinding.bind(ovw08RmkView3);

      return new W08filteroptionBinding((LinearLayout) rootView, linearLayout10, orv08filteroption,
          otv08pdtname, otv08price, otv08seq, otv08uni, otv08value, binding_ovw08RmkView3);
    }
    // Example: if otv08uni is missing, the block breaks with id equal to R.id.otv08uni, and
    // otv08value and ovw08RmkView3 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

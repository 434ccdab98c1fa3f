/*
 * Gives typed access to the five text views of the w09suggest_adapter layout under a LinearLayout
 * root. The inflate overloads create the view tree and pass it to bind, which looks the five up in
 * a fixed order and builds the object in one constructor call. A missing view ends binding at once
 * with an exception naming it, so no instance exists with a null field.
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

/**
 * The W09suggestAdapterBinding implementation for "w09suggest_adapter".
 */
public final class W09suggestAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv09pmtDis;

  @NonNull
  public final TextView otv09pmtName;

  @NonNull
  public final TextView otv09pmtPoint;

  @NonNull
  public final TextView otv09pmtPrivill;

  @NonNull
  public final TextView otv09pmtQty;

  /**
   * Stores the references as given; the null checks happen only in bind.
   */
  private W09suggestAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView otv09pmtDis,
      @NonNull TextView otv09pmtName, @NonNull TextView otv09pmtPoint,
      @NonNull TextView otv09pmtPrivill, @NonNull TextView otv09pmtQty) {
    this.rootView = rootView;
    this.otv09pmtDis = otv09pmtDis;
    this.otv09pmtName = otv09pmtName;
    this.otv09pmtPoint = otv09pmtPoint;
    this.otv09pmtPrivill = otv09pmtPrivill;
    this.otv09pmtQty = otv09pmtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09suggestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09suggestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09suggest_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09suggestAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otv09pmt_dis;
      TextView otv09pmtDis = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtDis == null) {
        break missingId;
      }

      id = R.id.otv09pmt_name;
      TextView otv09pmtName = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtName == null) {
        break missingId;
      }

      id = R.id.otv09pmt_point;
      TextView otv09pmtPoint = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtPoint == null) {
        break missingId;
      }

      id = R.id.otv09pmt_privill;
      TextView otv09pmtPrivill = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtPrivill == null) {
        break missingId;
      }

      id = R.id.otv09pmt_qty;
      TextView otv09pmtQty = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtQty == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new W09suggestAdapterBinding((LinearLayout) rootView, otv09pmtDis, otv09pmtName,
          otv09pmtPoint, otv09pmtPrivill, otv09pmtQty);
    }
    // The message carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w09promotion_detail_adapter layout, which holds both an EditText oet09pmtDetailvalue
 * and a TextView otv09pmtDetailvalue, plus four other TextViews. bind checks all six by ID, and a
 * binding exists only if every one is found. Callers then reach the views through the public final
 * fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09promotionDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is distinct from otv09pmtDetailvalue below. The two fields come from different IDs,
   * oet09pmt_detailvalue and otv09pmt_detailvalue, and have different widget types.
   */
  @NonNull
  public final EditText oet09pmtDetailvalue;

  @NonNull
  public final TextView otv09pmtDetailname;

  @NonNull
  public final TextView otv09pmtDetailvalue;

  @NonNull
  public final TextView otv09pmtPoint;

  @NonNull
  public final TextView otv09pmtPrivill;

  @NonNull
  public final TextView otv09pmtQty;

  private W09promotionDetailAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText oet09pmtDetailvalue, @NonNull TextView otv09pmtDetailname,
      @NonNull TextView otv09pmtDetailvalue, @NonNull TextView otv09pmtPoint,
      @NonNull TextView otv09pmtPrivill, @NonNull TextView otv09pmtQty) {
    this.rootView = rootView;
    this.oet09pmtDetailvalue = oet09pmtDetailvalue;
    this.otv09pmtDetailname = otv09pmtDetailname;
    this.otv09pmtDetailvalue = otv09pmtDetailvalue;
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
  public static W09promotionDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09promotionDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09promotion_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09promotionDetailAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The EditText is looked up first, so a layout lacking it fails here even if every TextView
      // exists.
      id = R.id.oet09pmt_detailvalue;
      EditText oet09pmtDetailvalue = ViewBindings.findChildViewById(rootView, id);
      if (oet09pmtDetailvalue == null) {
        break missingId;
      }

      id = R.id.otv09pmt_detailname;
      TextView otv09pmtDetailname = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtDetailname == null) {
        break missingId;
      }

      id = R.id.otv09pmt_detailvalue;
      TextView otv09pmtDetailvalue = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtDetailvalue == null) {
        break missingId;
      }

      // These three IDs are in camel case, for example otv09pmtPoint rather than otv09pmt_point.
      // They are therefore separate resources from the like-named IDs used by
      // W09promotionAdapterBinding.
      id = R.id.otv09pmtPoint;
      TextView otv09pmtPoint = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtPoint == null) {
        break missingId;
      }

      id = R.id.otv09pmtPrivill;
      TextView otv09pmtPrivill = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtPrivill == null) {
        break missingId;
      }

      id = R.id.otv09pmtQty;
      TextView otv09pmtQty = ViewBindings.findChildViewById(rootView, id);
      if (otv09pmtQty == null) {
        break missingId;
      }

      // The same rootView object serves as both the constructor's root and the parent searched
      // above. The cast needs a LinearLayout top view.
      return new W09promotionDetailAdapterBinding((LinearLayout) rootView, oet09pmtDetailvalue,
          otv09pmtDetailname, otv09pmtDetailvalue, otv09pmtPoint, otv09pmtPrivill, otv09pmtQty);
    }
    // Example: with the first five children present and otv09pmtQty absent, id is R.id.otv09pmtQty
    // here, so the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

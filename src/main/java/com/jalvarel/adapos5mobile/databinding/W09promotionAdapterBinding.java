/*
 * Gives typed access to the six required children of the w09promotion_adapter layout: one
 * ImageButton and five TextViews. Either inflate overload creates the tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and builds the binding only when all six are
 * present. The fields are final and set once in the private constructor, so a binding always
 * refers to the views it was built from.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09promotionAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oiv09pmtEdit;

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

  private W09promotionAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton oiv09pmtEdit, @NonNull TextView otv09pmtDis,
      @NonNull TextView otv09pmtName, @NonNull TextView otv09pmtPoint,
      @NonNull TextView otv09pmtPrivill, @NonNull TextView otv09pmtQty) {
    this.rootView = rootView;
    this.oiv09pmtEdit = oiv09pmtEdit;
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
  public static W09promotionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09promotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09promotion_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09promotionAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.oiv09pmt_edit;
      ImageButton oiv09pmtEdit = ViewBindings.findChildViewById(rootView, id);
      if (oiv09pmtEdit == null) {
        break missingId;
      }

      // Example: if oiv09pmt_edit is found but otv09pmt_dis is not, id equals R.id.otv09pmt_dis at
      // the break. The four later lookups are skipped, and the thrown message names otv09pmt_dis.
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

      // Reached only after all six lookups return non-null. The root cast requires the layout's
      // top view to be a LinearLayout.
      return new W09promotionAdapterBinding((LinearLayout) rootView, oiv09pmtEdit, otv09pmtDis,
          otv09pmtName, otv09pmtPoint, otv09pmtPrivill, otv09pmtQty);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five views of the w36_ap_summer layout, whose root is a
 * LinearLayout, including a Material FloatingActionButton. Both inflate methods end in bind, which
 * requires every view: each lookup is followed by a null check, and the first missing view ends
 * binding with a NullPointerException naming its id. No field of a returned binding is null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class W36ApSummerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb36chkAll;

  @NonNull
  public final Button ocm36uploaddata;

  @NonNull
  public final FloatingActionButton ofa36plus;

  @NonNull
  public final LinearLayout oll33afpdt;

  @NonNull
  public final RecyclerView orv36SPMainRV;

  private W36ApSummerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb36chkAll,
      @NonNull Button ocm36uploaddata, @NonNull FloatingActionButton ofa36plus,
      @NonNull LinearLayout oll33afpdt, @NonNull RecyclerView orv36SPMainRV) {
    this.rootView = rootView;
    this.ocb36chkAll = ocb36chkAll;
    this.ocm36uploaddata = ocm36uploaddata;
    this.ofa36plus = ofa36plus;
    this.oll33afpdt = oll33afpdt;
    this.orv36SPMainRV = orv36SPMainRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W36ApSummerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W36ApSummerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the attach happens in a separate step below.
    View root = inflater.inflate(R.layout.w36_ap_summer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null. The attach
      // comes before bind, so a failed bind still leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a LinearLayout, or ClassCastException follows.
   */
  @NonNull
  public static W36ApSummerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Views are checked in field order. If ocb36chkAll is missing, the break comes before the
    // other four are even looked up.
    missingId: {
      id = R.id.ocb36chkAll;
      CheckBox ocb36chkAll = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkAll == null) {
        break missingId;
      }

      id = R.id.ocm36uploaddata;
      Button ocm36uploaddata = ViewBindings.findChildViewById(rootView, id);
      if (ocm36uploaddata == null) {
        break missingId;
      }

      id = R.id.ofa36plus;
      FloatingActionButton ofa36plus = ViewBindings.findChildViewById(rootView, id);
      if (ofa36plus == null) {
        break missingId;
      }

      id = R.id.oll33afpdt;
      LinearLayout oll33afpdt = ViewBindings.findChildViewById(rootView, id);
      if (oll33afpdt == null) {
        break missingId;
      }

      id = R.id.orv36SPMainRV;
      RecyclerView orv36SPMainRV = ViewBindings.findChildViewById(rootView, id);
      if (orv36SPMainRV == null) {
        break missingId;
      }

      // Reached only when all five views were found; the return skips the throw below.
      return new W36ApSummerBinding((LinearLayout) rootView, ocb36chkAll, ocm36uploaddata, ofa36plus,
          oll33afpdt, orv36SPMainRV);
    }
    // id holds the id that failed, and getResourceName turns it into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

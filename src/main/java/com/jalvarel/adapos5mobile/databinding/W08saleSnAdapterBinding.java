/*
 * Binds the w08sale_sn_adapter layout: a LinearLayout root holding TextViews otv08snNo and
 * otv08snSerial and the ImageButton otv08snRemove. All inflation runs through bind, which builds
 * the object only after all three views are found and otherwise throws naming the first one
 * missing.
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

public final class W08saleSnAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08snNo;

  @NonNull
  public final ImageButton otv08snRemove;

  @NonNull
  public final TextView otv08snSerial;

  private W08saleSnAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08snNo,
      @NonNull ImageButton otv08snRemove, @NonNull TextView otv08snSerial) {
    this.rootView = rootView;
    this.otv08snNo = otv08snNo;
    this.otv08snRemove = otv08snRemove;
    this.otv08snSerial = otv08snSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleSnAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleSnAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView below
    // attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.w08sale_sn_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleSnAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // Order is otv08sn_no, otv08sn_remove, otv08sn_serial: with the remove button and the serial
    // view both missing, the message names otv08sn_remove.
    missingId: {
      id = R.id.otv08sn_no;
      TextView otv08snNo = ViewBindings.findChildViewById(rootView, id);
      if (otv08snNo == null) {
        break missingId;
      }

      id = R.id.otv08sn_remove;
      // Assigned to an ImageButton variable, so the view with this id must be an ImageButton or a
      // subclass, or the assignment throws ClassCastException.
      ImageButton otv08snRemove = ViewBindings.findChildViewById(rootView, id);
      if (otv08snRemove == null) {
        break missingId;
      }

      id = R.id.otv08sn_serial;
      TextView otv08snSerial = ViewBindings.findChildViewById(rootView, id);
      if (otv08snSerial == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new W08saleSnAdapterBinding((LinearLayout) rootView, otv08snNo, otv08snRemove,
          otv08snSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

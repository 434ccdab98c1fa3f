/*
 * Binds the two TextViews of the wcn_dis_chg_reason_item layout, ids otvCNDisChg_reason_code and
 * otvCNDisChg_reason_name, to fields of an immutable object. Both inflate overloads end in bind,
 * which looks up each view under the root and throws NullPointerException naming the first missing
 * one.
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

public final class WcnDisChgReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otvCNDisChgReasonCode;

  @NonNull
  public final TextView otvCNDisChgReasonName;

  private WcnDisChgReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otvCNDisChgReasonCode, @NonNull TextView otvCNDisChgReasonName) {
    this.rootView = rootView;
    this.otvCNDisChgReasonCode = otvCNDisChgReasonCode;
    this.otvCNDisChgReasonName = otvCNDisChgReasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnDisChgReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnDisChgReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.wcn_dis_chg_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnDisChgReasonItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The code view is checked first, so if both views are missing the error names
      // otvCNDisChg_reason_code.
      TextView otvCNDisChgReasonCode = ViewBindings.findChildViewById(rootView, R.id.otvCNDisChg_reason_code);
      if (otvCNDisChgReasonCode == null) {
        id = R.id.otvCNDisChg_reason_code;
        break missingId;
      }
      TextView otvCNDisChgReasonName = ViewBindings.findChildViewById(rootView, R.id.otvCNDisChg_reason_name);
      if (otvCNDisChgReasonName == null) {
        id = R.id.otvCNDisChg_reason_name;
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WcnDisChgReasonItemBinding((LinearLayout) rootView, otvCNDisChgReasonCode,
          otvCNDisChgReasonName);
    }
    // Reached only through a break; the message reads Missing required view with ID: followed by a
    // name of the form package:id/otvCNDisChg_reason_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

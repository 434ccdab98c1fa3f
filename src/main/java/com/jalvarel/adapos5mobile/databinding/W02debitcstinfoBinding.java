/*
 * Wraps the w02debitcstinfo layout: inflate builds it and bind finds four required TextViews by ID
 * under the ConstraintLayout root, then the private constructor stores them in final public
 * fields. A missing view ends bind with a NullPointerException naming it, so no partly filled
 * object exists.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W02debitcstinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otv02DebitName;

  @NonNull
  public final TextView otv02DebitNameVal;

  @NonNull
  public final TextView otv02DebitPhone;

  @NonNull
  public final TextView otv02DebitPhoneVal;

  private W02debitcstinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otv02DebitName, @NonNull TextView otv02DebitNameVal,
      @NonNull TextView otv02DebitPhone, @NonNull TextView otv02DebitPhoneVal) {
    this.rootView = rootView;
    this.otv02DebitName = otv02DebitName;
    this.otv02DebitNameVal = otv02DebitNameVal;
    this.otv02DebitPhone = otv02DebitPhone;
    this.otv02DebitPhoneVal = otv02DebitPhoneVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02debitcstinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02debitcstinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.w02debitcstinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02debitcstinfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and stop at the first null; e.g. an absent otv02DebitPhone leaves
    // id at its value, and otv02DebitPhoneVal is never tried.
    missingId: {
      id = R.id.otv02DebitName;
      TextView otv02DebitName = ViewBindings.findChildViewById(rootView, id);
      if (otv02DebitName == null) {
        break missingId;
      }

      id = R.id.otv02DebitNameVal;
      TextView otv02DebitNameVal = ViewBindings.findChildViewById(rootView, id);
      if (otv02DebitNameVal == null) {
        break missingId;
      }

      id = R.id.otv02DebitPhone;
      TextView otv02DebitPhone = ViewBindings.findChildViewById(rootView, id);
      if (otv02DebitPhone == null) {
        break missingId;
      }

      id = R.id.otv02DebitPhoneVal;
      TextView otv02DebitPhoneVal = ViewBindings.findChildViewById(rootView, id);
      if (otv02DebitPhoneVal == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups, so a missing child is reported before a
      // wrong root type.
      return new W02debitcstinfoBinding((ConstraintLayout) rootView, otv02DebitName,
          otv02DebitNameVal, otv02DebitPhone, otv02DebitPhoneVal);
    }
    // Builds the message from the ID's resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

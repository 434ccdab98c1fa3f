/*
 * Binds the w06debit_line_panal layout, a RelativeLayout holding an EditText, an ImageButton, an
 * ImageView and three TextViews. inflate creates the panel, and bind resolves the six children in
 * field order. On the first absent id, bind throws with that id's resource name. The result
 * exposes each view as a public final field, and getRoot returns the RelativeLayout.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W06debitLinePanalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oet06result;

  /**
   * An ImageButton, so it takes click listeners and drawables like any ImageView.
   */
  @NonNull
  public final ImageButton oib08OTPBack;

  @NonNull
  public final ImageView oiv09linepanal;

  @NonNull
  public final TextView otv09Otp;

  @NonNull
  public final TextView otv09Otpbt;

  @NonNull
  public final TextView otvCNHeadDetail;

  private W06debitLinePanalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText oet06result, @NonNull ImageButton oib08OTPBack,
      @NonNull ImageView oiv09linepanal, @NonNull TextView otv09Otp, @NonNull TextView otv09Otpbt,
      @NonNull TextView otvCNHeadDetail) {
    this.rootView = rootView;
    this.oet06result = oet06result;
    this.oib08OTPBack = oib08OTPBack;
    this.oiv09linepanal = oiv09linepanal;
    this.otv09Otp = otv09Otp;
    this.otv09Otpbt = otv09Otpbt;
    this.otvCNHeadDetail = otvCNHeadDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W06debitLinePanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W06debitLinePanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w06debit_line_panal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W06debitLinePanalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.oet06result;
      // findChildViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException at this assignment rather than yielding null.
      EditText oet06result = ViewBindings.findChildViewById(rootView, id);
      if (oet06result == null) {
        break missingId;
      }

      id = R.id.oib08OTPBack;
      ImageButton oib08OTPBack = ViewBindings.findChildViewById(rootView, id);
      if (oib08OTPBack == null) {
        break missingId;
      }

      id = R.id.oiv09linepanal;
      ImageView oiv09linepanal = ViewBindings.findChildViewById(rootView, id);
      if (oiv09linepanal == null) {
        break missingId;
      }

      // The resource id contains underscores that the field name drops: otv09_otp maps to
      // otv09Otp. Search the layout for the underscored form.
      id = R.id.otv09_otp;
      TextView otv09Otp = ViewBindings.findChildViewById(rootView, id);
      if (otv09Otp == null) {
        break missingId;
      }

      // Same mapping as above, with otv09_otpbt feeding the field otv09Otpbt.
      id = R.id.otv09_otpbt;
      TextView otv09Otpbt = ViewBindings.findChildViewById(rootView, id);
      if (otv09Otpbt == null) {
        break missingId;
      }

      id = R.id.otvCNHeadDetail;
      TextView otvCNHeadDetail = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHeadDetail == null) {
        break missingId;
      }

      // The three TextViews are passed in a row, and their order must match the constructor, or
      // otv09Otp, otv09Otpbt and otvCNHeadDetail would swap silently.
      return new W06debitLinePanalBinding((RelativeLayout) rootView, oet06result, oib08OTPBack,
          oiv09linepanal, otv09Otp, otv09Otpbt, otvCNHeadDetail);
    }
    // Example: a panel missing only oiv09linepanal stops after two successful lookups, and the
    // message names that image view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

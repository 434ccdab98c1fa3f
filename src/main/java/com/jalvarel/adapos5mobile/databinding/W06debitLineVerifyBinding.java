/*
 * Binds the w06debit_line_verify layout to typed fields. The static inflate methods build the view
 * tree and hand its root to bind, which looks up each required child by id and calls the private
 * constructor only after all of them are found. The number pad is held as a nested
 * WcnNumpadBinding, so its inner views are reached through ocl02NumPad rather than through fields
 * here. Every field is final and set once, so an instance keeps the views found at bind time;
 * views swapped into the tree later are not picked up.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W06debitLineVerifyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind passes the view with id ocl02NumPad to
   * WcnNumpadBinding.bind and stores what that returns.
   */
  @NonNull
  public final WcnNumpadBinding ocl02NumPad;

  @NonNull
  public final EditText oet06CardID;

  @NonNull
  public final EditText oet06otp;

  @NonNull
  public final ImageButton oib08OTPBack;

  @NonNull
  public final LinearLayout oll01GrpInputPhone;

  /**
   * Bound from the layout id oll06DB_Back; the field name drops the underscore, so search the
   * layout for the id, not the field name.
   */
  @NonNull
  public final LinearLayout oll06DBBack;

  /**
   * Bound from the layout id oll06DB_Confirm, which also differs from the field name by its
   * underscore.
   */
  @NonNull
  public final LinearLayout oll06DBConfirm;

  @NonNull
  public final TextView otv06TextBack2Pay;

  /**
   * Private, so every instance comes through bind's checks and no field is null.
   */
  private W06debitLineVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull WcnNumpadBinding ocl02NumPad, @NonNull EditText oet06CardID,
      @NonNull EditText oet06otp, @NonNull ImageButton oib08OTPBack,
      @NonNull LinearLayout oll01GrpInputPhone, @NonNull LinearLayout oll06DBBack,
      @NonNull LinearLayout oll06DBConfirm, @NonNull TextView otv06TextBack2Pay) {
    this.rootView = rootView;
    this.ocl02NumPad = ocl02NumPad;
    this.oet06CardID = oet06CardID;
    this.oet06otp = oet06otp;
    this.oib08OTPBack = oib08OTPBack;
    this.oll01GrpInputPhone = oll01GrpInputPhone;
    this.oll06DBBack = oll06DBBack;
    this.oll06DBConfirm = oll06DBConfirm;
    this.otv06TextBack2Pay = otv06TextBack2Pay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W06debitLineVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, the root's
    // layout_ attributes are not applied, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W06debitLineVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root,
    // which bind needs; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.w06debit_line_verify, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W06debitLineVerifyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ocl02NumPad;
      // findChildViewById searches below rootView, not rootView itself, so every id here must
      // belong to a descendant.
      View ocl02NumPad = ViewBindings.findChildViewById(rootView, id);
      if (ocl02NumPad == null) {
        break missingId;
      }
      // The nested bind runs as soon as the pad view is found, before the remaining lookups.
      WcnNumpadBinding binding_ocl02NumPad = WcnNumpadBinding.bind(ocl02NumPad);

      id = R.id.oet06CardID;
      EditText oet06CardID = ViewBindings.findChildViewById(rootView, id);
      if (oet06CardID == null) {
        break missingId;
      }

      id = R.id.oet06otp;
      EditText oet06otp = ViewBindings.findChildViewById(rootView, id);
      if (oet06otp == null) {
        break missingId;
      }

      id = R.id.oib08OTPBack;
      ImageButton oib08OTPBack = ViewBindings.findChildViewById(rootView, id);
      if (oib08OTPBack == null) {
        break missingId;
      }

      id = R.id.oll01GrpInputPhone;
      LinearLayout oll01GrpInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (oll01GrpInputPhone == null) {
        break missingId;
      }

      id = R.id.oll06DB_Back;
      LinearLayout oll06DBBack = ViewBindings.findChildViewById(rootView, id);
      if (oll06DBBack == null) {
        break missingId;
      }

      id = R.id.oll06DB_Confirm;
      LinearLayout oll06DBConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oll06DBConfirm == null) {
        break missingId;
      }

      id = R.id.otv06TextBack2Pay;
      TextView otv06TextBack2Pay = ViewBindings.findChildViewById(rootView, id);
      if (otv06TextBack2Pay == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here
      // even though all children were found.
      return new W06debitLineVerifyBinding((RelativeLayout) rootView, binding_ocl02NumPad,
          oet06CardID, oet06otp, oib08OTPBack, oll01GrpInputPhone, oll06DBBack, oll06DBConfirm,
          otv06TextBack2Pay);
    }
    // Example: if oet06otp is absent, id still holds R.id.oet06otp from its last assignment, and
    // the message ends with its resource name in the form package:id/oet06otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the w08_point_otp layout, including the IndicatorDots and
 * PinLockView widgets from the pinlockview library. bind looks up nine child views by ID and fails
 * on the first one that is missing. It also exposes the LinearLayout root a second time as
 * orl01LoginMenu. Callers reach it through inflate, which passes the new tree to bind, or by
 * calling bind on an existing tree. Every field of a constructed instance is non-null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public final class W08PointOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Widget from the pinlockview library; bind only finds it by ID and does not link it to
   * pinLockView.
   */
  @NonNull
  public final IndicatorDots indicatorDots;

  /**
   * Six separate EditText fields, numbered 1 to 6; binding treats each one as required.
   */
  @NonNull
  public final EditText oet08otpnumber1;

  @NonNull
  public final EditText oet08otpnumber2;

  @NonNull
  public final EditText oet08otpnumber3;

  @NonNull
  public final EditText oet08otpnumber4;

  @NonNull
  public final EditText oet08otpnumber5;

  @NonNull
  public final EditText oet08otpnumber6;

  @NonNull
  public final ImageButton oiv08pointback;

  /**
   * Not a child of the root: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout orl01LoginMenu;

  @NonNull
  public final PinLockView pinLockView;

  private W08PointOtpBinding(@NonNull LinearLayout rootView, @NonNull IndicatorDots indicatorDots,
      @NonNull EditText oet08otpnumber1, @NonNull EditText oet08otpnumber2,
      @NonNull EditText oet08otpnumber3, @NonNull EditText oet08otpnumber4,
      @NonNull EditText oet08otpnumber5, @NonNull EditText oet08otpnumber6,
      @NonNull ImageButton oiv08pointback, @NonNull LinearLayout orl01LoginMenu,
      @NonNull PinLockView pinLockView) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.oet08otpnumber1 = oet08otpnumber1;
    this.oet08otpnumber2 = oet08otpnumber2;
    this.oet08otpnumber3 = oet08otpnumber3;
    this.oet08otpnumber4 = oet08otpnumber4;
    this.oet08otpnumber5 = oet08otpnumber5;
    this.oet08otpnumber6 = oet08otpnumber6;
    this.oiv08pointback = oiv08pointback;
    this.orl01LoginMenu = orl01LoginMenu;
    this.pinLockView = pinLockView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as orl01LoginMenu.
    return rootView;
  }

  @NonNull
  public static W08PointOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08PointOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.w08_point_otp, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08PointOtpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that the exception below can name the view whose
      // lookup returned null.
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber1;
      EditText oet08otpnumber1 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber1 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber2;
      EditText oet08otpnumber2 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber2 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber3;
      EditText oet08otpnumber3 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber3 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber4;
      EditText oet08otpnumber4 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber4 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber5;
      EditText oet08otpnumber5 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber5 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber6;
      EditText oet08otpnumber6 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber6 == null) {
        break missingId;
      }

      id = R.id.oiv08pointback;
      ImageButton oiv08pointback = ViewBindings.findChildViewById(rootView, id);
      if (oiv08pointback == null) {
        break missingId;
      }

      // The root needs no lookup or null check, and id is not changed here. If the cast fails, the
      // result is a ClassCastException rather than the missing-view error.
      LinearLayout orl01LoginMenu = (LinearLayout) rootView;

      // Checked after the root cast, so a missing pin_lock_view is reported under its own ID.
      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      return new W08PointOtpBinding((LinearLayout) rootView, indicatorDots, oet08otpnumber1,
          oet08otpnumber2, oet08otpnumber3, oet08otpnumber4, oet08otpnumber5, oet08otpnumber6,
          oiv08pointback, orl01LoginMenu, pinLockView);
    }
    // Resolves the failing numeric ID to its package:type/name text for the exception message; an
    // ID with no resource entry throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

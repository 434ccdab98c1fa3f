/*
 * Wraps the w01login_pwd layout: inflate builds the tree, and bind finds a PIN entry view, its
 * indicator dots, logo and user images and several text views by ID. The root is kept as a plain
 * View, so bind needs no cast. orl01LoginMenu is not looked up but set to that same root. Nine
 * lookups are required, and binding stops with an exception when one is absent; linearLayout3
 * alone may be null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class W01loginPwdBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so getRoot and bind accept any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IndicatorDots indicatorDots;

  /**
   * Null when the bound layout has no view with this ID; the other child fields are non-null after
   * bind.
   */
  @Nullable
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView oiv01logo;

  @NonNull
  public final ImageView oiv01logoada;

  @NonNull
  public final CircleImageView oiv01user;

  @NonNull
  public final LinearLayout oll01logobar;

  /**
   * Always the same object as rootView, since bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final View orl01LoginMenu;

  @NonNull
  public final TextView otv01lastuser;

  @NonNull
  public final TextView otv01shownameuser;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView textView28;

  /**
   * Private: bind is the only caller, and it passes the root twice, as rootView and as
   * orl01LoginMenu.
   */
  private W01loginPwdBinding(@NonNull View rootView, @NonNull IndicatorDots indicatorDots,
      @Nullable LinearLayout linearLayout3, @NonNull ImageView oiv01logo,
      @NonNull ImageView oiv01logoada, @NonNull CircleImageView oiv01user,
      @NonNull LinearLayout oll01logobar, @NonNull View orl01LoginMenu,
      @NonNull TextView otv01lastuser, @NonNull TextView otv01shownameuser,
      @NonNull PinLockView pinLockView, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.linearLayout3 = linearLayout3;
    this.oiv01logo = oiv01logo;
    this.oiv01logoada = oiv01logoada;
    this.oiv01user = oiv01user;
    this.oll01logobar = oll01logobar;
    this.orl01LoginMenu = orl01LoginMenu;
    this.otv01lastuser = otv01lastuser;
    this.otv01shownameuser = otv01shownameuser;
    this.pinLockView = pinLockView;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W01loginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01loginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and a given parent only supplies layout parameters. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.w01login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01loginPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup records its ID in id first, so the first view not found is the one the
    // exception names. If indicator_dots and textView28 were both absent, indicator_dots would be
    // reported.
    missingId: {
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      // Optional view; may be null.
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);

      id = R.id.oiv01logo;
      ImageView oiv01logo = ViewBindings.findChildViewById(rootView, id);
      if (oiv01logo == null) {
        break missingId;
      }

      id = R.id.oiv01logoada;
      ImageView oiv01logoada = ViewBindings.findChildViewById(rootView, id);
      if (oiv01logoada == null) {
        break missingId;
      }

      id = R.id.oiv01user;
      CircleImageView oiv01user = ViewBindings.findChildViewById(rootView, id);
      if (oiv01user == null) {
        break missingId;
      }

      id = R.id.oll01logobar;
      LinearLayout oll01logobar = ViewBindings.findChildViewById(rootView, id);
      if (oll01logobar == null) {
        break missingId;
      }

      // The root itself is used for this field, so no lookup or null check is needed and it can
      // never trigger the exception.
      View orl01LoginMenu = rootView;

      id = R.id.otv01lastuser;
      TextView otv01lastuser = ViewBindings.findChildViewById(rootView, id);
      if (otv01lastuser == null) {
        break missingId;
      }

      id = R.id.otv01shownameuser;
      TextView otv01shownameuser = ViewBindings.findChildViewById(rootView, id);
      if (otv01shownameuser == null) {
        break missingId;
      }

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new W01loginPwdBinding(rootView, indicatorDots, linearLayout3, oiv01logo, oiv01logoada,
          oiv01user, oll01logobar, orl01LoginMenu, otv01lastuser, otv01shownameuser, pinLockView,
          textView28);
    }
    // The missing view is reported by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout R.layout.w44login_pwd to typed fields, including a PinLockView and an
 * IndicatorDots from the andrognito pinlockview library. The inflate overloads build the tree and
 * hand its root to bind. bind finds ten children by id in a fixed order, throws a
 * NullPointerException naming the first missing id, or otherwise builds the binding through the
 * private constructor. The root RelativeLayout is also exposed as orl01LoginMenu.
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
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class W44loginPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds this view and pinLockView and does not connect the two; any linking between
   * them is done by whoever holds the binding.
   */
  @NonNull
  public final IndicatorDots indicatorDots;

  /**
   * Ids with underscores become camel case, as indicator_dots gives indicatorDots and
   * pin_lock_view gives pinLockView. Ids such as oet08SNserial2 and textView28 keep their
   * spelling.
   */
  @NonNull
  public final TextView oet08SNserial2;

  @NonNull
  public final EditText oet44channel2;

  @NonNull
  public final CircleImageView oiv01user;

  @NonNull
  public final ImageButton oiv44Back2;

  @NonNull
  public final LinearLayout oll01logobar;

  /**
   * The same object as rootView: bind casts the root to this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout orl01LoginMenu;

  @NonNull
  public final TextView otv01lastuser;

  @NonNull
  public final TextView otv01shownameuser;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView textView28;

  private W44loginPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorDots indicatorDots, @NonNull TextView oet08SNserial2,
      @NonNull EditText oet44channel2, @NonNull CircleImageView oiv01user,
      @NonNull ImageButton oiv44Back2, @NonNull LinearLayout oll01logobar,
      @NonNull RelativeLayout orl01LoginMenu, @NonNull TextView otv01lastuser,
      @NonNull TextView otv01shownameuser, @NonNull PinLockView pinLockView,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.oet08SNserial2 = oet08SNserial2;
    this.oet44channel2 = oet44channel2;
    this.oiv01user = oiv01user;
    this.oiv44Back2 = oiv44Back2;
    this.oll01logobar = oll01logobar;
    this.orl01LoginMenu = orl01LoginMenu;
    this.otv01lastuser = otv01lastuser;
    this.otv01shownameuser = otv01shownameuser;
    this.pinLockView = pinLockView;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W44loginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W44loginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, so the returned
    // root is always the layout's own RelativeLayout. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.w44login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W44loginPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.oet08SNserial2;
      TextView oet08SNserial2 = ViewBindings.findChildViewById(rootView, id);
      if (oet08SNserial2 == null) {
        break missingId;
      }

      id = R.id.oet44channel2;
      EditText oet44channel2 = ViewBindings.findChildViewById(rootView, id);
      if (oet44channel2 == null) {
        break missingId;
      }

      id = R.id.oiv01user;
      CircleImageView oiv01user = ViewBindings.findChildViewById(rootView, id);
      if (oiv01user == null) {
        break missingId;
      }

      id = R.id.oiv44Back2;
      ImageButton oiv44Back2 = ViewBindings.findChildViewById(rootView, id);
      if (oiv44Back2 == null) {
        break missingId;
      }

      id = R.id.oll01logobar;
      LinearLayout oll01logobar = ViewBindings.findChildViewById(rootView, id);
      if (oll01logobar == null) {
        break missingId;
      }

      // No id assignment or null check is done for this field. A root that is not a RelativeLayout
      // throws ClassCastException here, before the last four lookups run.
      RelativeLayout orl01LoginMenu = (RelativeLayout) rootView;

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

      // Failures are reported in lookup order: if both this view and indicator_dots were missing,
      // the message would name indicator_dots, the earlier lookup.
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

      // Parameters must match the constructor's order. Several are TextView, so swapping two would
      // compile yet bind the wrong views.
      return new W44loginPwdBinding((RelativeLayout) rootView, indicatorDots, oet08SNserial2,
          oet44channel2, oiv01user, oiv44Back2, oll01logobar, orl01LoginMenu, otv01lastuser,
          otv01shownameuser, pinLockView, textView28);
    }
    // getResourceName gives the package:type/entry form of the failing id, ending for example in
    // id/pin_lock_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

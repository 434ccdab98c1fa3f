/*
 * Holds typed references to the ten views of R.layout.w07shiftclose, whose root must be a
 * LinearLayout. Callers either use one of the two inflate methods or pass an already inflated root
 * to bind. Both inflate paths end in bind, which is the only place an instance is built. bind
 * looks up every view by id in a fixed order and throws before construction if any is missing, so
 * a returned instance has no null field.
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
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public final class W07shiftcloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorDots indicatorDots07;

  @NonNull
  public final TextView otv07date;

  @NonNull
  public final TextView otv07datestart;

  @NonNull
  public final TextView otv07detail;

  @NonNull
  public final TextView otv07lastuser;

  @NonNull
  public final TextView otv07shiftcode;

  @NonNull
  public final TextView otv07shiftcode2;

  @NonNull
  public final TextView otv07user;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView textView28;

  private W07shiftcloseBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorDots indicatorDots07, @NonNull TextView otv07date,
      @NonNull TextView otv07datestart, @NonNull TextView otv07detail,
      @NonNull TextView otv07lastuser, @NonNull TextView otv07shiftcode,
      @NonNull TextView otv07shiftcode2, @NonNull TextView otv07user,
      @NonNull PinLockView pinLockView, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.indicatorDots07 = indicatorDots07;
    this.otv07date = otv07date;
    this.otv07datestart = otv07datestart;
    this.otv07detail = otv07detail;
    this.otv07lastuser = otv07lastuser;
    this.otv07shiftcode = otv07shiftcode;
    this.otv07shiftcode2 = otv07shiftcode2;
    this.otv07user = otv07user;
    this.pinLockView = pinLockView;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shiftcloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root of the layout are not turned into
    // layout params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shiftcloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent only supplies
    // layout params. Attaching is done by hand below, which keeps the view handed to bind as the
    // inflated layout root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.w07shiftclose, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shiftcloseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // id is declared outside the labeled block, so it still holds the last id tried when a break
    // leaves the block.
    missingId: {
      id = R.id.indicator_dots07;
      IndicatorDots indicatorDots07 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots07 == null) {
        break missingId;
      }

      id = R.id.otv07date;
      TextView otv07date = ViewBindings.findChildViewById(rootView, id);
      if (otv07date == null) {
        break missingId;
      }

      id = R.id.otv07datestart;
      TextView otv07datestart = ViewBindings.findChildViewById(rootView, id);
      if (otv07datestart == null) {
        break missingId;
      }

      id = R.id.otv07detail;
      TextView otv07detail = ViewBindings.findChildViewById(rootView, id);
      if (otv07detail == null) {
        break missingId;
      }

      id = R.id.otv07lastuser;
      TextView otv07lastuser = ViewBindings.findChildViewById(rootView, id);
      if (otv07lastuser == null) {
        break missingId;
      }

      id = R.id.otv07shiftcode;
      TextView otv07shiftcode = ViewBindings.findChildViewById(rootView, id);
      if (otv07shiftcode == null) {
        break missingId;
      }

      id = R.id.otv07shiftcode2;
      TextView otv07shiftcode2 = ViewBindings.findChildViewById(rootView, id);
      if (otv07shiftcode2 == null) {
        break missingId;
      }

      id = R.id.otv07user;
      TextView otv07user = ViewBindings.findChildViewById(rootView, id);
      if (otv07user == null) {
        break missingId;
      }

      // Id pin_lock_view maps to field pinLockView: underscores are dropped and the next letter is
      // capitalised, as with indicator_dots07.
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups pass.
      return new W07shiftcloseBinding((LinearLayout) rootView, indicatorDots07, otv07date,
          otv07datestart, otv07detail, otv07lastuser, otv07shiftcode, otv07shiftcode2, otv07user,
          pinLockView, textView28);
    }
    // Example: if indicator_dots07 is found but otv07date is not, id still holds R.id.otv07date,
    // so the message ends with a name of the form package:id/otv07date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

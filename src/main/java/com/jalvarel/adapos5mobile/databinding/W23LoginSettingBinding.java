/*
 * Inflates or wraps the w23_login_setting layout and exposes its root ConstraintLayout and four
 * descendant views as final fields. One of those views is an included header, held through its own
 * WcnHeadbarBinding. Both inflate overloads lead to bind, which resolves the views in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. No field can be reassigned, so an instance stays tied to the view
 * tree it was built from.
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
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public final class W23LoginSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final WcnHeadbarBinding olv23header;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView textView28;

  private W23LoginSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorDots indicatorDots, @NonNull WcnHeadbarBinding olv23header,
      @NonNull PinLockView pinLockView, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.olv23header = olv23header;
    this.pinLockView = pinLockView;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W23LoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W23LoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. If attachToParent is true, the
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.w23_login_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W23LoginSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, R.id.indicator_dots);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.olv23header;
      View olv23header = ViewBindings.findChildViewById(rootView, R.id.olv23header);
      if (olv23header == null) {
        break missingId;
      }
      // Any exception from the header's own bind propagates out of this method unchanged.
      WcnHeadbarBinding binding_olv23header = WcnHeadbarBinding.bind(olv23header);

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, R.id.pin_lock_view);
      if (pinLockView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new W23LoginSettingBinding((ConstraintLayout) rootView, indicatorDots,
          binding_olv23header, pinLockView, textView28);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if pin_lock_view is absent, the message ends with its full resource name, of the form
    // package:id/pin_lock_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

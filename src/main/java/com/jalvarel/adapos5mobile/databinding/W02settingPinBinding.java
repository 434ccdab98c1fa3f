/*
 * Holds typed references to the views of the w02setting_pin layout. Each inflate overload builds
 * the view tree from that layout and hands the root to bind. bind looks up the PinView child by id
 * and either wraps the root and the pin in a new instance or throws with the missing id's resource
 * name. The object keeps no other state, and getRoot returns the root given to the constructor.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.kevalpatel.passcodeview.PinView;

public final class W02settingPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView opv02settingPin;

  private W02settingPinBinding(@NonNull LinearLayout rootView,
      @NonNull PinView opv02settingPin) {
    this.rootView = rootView;
    this.opv02settingPin = opv02settingPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02settingPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is detached, and its own layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02settingPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-based layout parameters.
    // Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.w02setting_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02settingPinBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.opv02setting_pin;
      PinView opv02settingPin = ViewBindings.findChildViewById(rootView, id);
      if (opv02settingPin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new W02settingPinBinding((LinearLayout) rootView, opv02settingPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the w09payment_adapter layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which checks that the one required child exists and wraps the root.
 * The fields then give direct access to those views without further lookups.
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

public final class W09paymentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oll09linear;

  @NonNull
  public final TextView otv09payname;

  private W09paymentAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout oll09linear,
      @NonNull TextView otv09payname) {
    this.rootView = rootView;
    this.oll09linear = oll09linear;
    this.otv09payname = otv09payname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09paymentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09paymentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.w09payment_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09paymentAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout oll09linear = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.otv09payname;
      TextView otv09payname = ViewBindings.findChildViewById(rootView, id);
      if (otv09payname == null) {
        break missingId;
      }

      return new W09paymentAdapterBinding((LinearLayout) rootView, oll09linear, otv09payname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w20_daily_summary layout, whose root must be a LinearLayout, and exposes its one
 * required ImageView. Both inflate overloads hand the inflated root to bind, which either returns
 * the binding or throws with the name of the missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W20DailySummaryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without any cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oiv20summary;

  private W20DailySummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView oiv20summary) {
    this.rootView = rootView;
    this.oiv20summary = oiv20summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W20DailySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W20DailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching happens below only on request, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.w20_daily_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W20DailySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.oiv20summary;
      ImageView oiv20summary = ViewBindings.findChildViewById(rootView, id);
      // oiv20summary is the only lookup, so this is the only id the error below can name.
      if (oiv20summary == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound tree's root is not a LinearLayout.
      return new W20DailySummaryBinding((LinearLayout) rootView, oiv20summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

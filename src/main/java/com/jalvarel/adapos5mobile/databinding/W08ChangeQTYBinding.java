/*
 * Holds typed references to the four views of R.layout.w08_change_q_t_y, two EditText and two
 * TextView, under a LinearLayout root. Both inflate methods funnel into bind, which finds each
 * view by id and either builds the binding with all four or throws naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08ChangeQTYBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet08changeQTY;

  @NonNull
  public final EditText oet08changeToQTY;

  @NonNull
  public final TextView ovt08changeQTY;

  @NonNull
  public final TextView ovt08changeToQTY;

  private W08ChangeQTYBinding(@NonNull LinearLayout rootView, @NonNull EditText oet08changeQTY,
      @NonNull EditText oet08changeToQTY, @NonNull TextView ovt08changeQTY,
      @NonNull TextView ovt08changeToQTY) {
    this.rootView = rootView;
    this.oet08changeQTY = oet08changeQTY;
    this.oet08changeToQTY = oet08changeToQTY;
    this.ovt08changeQTY = ovt08changeQTY;
    this.ovt08changeToQTY = ovt08changeToQTY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08ChangeQTYBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, and its layout_ attributes have no
    // parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08ChangeQTYBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. Attaching,
    // when asked, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.w08_change_q_t_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08ChangeQTYBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several views are missing: with all four
      // absent, the message names oet08changeQTY.
      id = R.id.oet08changeQTY;
      EditText oet08changeQTY = ViewBindings.findChildViewById(rootView, id);
      if (oet08changeQTY == null) {
        break missingId;
      }

      id = R.id.oet08changeToQTY;
      EditText oet08changeToQTY = ViewBindings.findChildViewById(rootView, id);
      if (oet08changeToQTY == null) {
        break missingId;
      }

      id = R.id.ovt08changeQTY;
      TextView ovt08changeQTY = ViewBindings.findChildViewById(rootView, id);
      if (ovt08changeQTY == null) {
        break missingId;
      }

      id = R.id.ovt08changeToQTY;
      TextView ovt08changeToQTY = ViewBindings.findChildViewById(rootView, id);
      if (ovt08changeToQTY == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView holds all four children but is not itself a
      // LinearLayout.
      return new W08ChangeQTYBinding((LinearLayout) rootView, oet08changeQTY, oet08changeToQTY,
          ovt08changeQTY, ovt08changeToQTY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

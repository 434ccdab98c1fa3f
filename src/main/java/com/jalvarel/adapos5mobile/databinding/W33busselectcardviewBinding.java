/*
 * Binds the w33busselectcardview layout, keeping its two required text views and its LinearLayout
 * root; both inflate overloads lead into bind, which throws a NullPointerException naming the
 * first missing text view.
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

public final class W33busselectcardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv33buscode;

  @NonNull
  public final TextView otv33busname;

  private W33busselectcardviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv33buscode, @NonNull TextView otv33busname) {
    this.rootView = rootView;
    this.otv33buscode = otv33buscode;
    this.otv33busname = otv33busname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33busselectcardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33busselectcardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root, not parent, reaches bind; parent only supplies
    // layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.w33busselectcardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33busselectcardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // otv33buscode is checked first, so when both text views are missing the message names
    // otv33buscode.
    missingId: {
      id = R.id.otv33buscode;
      TextView otv33buscode = ViewBindings.findChildViewById(rootView, id);
      if (otv33buscode == null) {
        break missingId;
      }

      id = R.id.otv33busname;
      TextView otv33busname = ViewBindings.findChildViewById(rootView, id);
      if (otv33busname == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new W33busselectcardviewBinding((LinearLayout) rootView, otv33buscode, otv33busname);
    }
    // getResourceName gives the package:type/entry name of whichever id was last set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

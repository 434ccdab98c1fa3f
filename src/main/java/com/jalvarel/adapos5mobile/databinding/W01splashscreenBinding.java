/*
 * Wraps the w01splashscreen layout, whose root must be a RelativeLayout: inflate builds the tree
 * and bind finds the two required children by ID before the private constructor stores them. If
 * either is absent, bind throws a NullPointerException naming the missing resource and no object
 * is made.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W01splashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ofl01RegisContentContainer;

  @NonNull
  public final ImageView oiv01ss;

  private W01splashscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ofl01RegisContentContainer, @NonNull ImageView oiv01ss) {
    this.rootView = rootView;
    this.ofl01RegisContentContainer = ofl01RegisContentContainer;
    this.oiv01ss = oiv01ss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01splashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01splashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; attachToParent true then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.w01splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01splashscreenBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight to the error path with id still set to the
    // failing ID; e.g. a missing oiv01ss is reported even though ofl01RegisContentContainer was
    // found.
    missingId: {
      id = R.id.ofl01RegisContentContainer;
      FrameLayout ofl01RegisContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ofl01RegisContentContainer == null) {
        break missingId;
      }

      id = R.id.oiv01ss;
      ImageView oiv01ss = ViewBindings.findChildViewById(rootView, id);
      if (oiv01ss == null) {
        break missingId;
      }

      return new W01splashscreenBinding((RelativeLayout) rootView, ofl01RegisContentContainer,
          oiv01ss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w19_mac_address layout, a LinearLayout holding two edit fields. Inflation hands the
 * root to bind, which looks up oet19MacEdit and then oet19MacName. It builds the binding only if
 * both exist; otherwise it throws and names the first one that is missing.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W19MacAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet19MacEdit;

  @NonNull
  public final EditText oet19MacName;

  private W19MacAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText oet19MacEdit,
      @NonNull EditText oet19MacName) {
    this.rootView = rootView;
    this.oet19MacEdit = oet19MacEdit;
    this.oet19MacName = oet19MacName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19MacAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19MacAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.w19_mac_address, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19MacAddressBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.oet19MacEdit;
      EditText oet19MacEdit = ViewBindings.findChildViewById(rootView, id);
      if (oet19MacEdit == null) {
        break missingId;
      }

      id = R.id.oet19MacName;
      EditText oet19MacName = ViewBindings.findChildViewById(rootView, id);
      if (oet19MacName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new W19MacAddressBinding((LinearLayout) rootView, oet19MacEdit, oet19MacName);
    }
    // id is the failed lookup: if oet19MacEdit is missing, the message names it and oet19MacName
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

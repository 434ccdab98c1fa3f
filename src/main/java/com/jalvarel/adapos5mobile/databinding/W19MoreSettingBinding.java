/*
 * Binds the w19_more_setting layout, a LinearLayout with a single button, ocm19Resetdb. Both
 * inflate overloads route through bind, which looks the button up by id and builds the binding
 * only if it is found.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W19MoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm19Resetdb;

  private W19MoreSettingBinding(@NonNull LinearLayout rootView, @NonNull Button ocm19Resetdb) {
    this.rootView = rootView;
    this.ocm19Resetdb = ocm19Resetdb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19MoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19MoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the layout's root; attaching happens by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.w19_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19MoreSettingBinding bind(@NonNull View rootView) {
    // With a single lookup, reaching the code after the labelled block always means ocm19Resetdb
    // was missing, so the message names that id.
    int id;
    missingId: {
      id = R.id.ocm19Resetdb;
      Button ocm19Resetdb = ViewBindings.findChildViewById(rootView, id);
      if (ocm19Resetdb == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new W19MoreSettingBinding((LinearLayout) rootView, ocm19Resetdb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

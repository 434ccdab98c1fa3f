/*
 * Binds the w32buslist_adapter layout, a LinearLayout root with two required TextViews, to typed
 * fields. inflate creates the views and delegates to bind, which looks up the text views in order
 * and either builds the binding or throws naming the first id it could not find.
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

public final class W32buslistAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv32busname;

  @NonNull
  public final TextView otv32busno;

  private W32buslistAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView otv32busname,
      @NonNull TextView otv32busno) {
    this.rootView = rootView;
    this.otv32busname = otv32busname;
    this.otv32busno = otv32busno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W32buslistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W32buslistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the row's own root; parent, when given, only
    // supplies layout params unless attachToParent adds the row explicitly.
    View root = inflater.inflate(R.layout.w32buslist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W32buslistAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otv32busname;
      TextView otv32busname = ViewBindings.findChildViewById(rootView, id);
      if (otv32busname == null) {
        break missingId;
      }

      id = R.id.otv32busno;
      TextView otv32busno = ViewBindings.findChildViewById(rootView, id);
      if (otv32busno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new W32buslistAdapterBinding((LinearLayout) rootView, otv32busname, otv32busno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w32selectbussi layout, a LinearLayout holding one required RecyclerView, to typed
 * fields; inflate builds the view tree and hands it to bind, which returns the binding or throws
 * naming the list's resource id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W32selectbussiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv32Buslist;

  private W32selectbussiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv32Buslist) {
    this.rootView = rootView;
    this.orv32Buslist = orv32Buslist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W32selectbussiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W32selectbussiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root is returned for bind; if attachToParent
    // is true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.w32selectbussi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W32selectbussiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orv32Buslist;
      RecyclerView orv32Buslist = ViewBindings.findChildViewById(rootView, id);
      if (orv32Buslist == null) {
        break missingId;
      }

      return new W32selectbussiBinding((LinearLayout) rootView, orv32Buslist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

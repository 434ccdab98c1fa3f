/*
 * Holds typed references to the RecyclerView and the text view of the w38pdtstock layout, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which checks both views
 * in order before building the instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W38pdtstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv38stocklistpdt;

  @NonNull
  public final TextView otv38unitstock;

  private W38pdtstockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv38stocklistpdt, @NonNull TextView otv38unitstock) {
    this.rootView = rootView;
    this.orv38stocklistpdt = orv38stocklistpdt;
    this.otv38unitstock = otv38unitstock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38pdtstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38pdtstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because false is passed; attaching is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.w38pdtstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38pdtstockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is checked first, so if both views are absent, only orv38stocklistpdt
    // appears in the error.
    missingId: {
      id = R.id.orv38stocklistpdt;
      RecyclerView orv38stocklistpdt = ViewBindings.findChildViewById(rootView, id);
      if (orv38stocklistpdt == null) {
        break missingId;
      }

      id = R.id.otv38unitstock;
      TextView otv38unitstock = ViewBindings.findChildViewById(rootView, id);
      if (otv38unitstock == null) {
        break missingId;
      }

      return new W38pdtstockBinding((LinearLayout) rootView, orv38stocklistpdt, otv38unitstock);
    }
    // Example: with the text view absent, id equals R.id.otv38unitstock here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single RecyclerView of R.layout.w33_bch_select. Both inflate methods
 * end in bind, which either returns a binding holding the root LinearLayout and orv33Buslist or
 * throws when orv33Buslist cannot be found.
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

public final class W33BchSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv33Buslist;

  private W33BchSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv33Buslist) {
    this.rootView = rootView;
    this.orv33Buslist = orv33Buslist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33BchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33BchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added to parent
    // through addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.w33_bch_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33BchSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.orv33Buslist;
      RecyclerView orv33Buslist = ViewBindings.findChildViewById(rootView, id);
      if (orv33Buslist == null) {
        break missingId;
      }

      return new W33BchSelectBinding((LinearLayout) rootView, orv33Buslist);
    }
    // This is reached only through the break, so id holds R.id.orv33Buslist, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

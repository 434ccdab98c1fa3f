/*
 * Binds w07shfclose_summary, a LinearLayout root holding one RecyclerView, orl07rv. inflate builds
 * the tree and passes its root to bind, which returns the binding when the list is found and
 * otherwise throws a NullPointerException naming the id.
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

public final class W07shfcloseSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orl07rv;

  private W07shfcloseSummaryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orl07rv) {
    this.rootView = rootView;
    this.orl07rv = orl07rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shfcloseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shfcloseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.w07shfclose_summary, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shfcloseSummaryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.orl07rv;
      // Searches descendants only, so orl07rv cannot be the root view itself.
      RecyclerView orl07rv = ViewBindings.findChildViewById(rootView, id);
      if (orl07rv == null) {
        break missingId;
      }

      // One lookup means orl07rv exists here; the cast then needs a LinearLayout root.
      return new W07shfcloseSummaryBinding((LinearLayout) rootView, orl07rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

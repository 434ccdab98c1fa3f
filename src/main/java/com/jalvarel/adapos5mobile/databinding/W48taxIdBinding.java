/*
 * Binds the w48tax_id layout: a FrameLayout root holding a LinearLayout and a RecyclerView. The
 * inflate overloads inflate the layout and pass it to bind, which finds the two children by id and
 * builds the binding only if both exist. The binding does not configure the RecyclerView; callers
 * reach it through orv48taxlist and set it up themselves.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48taxIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout c48taxidloading;

  @NonNull
  public final RecyclerView orv48taxlist;

  private W48taxIdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout c48taxidloading, @NonNull RecyclerView orv48taxlist) {
    this.rootView = rootView;
    this.c48taxidloading = c48taxidloading;
    this.orv48taxlist = orv48taxlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48taxIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48taxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w48tax_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48taxIdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // c48taxidloading is checked before orv48taxlist, so when both are absent the exception
      // names c48taxidloading.
      id = R.id.c48taxidloading;
      LinearLayout c48taxidloading = ViewBindings.findChildViewById(rootView, id);
      if (c48taxidloading == null) {
        break missingId;
      }

      id = R.id.orv48taxlist;
      RecyclerView orv48taxlist = ViewBindings.findChildViewById(rootView, id);
      if (orv48taxlist == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException after both children have been found.
      return new W48taxIdBinding((FrameLayout) rootView, c48taxidloading, orv48taxlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

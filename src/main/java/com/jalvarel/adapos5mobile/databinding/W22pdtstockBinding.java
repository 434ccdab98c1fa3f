/*
 * Binds the w22pdtstock layout, a LinearLayout root holding a Button, an androidx RecyclerView and
 * two TextViews. The inflate overloads pass the inflated root to bind, which checks the four ids
 * in field order. It returns a binding with every field non-null, or it throws a
 * NullPointerException naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W22pdtstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm22downloadpdt;

  /**
   * The list view; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView orv22pdtlist;

  @NonNull
  public final TextView otv22warehouse;

  @NonNull
  public final TextView otv22warehousecode;

  private W22pdtstockBinding(@NonNull LinearLayout rootView, @NonNull Button ocm22downloadpdt,
      @NonNull RecyclerView orv22pdtlist, @NonNull TextView otv22warehouse,
      @NonNull TextView otv22warehousecode) {
    this.rootView = rootView;
    this.ocm22downloadpdt = ocm22downloadpdt;
    this.orv22pdtlist = orv22pdtlist;
    this.otv22warehouse = otv22warehouse;
    this.otv22warehousecode = otv22warehousecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W22pdtstockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is not in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W22pdtstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here. Attaching, when requested, is done below so that
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.w22pdtstock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W22pdtstockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.ocm22downloadpdt;
      Button ocm22downloadpdt = ViewBindings.findChildViewById(rootView, id);
      if (ocm22downloadpdt == null) {
        break missingId;
      }

      id = R.id.orv22pdtlist;
      // The view with this id must be the androidx RecyclerView or a subclass, or the assignment
      // throws a ClassCastException.
      RecyclerView orv22pdtlist = ViewBindings.findChildViewById(rootView, id);
      if (orv22pdtlist == null) {
        break missingId;
      }

      id = R.id.otv22warehouse;
      TextView otv22warehouse = ViewBindings.findChildViewById(rootView, id);
      if (otv22warehouse == null) {
        break missingId;
      }

      id = R.id.otv22warehousecode;
      TextView otv22warehousecode = ViewBindings.findChildViewById(rootView, id);
      if (otv22warehousecode == null) {
        // A missing warehouse-code view is reported only when the three earlier lookups all
        // succeeded.
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a tree with another root type fails here.
      return new W22pdtstockBinding((LinearLayout) rootView, ocm22downloadpdt, orv22pdtlist,
          otv22warehouse, otv22warehousecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the absent id, for example package:id/orv22pdtlist
    // when the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

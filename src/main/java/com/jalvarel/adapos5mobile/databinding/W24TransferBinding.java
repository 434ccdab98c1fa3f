/*
 * Inflates or wraps the w24_transfer layout and exposes its root ConstraintLayout, an included
 * header held as a W22headerBinding, a LinearLayout and a RecyclerView. Both inflate overloads end
 * in bind, which checks the three ids in order. It builds the binding only when all three are
 * present; otherwise it throws with the resource name of the first one missing.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W24TransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding for the included header rather than a raw View, so the header's children
   * are reached through its fields.
   */
  @NonNull
  public final W22headerBinding include8;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final RecyclerView orv24transferlist;

  private W24TransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull W22headerBinding include8, @NonNull LinearLayout linearLayout11,
      @NonNull RecyclerView orv24transferlist) {
    this.rootView = rootView;
    this.include8 = include8;
    this.linearLayout11 = linearLayout11;
    this.orv24transferlist = orv24transferlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W24TransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W24TransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. If attachToParent is true, the
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.w24_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W24TransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include8;
      View include8 = ViewBindings.findChildViewById(rootView, R.id.include8);
      if (include8 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the header surfaces
      // before a missing linearLayout11 or list would.
      W22headerBinding binding_include8 = W22headerBinding.bind(include8);

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, R.id.linearLayout11);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.orv24transferlist;
      RecyclerView orv24transferlist = ViewBindings.findChildViewById(rootView, R.id.orv24transferlist);
      if (orv24transferlist == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new W24TransferBinding((ConstraintLayout) rootView, binding_include8, linearLayout11,
          orv24transferlist);
    }
    // For example, when orv24transferlist is absent, the break leaves id at
    // R.id.orv24transferlist, and the exception text ends in that id's full name, such as
    // package:id/orv24transferlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

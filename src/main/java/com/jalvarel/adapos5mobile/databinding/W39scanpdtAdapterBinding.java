/*
 * Gives typed access to the views of the w39scanpdt_adapter layout, whose root is a
 * SwipeRevealLayout from the swipereveallayout library. bind looks up two ImageButtons, the
 * LinearLayout oll36contentAction and six TextViews by id below the root, and both inflate
 * overloads reach bind. The first absent id stops the search and is named in a
 * NullPointerException. Because every field is final and non-null, a returned binding always
 * carries all nine child views.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class W39scanpdtAdapterBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton ocm39btnDelete;

  @NonNull
  public final ImageButton ocm39btnEdit;

  @NonNull
  public final LinearLayout oll36contentAction;

  @NonNull
  public final TextView otv39pdtbar;

  @NonNull
  public final TextView otv39pdtcode;

  @NonNull
  public final TextView otv39pdtname;

  @NonNull
  public final TextView otv39pdtunit;

  @NonNull
  public final TextView otv39qty;

  @NonNull
  public final TextView otv39refqty;

  private W39scanpdtAdapterBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton ocm39btnDelete, @NonNull ImageButton ocm39btnEdit,
      @NonNull LinearLayout oll36contentAction, @NonNull TextView otv39pdtbar,
      @NonNull TextView otv39pdtcode, @NonNull TextView otv39pdtname,
      @NonNull TextView otv39pdtunit, @NonNull TextView otv39qty, @NonNull TextView otv39refqty) {
    this.rootView = rootView;
    this.ocm39btnDelete = ocm39btnDelete;
    this.ocm39btnEdit = ocm39btnEdit;
    this.oll36contentAction = oll36contentAction;
    this.otv39pdtbar = otv39pdtbar;
    this.otv39pdtcode = otv39pdtcode;
    this.otv39pdtname = otv39pdtname;
    this.otv39pdtunit = otv39pdtunit;
    this.otv39qty = otv39qty;
    this.otv39refqty = otv39refqty;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39scanpdtAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39scanpdtAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take LayoutParams from
    // the parent while leaving the adding to the caller. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w39scanpdt_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39scanpdtAdapterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if both ocm39btnDelete and otv39qty are absent, the
      // exception names ocm39btnDelete and otv39qty is never searched.
      id = R.id.ocm39btnDelete;
      // findChildViewById looks only at descendants of rootView, so a view with this id placed
      // outside this layout is not found here.
      ImageButton ocm39btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ocm39btnDelete == null) {
        break missingId;
      }

      id = R.id.ocm39btnEdit;
      ImageButton ocm39btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (ocm39btnEdit == null) {
        break missingId;
      }

      id = R.id.oll36contentAction;
      LinearLayout oll36contentAction = ViewBindings.findChildViewById(rootView, id);
      if (oll36contentAction == null) {
        break missingId;
      }

      id = R.id.otv39pdtbar;
      TextView otv39pdtbar = ViewBindings.findChildViewById(rootView, id);
      if (otv39pdtbar == null) {
        break missingId;
      }

      id = R.id.otv39pdtcode;
      TextView otv39pdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv39pdtcode == null) {
        break missingId;
      }

      id = R.id.otv39pdtname;
      TextView otv39pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv39pdtname == null) {
        break missingId;
      }

      id = R.id.otv39pdtunit;
      TextView otv39pdtunit = ViewBindings.findChildViewById(rootView, id);
      if (otv39pdtunit == null) {
        break missingId;
      }

      id = R.id.otv39qty;
      TextView otv39qty = ViewBindings.findChildViewById(rootView, id);
      if (otv39qty == null) {
        break missingId;
      }

      id = R.id.otv39refqty;
      TextView otv39refqty = ViewBindings.findChildViewById(rootView, id);
      if (otv39refqty == null) {
        break missingId;
      }

      // The cast makes a SwipeRevealLayout root a precondition: bind on any other root that has
      // all nine ids still throws, as a ClassCastException.
      return new W39scanpdtAdapterBinding((SwipeRevealLayout) rootView, ocm39btnDelete, ocm39btnEdit,
          oll36contentAction, otv39pdtbar, otv39pdtcode, otv39pdtname, otv39pdtunit, otv39qty,
          otv39refqty);
    }
    // Builds the message from the id left by the failed lookup; the resource name has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

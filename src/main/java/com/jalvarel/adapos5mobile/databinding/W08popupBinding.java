/*
 * Binds the views of the w08popup layout, whose root is a LinearLayout, to typed fields: five
 * EditText fields, one RecyclerView and five TextView fields. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up every child by id and calls the private
 * constructor only after that, so an instance exists only when all eleven views were found.
 * Callers reach the root through getRoot and the children through the public final fields, which
 * never change after construction.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08popupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so this object can be used wherever a ViewBinding is
   * expected.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet08popuppdtamount;

  @NonNull
  public final EditText oet08popuppdtcode;

  @NonNull
  public final EditText oet08popuppdtname;

  @NonNull
  public final EditText oet08popuppdtunit;

  @NonNull
  public final EditText oet08popuppdtwah;

  @NonNull
  public final RecyclerView orv08popup;

  @NonNull
  public final TextView otv08binLocation;

  @NonNull
  public final TextView otv08itemQty;

  @NonNull
  public final TextView otv08itemname;

  @NonNull
  public final TextView otv08popuppdtwah;

  @NonNull
  public final TextView otv08unitname;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private W08popupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText oet08popuppdtamount, @NonNull EditText oet08popuppdtcode,
      @NonNull EditText oet08popuppdtname, @NonNull EditText oet08popuppdtunit,
      @NonNull EditText oet08popuppdtwah, @NonNull RecyclerView orv08popup,
      @NonNull TextView otv08binLocation, @NonNull TextView otv08itemQty,
      @NonNull TextView otv08itemname, @NonNull TextView otv08popuppdtwah,
      @NonNull TextView otv08unitname) {
    this.rootView = rootView;
    this.oet08popuppdtamount = oet08popuppdtamount;
    this.oet08popuppdtcode = oet08popuppdtcode;
    this.oet08popuppdtname = oet08popuppdtname;
    this.oet08popuppdtunit = oet08popuppdtunit;
    this.oet08popuppdtwah = oet08popuppdtwah;
    this.orv08popup = orv08popup;
    this.otv08binLocation = otv08binLocation;
    this.otv08itemQty = otv08itemQty;
    this.otv08itemname = otv08itemname;
    this.otv08popuppdtwah = otv08popuppdtwah;
    this.otv08unitname = otv08unitname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08popupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08popupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.w08popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08popupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Required views are checked in field order, so only the first missing one is reported; if
    // both oet08popuppdtcode and otv08unitname are absent, id still holds R.id.oet08popuppdtcode
    // at the break and the later lookups never run.
    missingId: {
      id = R.id.oet08popuppdtamount;
      EditText oet08popuppdtamount = ViewBindings.findChildViewById(rootView, id);
      if (oet08popuppdtamount == null) {
        break missingId;
      }

      id = R.id.oet08popuppdtcode;
      EditText oet08popuppdtcode = ViewBindings.findChildViewById(rootView, id);
      if (oet08popuppdtcode == null) {
        break missingId;
      }

      id = R.id.oet08popuppdtname;
      EditText oet08popuppdtname = ViewBindings.findChildViewById(rootView, id);
      if (oet08popuppdtname == null) {
        break missingId;
      }

      id = R.id.oet08popuppdtunit;
      EditText oet08popuppdtunit = ViewBindings.findChildViewById(rootView, id);
      if (oet08popuppdtunit == null) {
        break missingId;
      }

      id = R.id.oet08popuppdtwah;
      EditText oet08popuppdtwah = ViewBindings.findChildViewById(rootView, id);
      if (oet08popuppdtwah == null) {
        break missingId;
      }

      id = R.id.orv08popup;
      RecyclerView orv08popup = ViewBindings.findChildViewById(rootView, id);
      if (orv08popup == null) {
        break missingId;
      }

      id = R.id.otv08binLocation;
      TextView otv08binLocation = ViewBindings.findChildViewById(rootView, id);
      if (otv08binLocation == null) {
        break missingId;
      }

      id = R.id.otv08itemQty;
      TextView otv08itemQty = ViewBindings.findChildViewById(rootView, id);
      if (otv08itemQty == null) {
        break missingId;
      }

      id = R.id.otv08itemname;
      TextView otv08itemname = ViewBindings.findChildViewById(rootView, id);
      if (otv08itemname == null) {
        break missingId;
      }

      id = R.id.otv08popuppdtwah;
      TextView otv08popuppdtwah = ViewBindings.findChildViewById(rootView, id);
      if (otv08popuppdtwah == null) {
        break missingId;
      }

      id = R.id.otv08unitname;
      TextView otv08unitname = ViewBindings.findChildViewById(rootView, id);
      if (otv08unitname == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other type throws
      // ClassCastException here even when all children were found.
      return new W08popupBinding((LinearLayout) rootView, oet08popuppdtamount, oet08popuppdtcode,
          oet08popuppdtname, oet08popuppdtunit, oet08popuppdtwah, orv08popup, otv08binLocation,
          otv08itemQty, otv08itemname, otv08popuppdtwah, otv08unitname);
    }
    // Reached only through a break, so id names the missing view, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

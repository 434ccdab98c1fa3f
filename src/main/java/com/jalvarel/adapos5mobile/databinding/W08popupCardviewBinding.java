/*
 * Binds the w08popup_cardview layout, whose root is a CardView, to five TextView fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id and
 * builds the object only when all five are present; otherwise it throws, naming the first absent
 * id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08popupCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView otv08binLocation;

  @NonNull
  public final TextView otv08itemQty;

  @NonNull
  public final TextView otv08itemname;

  @NonNull
  public final TextView otv08itemno;

  @NonNull
  public final TextView otv08unitname;

  private W08popupCardviewBinding(@NonNull CardView rootView, @NonNull TextView otv08binLocation,
      @NonNull TextView otv08itemQty, @NonNull TextView otv08itemname,
      @NonNull TextView otv08itemno, @NonNull TextView otv08unitname) {
    this.rootView = rootView;
    this.otv08binLocation = otv08binLocation;
    this.otv08itemQty = otv08itemQty;
    this.otv08itemname = otv08itemname;
    this.otv08itemno = otv08itemno;
    this.otv08unitname = otv08unitname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W08popupCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08popupCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the
    // container without being attached at this point; attaching, when asked for, happens in the
    // next step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.w08popup_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08popupCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order binLocation, itemQty, itemname, itemno, unitname. If otv08itemno is
    // missing, the three earlier views are found, id is left at R.id.otv08itemno, and
    // otv08unitname is never looked up.
    missingId: {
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

      id = R.id.otv08itemno;
      TextView otv08itemno = ViewBindings.findChildViewById(rootView, id);
      if (otv08itemno == null) {
        break missingId;
      }

      id = R.id.otv08unitname;
      TextView otv08unitname = ViewBindings.findChildViewById(rootView, id);
      if (otv08unitname == null) {
        break missingId;
      }

      // The cast holds only if the view passed to bind is itself a CardView.
      return new W08popupCardviewBinding((CardView) rootView, otv08binLocation, otv08itemQty,
          otv08itemname, otv08itemno, otv08unitname);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

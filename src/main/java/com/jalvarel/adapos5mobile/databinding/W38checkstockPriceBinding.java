/*
 * Holds typed references to the views of the w38checkstock_price layout, so callers read fields
 * instead of looking views up. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, wraps the header child in W08headerBinding, and only
 * then calls the private constructor; it can also be called directly on a tree inflated elsewhere.
 * The fields are final and set once, so the references stay fixed for the life of the binding. A
 * missing view ends binding with a NullPointerException that names the absent id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W38checkstockPriceBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw View, so the header's own views are reached through
   * this object.
   */
  @NonNull
  public final W08headerBinding c08header;

  @NonNull
  public final FrameLayout ofl38FrameContent;

  @NonNull
  public final ImageView oiv38pdtimg;

  @NonNull
  public final TextView otv38pdtcode;

  @NonNull
  public final TextView otv38pdtcodev;

  @NonNull
  public final TextView otv38pdtname;

  @NonNull
  public final TextView otv38pdtnamev;

  @NonNull
  public final TextView otv38pdtunit;

  @NonNull
  public final TextView otv38pgpname;

  @NonNull
  public final TextView otv38pgpnamev;

  @NonNull
  public final TextView otv38searchstatus;

  @NonNull
  public final TextView otv38unit;

  private W38checkstockPriceBinding(@NonNull LinearLayout rootView,
      @NonNull W08headerBinding c08header, @NonNull FrameLayout ofl38FrameContent,
      @NonNull ImageView oiv38pdtimg, @NonNull TextView otv38pdtcode,
      @NonNull TextView otv38pdtcodev, @NonNull TextView otv38pdtname,
      @NonNull TextView otv38pdtnamev, @NonNull TextView otv38pdtunit,
      @NonNull TextView otv38pgpname, @NonNull TextView otv38pgpnamev,
      @NonNull TextView otv38searchstatus, @NonNull TextView otv38unit) {
    this.rootView = rootView;
    this.c08header = c08header;
    this.ofl38FrameContent = ofl38FrameContent;
    this.oiv38pdtimg = oiv38pdtimg;
    this.otv38pdtcode = otv38pdtcode;
    this.otv38pdtcodev = otv38pdtcodev;
    this.otv38pdtname = otv38pdtname;
    this.otv38pdtnamev = otv38pdtnamev;
    this.otv38pdtunit = otv38pdtunit;
    this.otv38pgpname = otv38pgpname;
    this.otv38pgpnamev = otv38pgpnamev;
    this.otv38searchstatus = otv38searchstatus;
    this.otv38unit = otv38unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38checkstockPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38checkstockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so this call returns the layout's own root rather than
    // the parent, while the parent still supplies layout parameters. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.w38checkstock_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38checkstockPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id looked up; a failed check breaks out of this block with id still naming
    // that view, and the code after the block builds the error from it.
    missingId: {
      id = R.id.c08header;
      View c08header = ViewBindings.findChildViewById(rootView, id);
      if (c08header == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so any failure inside it surfaces before
      // those checks run.
      W08headerBinding binding_c08header = W08headerBinding.bind(c08header);

      id = R.id.ofl38FrameContent;
      FrameLayout ofl38FrameContent = ViewBindings.findChildViewById(rootView, id);
      if (ofl38FrameContent == null) {
        break missingId;
      }

      id = R.id.oiv38pdtimg;
      ImageView oiv38pdtimg = ViewBindings.findChildViewById(rootView, id);
      if (oiv38pdtimg == null) {
        break missingId;
      }

      id = R.id.otv38pdtcode;
      TextView otv38pdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtcode == null) {
        break missingId;
      }

      id = R.id.otv38pdtcodev;
      TextView otv38pdtcodev = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtcodev == null) {
        break missingId;
      }

      id = R.id.otv38pdtname;
      TextView otv38pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtname == null) {
        break missingId;
      }

      id = R.id.otv38pdtnamev;
      TextView otv38pdtnamev = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtnamev == null) {
        break missingId;
      }

      id = R.id.otv38pdtunit;
      TextView otv38pdtunit = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtunit == null) {
        break missingId;
      }

      id = R.id.otv38pgpname;
      TextView otv38pgpname = ViewBindings.findChildViewById(rootView, id);
      if (otv38pgpname == null) {
        break missingId;
      }

      id = R.id.otv38pgpnamev;
      TextView otv38pgpnamev = ViewBindings.findChildViewById(rootView, id);
      if (otv38pgpnamev == null) {
        break missingId;
      }

      id = R.id.otv38searchstatus;
      TextView otv38searchstatus = ViewBindings.findChildViewById(rootView, id);
      if (otv38searchstatus == null) {
        break missingId;
      }

      id = R.id.otv38unit;
      TextView otv38unit = ViewBindings.findChildViewById(rootView, id);
      if (otv38unit == null) {
        break missingId;
      }

      return new W38checkstockPriceBinding((LinearLayout) rootView, binding_c08header,
          ofl38FrameContent, oiv38pdtimg, otv38pdtcode, otv38pdtcodev, otv38pdtname, otv38pdtnamev,
          otv38pdtunit, otv38pgpname, otv38pgpnamev, otv38searchstatus, otv38unit);
    }
    // Example: if otv38pdtname is absent, the checks from c08header through otv38pdtcodev pass, id
    // is R.id.otv38pdtname at the break, and getResourceName returns its full package:type/entry
    // name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

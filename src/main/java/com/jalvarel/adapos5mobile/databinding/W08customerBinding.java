/*
 * Holds typed references to the views of the w08customer layout: a LinearLayout root with a
 * Button, six EditText fields and a RecyclerView. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by id and calls the private constructor, so an
 * instance exists only when every listed view was found. Callers may also call bind directly on a
 * tree inflated elsewhere, then read the public final fields or getRoot.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08customerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm08searchcst;

  @NonNull
  public final EditText oet08cstcode;

  @NonNull
  public final EditText oet08cstid;

  @NonNull
  public final EditText oet08cstmem;

  @NonNull
  public final EditText oet08cstname;

  @NonNull
  public final EditText oet08csttax;

  @NonNull
  public final EditText oet08csttel;

  @NonNull
  public final RecyclerView orv08customer;

  private W08customerBinding(@NonNull LinearLayout rootView, @NonNull Button ocm08searchcst,
      @NonNull EditText oet08cstcode, @NonNull EditText oet08cstid, @NonNull EditText oet08cstmem,
      @NonNull EditText oet08cstname, @NonNull EditText oet08csttax, @NonNull EditText oet08csttel,
      @NonNull RecyclerView orv08customer) {
    this.rootView = rootView;
    this.ocm08searchcst = ocm08searchcst;
    this.oet08cstcode = oet08cstcode;
    this.oet08cstid = oet08cstid;
    this.oet08cstmem = oet08cstmem;
    this.oet08cstname = oet08cstname;
    this.oet08csttax = oet08csttax;
    this.oet08csttel = oet08csttel;
    this.orv08customer = orv08customer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08customerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08customerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.w08customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08customerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labelled block therefore
    // leaves id naming the first view, in the order below, that was not found, and the views after
    // it are not searched. For example, if oet08cstid is absent, id holds R.id.oet08cstid when the
    // block exits.
    missingId: {
      id = R.id.ocm08searchcst;
      Button ocm08searchcst = ViewBindings.findChildViewById(rootView, id);
      if (ocm08searchcst == null) {
        break missingId;
      }

      id = R.id.oet08cstcode;
      EditText oet08cstcode = ViewBindings.findChildViewById(rootView, id);
      if (oet08cstcode == null) {
        break missingId;
      }

      id = R.id.oet08cstid;
      EditText oet08cstid = ViewBindings.findChildViewById(rootView, id);
      if (oet08cstid == null) {
        break missingId;
      }

      id = R.id.oet08cstmem;
      EditText oet08cstmem = ViewBindings.findChildViewById(rootView, id);
      if (oet08cstmem == null) {
        break missingId;
      }

      id = R.id.oet08cstname;
      EditText oet08cstname = ViewBindings.findChildViewById(rootView, id);
      if (oet08cstname == null) {
        break missingId;
      }

      id = R.id.oet08csttax;
      EditText oet08csttax = ViewBindings.findChildViewById(rootView, id);
      if (oet08csttax == null) {
        break missingId;
      }

      id = R.id.oet08csttel;
      EditText oet08csttel = ViewBindings.findChildViewById(rootView, id);
      if (oet08csttel == null) {
        break missingId;
      }

      id = R.id.orv08customer;
      RecyclerView orv08customer = ViewBindings.findChildViewById(rootView, id);
      if (orv08customer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new W08customerBinding((LinearLayout) rootView, ocm08searchcst, oet08cstcode,
          oet08cstid, oet08cstmem, oet08cstname, oet08csttax, oet08csttel, orv08customer);
    }
    // The label and this local can share a name because Java keeps labels in their own namespace.
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

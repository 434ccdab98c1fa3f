/*
 * Binds the w48tax_id_adapter layout: a LinearLayout root that also serves as oll48taxid, plus
 * five TextViews below it. inflate builds the tree and hands it to bind, which casts the root and
 * then looks up each TextView by id. bind throws with the resource name of the first one it cannot
 * find. Because rootView and oll48taxid are the same object, code can use either reference for the
 * container.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48taxIdAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a child of it.
   */
  @NonNull
  public final LinearLayout oll48taxid;

  @NonNull
  public final TextView otv48taxaddress;

  @NonNull
  public final TextView otv48taxfax;

  @NonNull
  public final TextView otv48taxid;

  @NonNull
  public final TextView otv48taxname;

  @NonNull
  public final TextView otv48taxtel;

  private W48taxIdAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oll48taxid, @NonNull TextView otv48taxaddress,
      @NonNull TextView otv48taxfax, @NonNull TextView otv48taxid, @NonNull TextView otv48taxname,
      @NonNull TextView otv48taxtel) {
    this.rootView = rootView;
    this.oll48taxid = oll48taxid;
    this.otv48taxaddress = otv48taxaddress;
    this.otv48taxfax = otv48taxfax;
    this.otv48taxid = otv48taxid;
    this.otv48taxname = otv48taxname;
    this.otv48taxtel = otv48taxtel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48taxIdAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48taxIdAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params suited to that parent.
    // Attaching, when requested, is a separate addView call on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.w48tax_id_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48taxIdAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root itself is this view, so it is taken by cast rather than by lookup and has no
      // missing-id check. A root that is not a LinearLayout throws ClassCastException here, before
      // any child is searched.
      LinearLayout oll48taxid = (LinearLayout) rootView;

      id = R.id.otv48taxaddress;
      TextView otv48taxaddress = ViewBindings.findChildViewById(rootView, id);
      if (otv48taxaddress == null) {
        break missingId;
      }

      id = R.id.otv48taxfax;
      TextView otv48taxfax = ViewBindings.findChildViewById(rootView, id);
      if (otv48taxfax == null) {
        break missingId;
      }

      id = R.id.otv48taxid;
      TextView otv48taxid = ViewBindings.findChildViewById(rootView, id);
      if (otv48taxid == null) {
        break missingId;
      }

      id = R.id.otv48taxname;
      TextView otv48taxname = ViewBindings.findChildViewById(rootView, id);
      if (otv48taxname == null) {
        break missingId;
      }

      id = R.id.otv48taxtel;
      TextView otv48taxtel = ViewBindings.findChildViewById(rootView, id);
      if (otv48taxtel == null) {
        break missingId;
      }

      return new W48taxIdAdapterBinding((LinearLayout) rootView, oll48taxid, otv48taxaddress,
          otv48taxfax, otv48taxid, otv48taxname, otv48taxtel);
    }
    // id still holds the value set just before the failed lookup. For example, if the address and
    // fax views are found but otv48taxid is not, id names otv48taxid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w04upload layout, whose LinearLayout root holds two check boxes, an upload button, two
 * text fields, a child LinearLayout, a RecyclerView and a Spinner. inflate creates the tree and
 * delegates to bind. bind resolves eight child ids one after another and builds the instance only
 * if none is missing. Callers then reach each view through a public final field instead of
 * searching the tree again.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W04uploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb04checkall;

  @NonNull
  public final CheckBox ocb04chekshift;

  @NonNull
  public final Button ocm04upload;

  @NonNull
  public final EditText oet04DateTo;

  @NonNull
  public final EditText oet04Search;

  /**
   * A child LinearLayout found by id. Unlike the row bindings' oll05Linear, it is distinct from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout oll04showdate;

  @NonNull
  public final RecyclerView orv04listupload;

  @NonNull
  public final Spinner osn04task;

  private W04uploadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb04checkall,
      @NonNull CheckBox ocb04chekshift, @NonNull Button ocm04upload,
      @NonNull EditText oet04DateTo, @NonNull EditText oet04Search,
      @NonNull LinearLayout oll04showdate, @NonNull RecyclerView orv04listupload,
      @NonNull Spinner osn04task) {
    this.rootView = rootView;
    this.ocb04checkall = ocb04checkall;
    this.ocb04chekshift = ocb04chekshift;
    this.ocm04upload = ocm04upload;
    this.oet04DateTo = oet04DateTo;
    this.oet04Search = oet04Search;
    this.oll04showdate = oll04showdate;
    this.orv04listupload = orv04listupload;
    this.osn04task = osn04task;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W04uploadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached, and the root's own layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W04uploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w04upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W04uploadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // The eight lookups run in a fixed order, and the first null decides which id ends up in the
    // exception. Reordering them changes which view is reported, not whether binding fails.
    missingId: {
      id = R.id.ocb04checkall;
      // findChildViewById searches beneath rootView. A view with this id but another type fails
      // with ClassCastException at this assignment rather than returning null.
      CheckBox ocb04checkall = ViewBindings.findChildViewById(rootView, id);
      if (ocb04checkall == null) {
        break missingId;
      }

      id = R.id.ocb04chekshift;
      CheckBox ocb04chekshift = ViewBindings.findChildViewById(rootView, id);
      if (ocb04chekshift == null) {
        break missingId;
      }

      id = R.id.ocm04upload;
      Button ocm04upload = ViewBindings.findChildViewById(rootView, id);
      if (ocm04upload == null) {
        break missingId;
      }

      id = R.id.oet04DateTo;
      EditText oet04DateTo = ViewBindings.findChildViewById(rootView, id);
      if (oet04DateTo == null) {
        break missingId;
      }

      id = R.id.oet04Search;
      EditText oet04Search = ViewBindings.findChildViewById(rootView, id);
      if (oet04Search == null) {
        break missingId;
      }

      id = R.id.oll04showdate;
      LinearLayout oll04showdate = ViewBindings.findChildViewById(rootView, id);
      if (oll04showdate == null) {
        break missingId;
      }

      // A RecyclerView found here still needs an adapter and a layout manager before it shows any
      // items.
      id = R.id.orv04listupload;
      RecyclerView orv04listupload = ViewBindings.findChildViewById(rootView, id);
      if (orv04listupload == null) {
        break missingId;
      }

      id = R.id.osn04task;
      Spinner osn04task = ViewBindings.findChildViewById(rootView, id);
      if (osn04task == null) {
        break missingId;
      }

      // Argument order must match the constructor. The two CheckBoxes share a type, as do the two
      // EditTexts, so swapping them would compile but bind the wrong views.
      return new W04uploadBinding((LinearLayout) rootView, ocb04checkall, ocb04chekshift,
          ocm04upload, oet04DateTo, oet04Search, oll04showdate, orv04listupload, osn04task);
    }
    // id always holds one of the R.id constants assigned above, so the name lookup reports the
    // view whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

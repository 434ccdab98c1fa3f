/*
 * Inflates or wraps the w48customer_search layout and exposes typed references to a Button, six
 * EditTexts, a RecyclerView, a FrameLayout and two LinearLayouts found beneath its FrameLayout
 * root. Both inflate overloads hand the new tree to bind, which looks up the eleven ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. Every
 * field comes from a child lookup, so none of them is the root itself. Only the private
 * constructor, reached after all checks pass, fills the fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48customerSearchBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout c48taxcstloading;

  @androidx.annotation.NonNull
  public final Button ocm48searchcst;

  @androidx.annotation.NonNull
  public final EditText oet48cstcode;

  @androidx.annotation.NonNull
  public final EditText oet48cstid;

  @androidx.annotation.NonNull
  public final EditText oet48cstmem;

  @androidx.annotation.NonNull
  public final EditText oet48cstname;

  @androidx.annotation.NonNull
  public final EditText oet48csttax;

  @androidx.annotation.NonNull
  public final EditText oet48csttel;

  /**
   * A different view from rootView even though both are FrameLayouts. bind finds this one by id
   * beneath the root.
   */
  @androidx.annotation.NonNull
  public final FrameLayout ofl48Content;

  /**
   * Also found by id beneath the root, not taken from the root, so it can be a nested container.
   */
  @androidx.annotation.NonNull
  public final LinearLayout oll48RootView;

  @androidx.annotation.NonNull
  public final RecyclerView orv48customer;

  /**
   * Private, so bind is the only caller, and bind's null checks are what back the NonNull
   * annotations.
   */
  private W48customerSearchBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout c48taxcstloading,
      @androidx.annotation.NonNull Button ocm48searchcst,
      @androidx.annotation.NonNull EditText oet48cstcode,
      @androidx.annotation.NonNull EditText oet48cstid,
      @androidx.annotation.NonNull EditText oet48cstmem,
      @androidx.annotation.NonNull EditText oet48cstname,
      @androidx.annotation.NonNull EditText oet48csttax,
      @androidx.annotation.NonNull EditText oet48csttel,
      @androidx.annotation.NonNull FrameLayout ofl48Content,
      @androidx.annotation.NonNull LinearLayout oll48RootView,
      @androidx.annotation.NonNull RecyclerView orv48customer) {
    this.rootView = rootView;
    this.c48taxcstloading = c48taxcstloading;
    this.ocm48searchcst = ocm48searchcst;
    this.oet48cstcode = oet48cstcode;
    this.oet48cstid = oet48cstid;
    this.oet48cstmem = oet48cstmem;
    this.oet48cstname = oet48cstname;
    this.oet48csttax = oet48csttax;
    this.oet48csttel = oet48csttel;
    this.ofl48Content = ofl48Content;
    this.oll48RootView = oll48RootView;
    this.orv48customer = orv48customer;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    // This is the view to add to a window or container; the content fields all sit beneath it.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48customerSearchBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48customerSearchBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from the parent without adding
    // the view. Adding happens below only on request.
    View root = inflater.inflate(R.layout.w48customer_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48customerSearchBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if oet48cstname and
      // orv48customer are both missing, only oet48cstname appears in the message.
      id = R.id.c48taxcstloading;
      // findChildViewById searches beneath rootView and returns null if rootView is not a
      // ViewGroup. A view of another type under this id throws ClassCastException on assignment.
      LinearLayout c48taxcstloading = ViewBindings.findChildViewById(rootView, id);
      if (c48taxcstloading == null) {
        break missingId;
      }

      id = R.id.ocm48searchcst;
      Button ocm48searchcst = ViewBindings.findChildViewById(rootView, id);
      if (ocm48searchcst == null) {
        break missingId;
      }

      id = R.id.oet48cstcode;
      EditText oet48cstcode = ViewBindings.findChildViewById(rootView, id);
      if (oet48cstcode == null) {
        break missingId;
      }

      id = R.id.oet48cstid;
      EditText oet48cstid = ViewBindings.findChildViewById(rootView, id);
      if (oet48cstid == null) {
        break missingId;
      }

      id = R.id.oet48cstmem;
      EditText oet48cstmem = ViewBindings.findChildViewById(rootView, id);
      if (oet48cstmem == null) {
        break missingId;
      }

      id = R.id.oet48cstname;
      EditText oet48cstname = ViewBindings.findChildViewById(rootView, id);
      if (oet48cstname == null) {
        break missingId;
      }

      id = R.id.oet48csttax;
      EditText oet48csttax = ViewBindings.findChildViewById(rootView, id);
      if (oet48csttax == null) {
        break missingId;
      }

      id = R.id.oet48csttel;
      EditText oet48csttel = ViewBindings.findChildViewById(rootView, id);
      if (oet48csttel == null) {
        break missingId;
      }

      id = R.id.ofl48Content;
      // If this lookup ever matched the root itself, ofl48Content and getRoot() would be the same
      // object. As written, findChildViewById only searches below the root.
      FrameLayout ofl48Content = ViewBindings.findChildViewById(rootView, id);
      if (ofl48Content == null) {
        break missingId;
      }

      id = R.id.oll48RootView;
      LinearLayout oll48RootView = ViewBindings.findChildViewById(rootView, id);
      if (oll48RootView == null) {
        break missingId;
      }

      id = R.id.orv48customer;
      RecyclerView orv48customer = ViewBindings.findChildViewById(rootView, id);
      if (orv48customer == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException only now, after all eleven lookups have
      // succeeded.
      return new W48customerSearchBinding((FrameLayout) rootView, c48taxcstloading, ocm48searchcst,
          oet48cstcode, oet48cstid, oet48cstmem, oet48cstname, oet48csttax, oet48csttel,
          ofl48Content, oll48RootView, orv48customer);
    }
    // Only reachable through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the w48cancel_tax layout, whose FrameLayout root holds one LinearLayout,
 * eleven EditTexts, two ImageButtons and two Spinners, each exposed as a public final field. Both
 * inflate overloads funnel into bind. bind looks up each id in a fixed order and throws on the
 * first one that is missing, so the private constructor only ever receives non-null views.
 * ofl48cxlContentView2Root is never looked up: it is the root object itself, so it and getRoot()
 * return the same instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48cancelTaxBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout c48taxloading;

  @androidx.annotation.NonNull
  public final EditText oet48cxladdress1;

  @androidx.annotation.NonNull
  public final EditText oet48cxladdress2;

  @androidx.annotation.NonNull
  public final EditText oet48cxlbranch;

  @androidx.annotation.NonNull
  public final EditText oet48cxlcustomer;

  @androidx.annotation.NonNull
  public final EditText oet48cxlfaxNo;

  @androidx.annotation.NonNull
  public final EditText oet48cxlnamecst;

  @androidx.annotation.NonNull
  public final EditText oet48cxlnote;

  @androidx.annotation.NonNull
  public final EditText oet48cxlphoneNo;

  @androidx.annotation.NonNull
  public final EditText oet48cxlreason;

  @androidx.annotation.NonNull
  public final EditText oet48cxltaxid;

  @androidx.annotation.NonNull
  public final EditText oet48cxltaxno;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by a child lookup.
   */
  @androidx.annotation.NonNull
  public final FrameLayout ofl48cxlContentView2Root;

  @androidx.annotation.NonNull
  public final ImageButton oib48cxlsearchCustomer;

  @androidx.annotation.NonNull
  public final ImageButton oib48cxlsearchreason;

  @androidx.annotation.NonNull
  public final Spinner osp48cxlbusplace;

  @androidx.annotation.NonNull
  public final Spinner osp48cxlpersontype;

  /**
   * Private, so bind is the only path to an instance, and bind's null checks are what make the
   * NonNull fields hold.
   */
  private W48cancelTaxBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout c48taxloading,
      @androidx.annotation.NonNull EditText oet48cxladdress1,
      @androidx.annotation.NonNull EditText oet48cxladdress2,
      @androidx.annotation.NonNull EditText oet48cxlbranch,
      @androidx.annotation.NonNull EditText oet48cxlcustomer,
      @androidx.annotation.NonNull EditText oet48cxlfaxNo,
      @androidx.annotation.NonNull EditText oet48cxlnamecst,
      @androidx.annotation.NonNull EditText oet48cxlnote,
      @androidx.annotation.NonNull EditText oet48cxlphoneNo,
      @androidx.annotation.NonNull EditText oet48cxlreason,
      @androidx.annotation.NonNull EditText oet48cxltaxid,
      @androidx.annotation.NonNull EditText oet48cxltaxno,
      @androidx.annotation.NonNull FrameLayout ofl48cxlContentView2Root,
      @androidx.annotation.NonNull ImageButton oib48cxlsearchCustomer,
      @androidx.annotation.NonNull ImageButton oib48cxlsearchreason,
      @androidx.annotation.NonNull Spinner osp48cxlbusplace,
      @androidx.annotation.NonNull Spinner osp48cxlpersontype) {
    this.rootView = rootView;
    this.c48taxloading = c48taxloading;
    this.oet48cxladdress1 = oet48cxladdress1;
    this.oet48cxladdress2 = oet48cxladdress2;
    this.oet48cxlbranch = oet48cxlbranch;
    this.oet48cxlcustomer = oet48cxlcustomer;
    this.oet48cxlfaxNo = oet48cxlfaxNo;
    this.oet48cxlnamecst = oet48cxlnamecst;
    this.oet48cxlnote = oet48cxlnote;
    this.oet48cxlphoneNo = oet48cxlphoneNo;
    this.oet48cxlreason = oet48cxlreason;
    this.oet48cxltaxid = oet48cxltaxid;
    this.oet48cxltaxno = oet48cxltaxno;
    this.ofl48cxlContentView2Root = ofl48cxlContentView2Root;
    this.oib48cxlsearchCustomer = oib48cxlsearchCustomer;
    this.oib48cxlsearchreason = oib48cxlsearchreason;
    this.osp48cxlbusplace = osp48cxlbusplace;
    this.osp48cxlpersontype = osp48cxlpersontype;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    // When inflate was called with attachToParent true, this is the view that was added to the
    // parent.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48cancelTaxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48cancelTaxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.w48cancel_tax, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree the same way it validates a view passed in
    // directly.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48cancelTaxBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, and only the first missing id is reported. For example,
      // if both oet48cxlnote and osp48cxlbusplace are absent, the exception names oet48cxlnote.
      id = R.id.c48taxloading;
      // findChildViewById searches the views beneath rootView and returns null when rootView is
      // not a ViewGroup. A view of the wrong type under this id throws ClassCastException on
      // assignment instead.
      LinearLayout c48taxloading = ViewBindings.findChildViewById(rootView, id);
      if (c48taxloading == null) {
        break missingId;
      }

      id = R.id.oet48cxladdress1;
      EditText oet48cxladdress1 = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxladdress1 == null) {
        break missingId;
      }

      id = R.id.oet48cxladdress2;
      EditText oet48cxladdress2 = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxladdress2 == null) {
        break missingId;
      }

      id = R.id.oet48cxlbranch;
      EditText oet48cxlbranch = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlbranch == null) {
        break missingId;
      }

      id = R.id.oet48cxlcustomer;
      EditText oet48cxlcustomer = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlcustomer == null) {
        break missingId;
      }

      id = R.id.oet48cxlfaxNo;
      EditText oet48cxlfaxNo = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlfaxNo == null) {
        break missingId;
      }

      id = R.id.oet48cxlnamecst;
      EditText oet48cxlnamecst = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlnamecst == null) {
        break missingId;
      }

      id = R.id.oet48cxlnote;
      EditText oet48cxlnote = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlnote == null) {
        break missingId;
      }

      id = R.id.oet48cxlphoneNo;
      EditText oet48cxlphoneNo = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlphoneNo == null) {
        break missingId;
      }

      id = R.id.oet48cxlreason;
      EditText oet48cxlreason = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxlreason == null) {
        break missingId;
      }

      id = R.id.oet48cxltaxid;
      EditText oet48cxltaxid = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxltaxid == null) {
        break missingId;
      }

      id = R.id.oet48cxltaxno;
      EditText oet48cxltaxno = ViewBindings.findChildViewById(rootView, id);
      if (oet48cxltaxno == null) {
        break missingId;
      }

      // No lookup or null check here. A root that is not a FrameLayout throws ClassCastException
      // at this point, but only after every earlier lookup has succeeded.
      FrameLayout ofl48cxlContentView2Root = (FrameLayout) rootView;

      id = R.id.oib48cxlsearchCustomer;
      ImageButton oib48cxlsearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (oib48cxlsearchCustomer == null) {
        break missingId;
      }

      id = R.id.oib48cxlsearchreason;
      ImageButton oib48cxlsearchreason = ViewBindings.findChildViewById(rootView, id);
      if (oib48cxlsearchreason == null) {
        break missingId;
      }

      id = R.id.osp48cxlbusplace;
      Spinner osp48cxlbusplace = ViewBindings.findChildViewById(rootView, id);
      if (osp48cxlbusplace == null) {
        break missingId;
      }

      id = R.id.osp48cxlpersontype;
      Spinner osp48cxlpersontype = ViewBindings.findChildViewById(rootView, id);
      if (osp48cxlpersontype == null) {
        break missingId;
      }

      // Every local is non-null here because each null result left the block early.
      return new W48cancelTaxBinding((FrameLayout) rootView, c48taxloading, oet48cxladdress1,
          oet48cxladdress2, oet48cxlbranch, oet48cxlcustomer, oet48cxlfaxNo, oet48cxlnamecst,
          oet48cxlnote, oet48cxlphoneNo, oet48cxlreason, oet48cxltaxid, oet48cxltaxno,
          ofl48cxlContentView2Root, oib48cxlsearchCustomer, oib48cxlsearchreason, osp48cxlbusplace,
          osp48cxlpersontype);
    }
    // Only reachable through a break. id then holds the id that was last tried, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, e.g. a name ending in
    // id/oet48cxlreason.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

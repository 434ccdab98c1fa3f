/*
 * Binds layout w11return_bill, whose LinearLayout root holds two EditText fields, an
 * android.widget.Switch and three TextView labels. inflate inflates the layout, optionally adds it
 * to the given parent and passes the root to bind. bind resolves the six ids in order and either
 * returns a binding with all fields set or throws a NullPointerException naming the first missing
 * id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11returnBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet11date;

  @NonNull
  public final EditText oet11docno;

  /**
   * Typed as android.widget.Switch, so the view at this id must be a Switch or subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch osv11referbill;

  @NonNull
  public final TextView otv11datesale;

  @NonNull
  public final TextView otv11docno;

  @NonNull
  public final TextView otv11referbill;

  private W11returnBillBinding(@NonNull LinearLayout rootView, @NonNull EditText oet11date,
      @NonNull EditText oet11docno, @NonNull Switch osv11referbill,
      @NonNull TextView otv11datesale, @NonNull TextView otv11docno,
      @NonNull TextView otv11referbill) {
    // Only bind calls this, after every view below has been found.
    this.rootView = rootView;
    this.oet11date = oet11date;
    this.oet11docno = oet11docno;
    this.osv11referbill = osv11referbill;
    this.otv11datesale = otv11datesale;
    this.otv11docno = otv11docno;
    this.otv11referbill = otv11referbill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w11return_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBillBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If oet11docno is missing, id holds R.id.oet11docno and the exception names it even when
    // later views such as otv11referbill are present.
    missingId: {
      id = R.id.oet11date;
      EditText oet11date = ViewBindings.findChildViewById(rootView, id);
      if (oet11date == null) {
        break missingId;
      }

      id = R.id.oet11docno;
      EditText oet11docno = ViewBindings.findChildViewById(rootView, id);
      if (oet11docno == null) {
        break missingId;
      }

      id = R.id.osv11referbill;
      Switch osv11referbill = ViewBindings.findChildViewById(rootView, id);
      if (osv11referbill == null) {
        break missingId;
      }

      id = R.id.otv11datesale;
      TextView otv11datesale = ViewBindings.findChildViewById(rootView, id);
      if (otv11datesale == null) {
        break missingId;
      }

      id = R.id.otv11docno;
      TextView otv11docno = ViewBindings.findChildViewById(rootView, id);
      if (otv11docno == null) {
        break missingId;
      }

      id = R.id.otv11referbill;
      TextView otv11referbill = ViewBindings.findChildViewById(rootView, id);
      if (otv11referbill == null) {
        break missingId;
      }

      return new W11returnBillBinding((LinearLayout) rootView, oet11date, oet11docno,
          osv11referbill, otv11datesale, otv11docno, otv11referbill);
    }
    // The resource name makes the message identify the view without decoding the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

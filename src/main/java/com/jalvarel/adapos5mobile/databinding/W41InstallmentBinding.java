/*
 * Binds the layout w41_installment, with seven EditText inputs, two ImageButtons and one TextView,
 * to public final fields. inflate creates the view tree and hands its root to bind. bind searches
 * for all ten views in turn and builds the binding only if every one is present. A missing view
 * ends binding with a NullPointerException naming its resource. getRoot gives the LinearLayout
 * root to put on screen.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W41InstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet41approve;

  @NonNull
  public final EditText oet41bankname;

  @NonNull
  public final EditText oet41cardno;

  @NonNull
  public final EditText oet41cardtype;

  @NonNull
  public final EditText oet41monthexpire;

  @NonNull
  public final EditText oet41ref;

  @NonNull
  public final EditText oet41yearexpire;

  @NonNull
  public final ImageButton oib41cardtype;

  @NonNull
  public final ImageButton oib41searchbank;

  /**
   * Bound from the layout ID otv08sn_head_ptdcode. The field name is that ID with each underscore
   * dropped and the letter after it capitalised.
   */
  @NonNull
  public final TextView otv08snHeadPtdcode;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private W41InstallmentBinding(@NonNull LinearLayout rootView, @NonNull EditText oet41approve,
      @NonNull EditText oet41bankname, @NonNull EditText oet41cardno,
      @NonNull EditText oet41cardtype, @NonNull EditText oet41monthexpire,
      @NonNull EditText oet41ref, @NonNull EditText oet41yearexpire,
      @NonNull ImageButton oib41cardtype, @NonNull ImageButton oib41searchbank,
      @NonNull TextView otv08snHeadPtdcode) {
    this.rootView = rootView;
    this.oet41approve = oet41approve;
    this.oet41bankname = oet41bankname;
    this.oet41cardno = oet41cardno;
    this.oet41cardtype = oet41cardtype;
    this.oet41monthexpire = oet41monthexpire;
    this.oet41ref = oet41ref;
    this.oet41yearexpire = oet41yearexpire;
    this.oib41cardtype = oib41cardtype;
    this.oib41searchbank = oib41searchbank;
    this.otv08snHeadPtdcode = otv08snHeadPtdcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W41InstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W41InstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so parent only provides layout params and the returned view is
    // the layout's root. The addView below then attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.w41_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W41InstallmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump past the return. id holds the ID
    // being searched, so after the jump it names the first of the ten views, in this order, that
    // was not found.
    missingId: {
      id = R.id.oet41approve;
      EditText oet41approve = ViewBindings.findChildViewById(rootView, id);
      if (oet41approve == null) {
        break missingId;
      }

      id = R.id.oet41bankname;
      EditText oet41bankname = ViewBindings.findChildViewById(rootView, id);
      if (oet41bankname == null) {
        break missingId;
      }

      id = R.id.oet41cardno;
      EditText oet41cardno = ViewBindings.findChildViewById(rootView, id);
      if (oet41cardno == null) {
        break missingId;
      }

      id = R.id.oet41cardtype;
      EditText oet41cardtype = ViewBindings.findChildViewById(rootView, id);
      if (oet41cardtype == null) {
        break missingId;
      }

      id = R.id.oet41monthexpire;
      EditText oet41monthexpire = ViewBindings.findChildViewById(rootView, id);
      if (oet41monthexpire == null) {
        break missingId;
      }

      id = R.id.oet41ref;
      EditText oet41ref = ViewBindings.findChildViewById(rootView, id);
      if (oet41ref == null) {
        break missingId;
      }

      id = R.id.oet41yearexpire;
      EditText oet41yearexpire = ViewBindings.findChildViewById(rootView, id);
      if (oet41yearexpire == null) {
        break missingId;
      }

      id = R.id.oib41cardtype;
      ImageButton oib41cardtype = ViewBindings.findChildViewById(rootView, id);
      if (oib41cardtype == null) {
        break missingId;
      }

      id = R.id.oib41searchbank;
      ImageButton oib41searchbank = ViewBindings.findChildViewById(rootView, id);
      if (oib41searchbank == null) {
        break missingId;
      }

      id = R.id.otv08sn_head_ptdcode;
      TextView otv08snHeadPtdcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08snHeadPtdcode == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all ten lookups succeed.
      return new W41InstallmentBinding((LinearLayout) rootView, oet41approve, oet41bankname,
          oet41cardno, oet41cardtype, oet41monthexpire, oet41ref, oet41yearexpire, oib41cardtype,
          oib41searchbank, otv08snHeadPtdcode);
    }
    // Example: if oet41ref is absent, id still equals R.id.oet41ref, and the message ends with the
    // resource name ending in id/oet41ref.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

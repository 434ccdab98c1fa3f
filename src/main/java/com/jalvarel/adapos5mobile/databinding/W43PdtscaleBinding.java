/*
 * Binds the views of layout R.layout.w43_pdtscale to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up every required child by id, stops at the first one missing and throws a
 * NullPointerException naming it. Otherwise it passes all found views to the private constructor,
 * and the result holds the root LinearLayout plus 23 child views, each set once.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * Instances come only from bind, because the constructor is private, so every binding has passed
 * the full set of lookups.
 */
public final class W43PdtscaleBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to LinearLayout only
   * after every child lookup succeeds, so a layout whose root is another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are public and final. Each is assigned once from a lookup that bind has already
   * null-checked, which is what the NonNull annotations depend on.
   */
  @NonNull
  public final CheckBox ocb43setting;

  @NonNull
  public final TextView oet08SNserial;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalised;
   * for example, id oet08pds_pdtname2 becomes field oet08pdsPdtname2. Ids without underscores,
   * such as oet08SNserial, keep their spelling.
   */
  @NonNull
  public final TextView oet08pdsPdtname2;

  @NonNull
  public final TextView oet08pdsPdtname3;

  @NonNull
  public final TextView oet08pdsPdtnames;

  /**
   * These three fields are typed EditText, while the neighbouring oet fields are TextView. The
   * binding only exposes them and reads or writes no text itself.
   */
  @NonNull
  public final EditText oet43pdsPdtqty;

  @NonNull
  public final EditText oet43pdsPdtweight;

  @NonNull
  public final EditText oet43pdsPdtweighttotal;

  @NonNull
  public final TextView oet43pdsPdtweighttotalsall;

  @NonNull
  public final TextView oetCNpdsPdtcode;

  @NonNull
  public final ImageButton oibCNChks;

  @NonNull
  public final ImageButton oiv08SNBack;

  @NonNull
  public final LinearLayout oll43setting;

  @NonNull
  public final TextView otv08pdsPdtname;

  @NonNull
  public final TextView otv08pdsPdtname8;

  @NonNull
  public final TextView otv43pdsPdtprice;

  @NonNull
  public final TextView otv43pdsPdtweighttotalall;

  @NonNull
  public final TextView otvCNpdsPdtcode;

  @NonNull
  public final TextView otvCNpdsPdtcode2;

  @NonNull
  public final TextView otvCNpdsPdtcode3;

  @NonNull
  public final TextView otvCNpdsPdtcode4;

  @NonNull
  public final TextView otvCNpdsPdtcode5;

  @NonNull
  public final TextView otvCNpdsPdtcode6;

  /**
   * Stores references only, with no lookup or null check, so it must be fed the views bind has
   * already found.
   */
  private W43PdtscaleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb43setting,
      @NonNull TextView oet08SNserial, @NonNull TextView oet08pdsPdtname2,
      @NonNull TextView oet08pdsPdtname3, @NonNull TextView oet08pdsPdtnames,
      @NonNull EditText oet43pdsPdtqty, @NonNull EditText oet43pdsPdtweight,
      @NonNull EditText oet43pdsPdtweighttotal, @NonNull TextView oet43pdsPdtweighttotalsall,
      @NonNull TextView oetCNpdsPdtcode, @NonNull ImageButton oibCNChks,
      @NonNull ImageButton oiv08SNBack, @NonNull LinearLayout oll43setting,
      @NonNull TextView otv08pdsPdtname, @NonNull TextView otv08pdsPdtname8,
      @NonNull TextView otv43pdsPdtprice, @NonNull TextView otv43pdsPdtweighttotalall,
      @NonNull TextView otvCNpdsPdtcode, @NonNull TextView otvCNpdsPdtcode2,
      @NonNull TextView otvCNpdsPdtcode3, @NonNull TextView otvCNpdsPdtcode4,
      @NonNull TextView otvCNpdsPdtcode5, @NonNull TextView otvCNpdsPdtcode6) {
    this.rootView = rootView;
    this.ocb43setting = ocb43setting;
    this.oet08SNserial = oet08SNserial;
    this.oet08pdsPdtname2 = oet08pdsPdtname2;
    this.oet08pdsPdtname3 = oet08pdsPdtname3;
    this.oet08pdsPdtnames = oet08pdsPdtnames;
    this.oet43pdsPdtqty = oet43pdsPdtqty;
    this.oet43pdsPdtweight = oet43pdsPdtweight;
    this.oet43pdsPdtweighttotal = oet43pdsPdtweighttotal;
    this.oet43pdsPdtweighttotalsall = oet43pdsPdtweighttotalsall;
    this.oetCNpdsPdtcode = oetCNpdsPdtcode;
    this.oibCNChks = oibCNChks;
    this.oiv08SNBack = oiv08SNBack;
    this.oll43setting = oll43setting;
    this.otv08pdsPdtname = otv08pdsPdtname;
    this.otv08pdsPdtname8 = otv08pdsPdtname8;
    this.otv43pdsPdtprice = otv43pdsPdtprice;
    this.otv43pdsPdtweighttotalall = otv43pdsPdtweighttotalall;
    this.otvCNpdsPdtcode = otvCNpdsPdtcode;
    this.otvCNpdsPdtcode2 = otvCNpdsPdtcode2;
    this.otvCNpdsPdtcode3 = otvCNpdsPdtcode3;
    this.otvCNpdsPdtcode4 = otvCNpdsPdtcode4;
    this.otvCNpdsPdtcode5 = otvCNpdsPdtcode5;
    this.otvCNpdsPdtcode6 = otvCNpdsPdtcode6;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view a caller places on screen or in
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W43PdtscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W43PdtscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the returned view is the layout root itself rather than parent.
    // Giving parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.w43_pdtscale, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static W43PdtscaleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the
    // failing resource. The only normal exit is the return at the block's end.
    missingId: {
      // Lookups run in this fixed order and the first null wins. If oet43pds_pdtweight were
      // absent, the six lookups before it succeed, id becomes R.id.oet43pds_pdtweight, and the
      // message names that id even if later views are also missing.
      id = R.id.ocb43setting;
      CheckBox ocb43setting = ViewBindings.findChildViewById(rootView, id);
      if (ocb43setting == null) {
        break missingId;
      }

      id = R.id.oet08SNserial;
      TextView oet08SNserial = ViewBindings.findChildViewById(rootView, id);
      if (oet08SNserial == null) {
        break missingId;
      }

      id = R.id.oet08pds_pdtname2;
      TextView oet08pdsPdtname2 = ViewBindings.findChildViewById(rootView, id);
      if (oet08pdsPdtname2 == null) {
        break missingId;
      }

      id = R.id.oet08pds_pdtname3;
      TextView oet08pdsPdtname3 = ViewBindings.findChildViewById(rootView, id);
      if (oet08pdsPdtname3 == null) {
        break missingId;
      }

      id = R.id.oet08pds_pdtnames;
      TextView oet08pdsPdtnames = ViewBindings.findChildViewById(rootView, id);
      if (oet08pdsPdtnames == null) {
        break missingId;
      }

      id = R.id.oet43pds_pdtqty;
      EditText oet43pdsPdtqty = ViewBindings.findChildViewById(rootView, id);
      if (oet43pdsPdtqty == null) {
        break missingId;
      }

      id = R.id.oet43pds_pdtweight;
      EditText oet43pdsPdtweight = ViewBindings.findChildViewById(rootView, id);
      if (oet43pdsPdtweight == null) {
        break missingId;
      }

      id = R.id.oet43pds_pdtweighttotal;
      EditText oet43pdsPdtweighttotal = ViewBindings.findChildViewById(rootView, id);
      if (oet43pdsPdtweighttotal == null) {
        break missingId;
      }

      id = R.id.oet43pds_pdtweighttotalsall;
      TextView oet43pdsPdtweighttotalsall = ViewBindings.findChildViewById(rootView, id);
      if (oet43pdsPdtweighttotalsall == null) {
        break missingId;
      }

      id = R.id.oetCNpds_pdtcode;
      TextView oetCNpdsPdtcode = ViewBindings.findChildViewById(rootView, id);
      if (oetCNpdsPdtcode == null) {
        break missingId;
      }

      id = R.id.oibCNChks;
      ImageButton oibCNChks = ViewBindings.findChildViewById(rootView, id);
      if (oibCNChks == null) {
        break missingId;
      }

      id = R.id.oiv08SNBack;
      ImageButton oiv08SNBack = ViewBindings.findChildViewById(rootView, id);
      if (oiv08SNBack == null) {
        break missingId;
      }

      id = R.id.oll43setting;
      LinearLayout oll43setting = ViewBindings.findChildViewById(rootView, id);
      if (oll43setting == null) {
        break missingId;
      }

      id = R.id.otv08pds_pdtname;
      TextView otv08pdsPdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdsPdtname == null) {
        break missingId;
      }

      id = R.id.otv08pds_pdtname8;
      TextView otv08pdsPdtname8 = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdsPdtname8 == null) {
        break missingId;
      }

      id = R.id.otv43pds_pdtprice;
      TextView otv43pdsPdtprice = ViewBindings.findChildViewById(rootView, id);
      if (otv43pdsPdtprice == null) {
        break missingId;
      }

      id = R.id.otv43pds_pdtweighttotalall;
      TextView otv43pdsPdtweighttotalall = ViewBindings.findChildViewById(rootView, id);
      if (otv43pdsPdtweighttotalall == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode;
      TextView otvCNpdsPdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode2;
      TextView otvCNpdsPdtcode2 = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode2 == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode3;
      TextView otvCNpdsPdtcode3 = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode3 == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode4;
      TextView otvCNpdsPdtcode4 = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode4 == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode5;
      TextView otvCNpdsPdtcode5 = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode5 == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode6;
      TextView otvCNpdsPdtcode6 = ViewBindings.findChildViewById(rootView, id);
      if (otvCNpdsPdtcode6 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share the
      // TextView type, so swapping two of them would still compile but bind the wrong views.
      return new W43PdtscaleBinding((LinearLayout) rootView, ocb43setting, oet08SNserial,
          oet08pdsPdtname2, oet08pdsPdtname3, oet08pdsPdtnames, oet43pdsPdtqty, oet43pdsPdtweight,
          oet43pdsPdtweighttotal, oet43pdsPdtweighttotalsall, oetCNpdsPdtcode, oibCNChks,
          oiv08SNBack, oll43setting, otv08pdsPdtname, otv08pdsPdtname8, otv43pdsPdtprice,
          otv43pdsPdtweighttotalall, otvCNpdsPdtcode, otvCNpdsPdtcode2, otvCNpdsPdtcode3,
          otvCNpdsPdtcode4, otvCNpdsPdtcode5, otvCNpdsPdtcode6);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/oet43pds_pdtweight, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

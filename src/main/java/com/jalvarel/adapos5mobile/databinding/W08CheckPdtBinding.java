/*
 * Holds typed references to the fifteen views of R.layout.w08_check_pdt, one RecyclerView and
 * fourteen TextViews, under a LinearLayout root. Seven of the TextView ids carry a head_ part and
 * seven do not, and each is bound to its own field. The inflate methods hand the inflated root to
 * bind, which checks all fifteen ids before constructing. A returned binding therefore has no null
 * field. The RecyclerView is returned as found; this code sets no adapter or layout manager on it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08CheckPdtBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv08promo;

  @NonNull
  public final TextView otv08headPdtbln;

  @NonNull
  public final TextView otv08headPdtcode;

  @NonNull
  public final TextView otv08headPdtname;

  @NonNull
  public final TextView otv08headPdtpi;

  @NonNull
  public final TextView otv08headPdtprice;

  @NonNull
  public final TextView otv08headPdtunit;

  @NonNull
  public final TextView otv08headStart;

  @NonNull
  public final TextView otv08pdtbln;

  @NonNull
  public final TextView otv08pdtcode;

  @NonNull
  public final TextView otv08pdtname;

  @NonNull
  public final TextView otv08pdtpi;

  @NonNull
  public final TextView otv08pdtprict;

  @NonNull
  public final TextView otv08pdtunit;

  @NonNull
  public final TextView otv08start;

  /**
   * Takes the root plus all fifteen views in the same order as the lookups in bind. Any change in
   * order must be matched at its single call site in bind.
   */
  private W08CheckPdtBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orv08promo,
      @NonNull TextView otv08headPdtbln, @NonNull TextView otv08headPdtcode,
      @NonNull TextView otv08headPdtname, @NonNull TextView otv08headPdtpi,
      @NonNull TextView otv08headPdtprice, @NonNull TextView otv08headPdtunit,
      @NonNull TextView otv08headStart, @NonNull TextView otv08pdtbln,
      @NonNull TextView otv08pdtcode, @NonNull TextView otv08pdtname, @NonNull TextView otv08pdtpi,
      @NonNull TextView otv08pdtprict, @NonNull TextView otv08pdtunit, @NonNull TextView otv08start) {
    this.rootView = rootView;
    this.orv08promo = orv08promo;
    this.otv08headPdtbln = otv08headPdtbln;
    this.otv08headPdtcode = otv08headPdtcode;
    this.otv08headPdtname = otv08headPdtname;
    this.otv08headPdtpi = otv08headPdtpi;
    this.otv08headPdtprice = otv08headPdtprice;
    this.otv08headPdtunit = otv08headPdtunit;
    this.otv08headStart = otv08headStart;
    this.otv08pdtbln = otv08pdtbln;
    this.otv08pdtcode = otv08pdtcode;
    this.otv08pdtname = otv08pdtname;
    this.otv08pdtpi = otv08pdtpi;
    this.otv08pdtprict = otv08pdtprict;
    this.otv08pdtunit = otv08pdtunit;
    this.otv08start = otv08start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08CheckPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false. The result
    // is detached, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08CheckPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true, inflate would return parent instead of the layout
    // root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.w08_check_pdt, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08CheckPdtBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing both it and a TextView reports
      // orv08promo.
      id = R.id.orv08promo;
      RecyclerView orv08promo = ViewBindings.findChildViewById(rootView, id);
      if (orv08promo == null) {
        break missingId;
      }

      // Ids with an underscore, such as otv08head_pdtbln, map to camel-case fields, here
      // otv08headPdtbln.
      id = R.id.otv08head_pdtbln;
      TextView otv08headPdtbln = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtbln == null) {
        break missingId;
      }

      id = R.id.otv08head_pdtcode;
      TextView otv08headPdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtcode == null) {
        break missingId;
      }

      id = R.id.otv08head_pdtname;
      TextView otv08headPdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtname == null) {
        break missingId;
      }

      id = R.id.otv08head_pdtpi;
      TextView otv08headPdtpi = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtpi == null) {
        break missingId;
      }

      id = R.id.otv08head_pdtprice;
      TextView otv08headPdtprice = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtprice == null) {
        break missingId;
      }

      id = R.id.otv08head_pdtunit;
      TextView otv08headPdtunit = ViewBindings.findChildViewById(rootView, id);
      if (otv08headPdtunit == null) {
        break missingId;
      }

      id = R.id.otv08head_start;
      TextView otv08headStart = ViewBindings.findChildViewById(rootView, id);
      if (otv08headStart == null) {
        break missingId;
      }

      id = R.id.otv08pdtbln;
      TextView otv08pdtbln = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtbln == null) {
        break missingId;
      }

      id = R.id.otv08pdtcode;
      TextView otv08pdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtcode == null) {
        break missingId;
      }

      id = R.id.otv08pdtname;
      TextView otv08pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtname == null) {
        break missingId;
      }

      id = R.id.otv08pdtpi;
      TextView otv08pdtpi = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtpi == null) {
        break missingId;
      }

      id = R.id.otv08pdtprict;
      TextView otv08pdtprict = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtprict == null) {
        break missingId;
      }

      id = R.id.otv08pdtunit;
      TextView otv08pdtunit = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtunit == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen views were found.
      id = R.id.otv08start;
      TextView otv08start = ViewBindings.findChildViewById(rootView, id);
      if (otv08start == null) {
        break missingId;
      }

      // Casts to LinearLayout; a root of any other type throws ClassCastException even though
      // every lookup passed.
      return new W08CheckPdtBinding((LinearLayout) rootView, orv08promo, otv08headPdtbln,
          otv08headPdtcode, otv08headPdtname, otv08headPdtpi, otv08headPdtprice, otv08headPdtunit,
          otv08headStart, otv08pdtbln, otv08pdtcode, otv08pdtname, otv08pdtpi, otv08pdtprict,
          otv08pdtunit, otv08start);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // only the last lookup fails, the name ends in id/otv08start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of layout w11_retrun_bill_pdt_cardview, whose LinearLayout
 * root contains seven views found by id. Both inflate methods end in bind, and bind can also be
 * called directly on a root inflated elsewhere. bind looks up each id in a fixed order and, at the
 * first id that resolves to nothing, throws a NullPointerException naming that id's resource, so a
 * binding it returns has every field set.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11RetrunBillPdtCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imv11edit;

  @NonNull
  public final CheckBox ocb11check;

  @NonNull
  public final LinearLayout olayout11qty;

  @NonNull
  public final TextView otv11pdt;

  @NonNull
  public final TextView otv11pdtname;

  @NonNull
  public final TextView otv11qty;

  @NonNull
  public final TextView otv11value;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private W11RetrunBillPdtCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imv11edit, @NonNull CheckBox ocb11check,
      @NonNull LinearLayout olayout11qty, @NonNull TextView otv11pdt,
      @NonNull TextView otv11pdtname, @NonNull TextView otv11qty, @NonNull TextView otv11value) {
    this.rootView = rootView;
    this.imv11edit = imv11edit;
    this.ocb11check = ocb11check;
    this.olayout11qty = olayout11qty;
    this.otv11pdt = otv11pdt;
    this.otv11pdtname = otv11pdtname;
    this.otv11qty = otv11qty;
    this.otv11value = otv11value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11RetrunBillPdtCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11RetrunBillPdtCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the root is added by hand below; the parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.w11_retrun_bill_pdt_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11RetrunBillPdtCardviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in declaration order, so if otv11qty and otv11value were both absent, id would
    // hold R.id.otv11qty when the block exits, because that check fails first.
    missingId: {
      id = R.id.imv11edit;
      ImageView imv11edit = ViewBindings.findChildViewById(rootView, id);
      if (imv11edit == null) {
        break missingId;
      }

      id = R.id.ocb11check;
      CheckBox ocb11check = ViewBindings.findChildViewById(rootView, id);
      if (ocb11check == null) {
        break missingId;
      }

      id = R.id.olayout11qty;
      LinearLayout olayout11qty = ViewBindings.findChildViewById(rootView, id);
      if (olayout11qty == null) {
        break missingId;
      }

      id = R.id.otv11pdt;
      TextView otv11pdt = ViewBindings.findChildViewById(rootView, id);
      if (otv11pdt == null) {
        break missingId;
      }

      id = R.id.otv11pdtname;
      TextView otv11pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv11pdtname == null) {
        break missingId;
      }

      id = R.id.otv11qty;
      TextView otv11qty = ViewBindings.findChildViewById(rootView, id);
      if (otv11qty == null) {
        break missingId;
      }

      id = R.id.otv11value;
      TextView otv11value = ViewBindings.findChildViewById(rootView, id);
      if (otv11value == null) {
        break missingId;
      }

      return new W11RetrunBillPdtCardviewBinding((LinearLayout) rootView, imv11edit, ocb11check,
          olayout11qty, otv11pdt, otv11pdtname, otv11qty, otv11value);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

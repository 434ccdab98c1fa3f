/*
 * Binds layout w11_return_bill_pdt_adapter: a LinearLayout root holding a CheckBox, a RecyclerView
 * and an included view that gets its own WcnRmkBinding. Both inflate overloads end in bind, which
 * resolves the three ids in order and throws a NullPointerException naming the first one not
 * found.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11ReturnBillPdtAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ock11CheckAll;

  @NonNull
  public final RecyclerView orv11item;

  /**
   * Holds a binding object, not a view: bind builds it with WcnRmkBinding.bind from the view whose
   * id is ovw08Rmk.
   */
  @NonNull
  public final WcnRmkBinding ovw08RmkView;

  private W11ReturnBillPdtAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ock11CheckAll, @NonNull RecyclerView orv11item,
      @NonNull WcnRmkBinding ovw08RmkView) {
    this.rootView = rootView;
    this.ock11CheckAll = ock11CheckAll;
    this.orv11item = orv11item;
    this.ovw08RmkView = ovw08RmkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11ReturnBillPdtAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11ReturnBillPdtAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w11_return_bill_pdt_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11ReturnBillPdtAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ock11CheckAll;
      CheckBox ock11CheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ock11CheckAll == null) {
        break missingId;
      }

      id = R.id.orv11item;
      RecyclerView orv11item = ViewBindings.findChildViewById(rootView, id);
      if (orv11item == null) {
        break missingId;
      }

      // The id here is ovw08Rmk, not the field name; the plain View found is passed on to
      // WcnRmkBinding.bind, and anything that call throws is not caught in this method.
      id = R.id.ovw08Rmk;
      View ovw08Rmk = ViewBindings.findChildViewById(rootView, id);
      if (ovw08Rmk == null) {
        break missingId;
      }
      WcnRmkBinding ovw08RmkView = WcnRmkBinding.bind(ovw08Rmk);

      return new W11ReturnBillPdtAdapterBinding((LinearLayout) rootView, ock11CheckAll, orv11item,
          ovw08RmkView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

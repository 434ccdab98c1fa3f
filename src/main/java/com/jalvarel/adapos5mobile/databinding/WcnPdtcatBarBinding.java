/*
 * Wraps the wcn_pdtcat_bar layout, whose LinearLayout root holds four TextView children exposed
 * here as fields. inflate creates the tree and delegates to bind, which looks up otv08customer,
 * otv08customername, otv08point and otv08pointnum in that order and throws on the first that is
 * absent. An instance therefore exists only when all four are present.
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

public final class WcnPdtcatBarBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08customer;

  @NonNull
  public final TextView otv08customername;

  @NonNull
  public final TextView otv08point;

  @NonNull
  public final TextView otv08pointnum;

  private WcnPdtcatBarBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08customer,
      @NonNull TextView otv08customername, @NonNull TextView otv08point,
      @NonNull TextView otv08pointnum) {
    this.rootView = rootView;
    this.otv08customer = otv08customer;
    this.otv08customername = otv08customername;
    this.otv08point = otv08point;
    this.otv08pointnum = otv08pointnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller has to add getRoot() to a
   * container itself.
   */
  @NonNull
  public static WcnPdtcatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnPdtcatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true and then adds the view by hand, so root
    // is always the layout's own root view.
    View root = inflater.inflate(R.layout.wcn_pdtcat_bar, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnPdtcatBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if only otv08point is missing, the first two lookups succeed, the third breaks out
    // with id set to R.id.otv08point, and otv08pointnum is never searched.
    missingId: {
      id = R.id.otv08customer;
      TextView otv08customer = ViewBindings.findChildViewById(rootView, id);
      if (otv08customer == null) {
        break missingId;
      }

      id = R.id.otv08customername;
      TextView otv08customername = ViewBindings.findChildViewById(rootView, id);
      if (otv08customername == null) {
        break missingId;
      }

      id = R.id.otv08point;
      TextView otv08point = ViewBindings.findChildViewById(rootView, id);
      if (otv08point == null) {
        break missingId;
      }

      id = R.id.otv08pointnum;
      TextView otv08pointnum = ViewBindings.findChildViewById(rootView, id);
      if (otv08pointnum == null) {
        break missingId;
      }

      // The cast is applied only after every lookup succeeds.
      return new WcnPdtcatBarBinding((LinearLayout) rootView, otv08customer, otv08customername,
          otv08point, otv08pointnum);
    }
    // The resource name of the failing id becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout w11return_billpdt, a LinearLayout root holding a single CheckBox, ocb11checkall.
 * Both inflate overloads inflate the layout and call bind, which returns a binding only when that
 * id is found and otherwise throws a NullPointerException naming it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11returnBillpdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound; no listener or state is set on it in this class.
   */
  @NonNull
  public final CheckBox ocb11checkall;

  private W11returnBillpdtBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb11checkall) {
    this.rootView = rootView;
    this.ocb11checkall = ocb11checkall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBillpdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBillpdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; whether parent receives the root depends on attachToParent
    // alone.
    View root = inflater.inflate(R.layout.w11return_billpdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBillpdtBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // One lookup only, so a failure can only report ocb11checkall.
    missingId: {
      id = R.id.ocb11checkall;
      CheckBox ocb11checkall = ViewBindings.findChildViewById(rootView, id);
      if (ocb11checkall == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here and throws ClassCastException for a root of another
      // type.
      return new W11returnBillpdtBinding((LinearLayout) rootView, ocb11checkall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

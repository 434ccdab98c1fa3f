/*
 * Binds the w19_slect_a_p_i layout, a LinearLayout holding a RecyclerView and two text views.
 * Inflation passes the root to bind, which looks up orv19api, otv01usercode and otv01userlist in
 * that order. It builds the binding only when all three are present; otherwise it throws and names
 * the first missing id. No adapter or layout manager is set on the RecyclerView here.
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

public final class W19SlectAPIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv19api;

  @NonNull
  public final TextView otv01usercode;

  @NonNull
  public final TextView otv01userlist;

  private W19SlectAPIBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orv19api,
      @NonNull TextView otv01usercode, @NonNull TextView otv01userlist) {
    this.rootView = rootView;
    this.orv19api = orv19api;
    this.otv01usercode = otv01usercode;
    this.otv01userlist = otv01userlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19SlectAPIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19SlectAPIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.w19_slect_a_p_i, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19SlectAPIBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.orv19api;
      RecyclerView orv19api = ViewBindings.findChildViewById(rootView, id);
      if (orv19api == null) {
        break missingId;
      }

      id = R.id.otv01usercode;
      TextView otv01usercode = ViewBindings.findChildViewById(rootView, id);
      if (otv01usercode == null) {
        break missingId;
      }

      id = R.id.otv01userlist;
      TextView otv01userlist = ViewBindings.findChildViewById(rootView, id);
      if (otv01userlist == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new W19SlectAPIBinding((LinearLayout) rootView, orv19api, otv01usercode, otv01userlist);
    }
    // If orv19api is found but otv01usercode is not, id still holds otv01usercode, so the message
    // names it and otv01userlist is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w19browser layout, a LinearLayout holding a RecyclerView and two text views. Inflation
 * passes the root to bind, which looks up orv19showlist, otv19BchCode and otv19name in that order.
 * It builds the binding only when all three are present; otherwise it throws and names the first
 * missing id. Nothing is configured on the RecyclerView here.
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

public final class W19browserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv19showlist;

  @NonNull
  public final TextView otv19BchCode;

  @NonNull
  public final TextView otv19name;

  private W19browserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orv19showlist,
      @NonNull TextView otv19BchCode, @NonNull TextView otv19name) {
    this.rootView = rootView;
    this.orv19showlist = orv19showlist;
    this.otv19BchCode = otv19BchCode;
    this.otv19name = otv19name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19browserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19browserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.w19browser, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19browserBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.orv19showlist;
      RecyclerView orv19showlist = ViewBindings.findChildViewById(rootView, id);
      if (orv19showlist == null) {
        break missingId;
      }

      id = R.id.otv19BchCode;
      TextView otv19BchCode = ViewBindings.findChildViewById(rootView, id);
      if (otv19BchCode == null) {
        break missingId;
      }

      id = R.id.otv19name;
      TextView otv19name = ViewBindings.findChildViewById(rootView, id);
      if (otv19name == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new W19browserBinding((LinearLayout) rootView, orv19showlist, otv19BchCode, otv19name);
    }
    // If orv19showlist is found but otv19BchCode is not, id still holds otv19BchCode, so the
    // message names it and otv19name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

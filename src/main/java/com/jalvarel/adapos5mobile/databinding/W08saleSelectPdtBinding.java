/*
 * Binds the w08sale_select_pdt layout, whose LinearLayout root holds one RecyclerView exposed as
 * orv08selectPdt. Every inflate path reaches bind, which throws unless that RecyclerView is found,
 * so the field is non-null on any instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08saleSelectPdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv08selectPdt;

  private W08saleSelectPdtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv08selectPdt) {
    this.rootView = rootView;
    this.orv08selectPdt = orv08selectPdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleSelectPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleSelectPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching, if asked for, is done by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.w08sale_select_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleSelectPdtBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // A single lookup, so a break always reports orv08select_pdt.
    missingId: {
      id = R.id.orv08select_pdt;
      RecyclerView orv08selectPdt = ViewBindings.findChildViewById(rootView, id);
      if (orv08selectPdt == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new W08saleSelectPdtBinding((LinearLayout) rootView, orv08selectPdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

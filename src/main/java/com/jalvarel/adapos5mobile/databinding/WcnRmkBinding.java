/*
 * Wraps the wcn_rmk layout: a LinearLayout root with an EditText, two ImageButtons and a TextView,
 * each exposed as a field. bind looks them up by id in the order oetCNEditRmk, oivCNRmkCcl,
 * oivCNRmkCof, otvCNTitleRmk and throws on the first absent one. inflate builds the tree from the
 * layout resource and hands it to bind. An instance therefore always holds all four views.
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

public final class WcnRmkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oetCNEditRmk;

  /**
   * The two ImageButton fields are distinguished only by id; bind checks oivCNRmkCcl before
   * oivCNRmkCof.
   */
  @NonNull
  public final ImageButton oivCNRmkCcl;

  @NonNull
  public final ImageButton oivCNRmkCof;

  @NonNull
  public final TextView otvCNTitleRmk;

  private WcnRmkBinding(@NonNull LinearLayout rootView, @NonNull EditText oetCNEditRmk,
      @NonNull ImageButton oivCNRmkCcl, @NonNull ImageButton oivCNRmkCof,
      @NonNull TextView otvCNTitleRmk) {
    this.rootView = rootView;
    this.oetCNEditRmk = oetCNEditRmk;
    this.oivCNRmkCcl = oivCNRmkCcl;
    this.oivCNRmkCof = oivCNRmkCof;
    this.otvCNTitleRmk = otvCNTitleRmk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnRmkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by an explicit addView after inflating, which keeps root as the
   * inflated view rather than parent.
   */
  @NonNull
  public static WcnRmkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wcn_rmk, parent, false);
    // Throws NullPointerException here if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnRmkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if the layout has every view except otvCNTitleRmk, three lookups succeed and the
    // fourth breaks out with id equal to R.id.otvCNTitleRmk.
    missingId: {
      id = R.id.oetCNEditRmk;
      EditText oetCNEditRmk = ViewBindings.findChildViewById(rootView, id);
      if (oetCNEditRmk == null) {
        break missingId;
      }

      id = R.id.oivCNRmkCcl;
      ImageButton oivCNRmkCcl = ViewBindings.findChildViewById(rootView, id);
      if (oivCNRmkCcl == null) {
        break missingId;
      }

      id = R.id.oivCNRmkCof;
      ImageButton oivCNRmkCof = ViewBindings.findChildViewById(rootView, id);
      if (oivCNRmkCof == null) {
        break missingId;
      }

      id = R.id.otvCNTitleRmk;
      TextView otvCNTitleRmk = ViewBindings.findChildViewById(rootView, id);
      if (otvCNTitleRmk == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all four lookups succeed.
      return new WcnRmkBinding((LinearLayout) rootView, oetCNEditRmk, oivCNRmkCcl, oivCNRmkCof,
          otvCNTitleRmk);
    }
    // Resolves the failed id to its resource name for the exception message; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

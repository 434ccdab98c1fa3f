/*
 * Binds the w48header_slip layout to typed references: a RelativeLayout root holding two
 * ImageButtons, a Toolbar and a TextView. Callers can use either inflate overload, and both end in
 * bind, or they can call bind on a view they already have. bind looks up each child by id and
 * returns an instance only when all four are found; otherwise it throws. The fields are final and
 * set once in the private constructor, so a binding keeps the views of the single hierarchy it was
 * built from.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48headerSlipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oib48Left;

  @NonNull
  public final ImageButton oib48Prt;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  private W48headerSlipBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton oib48Left,
      @NonNull ImageButton oib48Prt, @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oib48Left = oib48Left;
    this.oib48Prt = oib48Prt;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48headerSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48headerSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while still returning the inflated view itself rather than the parent, so attaching is done
    // by hand afterwards. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.w48header_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48headerSlipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.oib48Left;
      ImageButton oib48Left = ViewBindings.findChildViewById(rootView, id);
      if (oib48Left == null) {
        break missingId;
      }

      id = R.id.oib48Prt;
      ImageButton oib48Prt = ViewBindings.findChildViewById(rootView, id);
      if (oib48Prt == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      return new W48headerSlipBinding((RelativeLayout) rootView, oib48Left, oib48Prt, otoCNToolbar,
          otvCNHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

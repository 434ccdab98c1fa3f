/*
 * Binds the w48header_tabview1 layout, whose root is a RelativeLayout, to two ImageButtons, a
 * Toolbar and a TextView found under it. Both inflate overloads inflate the layout and pass the
 * result to bind, which is also the entry point for an already inflated view. bind checks the four
 * children in field order and builds the binding only when none is missing. Instances are
 * immutable and hold the views of one hierarchy.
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

public final class W48headerTabview1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oib48Left;

  @NonNull
  public final ImageButton oib48SearchFullTax;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  private W48headerTabview1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton oib48Left, @NonNull ImageButton oib48SearchFullTax,
      @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oib48Left = oib48Left;
    this.oib48SearchFullTax = oib48SearchFullTax;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48headerTabview1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48headerTabview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w48header_tabview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48headerTabview1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.oib48Left;
      ImageButton oib48Left = ViewBindings.findChildViewById(rootView, id);
      if (oib48Left == null) {
        break missingId;
      }

      id = R.id.oib48SearchFullTax;
      ImageButton oib48SearchFullTax = ViewBindings.findChildViewById(rootView, id);
      if (oib48SearchFullTax == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child id was found.
      return new W48headerTabview1Binding((RelativeLayout) rootView, oib48Left, oib48SearchFullTax,
          otoCNToolbar, otvCNHead);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. Only
    // the first missing view is reported, so when both buttons are absent the message names
    // oib48Left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

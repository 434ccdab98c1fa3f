/*
 * Binds the w48header_tabview2 layout: a RelativeLayout root with five ImageButtons, a Toolbar and
 * a TextView. The inflate overloads build the view tree and hand it to bind, which looks up the
 * seven children by id one after another. It stops at the first absent child and throws with its
 * resource name, and it calls the private constructor only when all seven are present. The
 * resulting binding keeps final references, so callers read the views straight from its public
 * fields.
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

public final class W48headerTabview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oib48Add;

  @NonNull
  public final ImageButton oib48Cancel;

  @NonNull
  public final ImageButton oib48Chk;

  @NonNull
  public final ImageButton oib48Left;

  @NonNull
  public final ImageButton oib48Prt;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  private W48headerTabview2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton oib48Add, @NonNull ImageButton oib48Cancel,
      @NonNull ImageButton oib48Chk, @NonNull ImageButton oib48Left,
      @NonNull ImageButton oib48Prt, @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oib48Add = oib48Add;
    this.oib48Cancel = oib48Cancel;
    this.oib48Chk = oib48Chk;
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
  public static W48headerTabview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48headerTabview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated view, not the parent, because attachToRoot is always false here;
    // the optional attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.w48header_tabview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48headerTabview2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared, from oib48Add to otvCNHead. If oib48Chk
    // and otvCNHead were both absent, the checks would leave at oib48Chk and only that id would
    // appear in the exception.
    missingId: {
      id = R.id.oib48Add;
      ImageButton oib48Add = ViewBindings.findChildViewById(rootView, id);
      if (oib48Add == null) {
        break missingId;
      }

      id = R.id.oib48Cancel;
      ImageButton oib48Cancel = ViewBindings.findChildViewById(rootView, id);
      if (oib48Cancel == null) {
        break missingId;
      }

      id = R.id.oib48Chk;
      ImageButton oib48Chk = ViewBindings.findChildViewById(rootView, id);
      if (oib48Chk == null) {
        break missingId;
      }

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

      return new W48headerTabview2Binding((RelativeLayout) rootView, oib48Add, oib48Cancel,
          oib48Chk, oib48Left, oib48Prt, otoCNToolbar, otvCNHead);
    }
    // The NullPointerException carries the resource name rather than the raw integer id, so the
    // message identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the w01header layout, a RelativeLayout root holding a toolbar, a search field, image
 * buttons and text views. inflate builds the tree, and bind looks each child up by ID. Seven
 * children are required, and binding stops with an exception when one is absent. oibCNLeftHide and
 * oll01containView may be null, so callers must check those two fields before use.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

@SuppressWarnings("all")
public final class W01headerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oetCNSearch;

  @NonNull
  public final ImageButton oibCNCenter;

  @NonNull
  public final ImageButton oibCNChk;

  @NonNull
  public final ImageButton oibCNLeft;

  /**
   * Null when the bound layout contains no view with this ID.
   */
  @Nullable
  public final ImageButton oibCNLeftHide;

  /**
   * Null under the same condition as oibCNLeftHide; the remaining child fields are non-null after
   * bind.
   */
  @Nullable
  public final LinearLayout oll01containView;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  @NonNull
  public final TextView wcnshowname;

  /**
   * Private: only bind calls it, passing the two optional views as found, null or not.
   */
  private W01headerBinding(@NonNull RelativeLayout rootView, @NonNull EditText oetCNSearch,
      @NonNull ImageButton oibCNCenter, @NonNull ImageButton oibCNChk,
      @NonNull ImageButton oibCNLeft, @Nullable ImageButton oibCNLeftHide,
      @Nullable LinearLayout oll01containView, @NonNull Toolbar otoCNToolbar,
      @NonNull TextView otvCNHead, @NonNull TextView wcnshowname) {
    this.rootView = rootView;
    this.oetCNSearch = oetCNSearch;
    this.oibCNCenter = oibCNCenter;
    this.oibCNChk = oibCNChk;
    this.oibCNLeft = oibCNLeft;
    this.oibCNLeftHide = oibCNLeftHide;
    this.oll01containView = oll01containView;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
    this.wcnshowname = wcnshowname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01headerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01headerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout parameters, and the
    // step below does the attaching.
    View root = inflater.inflate(R.layout.w01header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01headerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Each required lookup stores its ID in id first, so the exception
    // can name the first missing view.
    missingId: {
      id = R.id.oetCNSearch;
      EditText oetCNSearch = ViewBindings.findChildViewById(rootView, id);
      if (oetCNSearch == null) {
        break missingId;
      }

      id = R.id.oibCNCenter;
      ImageButton oibCNCenter = ViewBindings.findChildViewById(rootView, id);
      if (oibCNCenter == null) {
        break missingId;
      }

      id = R.id.oibCNChk;
      ImageButton oibCNChk = ViewBindings.findChildViewById(rootView, id);
      if (oibCNChk == null) {
        break missingId;
      }

      id = R.id.oibCNLeft;
      ImageButton oibCNLeft = ViewBindings.findChildViewById(rootView, id);
      if (oibCNLeft == null) {
        break missingId;
      }

      // These two views are optional and may be null.
      ImageButton oibCNLeftHide = ViewBindings.findChildViewById(rootView, R.id.oibCNLeftHide);

      // Neither optional lookup writes to id or breaks out, so their absence never reaches the
      // exception below.
      LinearLayout oll01containView = ViewBindings.findChildViewById(rootView, R.id.oll01containView);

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

      id = R.id.wcnshowname;
      TextView wcnshowname = ViewBindings.findChildViewById(rootView, id);
      if (wcnshowname == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new W01headerBinding((RelativeLayout) rootView, oetCNSearch, oibCNCenter, oibCNChk,
          oibCNLeft, oibCNLeftHide, oll01containView, otoCNToolbar, otvCNHead, wcnshowname);
    }
    // Resolves the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

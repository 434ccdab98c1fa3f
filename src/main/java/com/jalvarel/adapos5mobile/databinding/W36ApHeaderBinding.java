/*
 * Holds typed references to the views of the w36_ap_header layout, whose root is a RelativeLayout
 * and which contains an AppCompat Toolbar. Both inflate methods end in bind, which resolves each
 * view by id and passes it to the private constructor. The two header checkboxes are optional and
 * may be null. The other eight views are required, and the first one missing stops binding with a
 * NullPointerException naming its id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W36ApHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null: bind stores the lookup result without a check.
   */
  @Nullable
  public final CheckBox ocb36chkHeaderSchByName;

  /**
   * May be null for the same reason as ocb36chkHeaderSchByName.
   */
  @Nullable
  public final CheckBox ocb36chkHeaderSchOnline;

  @NonNull
  public final EditText oet36Search;

  @NonNull
  public final ImageButton oib36Chk;

  @NonNull
  public final ImageButton oib36ChkPass;

  @NonNull
  public final ImageButton oib36Left;

  @NonNull
  public final ImageButton oib36LeftHide;

  @NonNull
  public final ImageButton oib36Sch;

  @NonNull
  public final LinearLayout oll36containView;

  /**
   * The androidx appcompat Toolbar, not the framework Toolbar class, so callers must use the
   * appcompat API on it.
   */
  @NonNull
  public final Toolbar otoCNToolbar;

  private W36ApHeaderBinding(@NonNull RelativeLayout rootView,
      @Nullable CheckBox ocb36chkHeaderSchByName, @Nullable CheckBox ocb36chkHeaderSchOnline,
      @NonNull EditText oet36Search, @NonNull ImageButton oib36Chk,
      @NonNull ImageButton oib36ChkPass, @NonNull ImageButton oib36Left,
      @NonNull ImageButton oib36LeftHide, @NonNull ImageButton oib36Sch,
      @NonNull LinearLayout oll36containView, @NonNull Toolbar otoCNToolbar) {
    this.rootView = rootView;
    this.ocb36chkHeaderSchByName = ocb36chkHeaderSchByName;
    this.ocb36chkHeaderSchOnline = ocb36chkHeaderSchOnline;
    this.oet36Search = oet36Search;
    this.oib36Chk = oib36Chk;
    this.oib36ChkPass = oib36ChkPass;
    this.oib36Left = oib36Left;
    this.oib36LeftHide = oib36LeftHide;
    this.oib36Sch = oib36Sch;
    this.oll36containView = oll36containView;
    this.otoCNToolbar = otoCNToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W36ApHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W36ApHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is what gets bound; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.w36_ap_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. Because bind runs afterwards, a
      // missing view is reported only after the root has joined parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static W36ApHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Required lookups run in field order, and the first null breaks out, so only one missing view
    // is ever reported.
    missingId: {
      // Optional: id is not set and no check follows, so null is passed to the constructor
      // unchanged.
      CheckBox ocb36chkHeaderSchByName = ViewBindings.findChildViewById(rootView, R.id.ocb36chkHeaderSchByName);

      CheckBox ocb36chkHeaderSchOnline = ViewBindings.findChildViewById(rootView, R.id.ocb36chkHeaderSchOnline);

      id = R.id.oet36Search;
      EditText oet36Search = ViewBindings.findChildViewById(rootView, id);
      if (oet36Search == null) {
        break missingId;
      }

      id = R.id.oib36Chk;
      ImageButton oib36Chk = ViewBindings.findChildViewById(rootView, id);
      if (oib36Chk == null) {
        break missingId;
      }

      id = R.id.oib36ChkPass;
      ImageButton oib36ChkPass = ViewBindings.findChildViewById(rootView, id);
      if (oib36ChkPass == null) {
        break missingId;
      }

      id = R.id.oib36Left;
      ImageButton oib36Left = ViewBindings.findChildViewById(rootView, id);
      if (oib36Left == null) {
        break missingId;
      }

      id = R.id.oib36LeftHide;
      ImageButton oib36LeftHide = ViewBindings.findChildViewById(rootView, id);
      if (oib36LeftHide == null) {
        break missingId;
      }

      id = R.id.oib36Sch;
      ImageButton oib36Sch = ViewBindings.findChildViewById(rootView, id);
      if (oib36Sch == null) {
        break missingId;
      }

      id = R.id.oll36containView;
      LinearLayout oll36containView = ViewBindings.findChildViewById(rootView, id);
      if (oll36containView == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      // Reached only when all eight required views were found; returning here skips the throw.
      return new W36ApHeaderBinding((RelativeLayout) rootView, ocb36chkHeaderSchByName,
          ocb36chkHeaderSchOnline, oet36Search, oib36Chk, oib36ChkPass, oib36Left, oib36LeftHide,
          oib36Sch, oll36containView, otoCNToolbar);
    }
    // Turns the id of the failed lookup into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

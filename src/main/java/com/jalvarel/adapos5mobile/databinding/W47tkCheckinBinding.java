/*
 * Maps the w47tk_checkin layout's LinearLayout root to typed fields: three confirm, back and
 * search Buttons, one more Button, an EditText and a RecyclerView. Both inflate overloads inflate
 * the layout without attaching through LayoutInflater and then call bind. bind checks the six
 * views in declaration order and either constructs the binding or throws NullPointerException
 * naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W47tkCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ocm47tkConfirm and oiv47tkConfirm are two distinct Buttons, found under different ids,
   * R.id.ocm47tk_confirm and R.id.oiv47tk_confirm.
   */
  @NonNull
  public final Button ocm47tkConfirm;

  /**
   * Looked up under R.id.oet47tkSearch, which has no underscore, unlike the other ids in this
   * class.
   */
  @NonNull
  public final EditText oet47tkSearch;

  @NonNull
  public final Button oiv47tkBack;

  @NonNull
  public final Button oiv47tkConfirm;

  @NonNull
  public final Button oiv47tkSearch;

  @NonNull
  public final RecyclerView orv47tkPrivilegeList;

  private W47tkCheckinBinding(@NonNull LinearLayout rootView, @NonNull Button ocm47tkConfirm,
      @NonNull EditText oet47tkSearch, @NonNull Button oiv47tkBack,
      @NonNull Button oiv47tkConfirm, @NonNull Button oiv47tkSearch,
      @NonNull RecyclerView orv47tkPrivilegeList) {
    this.rootView = rootView;
    this.ocm47tkConfirm = ocm47tkConfirm;
    this.oet47tkSearch = oet47tkSearch;
    this.oiv47tkBack = oiv47tkBack;
    this.oiv47tkConfirm = oiv47tkConfirm;
    this.oiv47tkSearch = oiv47tkSearch;
    this.orv47tkPrivilegeList = orv47tkPrivilegeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W47tkCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W47tkCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned. The parent serves only to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.w47tk_checkin, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W47tkCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ocm47tk_confirm;
      Button ocm47tkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ocm47tkConfirm == null) {
        break missingId;
      }

      id = R.id.oet47tkSearch;
      EditText oet47tkSearch = ViewBindings.findChildViewById(rootView, id);
      if (oet47tkSearch == null) {
        break missingId;
      }

      id = R.id.oiv47tk_back;
      Button oiv47tkBack = ViewBindings.findChildViewById(rootView, id);
      if (oiv47tkBack == null) {
        break missingId;
      }

      id = R.id.oiv47tk_confirm;
      Button oiv47tkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oiv47tkConfirm == null) {
        break missingId;
      }

      id = R.id.oiv47tk_search;
      Button oiv47tkSearch = ViewBindings.findChildViewById(rootView, id);
      if (oiv47tkSearch == null) {
        break missingId;
      }

      id = R.id.orv47tk_privilege_list;
      RecyclerView orv47tkPrivilegeList = ViewBindings.findChildViewById(rootView, id);
      if (orv47tkPrivilegeList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here.
      return new W47tkCheckinBinding((LinearLayout) rootView, ocm47tkConfirm, oet47tkSearch,
          oiv47tkBack, oiv47tkConfirm, oiv47tkSearch, orv47tkPrivilegeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

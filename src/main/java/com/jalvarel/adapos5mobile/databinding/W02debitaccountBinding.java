/*
 * Wraps the w02debitaccount layout: inflate builds the tree from that resource and bind resolves
 * eight required children by ID, handing them with the ConstraintLayout root to the private
 * constructor. The public fields are final and filled once, so a returned object has every view
 * present. Lookups run in field order and the first one that comes back null ends bind with a
 * NullPointerException naming that resource; the constructor is not reached in that case.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class W02debitaccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to ConstraintLayout comes after all lookups, so a missing child
   * is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button ocm02changeAcc;

  @NonNull
  public final Button ocm02dbconfirm;

  @NonNull
  public final CircleImageView oiv02DebitImage;

  @NonNull
  public final ImageView oiv02LineDebitImage;

  @NonNull
  public final LinearLayout oll06Back;

  @NonNull
  public final TextView otv06TextBack;

  private W02debitaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull Button ocm02changeAcc, @NonNull Button ocm02dbconfirm,
      @NonNull CircleImageView oiv02DebitImage, @NonNull ImageView oiv02LineDebitImage,
      @NonNull LinearLayout oll06Back, @NonNull TextView otv06TextBack) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.ocm02changeAcc = ocm02changeAcc;
    this.ocm02dbconfirm = ocm02dbconfirm;
    this.oiv02DebitImage = oiv02DebitImage;
    this.oiv02LineDebitImage = oiv02LineDebitImage;
    this.oll06Back = oll06Back;
    this.otv06TextBack = otv06TextBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02debitaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02debitaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, so the binding wraps that root rather
    // than parent; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.w02debitaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02debitaccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; e.g. if oll06Back is the first null, the error names
    // oll06Back and otv06TextBack is never searched.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ocm02changeAcc;
      Button ocm02changeAcc = ViewBindings.findChildViewById(rootView, id);
      if (ocm02changeAcc == null) {
        break missingId;
      }

      id = R.id.ocm02dbconfirm;
      Button ocm02dbconfirm = ViewBindings.findChildViewById(rootView, id);
      if (ocm02dbconfirm == null) {
        break missingId;
      }

      id = R.id.oiv02DebitImage;
      CircleImageView oiv02DebitImage = ViewBindings.findChildViewById(rootView, id);
      if (oiv02DebitImage == null) {
        break missingId;
      }

      id = R.id.oiv02LineDebitImage;
      ImageView oiv02LineDebitImage = ViewBindings.findChildViewById(rootView, id);
      if (oiv02LineDebitImage == null) {
        break missingId;
      }

      id = R.id.oll06Back;
      LinearLayout oll06Back = ViewBindings.findChildViewById(rootView, id);
      if (oll06Back == null) {
        break missingId;
      }

      id = R.id.otv06TextBack;
      TextView otv06TextBack = ViewBindings.findChildViewById(rootView, id);
      if (otv06TextBack == null) {
        break missingId;
      }

      return new W02debitaccountBinding((ConstraintLayout) rootView, linearLayout, linearLayout2,
          ocm02changeAcc, ocm02dbconfirm, oiv02DebitImage, oiv02LineDebitImage, oll06Back,
          otv06TextBack);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w09_sd_card layout: a ConstraintLayout root with an included header, one text-entry
 * field and one label. bind resolves the header first and wraps it in W09headerBinding, then finds
 * the other two views. It either returns the binding or throws naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09SdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the header's binding rather than its View.
   */
  @NonNull
  public final W09headerBinding include15;

  @NonNull
  public final EditText oet09cardno;

  @NonNull
  public final TextView textView2;

  private W09SdCardBinding(@NonNull ConstraintLayout rootView, @NonNull W09headerBinding include15,
      @NonNull EditText oet09cardno, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.include15 = include15;
    this.oet09cardno = oet09cardno;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09SdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09SdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.w09_sd_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09SdCardBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    missingId: {
      id = R.id.include15;
      // A plain View lookup because it is an included layout's root. W09headerBinding.bind runs
      // only once the view is known to be non-null.
      View include15 = ViewBindings.findChildViewById(rootView, id);
      if (include15 == null) {
        break missingId;
      }
      W09headerBinding binding_include15 = W09headerBinding.bind(include15);

      // The resource id oet09_cardno maps to the field oet09cardno.
      id = R.id.oet09_cardno;
      EditText oet09cardno = ViewBindings.findChildViewById(rootView, id);
      if (oet09cardno == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new W09SdCardBinding((ConstraintLayout) rootView, binding_include15, oet09cardno,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

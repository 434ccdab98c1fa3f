/*
 * Binds the w09_promptpay_office layout: a ConstraintLayout root with an included header layout, a
 * text-entry field, a spinner and two labels. inflate builds the tree and passes the root to bind.
 * bind finds the included header first and wraps it in WcnHeadbarBinding, then resolves the other
 * four views. All five are required, and the first one missing stops bind with an exception naming
 * its id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09PromptpayOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included header, not a View; the header's views are reached through
   * this object.
   */
  @NonNull
  public final WcnHeadbarBinding include6;

  @NonNull
  public final EditText oet09refCode;

  @NonNull
  public final Spinner osn09bank;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  private W09PromptpayOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WcnHeadbarBinding include6, @NonNull EditText oet09refCode,
      @NonNull Spinner osn09bank, @NonNull TextView textView23, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.include6 = include6;
    this.oet09refCode = oet09refCode;
    this.osn09bank = osn09bank;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09PromptpayOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09PromptpayOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so bind receives this layout's root. Attaching on the next lines needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.w09_promptpay_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09PromptpayOfficeBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    missingId: {
      id = R.id.include6;
      // Found as a plain View because it is an included layout's root. WcnHeadbarBinding.bind is
      // called only after the null check.
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      WcnHeadbarBinding binding_include6 = WcnHeadbarBinding.bind(include6);

      // The field oet09refCode comes from the resource id oet09ref_code.
      id = R.id.oet09ref_code;
      EditText oet09refCode = ViewBindings.findChildViewById(rootView, id);
      if (oet09refCode == null) {
        break missingId;
      }

      id = R.id.osn09bank;
      Spinner osn09bank = ViewBindings.findChildViewById(rootView, id);
      if (osn09bank == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new W09PromptpayOfficeBinding((ConstraintLayout) rootView, binding_include6,
          oet09refCode, osn09bank, textView23, textView24);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

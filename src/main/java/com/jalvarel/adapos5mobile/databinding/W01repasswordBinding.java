/*
 * Wraps the w01repassword layout: inflate builds it, and bind looks up each required child by ID
 * and, for two of them, wraps the found view in a further binding by calling that class's bind.
 * The resulting object exposes the plain views and the two nested bindings as final public fields
 * filled once by the private constructor. Lookups happen in field order; the first missing view
 * stops bind with a NullPointerException naming its resource, and a failure raised inside a nested
 * bind also stops it before any later lookup. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W01repasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view; callers reach the included layout's children through it.
   */
  @NonNull
  public final WcnHeadbarBinding include11;

  @NonNull
  public final CheckBox ocb01checkconsent;

  @NonNull
  public final Button ocm01accaptpolicy;

  @NonNull
  public final EditText oet01CMPassword;

  @NonNull
  public final EditText oet01newPassword;

  @NonNull
  public final EditText oet01oldPassWord;

  /**
   * Like include11, a nested binding built from the view found under this ID rather than the view
   * itself.
   */
  @NonNull
  public final W09headerBinding oic01policyheader;

  @NonNull
  public final LinearLayout oll01policyview;

  @NonNull
  public final TextView otv01pada;

  @NonNull
  public final WebView owv01policyview;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView5;

  private W01repasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WcnHeadbarBinding include11, @NonNull CheckBox ocb01checkconsent,
      @NonNull Button ocm01accaptpolicy, @NonNull EditText oet01CMPassword,
      @NonNull EditText oet01newPassword, @NonNull EditText oet01oldPassWord,
      @NonNull W09headerBinding oic01policyheader, @NonNull LinearLayout oll01policyview,
      @NonNull TextView otv01pada, @NonNull WebView owv01policyview, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.include11 = include11;
    this.ocb01checkconsent = ocb01checkconsent;
    this.ocm01accaptpolicy = ocm01accaptpolicy;
    this.oet01CMPassword = oet01CMPassword;
    this.oet01newPassword = oet01newPassword;
    this.oet01oldPassWord = oet01oldPassWord;
    this.oic01policyheader = oic01policyheader;
    this.oll01policyview = oll01policyview;
    this.otv01pada = otv01pada;
    this.owv01policyview = owv01policyview;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01repasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01repasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachment is false here; when
    // attachToParent is true the view is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.w01repassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01repasswordBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so leaving the block reports that view; e.g. with
    // oet01newPassword absent the message names it even if later views are also missing.
    missingId: {
      id = R.id.include11;
      // Found as a plain View since only the nested binding needs its concrete type.
      View include11 = ViewBindings.findChildViewById(rootView, id);
      if (include11 == null) {
        break missingId;
      }
      // The nested bind runs at once, so any failure in it surfaces before ocb01checkconsent is
      // looked up.
      WcnHeadbarBinding binding_include11 = WcnHeadbarBinding.bind(include11);

      id = R.id.ocb01checkconsent;
      CheckBox ocb01checkconsent = ViewBindings.findChildViewById(rootView, id);
      if (ocb01checkconsent == null) {
        break missingId;
      }

      id = R.id.ocm01accaptpolicy;
      Button ocm01accaptpolicy = ViewBindings.findChildViewById(rootView, id);
      if (ocm01accaptpolicy == null) {
        break missingId;
      }

      id = R.id.oet01CMPassword;
      EditText oet01CMPassword = ViewBindings.findChildViewById(rootView, id);
      if (oet01CMPassword == null) {
        break missingId;
      }

      id = R.id.oet01newPassword;
      EditText oet01newPassword = ViewBindings.findChildViewById(rootView, id);
      if (oet01newPassword == null) {
        break missingId;
      }

      id = R.id.oet01oldPassWord;
      EditText oet01oldPassWord = ViewBindings.findChildViewById(rootView, id);
      if (oet01oldPassWord == null) {
        break missingId;
      }

      id = R.id.oic01policyheader;
      View oic01policyheader = ViewBindings.findChildViewById(rootView, id);
      if (oic01policyheader == null) {
        break missingId;
      }
      // Second nested binding; as with include11, its bind runs before oll01policyview is
      // searched.
      W09headerBinding binding_oic01policyheader = W09headerBinding.bind(oic01policyheader);

      id = R.id.oll01policyview;
      LinearLayout oll01policyview = ViewBindings.findChildViewById(rootView, id);
      if (oll01policyview == null) {
        break missingId;
      }

      id = R.id.otv01pada;
      TextView otv01pada = ViewBindings.findChildViewById(rootView, id);
      if (otv01pada == null) {
        break missingId;
      }

      id = R.id.owv01policyview;
      WebView owv01policyview = ViewBindings.findChildViewById(rootView, id);
      if (owv01policyview == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The nested bindings, not the views they were built from, go into the constructor.
      return new W01repasswordBinding((ConstraintLayout) rootView, binding_include11,
          ocb01checkconsent, ocm01accaptpolicy, oet01CMPassword, oet01newPassword, oet01oldPassWord,
          binding_oic01policyheader, oll01policyview, otv01pada, owv01policyview, textView25,
          textView26, textView27, textView5);
    }
    // getResourceName gives the ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

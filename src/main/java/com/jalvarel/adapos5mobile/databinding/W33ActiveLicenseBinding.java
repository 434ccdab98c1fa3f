/*
 * Binds the w33_active_license layout to typed fields for its buttons, text inputs, labels, a
 * LinearLayout container and a WebView. Both inflate methods inflate the layout and pass its root
 * to bind. bind resolves every widget by resource id in a fixed order and either hands all of them
 * to the private constructor or throws naming the first id that had no match. Every field is
 * required, so a binding that is built has no null widget fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W33ActiveLicenseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm33accaptpolicy;

  @NonNull
  public final Button ocm33accept;

  @NonNull
  public final Button ocm33bch;

  @NonNull
  public final Button ocm33checkcuskey;

  @NonNull
  public final EditText oet33bch;

  @NonNull
  public final EditText oet33bus;

  @NonNull
  public final EditText oet33cname;

  @NonNull
  public final EditText oet33custkey;

  @NonNull
  public final EditText oet33email;

  @NonNull
  public final EditText oet33phone;

  @NonNull
  public final LinearLayout oll33policyview;

  @NonNull
  public final TextView otv33bustype;

  @NonNull
  public final TextView otv33copyuuid;

  @NonNull
  public final TextView otv33email;

  @NonNull
  public final TextView otv33phone;

  @NonNull
  public final WebView owv33policyview;

  /**
   * Reachable only from bind, which has already checked each view for null; the constructor just
   * stores the references.
   */
  private W33ActiveLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull Button ocm33accaptpolicy, @NonNull Button ocm33accept, @NonNull Button ocm33bch,
      @NonNull Button ocm33checkcuskey, @NonNull EditText oet33bch, @NonNull EditText oet33bus,
      @NonNull EditText oet33cname, @NonNull EditText oet33custkey, @NonNull EditText oet33email,
      @NonNull EditText oet33phone, @NonNull LinearLayout oll33policyview,
      @NonNull TextView otv33bustype, @NonNull TextView otv33copyuuid, @NonNull TextView otv33email,
      @NonNull TextView otv33phone, @NonNull WebView owv33policyview) {
    this.rootView = rootView;
    this.ocm33accaptpolicy = ocm33accaptpolicy;
    this.ocm33accept = ocm33accept;
    this.ocm33bch = ocm33bch;
    this.ocm33checkcuskey = ocm33checkcuskey;
    this.oet33bch = oet33bch;
    this.oet33bus = oet33bus;
    this.oet33cname = oet33cname;
    this.oet33custkey = oet33custkey;
    this.oet33email = oet33email;
    this.oet33phone = oet33phone;
    this.oll33policyview = oll33policyview;
    this.otv33bustype = otv33bustype;
    this.otv33copyuuid = otv33copyuuid;
    this.otv33email = otv33email;
    this.otv33phone = otv33phone;
    this.owv33policyview = owv33policyview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33ActiveLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the returned root carries no container layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33ActiveLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than parent;
    // attaching, if requested, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.w33_active_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static W33ActiveLicenseBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it holds the id of the widget that was not
    // found.
    int id;
    // Every lookup below follows the same pattern: record the id, search under rootView, and break
    // to the error path on null. New widgets should keep this pattern so the error message stays
    // accurate.
    missingId: {
      id = R.id.ocm33accaptpolicy;
      Button ocm33accaptpolicy = ViewBindings.findChildViewById(rootView, id);
      if (ocm33accaptpolicy == null) {
        break missingId;
      }

      id = R.id.ocm33accept;
      Button ocm33accept = ViewBindings.findChildViewById(rootView, id);
      if (ocm33accept == null) {
        break missingId;
      }

      id = R.id.ocm33bch;
      Button ocm33bch = ViewBindings.findChildViewById(rootView, id);
      if (ocm33bch == null) {
        break missingId;
      }

      id = R.id.ocm33checkcuskey;
      Button ocm33checkcuskey = ViewBindings.findChildViewById(rootView, id);
      if (ocm33checkcuskey == null) {
        break missingId;
      }

      id = R.id.oet33bch;
      EditText oet33bch = ViewBindings.findChildViewById(rootView, id);
      if (oet33bch == null) {
        break missingId;
      }

      id = R.id.oet33bus;
      EditText oet33bus = ViewBindings.findChildViewById(rootView, id);
      if (oet33bus == null) {
        break missingId;
      }

      id = R.id.oet33cname;
      EditText oet33cname = ViewBindings.findChildViewById(rootView, id);
      if (oet33cname == null) {
        break missingId;
      }

      id = R.id.oet33custkey;
      EditText oet33custkey = ViewBindings.findChildViewById(rootView, id);
      if (oet33custkey == null) {
        break missingId;
      }

      id = R.id.oet33email;
      EditText oet33email = ViewBindings.findChildViewById(rootView, id);
      if (oet33email == null) {
        break missingId;
      }

      id = R.id.oet33phone;
      EditText oet33phone = ViewBindings.findChildViewById(rootView, id);
      if (oet33phone == null) {
        break missingId;
      }

      id = R.id.oll33policyview;
      LinearLayout oll33policyview = ViewBindings.findChildViewById(rootView, id);
      if (oll33policyview == null) {
        break missingId;
      }

      id = R.id.otv33bustype;
      TextView otv33bustype = ViewBindings.findChildViewById(rootView, id);
      if (otv33bustype == null) {
        break missingId;
      }

      id = R.id.otv33copyuuid;
      TextView otv33copyuuid = ViewBindings.findChildViewById(rootView, id);
      if (otv33copyuuid == null) {
        break missingId;
      }

      id = R.id.otv33email;
      TextView otv33email = ViewBindings.findChildViewById(rootView, id);
      if (otv33email == null) {
        break missingId;
      }

      id = R.id.otv33phone;
      TextView otv33phone = ViewBindings.findChildViewById(rootView, id);
      if (otv33phone == null) {
        break missingId;
      }

      id = R.id.owv33policyview;
      WebView owv33policyview = ViewBindings.findChildViewById(rootView, id);
      if (owv33policyview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast is the last point that can
      // fail.
      return new W33ActiveLicenseBinding((LinearLayout) rootView, ocm33accaptpolicy, ocm33accept,
          ocm33bch, ocm33checkcuskey, oet33bch, oet33bus, oet33cname, oet33custkey, oet33email,
          oet33phone, oll33policyview, otv33bustype, otv33copyuuid, otv33email, otv33phone,
          owv33policyview);
    }
    // Resources.getResourceName gives the full package:type/entry name for the id, so the
    // exception shows which widget the layout lacks, for example oet33email if only that view is
    // removed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

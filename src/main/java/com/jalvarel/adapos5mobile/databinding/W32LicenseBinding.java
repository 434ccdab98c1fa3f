/*
 * Binds the w32_license layout's view tree to typed fields so callers reach its widgets without
 * repeated lookups. A binding is built only through bind, either directly on an existing view or
 * through one of the inflate methods, which inflate the layout and then call bind. bind finds each
 * required widget by resource id under the root and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, which stores them in final fields. The one ScrollView field may be null, and the
 * header field holds a nested binding rather than a raw view.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W32LicenseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ocb33checkconsent;

  @NonNull
  public final Button ocm32Bustype;

  @NonNull
  public final Button ocm32accept;

  @NonNull
  public final Button ocm32minus;

  @NonNull
  public final Button ocm32plus;

  @NonNull
  public final TextView ocm32skip;

  @NonNull
  public final Button ocm33accaptpolicy;

  @NonNull
  public final EditText oet32Bustype;

  @NonNull
  public final EditText oet32cname;

  @NonNull
  public final EditText oet32countbch;

  @NonNull
  public final EditText oet32email;

  @NonNull
  public final EditText oet32other;

  @NonNull
  public final EditText oet32phone;

  /**
   * Holds the binding of the included header rather than its View, so callers reach the header's
   * own widgets through W09headerBinding.
   */
  @NonNull
  public final W09headerBinding oic32policyheader;

  @NonNull
  public final LinearLayout oll32Bustype;

  @NonNull
  public final LinearLayout oll32inform;

  @NonNull
  public final LinearLayout oll32list;

  @NonNull
  public final LinearLayout oll33policyview;

  @NonNull
  public final RecyclerView orv32licenstDownload;

  @NonNull
  public final Spinner osn32packet;

  @NonNull
  public final Spinner osn32regis;

  /**
   * The only nullable field: bind stores whatever the lookup returns without checking it, so
   * callers must test for null before using the scroll view.
   */
  @Nullable
  public final ScrollView osv32scroll;

  @NonNull
  public final TextView otc33sla;

  @NonNull
  public final TextView otv32bustype;

  @NonNull
  public final TextView otv32email;

  @NonNull
  public final TextView otv32packet;

  @NonNull
  public final TextView otv32phone;

  @NonNull
  public final TextView otv33pada;

  @NonNull
  public final WebView owv33policyview;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * Private so that bind is the single way to build an instance; it only assigns fields and checks
   * nothing, relying on bind having already verified every non-null view.
   */
  private W32LicenseBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ocb33checkconsent,
      @NonNull Button ocm32Bustype, @NonNull Button ocm32accept, @NonNull Button ocm32minus,
      @NonNull Button ocm32plus, @NonNull TextView ocm32skip, @NonNull Button ocm33accaptpolicy,
      @NonNull EditText oet32Bustype, @NonNull EditText oet32cname,
      @NonNull EditText oet32countbch, @NonNull EditText oet32email, @NonNull EditText oet32other,
      @NonNull EditText oet32phone, @NonNull W09headerBinding oic32policyheader,
      @NonNull LinearLayout oll32Bustype, @NonNull LinearLayout oll32inform,
      @NonNull LinearLayout oll32list, @NonNull LinearLayout oll33policyview,
      @NonNull RecyclerView orv32licenstDownload, @NonNull Spinner osn32packet,
      @NonNull Spinner osn32regis, @Nullable ScrollView osv32scroll, @NonNull TextView otc33sla,
      @NonNull TextView otv32bustype, @NonNull TextView otv32email, @NonNull TextView otv32packet,
      @NonNull TextView otv32phone, @NonNull TextView otv33pada, @NonNull WebView owv33policyview,
      @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.ocb33checkconsent = ocb33checkconsent;
    this.ocm32Bustype = ocm32Bustype;
    this.ocm32accept = ocm32accept;
    this.ocm32minus = ocm32minus;
    this.ocm32plus = ocm32plus;
    this.ocm32skip = ocm32skip;
    this.ocm33accaptpolicy = ocm33accaptpolicy;
    this.oet32Bustype = oet32Bustype;
    this.oet32cname = oet32cname;
    this.oet32countbch = oet32countbch;
    this.oet32email = oet32email;
    this.oet32other = oet32other;
    this.oet32phone = oet32phone;
    this.oic32policyheader = oic32policyheader;
    this.oll32Bustype = oll32Bustype;
    this.oll32inform = oll32inform;
    this.oll32list = oll32list;
    this.oll33policyview = oll33policyview;
    this.orv32licenstDownload = orv32licenstDownload;
    this.osn32packet = osn32packet;
    this.osn32regis = osn32regis;
    this.osv32scroll = osv32scroll;
    this.otc33sla = otc33sla;
    this.otv32bustype = otv32bustype;
    this.otv32email = otv32email;
    this.otv32packet = otv32packet;
    this.otv32phone = otv32phone;
    this.otv33pada = otv33pada;
    this.owv33policyview = owv33policyview;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  /**
   * Returns the RelativeLayout stored at construction, the view a caller sets as content or adds
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument form when a parent's params matter.
   */
  @NonNull
  public static W32LicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when false,
   * the inflater uses parent only to build layout params for the root.
   */
  @NonNull
  public static W32LicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of the parent, which bind needs; attaching is done explicitly on the next step instead.
    View root = inflater.inflate(R.layout.w32_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, this throws before a binding is returned, even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are found;
   * if the root is not a RelativeLayout, the final cast throws ClassCastException.
   */
  @NonNull
  public static W32LicenseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below instead of repeating the
    // throw at each check, and the normal path returns from inside the block.
    missingId: {
      // Each step assigns id before searching so the error path can report it; keep that pairing
      // when adding or reordering views.
      id = R.id.ocb33checkconsent;
      // ViewBindings.findChildViewById searches under rootView by id and returns null when no
      // descendant has that id.
      CheckBox ocb33checkconsent = ViewBindings.findChildViewById(rootView, id);
      if (ocb33checkconsent == null) {
        break missingId;
      }

      id = R.id.ocm32Bustype;
      Button ocm32Bustype = ViewBindings.findChildViewById(rootView, id);
      if (ocm32Bustype == null) {
        break missingId;
      }

      id = R.id.ocm32accept;
      Button ocm32accept = ViewBindings.findChildViewById(rootView, id);
      if (ocm32accept == null) {
        break missingId;
      }

      id = R.id.ocm32minus;
      Button ocm32minus = ViewBindings.findChildViewById(rootView, id);
      if (ocm32minus == null) {
        break missingId;
      }

      id = R.id.ocm32plus;
      Button ocm32plus = ViewBindings.findChildViewById(rootView, id);
      if (ocm32plus == null) {
        break missingId;
      }

      id = R.id.ocm32skip;
      TextView ocm32skip = ViewBindings.findChildViewById(rootView, id);
      if (ocm32skip == null) {
        break missingId;
      }

      id = R.id.ocm33accaptpolicy;
      Button ocm33accaptpolicy = ViewBindings.findChildViewById(rootView, id);
      if (ocm33accaptpolicy == null) {
        break missingId;
      }

      id = R.id.oet32Bustype;
      EditText oet32Bustype = ViewBindings.findChildViewById(rootView, id);
      if (oet32Bustype == null) {
        break missingId;
      }

      id = R.id.oet32cname;
      EditText oet32cname = ViewBindings.findChildViewById(rootView, id);
      if (oet32cname == null) {
        break missingId;
      }

      id = R.id.oet32countbch;
      EditText oet32countbch = ViewBindings.findChildViewById(rootView, id);
      if (oet32countbch == null) {
        break missingId;
      }

      id = R.id.oet32email;
      EditText oet32email = ViewBindings.findChildViewById(rootView, id);
      if (oet32email == null) {
        break missingId;
      }

      id = R.id.oet32other;
      EditText oet32other = ViewBindings.findChildViewById(rootView, id);
      if (oet32other == null) {
        break missingId;
      }

      id = R.id.oet32phone;
      EditText oet32phone = ViewBindings.findChildViewById(rootView, id);
      if (oet32phone == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View and checked for presence here, then handed
      // to W09headerBinding.bind on the next step.
      id = R.id.oic32policyheader;
      View oic32policyheader = ViewBindings.findChildViewById(rootView, id);
      if (oic32policyheader == null) {
        break missingId;
      }
      W09headerBinding binding_oic32policyheader = W09headerBinding.bind(oic32policyheader);

      id = R.id.oll32Bustype;
      LinearLayout oll32Bustype = ViewBindings.findChildViewById(rootView, id);
      if (oll32Bustype == null) {
        break missingId;
      }

      id = R.id.oll32inform;
      LinearLayout oll32inform = ViewBindings.findChildViewById(rootView, id);
      if (oll32inform == null) {
        break missingId;
      }

      id = R.id.oll32list;
      LinearLayout oll32list = ViewBindings.findChildViewById(rootView, id);
      if (oll32list == null) {
        break missingId;
      }

      id = R.id.oll33policyview;
      LinearLayout oll33policyview = ViewBindings.findChildViewById(rootView, id);
      if (oll33policyview == null) {
        break missingId;
      }

      id = R.id.orv32licenstDownload;
      RecyclerView orv32licenstDownload = ViewBindings.findChildViewById(rootView, id);
      if (orv32licenstDownload == null) {
        break missingId;
      }

      id = R.id.osn32packet;
      Spinner osn32packet = ViewBindings.findChildViewById(rootView, id);
      if (osn32packet == null) {
        break missingId;
      }

      id = R.id.osn32regis;
      Spinner osn32regis = ViewBindings.findChildViewById(rootView, id);
      if (osn32regis == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ScrollView osv32scroll = ViewBindings.findChildViewById(rootView, R.id.osv32scroll);

      // Tracking resumes with otc33sla; id was not updated for the optional scroll view because
      // its absence never reaches the error path.
      id = R.id.otc33sla;
      TextView otc33sla = ViewBindings.findChildViewById(rootView, id);
      if (otc33sla == null) {
        break missingId;
      }

      id = R.id.otv32bustype;
      TextView otv32bustype = ViewBindings.findChildViewById(rootView, id);
      if (otv32bustype == null) {
        break missingId;
      }

      id = R.id.otv32email;
      TextView otv32email = ViewBindings.findChildViewById(rootView, id);
      if (otv32email == null) {
        break missingId;
      }

      id = R.id.otv32packet;
      TextView otv32packet = ViewBindings.findChildViewById(rootView, id);
      if (otv32packet == null) {
        break missingId;
      }

      id = R.id.otv32phone;
      TextView otv32phone = ViewBindings.findChildViewById(rootView, id);
      if (otv32phone == null) {
        break missingId;
      }

      id = R.id.otv33pada;
      TextView otv33pada = ViewBindings.findChildViewById(rootView, id);
      if (otv33pada == null) {
        break missingId;
      }

      id = R.id.owv33policyview;
      WebView owv33policyview = ViewBindings.findChildViewById(rootView, id);
      if (owv33policyview == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Every required view has been found at this point, and the cast assumes the layout's root
      // is a RelativeLayout.
      return new W32LicenseBinding((RelativeLayout) rootView, ocb33checkconsent, ocm32Bustype,
          ocm32accept, ocm32minus, ocm32plus, ocm32skip, ocm33accaptpolicy, oet32Bustype, oet32cname,
          oet32countbch, oet32email, oet32other, oet32phone, binding_oic32policyheader, oll32Bustype,
          oll32inform, oll32list, oll33policyview, orv32licenstDownload, osn32packet, osn32regis,
          osv32scroll, otc33sla, otv32bustype, otv32email, otv32packet, otv32phone, otv33pada,
          owv33policyview, textView3, textView5);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message tells
    // which view the layout lacks: the first absent widget in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing a required view fails at bind time rather
    // than later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

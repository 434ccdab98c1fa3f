/*
 * Binds the views of layout R.layout.w43authorized to typed fields. The inflate overloads build
 * the view tree and pass its root to bind, which looks up ten children by id in a fixed order.
 * bind throws a NullPointerException naming the first id not found, or otherwise builds the
 * binding through the private constructor. The root RelativeLayout is reachable both through
 * getRoot and through the orl01LoginMenu field.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class W43authorizedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ocm01loginPwd;

  @NonNull
  public final Button ocm01selectuser;

  @NonNull
  public final TextView oet08SNserial;

  @NonNull
  public final ImageButton oib01setting;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library. bind assigns the view
   * found under id oiv01user to this type, so that view must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView oiv01user;

  @NonNull
  public final ImageButton oiv44Back;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout orl01LoginMenu;

  @NonNull
  public final Spinner osn01language;

  @NonNull
  public final TextView otv01appversion;

  @NonNull
  public final TextView otv01lastuser;

  @NonNull
  public final TextView otv01shownameuserl;

  private W43authorizedBinding(@NonNull RelativeLayout rootView, @NonNull Button ocm01loginPwd,
      @NonNull Button ocm01selectuser, @NonNull TextView oet08SNserial,
      @NonNull ImageButton oib01setting, @NonNull CircleImageView oiv01user,
      @NonNull ImageButton oiv44Back, @NonNull RelativeLayout orl01LoginMenu,
      @NonNull Spinner osn01language, @NonNull TextView otv01appversion,
      @NonNull TextView otv01lastuser, @NonNull TextView otv01shownameuserl) {
    this.rootView = rootView;
    this.ocm01loginPwd = ocm01loginPwd;
    this.ocm01selectuser = ocm01selectuser;
    this.oet08SNserial = oet08SNserial;
    this.oib01setting = oib01setting;
    this.oiv01user = oiv01user;
    this.oiv44Back = oiv44Back;
    this.orl01LoginMenu = orl01LoginMenu;
    this.osn01language = osn01language;
    this.otv01appversion = otv01appversion;
    this.otv01lastuser = otv01lastuser;
    this.otv01shownameuserl = otv01shownameuserl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W43authorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W43authorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's own top
    // view. When it is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.w43authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W43authorizedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If otv01lastuser is absent, every lookup before it succeeds, id holds R.id.otv01lastuser
    // when the break fires, and the thrown message names it.
    missingId: {
      id = R.id.ocm01login_pwd;
      Button ocm01loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (ocm01loginPwd == null) {
        break missingId;
      }

      id = R.id.ocm01selectuser;
      Button ocm01selectuser = ViewBindings.findChildViewById(rootView, id);
      if (ocm01selectuser == null) {
        break missingId;
      }

      id = R.id.oet08SNserial;
      TextView oet08SNserial = ViewBindings.findChildViewById(rootView, id);
      if (oet08SNserial == null) {
        break missingId;
      }

      id = R.id.oib01setting;
      ImageButton oib01setting = ViewBindings.findChildViewById(rootView, id);
      if (oib01setting == null) {
        break missingId;
      }

      id = R.id.oiv01user;
      CircleImageView oiv01user = ViewBindings.findChildViewById(rootView, id);
      if (oiv01user == null) {
        break missingId;
      }

      id = R.id.oiv44Back;
      ImageButton oiv44Back = ViewBindings.findChildViewById(rootView, id);
      if (oiv44Back == null) {
        break missingId;
      }

      // No lookup is done for this field, since the root is used as this view. A root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining lookups run and
      // without id being updated.
      RelativeLayout orl01LoginMenu = (RelativeLayout) rootView;

      id = R.id.osn01language;
      Spinner osn01language = ViewBindings.findChildViewById(rootView, id);
      if (osn01language == null) {
        break missingId;
      }

      id = R.id.otv01appversion;
      TextView otv01appversion = ViewBindings.findChildViewById(rootView, id);
      if (otv01appversion == null) {
        break missingId;
      }

      id = R.id.otv01lastuser;
      TextView otv01lastuser = ViewBindings.findChildViewById(rootView, id);
      if (otv01lastuser == null) {
        break missingId;
      }

      id = R.id.otv01shownameuserl;
      TextView otv01shownameuserl = ViewBindings.findChildViewById(rootView, id);
      if (otv01shownameuserl == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter and passed again as
      // orl01LoginMenu, so both fields refer to one object.
      return new W43authorizedBinding((RelativeLayout) rootView, ocm01loginPwd, ocm01selectuser,
          oet08SNserial, oib01setting, oiv01user, oiv44Back, orl01LoginMenu, osn01language,
          otv01appversion, otv01lastuser, otv01shownameuserl);
    }
    // Converts the failing id into its package:type/entry resource name so the exception shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

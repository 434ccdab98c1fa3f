/*
 * Wraps the w01menu_login layout: inflate builds the view tree from that resource and hands its
 * root to bind, which finds each required child by ID and passes them all to the private
 * constructor. A successful call returns an object whose final public fields hold typed references
 * to those views, so callers read them directly instead of searching the tree again. If any
 * required child is absent, bind stops at that lookup and throws a NullPointerException naming its
 * resource, and no object is built. The root must be a RelativeLayout, or the cast in bind fails.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class W01menuLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in orl01LoginMenu.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ocm01loginPwd;

  @NonNull
  public final Button ocm01selectuser;

  @NonNull
  public final ImageButton oib01setting;

  @NonNull
  public final ImageView oiv01logo;

  @NonNull
  public final ImageView oiv01logoada;

  @NonNull
  public final CircleImageView oiv01user;

  @NonNull
  public final LinearLayout oll01logobar;

  /**
   * Not searched for: bind casts the root itself into this field, so it can never be the missing
   * view.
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

  private W01menuLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button ocm01loginPwd,
      @NonNull Button ocm01selectuser, @NonNull ImageButton oib01setting,
      @NonNull ImageView oiv01logo, @NonNull ImageView oiv01logoada,
      @NonNull CircleImageView oiv01user, @NonNull LinearLayout oll01logobar,
      @NonNull RelativeLayout orl01LoginMenu, @NonNull Spinner osn01language,
      @NonNull TextView otv01appversion, @NonNull TextView otv01lastuser,
      @NonNull TextView otv01shownameuserl) {
    this.rootView = rootView;
    this.ocm01loginPwd = ocm01loginPwd;
    this.ocm01selectuser = ocm01selectuser;
    this.oib01setting = oib01setting;
    this.oiv01logo = oiv01logo;
    this.oiv01logoada = oiv01logoada;
    this.oiv01user = oiv01user;
    this.oll01logobar = oll01logobar;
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

  /**
   * With no parent, the root is left unattached and gets no layout params derived from a parent.
   */
  @NonNull
  public static W01menuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static W01menuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.w01menu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01menuLoginBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so when a lookup returns null and the block is
    // left, the code after it reports exactly that view.
    int id;
    // Lookups run in field order and stop at the first null; e.g. if ocm01selectuser and oiv01logo
    // were both absent, only ocm01selectuser would be named.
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

      id = R.id.oib01setting;
      ImageButton oib01setting = ViewBindings.findChildViewById(rootView, id);
      if (oib01setting == null) {
        break missingId;
      }

      id = R.id.oiv01logo;
      ImageView oiv01logo = ViewBindings.findChildViewById(rootView, id);
      if (oiv01logo == null) {
        break missingId;
      }

      id = R.id.oiv01logoada;
      ImageView oiv01logoada = ViewBindings.findChildViewById(rootView, id);
      if (oiv01logoada == null) {
        break missingId;
      }

      id = R.id.oiv01user;
      CircleImageView oiv01user = ViewBindings.findChildViewById(rootView, id);
      if (oiv01user == null) {
        break missingId;
      }

      id = R.id.oll01logobar;
      LinearLayout oll01logobar = ViewBindings.findChildViewById(rootView, id);
      if (oll01logobar == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only below the root, never at
      // the root itself.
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

      return new W01menuLoginBinding((RelativeLayout) rootView, ocm01loginPwd, ocm01selectuser,
          oib01setting, oiv01logo, oiv01logoada, oiv01user, oll01logobar, orl01LoginMenu,
          osn01language, otv01appversion, otv01lastuser, otv01shownameuserl);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wcn_headbar layout, a header under a RelativeLayout root, to fourteen required view
 * fields. These are a search EditText, image buttons, a badge view from ru.nikartm.support, a
 * circular image view from de.hdodenhof, five RelativeLayout containers, an androidx Toolbar and
 * two TextViews. The inflate overloads inflate the layout and delegate to bind, which
 * WcnDisChgBinding also calls directly on its included header view. bind checks the views one by
 * one in field order and throws NullPointerException for the first missing id, so no field can be
 * null after it returns.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.nikartm.support.ImageBadgeView;

public final class WcnHeadbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oetCNSearch;

  @NonNull
  public final ImageButton oibCNCenter;

  @NonNull
  public final ImageButton oibCNChk;

  @NonNull
  public final ImageButton oibCNLeft;

  /**
   * Typed as the library's ImageBadgeView, so the view with id oibCNNoti must be of that class or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final ImageBadgeView oibCNNoti;

  /**
   * Although named like the image buttons, this is a CircleImageView, not an ImageButton.
   */
  @NonNull
  public final CircleImageView oibCNUser;

  /**
   * The five RelativeLayout fields are child containers, separate from the RelativeLayout root
   * held in rootView.
   */
  @NonNull
  public final RelativeLayout orlCNButton;

  @NonNull
  public final RelativeLayout orlCNCheck;

  @NonNull
  public final RelativeLayout orlCNNotification;

  @NonNull
  public final RelativeLayout orlCNText;

  @NonNull
  public final RelativeLayout orlCNUser;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  @NonNull
  public final TextView otvCNText;

  private WcnHeadbarBinding(@NonNull RelativeLayout rootView, @NonNull EditText oetCNSearch,
      @NonNull ImageButton oibCNCenter, @NonNull ImageButton oibCNChk,
      @NonNull ImageButton oibCNLeft, @NonNull ImageBadgeView oibCNNoti,
      @NonNull CircleImageView oibCNUser, @NonNull RelativeLayout orlCNButton,
      @NonNull RelativeLayout orlCNCheck, @NonNull RelativeLayout orlCNNotification,
      @NonNull RelativeLayout orlCNText, @NonNull RelativeLayout orlCNUser,
      @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead, @NonNull TextView otvCNText) {
    this.rootView = rootView;
    this.oetCNSearch = oetCNSearch;
    this.oibCNCenter = oibCNCenter;
    this.oibCNChk = oibCNChk;
    this.oibCNLeft = oibCNLeft;
    this.oibCNNoti = oibCNNoti;
    this.oibCNUser = oibCNUser;
    this.orlCNButton = orlCNButton;
    this.orlCNCheck = orlCNCheck;
    this.orlCNNotification = orlCNNotification;
    this.orlCNText = orlCNText;
    this.orlCNUser = orlCNUser;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
    this.otvCNText = otvCNText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root takes no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wcn_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnHeadbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, which decides which id appears in the error
      // when several are missing.
      EditText oetCNSearch = ViewBindings.findChildViewById(rootView, R.id.oetCNSearch);
      if (oetCNSearch == null) {
        id = R.id.oetCNSearch;
        break missingId;
      }
      // The ids oibCNCenter, oibCNChk, oibCNLeft, otoCNToolbar and otvCNHead are also looked up by
      // WcnHeaderMultiItemBinding; each binding searches only under its own root, so the shared
      // ids do not clash.
      ImageButton oibCNCenter = ViewBindings.findChildViewById(rootView, R.id.oibCNCenter);
      if (oibCNCenter == null) {
        id = R.id.oibCNCenter;
        break missingId;
      }
      ImageButton oibCNChk = ViewBindings.findChildViewById(rootView, R.id.oibCNChk);
      if (oibCNChk == null) {
        id = R.id.oibCNChk;
        break missingId;
      }
      ImageButton oibCNLeft = ViewBindings.findChildViewById(rootView, R.id.oibCNLeft);
      if (oibCNLeft == null) {
        id = R.id.oibCNLeft;
        break missingId;
      }
      ImageBadgeView oibCNNoti = ViewBindings.findChildViewById(rootView, R.id.oibCNNoti);
      if (oibCNNoti == null) {
        id = R.id.oibCNNoti;
        break missingId;
      }
      CircleImageView oibCNUser = ViewBindings.findChildViewById(rootView, R.id.oibCNUser);
      if (oibCNUser == null) {
        id = R.id.oibCNUser;
        break missingId;
      }
      RelativeLayout orlCNButton = ViewBindings.findChildViewById(rootView, R.id.orlCNButton);
      if (orlCNButton == null) {
        id = R.id.orlCNButton;
        break missingId;
      }
      RelativeLayout orlCNCheck = ViewBindings.findChildViewById(rootView, R.id.orlCNCheck);
      if (orlCNCheck == null) {
        id = R.id.orlCNCheck;
        break missingId;
      }
      RelativeLayout orlCNNotification = ViewBindings.findChildViewById(rootView, R.id.orlCNNotification);
      if (orlCNNotification == null) {
        id = R.id.orlCNNotification;
        break missingId;
      }
      RelativeLayout orlCNText = ViewBindings.findChildViewById(rootView, R.id.orlCNText);
      if (orlCNText == null) {
        id = R.id.orlCNText;
        break missingId;
      }
      RelativeLayout orlCNUser = ViewBindings.findChildViewById(rootView, R.id.orlCNUser);
      if (orlCNUser == null) {
        id = R.id.orlCNUser;
        break missingId;
      }
      // The field is the androidx.appcompat Toolbar, so the view with this id must be an instance
      // of that class, not of the framework Toolbar.
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, R.id.otoCNToolbar);
      if (otoCNToolbar == null) {
        id = R.id.otoCNToolbar;
        break missingId;
      }
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, R.id.otvCNHead);
      if (otvCNHead == null) {
        id = R.id.otvCNHead;
        break missingId;
      }
      TextView otvCNText = ViewBindings.findChildViewById(rootView, R.id.otvCNText);
      if (otvCNText == null) {
        id = R.id.otvCNText;
        break missingId;
      }
      // The root must be a RelativeLayout; when WcnDisChgBinding binds the included header, that
      // is the view found under id oicCNDisChgReason.
      return new WcnHeadbarBinding((RelativeLayout) rootView, oetCNSearch, oibCNCenter, oibCNChk,
          oibCNLeft, oibCNNoti, oibCNUser, orlCNButton, orlCNCheck, orlCNNotification, orlCNText,
          orlCNUser, otoCNToolbar, otvCNHead, otvCNText);
    }
    // Resolves the int id to its resource name for the message, for example
    // "com.jalvarel.adapos5mobile:id/oetCNSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always assigned when its name is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

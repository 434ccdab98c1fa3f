/*
 * Binds the w09_bankname layout: a LinearLayout root holding a RecyclerView and a TextView, both
 * required. inflate builds the tree and defers to bind. bind finds each child by id, in order, and
 * either returns a binding holding all three references or throws a NullPointerException naming
 * the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09BanknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv09banklist;

  @NonNull
  public final TextView otv01usercode;

  private W09BanknameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orv09banklist,
      @NonNull TextView otv01usercode) {
    this.rootView = rootView;
    this.orv09banklist = orv09banklist;
    this.otv01usercode = otv01usercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09BanknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09BanknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09_bankname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09BanknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // orv09banklist is looked up first, so if both children are absent the message names it.
      id = R.id.orv09banklist;
      RecyclerView orv09banklist = ViewBindings.findChildViewById(rootView, id);
      if (orv09banklist == null) {
        break missingId;
      }

      // Only views under rootView are searched, so a view with this id elsewhere in the app does
      // not satisfy the lookup.
      id = R.id.otv01usercode;
      TextView otv01usercode = ViewBindings.findChildViewById(rootView, id);
      if (otv01usercode == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException here,
      // after both children were found.
      return new W09BanknameBinding((LinearLayout) rootView, orv09banklist, otv01usercode);
    }
    // Reached only through a break; getResourceName turns the id held in id into the readable name
    // shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Wraps the w01app_main layout in a typed object: inflate builds the view tree from the layout
 * resource and passes its root to bind. bind casts the root to a DrawerLayout and finds the
 * content frame and navigation view by ID. Callers then reach those three views through fields
 * instead of repeated lookups.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.google.android.material.navigation.NavigationView;

@SuppressWarnings("all")
public final class W01appMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout ofl01Content;

  @NonNull
  public final NavigationView onv01NavView;

  /**
   * Private, so instances come only from bind, and only after every required child has been found.
   */
  private W01appMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout ofl01Content, @NonNull NavigationView onv01NavView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ofl01Content = ofl01Content;
    this.onv01NavView = onv01NavView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01appMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01appMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given; the parent only supplies
    // layout parameters. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.w01app_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01appMainBinding bind(@NonNull View rootView) {
    // The root is itself the drawer, so drawerLayout and getRoot() return the same object.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.ofl01Content;
      FrameLayout ofl01Content = ViewBindings.findChildViewById(rootView, id);
      if (ofl01Content == null) {
        break missingId;
      }

      id = R.id.onv01NavView;
      NavigationView onv01NavView = ViewBindings.findChildViewById(rootView, id);
      if (onv01NavView == null) {
        break missingId;
      }

      return new W01appMainBinding((DrawerLayout) rootView, drawerLayout, ofl01Content, onv01NavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

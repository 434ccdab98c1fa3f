/*
 * Binds the w03menu layout, a LinearLayout root that contains an included header and a
 * RecyclerView grid. bind looks up the include by id and wraps it in its own WcnHeadbarBinding,
 * then looks up the grid. The finished object exposes the nested binding rather than the raw
 * included view. inflate always routes through bind, so every instance has passed the same
 * lookups.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W03menuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header; its views are reached through this field's own
   * members.
   */
  @NonNull
  public final WcnHeadbarBinding include4;

  @NonNull
  public final RecyclerView orv03GridMenu;

  private W03menuBinding(@NonNull LinearLayout rootView, @NonNull WcnHeadbarBinding include4,
      @NonNull RecyclerView orv03GridMenu) {
    this.rootView = rootView;
    this.include4 = include4;
    this.orv03GridMenu = orv03GridMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W03menuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W03menuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.w03menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W03menuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.include4;
      // Looked up as a plain View, because its concrete type comes from the included layout. The
      // typed wrapping happens in WcnHeadbarBinding.bind.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Built before the grid check, so it is created even when the grid is then missing and the
      // method throws.
      WcnHeadbarBinding binding_include4 = WcnHeadbarBinding.bind(include4);

      id = R.id.orv03GridMenu;
      // A RecyclerView shows nothing until it has both an adapter and a layout manager, and bind
      // sets neither.
      RecyclerView orv03GridMenu = ViewBindings.findChildViewById(rootView, id);
      if (orv03GridMenu == null) {
        break missingId;
      }

      return new W03menuBinding((LinearLayout) rootView, binding_include4, orv03GridMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the w03custom_item layout, a RelativeLayout holding an ImageView and a TextView, in an
 * object with a final field for each. Either inflate overload turns the layout into views and
 * passes the root to bind. bind finds the icon first and the text second, and builds the instance
 * only when both exist.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W03customItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView oiv03icon;

  @NonNull
  public final TextView otv03text;

  private W03customItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView oiv03icon,
      @NonNull TextView otv03text) {
    this.rootView = rootView;
    this.oiv03icon = oiv03icon;
    this.otv03text = otv03text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W03customItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W03customItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the code reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.w03custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W03customItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.oiv03icon;
      ImageView oiv03icon = ViewBindings.findChildViewById(rootView, id);
      if (oiv03icon == null) {
        break missingId;
      }

      // Reached only after the icon was found. If the text view is absent, id now holds its
      // resource id, so the exception names the text view and not the icon.
      id = R.id.otv03text;
      TextView otv03text = ViewBindings.findChildViewById(rootView, id);
      if (otv03text == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException even
      // though both children were found.
      return new W03customItemBinding((RelativeLayout) rootView, oiv03icon, otv03text);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

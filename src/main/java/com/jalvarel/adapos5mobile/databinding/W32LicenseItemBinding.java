/*
 * Binds the w32_license_item layout, a RelativeLayout root holding one required TextView, to typed
 * fields; the inflate methods inflate the layout and call bind, which fails with the text view's
 * resource name if it is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W32LicenseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView otv32ibusiness;

  private W32LicenseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView otv32ibusiness) {
    this.rootView = rootView;
    this.otv32ibusiness = otv32ibusiness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W32LicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W32LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item's own root comes back instead of parent; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.w32_license_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W32LicenseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otv32ibusiness;
      TextView otv32ibusiness = ViewBindings.findChildViewById(rootView, id);
      if (otv32ibusiness == null) {
        break missingId;
      }

      return new W32LicenseItemBinding((RelativeLayout) rootView, otv32ibusiness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

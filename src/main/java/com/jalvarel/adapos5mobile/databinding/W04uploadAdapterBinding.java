/*
 * Binds the w04upload_adapter layout, a LinearLayout row with a CheckBox and two TextViews. bind
 * checks the children in the order check box, date text, list text, and stops at the first one
 * that is missing. The row root itself is exposed twice, through getRoot and as oll05Linear. All
 * fields are final, so an instance always refers to the views of the one tree it was bound to.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W04uploadAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb04check;

  /**
   * Same object as rootView, not a separate child. Changes made through either field affect the
   * whole row.
   */
  @NonNull
  public final LinearLayout oll05Linear;

  @NonNull
  public final TextView otv04date;

  @NonNull
  public final TextView otv04listupl;

  private W04uploadAdapterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb04check,
      @NonNull LinearLayout oll05Linear, @NonNull TextView otv04date,
      @NonNull TextView otv04listupl) {
    this.rootView = rootView;
    this.ocb04check = ocb04check;
    this.oll05Linear = oll05Linear;
    this.otv04date = otv04date;
    this.otv04listupl = otv04listupl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W04uploadAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W04uploadAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w04upload_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W04uploadAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ocb04check;
      CheckBox ocb04check = ViewBindings.findChildViewById(rootView, id);
      if (ocb04check == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so this step cannot reach the
      // missing-view path and leaves id unchanged.
      LinearLayout oll05Linear = (LinearLayout) rootView;

      id = R.id.otv04date;
      TextView otv04date = ViewBindings.findChildViewById(rootView, id);
      if (otv04date == null) {
        break missingId;
      }

      id = R.id.otv04listupl;
      TextView otv04listupl = ViewBindings.findChildViewById(rootView, id);
      if (otv04listupl == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as oll05Linear.
      return new W04uploadAdapterBinding((LinearLayout) rootView, ocb04check, oll05Linear,
          otv04date, otv04listupl);
    }
    // Example: if only the date text is absent, id still holds R.id.otv04date from its last
    // assignment, so the message names that view even though the check box was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w21_reprint layout, a LinearLayout root holding a date EditText, a ListView and a
 * Spinner. The inflate overloads end in bind, which checks the three ids in field order. It
 * returns an immutable binding, or it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W21ReprintBinding implements ViewBinding {
  /**
   * Stored as LinearLayout; bind casts the root it is given before building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet21Date;

  @NonNull
  public final ListView olv21reprint;

  @NonNull
  public final Spinner osn21type;

  private W21ReprintBinding(@NonNull LinearLayout rootView, @NonNull EditText oet21Date,
      @NonNull ListView olv21reprint, @NonNull Spinner osn21type) {
    this.rootView = rootView;
    this.oet21Date = oet21Date;
    this.olv21reprint = olv21reprint;
    this.osn21type = osn21type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W21ReprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W21ReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root and not the parent. The
    // optional add follows.
    View root = inflater.inflate(R.layout.w21_reprint, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W21ReprintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Each lookup sets id first; if the ListView is absent, id still holds R.id.olv21reprint
      // when the block is left.
      id = R.id.oet21Date;
      EditText oet21Date = ViewBindings.findChildViewById(rootView, id);
      if (oet21Date == null) {
        break missingId;
      }

      id = R.id.olv21reprint;
      ListView olv21reprint = ViewBindings.findChildViewById(rootView, id);
      if (olv21reprint == null) {
        break missingId;
      }

      id = R.id.osn21type;
      // The view with this id must be a Spinner or a subclass, or the assignment fails with a
      // ClassCastException.
      Spinner osn21type = ViewBindings.findChildViewById(rootView, id);
      if (osn21type == null) {
        break missingId;
      }

      // Only reached when all three views exist; a non-LinearLayout root fails in the cast here.
      return new W21ReprintBinding((LinearLayout) rootView, oet21Date, olv21reprint, osn21type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id into a name of the form package:id/entry for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

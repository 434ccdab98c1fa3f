/*
 * Inflates or wraps the w26re_print_item layout, whose root is a LinearLayout, and exposes four
 * TextViews from it. Both inflate overloads delegate to bind, which looks the four ids up in
 * order. It returns a binding holding them, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W26rePrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv26date;

  @NonNull
  public final TextView otv26name;

  @NonNull
  public final TextView otv26posno;

  @NonNull
  public final TextView otv26total;

  /**
   * All four parameters are TextViews, so only position ties each argument to its field; bind
   * passes them in declaration order.
   */
  private W26rePrintItemBinding(@NonNull LinearLayout rootView, @NonNull TextView otv26date,
      @NonNull TextView otv26name, @NonNull TextView otv26posno, @NonNull TextView otv26total) {
    this.rootView = rootView;
    this.otv26date = otv26date;
    this.otv26name = otv26name;
    this.otv26posno = otv26posno;
    this.otv26total = otv26total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W26rePrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached and without container layout params, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W26rePrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.w26re_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W26rePrintItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.otv26date;
      // A null here ends the lookups at once; the break skips every remaining step.
      TextView otv26date = ViewBindings.findChildViewById(rootView, R.id.otv26date);
      if (otv26date == null) {
        break missingId;
      }

      id = R.id.otv26name;
      TextView otv26name = ViewBindings.findChildViewById(rootView, R.id.otv26name);
      if (otv26name == null) {
        break missingId;
      }

      id = R.id.otv26posno;
      TextView otv26posno = ViewBindings.findChildViewById(rootView, R.id.otv26posno);
      if (otv26posno == null) {
        break missingId;
      }

      id = R.id.otv26total;
      TextView otv26total = ViewBindings.findChildViewById(rootView, R.id.otv26total);
      if (otv26total == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new W26rePrintItemBinding((LinearLayout) rootView, otv26date, otv26name, otv26posno,
          otv26total);
    }
    // For example, if otv26posno is missing, the first two lookups succeed and id stays at
    // R.id.otv26posno. The message then ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

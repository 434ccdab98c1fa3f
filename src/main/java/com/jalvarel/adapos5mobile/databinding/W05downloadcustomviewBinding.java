/*
 * Binds the w05downloadcustomview row layout, a LinearLayout with a CheckBox and two TextViews,
 * into an object with one final field per view. inflate builds the row and passes it to bind. bind
 * looks up the check box, takes the root itself as oll05Linear, then looks up the two texts. If
 * any child it looks up is absent, bind throws instead of returning a partial object.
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

public final class W05downloadcustomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb05check;

  /**
   * Refers to the same LinearLayout as getRoot(); it is the root, not a nested container.
   */
  @NonNull
  public final LinearLayout oll05Linear;

  @NonNull
  public final TextView otv05downloadlist;

  @NonNull
  public final TextView otv05synclast;

  private W05downloadcustomviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ocb05check, @NonNull LinearLayout oll05Linear,
      @NonNull TextView otv05downloadlist, @NonNull TextView otv05synclast) {
    this.rootView = rootView;
    this.ocb05check = ocb05check;
    this.oll05Linear = oll05Linear;
    this.otv05downloadlist = otv05downloadlist;
    this.otv05synclast = otv05synclast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W05downloadcustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W05downloadcustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w05downloadcustomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W05downloadcustomviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ocb05check;
      CheckBox ocb05check = ViewBindings.findChildViewById(rootView, id);
      if (ocb05check == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this step cannot fail and leaves
      // id unchanged.
      LinearLayout oll05Linear = (LinearLayout) rootView;

      id = R.id.otv05downloadlist;
      TextView otv05downloadlist = ViewBindings.findChildViewById(rootView, id);
      if (otv05downloadlist == null) {
        break missingId;
      }

      // If only the sync text is missing, id equals R.id.otv05synclast at this point, and that
      // resource's name goes into the message.
      id = R.id.otv05synclast;
      TextView otv05synclast = ViewBindings.findChildViewById(rootView, id);
      if (otv05synclast == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as oll05Linear, so both fields point at one view.
      return new W05downloadcustomviewBinding((LinearLayout) rootView, ocb05check, oll05Linear,
          otv05downloadlist, otv05synclast);
    }
    // Throws NullPointerException rather than returning null, so a caller never receives a binding
    // with an absent field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

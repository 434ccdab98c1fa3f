/*
 * Holds typed references to the eight views of R.layout.w08_dialog_detail_user under a
 * LinearLayout root: two ImageButtons, one CircleImageView from the de.hdodenhof library, and five
 * TextViews. Both inflate methods pass the inflated root to bind. bind finds each view by id in
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class W08DialogDetailUserBinding implements ViewBinding {
  /**
   * Set only through the private constructor called from bind, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oiv08back;

  @NonNull
  public final ImageButton oiv08cof;

  @NonNull
  public final CircleImageView oiv08userimage;

  @NonNull
  public final TextView ovt08cuscode;

  @NonNull
  public final TextView ovt08cusname;

  @NonNull
  public final TextView ovt08cusphone;

  @NonNull
  public final TextView ovt08cuspoint;

  @NonNull
  public final TextView textView7;

  private W08DialogDetailUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton oiv08back, @NonNull ImageButton oiv08cof,
      @NonNull CircleImageView oiv08userimage, @NonNull TextView ovt08cuscode,
      @NonNull TextView ovt08cusname, @NonNull TextView ovt08cusphone,
      @NonNull TextView ovt08cuspoint, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.oiv08back = oiv08back;
    this.oiv08cof = oiv08cof;
    this.oiv08userimage = oiv08userimage;
    this.ovt08cuscode = ovt08cuscode;
    this.ovt08cusname = ovt08cusname;
    this.ovt08cusphone = ovt08cusphone;
    this.ovt08cuspoint = ovt08cuspoint;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08DialogDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is returned detached, and root-level layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08DialogDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; with true it would be parent,
    // and bind would receive parent instead.
    View root = inflater.inflate(R.layout.w08_dialog_detail_user, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08DialogDetailUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.oiv08back;
      ImageButton oiv08back = ViewBindings.findChildViewById(rootView, id);
      if (oiv08back == null) {
        break missingId;
      }

      id = R.id.oiv08cof;
      ImageButton oiv08cof = ViewBindings.findChildViewById(rootView, id);
      if (oiv08cof == null) {
        break missingId;
      }

      id = R.id.oiv08userimage;
      // CircleImageView is found by the same id lookup as the platform widgets. The type comes
      // from the declared local, so a view of another type under this id would fail with
      // ClassCastException.
      CircleImageView oiv08userimage = ViewBindings.findChildViewById(rootView, id);
      if (oiv08userimage == null) {
        break missingId;
      }

      id = R.id.ovt08cuscode;
      TextView ovt08cuscode = ViewBindings.findChildViewById(rootView, id);
      if (ovt08cuscode == null) {
        break missingId;
      }

      id = R.id.ovt08cusname;
      TextView ovt08cusname = ViewBindings.findChildViewById(rootView, id);
      if (ovt08cusname == null) {
        break missingId;
      }

      id = R.id.ovt08cusphone;
      TextView ovt08cusphone = ViewBindings.findChildViewById(rootView, id);
      if (ovt08cusphone == null) {
        break missingId;
      }

      id = R.id.ovt08cuspoint;
      TextView ovt08cuspoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08cuspoint == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // All eight found; the root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new W08DialogDetailUserBinding((LinearLayout) rootView, oiv08back, oiv08cof,
          oiv08userimage, ovt08cuscode, ovt08cusname, ovt08cusphone, ovt08cuspoint, textView7);
    }
    // Example: with every view present except textView7, id is R.id.textView7 here and the message
    // names id/textView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

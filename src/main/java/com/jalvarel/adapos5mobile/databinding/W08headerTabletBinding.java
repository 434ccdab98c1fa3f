/*
 * Binds the w08header_tablet layout and stores its root as a plain View, with no cast. bind checks
 * six children as required and throws with the first missing id. linearLayout2 and ouv08userimg
 * are looked up without any check, so those two fields may be null and callers must test them
 * before use. The inflate overloads only build the tree that bind searches.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class W08headerTabletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nullable because bind stores whatever the lookup returns, including null when the layout lacks
   * this id.
   */
  @Nullable
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView otv08Tdetailbox;

  @NonNull
  public final TextView otv08Tdocno;

  @NonNull
  public final TextView otv08Tposnumber;

  @NonNull
  public final TextView otv08Ttime;

  @NonNull
  public final TextView otv08Tuser;

  /**
   * Nullable for the same reason as linearLayout2; the type comes from the de.hdodenhof
   * circleimageview library.
   */
  @Nullable
  public final CircleImageView ouv08userimg;

  private W08headerTabletBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout,
      @Nullable LinearLayout linearLayout2, @NonNull TextView otv08Tdetailbox,
      @NonNull TextView otv08Tdocno, @NonNull TextView otv08Tposnumber,
      @NonNull TextView otv08Ttime, @NonNull TextView otv08Tuser,
      @Nullable CircleImageView ouv08userimg) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.otv08Tdetailbox = otv08Tdetailbox;
    this.otv08Tdocno = otv08Tdocno;
    this.otv08Tposnumber = otv08Tposnumber;
    this.otv08Ttime = otv08Ttime;
    this.otv08Tuser = otv08Tuser;
    this.ouv08userimg = ouv08userimg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W08headerTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08headerTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root. The manual addView then
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.w08header_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08headerTabletBinding bind(@NonNull View rootView) {
    int id;
    // Only the required lookups assign id, so the throw below always names one of the six required
    // views and never an optional one.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional view: may be null
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);

      id = R.id.otv08Tdetailbox;
      TextView otv08Tdetailbox = ViewBindings.findChildViewById(rootView, id);
      if (otv08Tdetailbox == null) {
        break missingId;
      }

      id = R.id.otv08Tdocno;
      TextView otv08Tdocno = ViewBindings.findChildViewById(rootView, id);
      if (otv08Tdocno == null) {
        break missingId;
      }

      id = R.id.otv08Tposnumber;
      TextView otv08Tposnumber = ViewBindings.findChildViewById(rootView, id);
      if (otv08Tposnumber == null) {
        break missingId;
      }

      id = R.id.otv08Ttime;
      TextView otv08Ttime = ViewBindings.findChildViewById(rootView, id);
      if (otv08Ttime == null) {
        break missingId;
      }

      id = R.id.otv08Tuser;
      TextView otv08Tuser = ViewBindings.findChildViewById(rootView, id);
      if (otv08Tuser == null) {
        break missingId;
      }

      // Optional view: may be null
      CircleImageView ouv08userimg = ViewBindings.findChildViewById(rootView, R.id.ouv08userimg);

      // rootView is passed uncast, so any View type is accepted, and the two optional arguments
      // may be null here.
      return new W08headerTabletBinding(rootView, linearLayout, linearLayout2, otv08Tdetailbox,
          otv08Tdocno, otv08Tposnumber, otv08Ttime, otv08Tuser, ouv08userimg);
    }
    // Example: if otv08Ttime is missing, id equals R.id.otv08Ttime, the search stops there and the
    // optional ouv08userimg lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

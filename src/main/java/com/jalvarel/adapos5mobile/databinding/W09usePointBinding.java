/*
 * Binds the w09use_point layout, a LinearLayout root with two text views, otv09pntCstname and
 * otv09pntNum. Both inflate paths end in bind, which requires both views and otherwise throws with
 * the missing view's resource name.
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

public final class W09usePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv09pntCstname;

  @NonNull
  public final TextView otv09pntNum;

  private W09usePointBinding(@NonNull LinearLayout rootView, @NonNull TextView otv09pntCstname,
      @NonNull TextView otv09pntNum) {
    this.rootView = rootView;
    this.otv09pntCstname = otv09pntCstname;
    this.otv09pntNum = otv09pntNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09usePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09usePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09use_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09usePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otv09pnt_cstname;
      TextView otv09pntCstname = ViewBindings.findChildViewById(rootView, id);
      if (otv09pntCstname == null) {
        break missingId;
      }

      id = R.id.otv09pnt_num;
      TextView otv09pntNum = ViewBindings.findChildViewById(rootView, id);
      if (otv09pntNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new W09usePointBinding((LinearLayout) rootView, otv09pntCstname, otv09pntNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

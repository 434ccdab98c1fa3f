/*
 * Holds the Spinner and three TextViews of the w47tk_checkin_adapter layout under a LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind finds each view by id and
 * builds the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W47tkCheckinAdapterBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner osn47tkUse;

  @NonNull
  public final TextView otv47tkList;

  @NonNull
  public final TextView otv47tkNo;

  @NonNull
  public final TextView otv47tkPrivilege;

  private W47tkCheckinAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner osn47tkUse, @NonNull TextView otv47tkList, @NonNull TextView otv47tkNo,
      @NonNull TextView otv47tkPrivilege) {
    this.rootView = rootView;
    this.osn47tkUse = osn47tkUse;
    this.otv47tkList = otv47tkList;
    this.otv47tkNo = otv47tkNo;
    this.otv47tkPrivilege = otv47tkPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W47tkCheckinAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W47tkCheckinAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent without
    // adding it to the parent. Adding happens only if attachToParent asks for it.
    View root = inflater.inflate(R.layout.w47tk_checkin_adapter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W47tkCheckinAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.osn47tk_use;
      Spinner osn47tkUse = ViewBindings.findChildViewById(rootView, id);
      if (osn47tkUse == null) {
        break missingId;
      }

      id = R.id.otv47tk_list;
      TextView otv47tkList = ViewBindings.findChildViewById(rootView, id);
      if (otv47tkList == null) {
        break missingId;
      }

      id = R.id.otv47tk_no;
      TextView otv47tkNo = ViewBindings.findChildViewById(rootView, id);
      if (otv47tkNo == null) {
        break missingId;
      }

      id = R.id.otv47tk_privilege;
      TextView otv47tkPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (otv47tkPrivilege == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new W47tkCheckinAdapterBinding((LinearLayout) rootView, osn47tkUse, otv47tkList,
          otv47tkNo, otv47tkPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

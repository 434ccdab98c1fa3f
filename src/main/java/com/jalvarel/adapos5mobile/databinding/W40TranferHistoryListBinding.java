/*
 * Binds the w40_tranfer_history_list layout, a LinearLayout root with the ImageButton oiv40backs
 * and the RecyclerView orv40tbihis. bind finds these in that order and throws a
 * NullPointerException naming the first id it misses; both inflate overloads end in bind.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W40TranferHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oiv40backs;

  @NonNull
  public final RecyclerView orv40tbihis;

  private W40TranferHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton oiv40backs, @NonNull RecyclerView orv40tbihis) {
    this.rootView = rootView;
    this.oiv40backs = oiv40backs;
    this.orv40tbihis = orv40tbihis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40TranferHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40TranferHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w40_tranfer_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40TranferHistoryListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.oiv40backs;
      ImageButton oiv40backs = ViewBindings.findChildViewById(rootView, id);
      if (oiv40backs == null) {
        break missingId;
      }

      id = R.id.orv40tbihis;
      RecyclerView orv40tbihis = ViewBindings.findChildViewById(rootView, id);
      if (orv40tbihis == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new W40TranferHistoryListBinding((LinearLayout) rootView, oiv40backs, orv40tbihis);
    }
    // The name comes from id as last set, so a missing orv40tbihis is reported even when
    // oiv40backs was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w40_dialog_tbi_history layout, a LinearLayout root with the ImageButton
 * oiv08TbiHisBack and the RecyclerView orv40listadapter. Both inflate overloads end in bind, which
 * finds the two views in that order and throws a NullPointerException naming the first that is
 * missing.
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

public final class W40DialogTbiHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oiv08TbiHisBack;

  @NonNull
  public final RecyclerView orv40listadapter;

  private W40DialogTbiHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton oiv08TbiHisBack, @NonNull RecyclerView orv40listadapter) {
    this.rootView = rootView;
    this.oiv08TbiHisBack = oiv08TbiHisBack;
    this.orv40listadapter = orv40listadapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40DialogTbiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40DialogTbiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding is done below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.w40_dialog_tbi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40DialogTbiHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.oiv08TbiHisBack;
      ImageButton oiv08TbiHisBack = ViewBindings.findChildViewById(rootView, id);
      if (oiv08TbiHisBack == null) {
        break missingId;
      }

      id = R.id.orv40listadapter;
      RecyclerView orv40listadapter = ViewBindings.findChildViewById(rootView, id);
      if (orv40listadapter == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new W40DialogTbiHistoryBinding((LinearLayout) rootView, oiv08TbiHisBack,
          orv40listadapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

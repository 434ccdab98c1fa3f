/*
 * Gives typed access to the three text views in the w09storedebit_his_adapter layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which requires all three views and
 * otherwise throws an exception naming the first one not found.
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

/**
 * The W09storedebitHisAdapterBinding implementation for "w09storedebit_his_adapter".
 */
public final class W09storedebitHisAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv09storedbHisSeq;

  @NonNull
  public final TextView otv09storedbHisValue;

  @NonNull
  public final TextView storedbHisName;

  private W09storedebitHisAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv09storedbHisSeq, @NonNull TextView otv09storedbHisValue,
      @NonNull TextView storedbHisName) {
    this.rootView = rootView;
    this.otv09storedbHisSeq = otv09storedbHisSeq;
    this.otv09storedbHisValue = otv09storedbHisValue;
    this.storedbHisName = storedbHisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09storedebitHisAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09storedebitHisAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09storedebit_his_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09storedebitHisAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otv09storedb_his_seq;
      TextView otv09storedbHisSeq = ViewBindings.findChildViewById(rootView, id);
      if (otv09storedbHisSeq == null) {
        break missingId;
      }

      id = R.id.otv09storedb_his_value;
      TextView otv09storedbHisValue = ViewBindings.findChildViewById(rootView, id);
      if (otv09storedbHisValue == null) {
        break missingId;
      }

      id = R.id.storedb_his_name;
      TextView storedbHisName = ViewBindings.findChildViewById(rootView, id);
      if (storedbHisName == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new W09storedebitHisAdapterBinding((LinearLayout) rootView, otv09storedbHisSeq,
          otv09storedbHisValue, storedbHisName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

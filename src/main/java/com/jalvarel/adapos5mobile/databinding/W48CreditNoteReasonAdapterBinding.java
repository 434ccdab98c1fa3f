/*
 * Binds the w48_credit_note_reason_adapter layout, a LinearLayout root holding two TextViews, to
 * typed fields. inflate creates the layout and passes its root to bind. bind uses the root itself
 * for oll48reasonbg and looks up the two TextViews by id, throwing NullPointerException naming the
 * first one missing.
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

public final class W48CreditNoteReasonAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind assigns the root itself here instead of searching, so
   * getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout oll48reasonbg;

  @NonNull
  public final TextView otv48reasonCode;

  @NonNull
  public final TextView otv48reasonName;

  private W48CreditNoteReasonAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oll48reasonbg, @NonNull TextView otv48reasonCode,
      @NonNull TextView otv48reasonName) {
    this.rootView = rootView;
    this.oll48reasonbg = oll48reasonbg;
    this.otv48reasonCode = otv48reasonCode;
    this.otv48reasonName = otv48reasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48CreditNoteReasonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48CreditNoteReasonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. The parent is used only for the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.w48_credit_note_reason_adapter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48CreditNoteReasonAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for this field, so it can never be reported missing. The root is cast to
      // LinearLayout, and a root of any other type throws ClassCastException here.
      LinearLayout oll48reasonbg = (LinearLayout) rootView;

      id = R.id.otv48reason_code;
      TextView otv48reasonCode = ViewBindings.findChildViewById(rootView, id);
      if (otv48reasonCode == null) {
        break missingId;
      }

      id = R.id.otv48reason_name;
      TextView otv48reasonName = ViewBindings.findChildViewById(rootView, id);
      if (otv48reasonName == null) {
        break missingId;
      }

      return new W48CreditNoteReasonAdapterBinding((LinearLayout) rootView, oll48reasonbg,
          otv48reasonCode, otv48reasonName);
    }
    // Only the two TextView lookups can lead here. id names whichever of them returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

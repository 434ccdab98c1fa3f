/*
 * Binds the four child views of the w39ref_tfi_adapter layout, whose root is a LinearLayout, into
 * final fields. inflate always defers to bind, which searches the ids in the order the fields are
 * listed and throws a NullPointerException naming the first one it cannot find. A fully found set
 * is then passed to the private constructor.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W39refTfiAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oib39tfirefdocedit;

  @NonNull
  public final TextView otv39tfirefbch;

  @NonNull
  public final TextView otv39tfirefdocdate;

  @NonNull
  public final TextView otv39tfirefdocno;

  private W39refTfiAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView oib39tfirefdocedit, @NonNull TextView otv39tfirefbch,
      @NonNull TextView otv39tfirefdocdate, @NonNull TextView otv39tfirefdocno) {
    this.rootView = rootView;
    this.oib39tfirefdocedit = oib39tfirefdocedit;
    this.otv39tfirefbch = otv39tfirefbch;
    this.otv39tfirefdocdate = otv39tfirefdocdate;
    this.otv39tfirefdocno = otv39tfirefdocno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39refTfiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the root, so layout_width and
    // layout_height on the root are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39refTfiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w39ref_tfi_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39refTfiAdapterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.oib39tfirefdocedit;
      // The result is cast to the type of the variable it is assigned to, so a view with this id
      // that is not an ImageView throws ClassCastException instead of reaching the null check.
      ImageView oib39tfirefdocedit = ViewBindings.findChildViewById(rootView, id);
      if (oib39tfirefdocedit == null) {
        break missingId;
      }

      id = R.id.otv39tfirefbch;
      TextView otv39tfirefbch = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfirefbch == null) {
        break missingId;
      }

      id = R.id.otv39tfirefdocdate;
      TextView otv39tfirefdocdate = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfirefdocdate == null) {
        break missingId;
      }

      id = R.id.otv39tfirefdocno;
      TextView otv39tfirefdocno = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfirefdocno == null) {
        break missingId;
      }

      // The root is cast without an instanceof check; reaching here with a root that is not a
      // LinearLayout throws ClassCastException.
      return new W39refTfiAdapterBinding((LinearLayout) rootView, oib39tfirefdocedit,
          otv39tfirefbch, otv39tfirefdocdate, otv39tfirefdocno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

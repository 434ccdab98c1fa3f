/*
 * Binds the w06openshift layout, whose root is a LinearLayout, to three EditText and four TextView
 * fields. inflate builds the tree and calls bind, which looks up each child by id in a fixed order
 * and builds an instance only when all seven are present. Otherwise it throws, naming the first id
 * that was not found.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W06openshiftBinding implements ViewBinding {
  /**
   * Reached only through getRoot, as the LinearLayout cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet06Date;

  @NonNull
  public final EditText oet06channel;

  @NonNull
  public final EditText oet06poscode;

  @NonNull
  public final TextView otv06channel;

  @NonNull
  public final TextView otv06pos;

  @NonNull
  public final TextView otv06role;

  @NonNull
  public final TextView otv06userdetail;

  /**
   * Private so that every instance has passed bind's lookups.
   */
  private W06openshiftBinding(@NonNull LinearLayout rootView, @NonNull EditText oet06Date,
      @NonNull EditText oet06channel, @NonNull EditText oet06poscode,
      @NonNull TextView otv06channel, @NonNull TextView otv06pos, @NonNull TextView otv06role,
      @NonNull TextView otv06userdetail) {
    this.rootView = rootView;
    this.oet06Date = oet06Date;
    this.oet06channel = oet06channel;
    this.oet06poscode = oet06poscode;
    this.otv06channel = otv06channel;
    this.otv06pos = otv06pos;
    this.otv06role = otv06role;
    this.otv06userdetail = otv06userdetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W06openshiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W06openshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.w06openshift, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W06openshiftBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: oet06Date is
      // checked first and otv06userdetail last.
      id = R.id.oet06Date;
      EditText oet06Date = ViewBindings.findChildViewById(rootView, id);
      if (oet06Date == null) {
        break missingId;
      }

      id = R.id.oet06channel;
      EditText oet06channel = ViewBindings.findChildViewById(rootView, id);
      if (oet06channel == null) {
        break missingId;
      }

      id = R.id.oet06poscode;
      EditText oet06poscode = ViewBindings.findChildViewById(rootView, id);
      if (oet06poscode == null) {
        break missingId;
      }

      id = R.id.otv06channel;
      TextView otv06channel = ViewBindings.findChildViewById(rootView, id);
      if (otv06channel == null) {
        break missingId;
      }

      id = R.id.otv06pos;
      TextView otv06pos = ViewBindings.findChildViewById(rootView, id);
      if (otv06pos == null) {
        break missingId;
      }

      id = R.id.otv06role;
      TextView otv06role = ViewBindings.findChildViewById(rootView, id);
      if (otv06role == null) {
        break missingId;
      }

      id = R.id.otv06userdetail;
      TextView otv06userdetail = ViewBindings.findChildViewById(rootView, id);
      if (otv06userdetail == null) {
        break missingId;
      }

      // All seven children exist at this point; the cast still needs a LinearLayout root.
      return new W06openshiftBinding((LinearLayout) rootView, oet06Date, oet06channel, oet06poscode,
          otv06channel, otv06pos, otv06role, otv06userdetail);
    }
    // id holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

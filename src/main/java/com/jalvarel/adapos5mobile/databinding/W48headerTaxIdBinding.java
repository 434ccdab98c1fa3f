/*
 * Binds the w48header_tax_id layout: a RelativeLayout root holding an EditText, three ImageButtons
 * and a Toolbar. Either inflate overload inflates the layout and delegates to bind, and bind can
 * also wrap a view tree inflated elsewhere. bind resolves the five children by id in declaration
 * order and throws on the first one it cannot find, so a returned binding never carries a null
 * field.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48headerTaxIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one text input in this header; because it is an EditText, callers can read and change its
   * content through this reference.
   */
  @NonNull
  public final EditText oet48TaxSearch;

  @NonNull
  public final ImageButton oib48TaxChk;

  @NonNull
  public final ImageButton oib48TaxLeft;

  @NonNull
  public final ImageButton oib48TaxSearch;

  @NonNull
  public final Toolbar otoCNToolbar;

  private W48headerTaxIdBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText oet48TaxSearch, @NonNull ImageButton oib48TaxChk,
      @NonNull ImageButton oib48TaxLeft, @NonNull ImageButton oib48TaxSearch,
      @NonNull Toolbar otoCNToolbar) {
    this.rootView = rootView;
    this.oet48TaxSearch = oet48TaxSearch;
    this.oib48TaxChk = oib48TaxChk;
    this.oib48TaxLeft = oib48TaxLeft;
    this.oib48TaxSearch = oib48TaxSearch;
    this.otoCNToolbar = otoCNToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W48headerTaxIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W48headerTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.w48header_tax_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W48headerTaxIdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.oet48TaxSearch;
      EditText oet48TaxSearch = ViewBindings.findChildViewById(rootView, id);
      if (oet48TaxSearch == null) {
        break missingId;
      }

      id = R.id.oib48TaxChk;
      ImageButton oib48TaxChk = ViewBindings.findChildViewById(rootView, id);
      if (oib48TaxChk == null) {
        break missingId;
      }

      id = R.id.oib48TaxLeft;
      ImageButton oib48TaxLeft = ViewBindings.findChildViewById(rootView, id);
      if (oib48TaxLeft == null) {
        break missingId;
      }

      id = R.id.oib48TaxSearch;
      ImageButton oib48TaxSearch = ViewBindings.findChildViewById(rootView, id);
      if (oib48TaxSearch == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The cast still requires the root view
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new W48headerTaxIdBinding((RelativeLayout) rootView, oet48TaxSearch, oib48TaxChk,
          oib48TaxLeft, oib48TaxSearch, otoCNToolbar);
    }
    // Reached only through a break, with id holding the first missing view. For example, a missing
    // oib48TaxSearch is reported by its resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

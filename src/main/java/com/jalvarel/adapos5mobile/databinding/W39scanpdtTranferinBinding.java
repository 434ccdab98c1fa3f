/*
 * Holds references to the w39scanpdt_tranferin layout: a LinearLayout root with a header kept as a
 * W08headerBinding, the ImageButton oib39scanback, the RecyclerView orv39listpdt and three
 * TextViews. bind finds the header first and binds it at once, then looks up the rest in order. It
 * throws a NullPointerException that names the first id it cannot find. Both inflate overloads
 * reach bind through the same path.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W39scanpdtTranferinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W08headerBinding c08header;

  @NonNull
  public final ImageButton oib39scanback;

  @NonNull
  public final RecyclerView orv39listpdt;

  @NonNull
  public final TextView otv39docref;

  /**
   * The field name is camelCase but the id is otv39last_barcode, so code that looks the view up
   * directly must use the underscore name; the same holds for otv39lastPdtname.
   */
  @NonNull
  public final TextView otv39lastBarcode;

  @NonNull
  public final TextView otv39lastPdtname;

  private W39scanpdtTranferinBinding(@NonNull LinearLayout rootView,
      @NonNull W08headerBinding c08header, @NonNull ImageButton oib39scanback,
      @NonNull RecyclerView orv39listpdt, @NonNull TextView otv39docref,
      @NonNull TextView otv39lastBarcode, @NonNull TextView otv39lastPdtname) {
    this.rootView = rootView;
    this.c08header = c08header;
    this.oib39scanback = oib39scanback;
    this.orv39listpdt = orv39listpdt;
    this.otv39docref = otv39docref;
    this.otv39lastBarcode = otv39lastBarcode;
    this.otv39lastPdtname = otv39lastPdtname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39scanpdtTranferinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39scanpdtTranferinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w39scanpdt_tranferin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39scanpdtTranferinBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.c08header;
      View c08header = ViewBindings.findChildViewById(rootView, id);
      if (c08header == null) {
        break missingId;
      }
      // Binding the header here, before the later lookups, means header problems surface before
      // any missing child further down is reported.
      W08headerBinding binding_c08header = W08headerBinding.bind(c08header);

      id = R.id.oib39scanback;
      ImageButton oib39scanback = ViewBindings.findChildViewById(rootView, id);
      if (oib39scanback == null) {
        break missingId;
      }

      id = R.id.orv39listpdt;
      RecyclerView orv39listpdt = ViewBindings.findChildViewById(rootView, id);
      if (orv39listpdt == null) {
        break missingId;
      }

      id = R.id.otv39docref;
      TextView otv39docref = ViewBindings.findChildViewById(rootView, id);
      if (otv39docref == null) {
        break missingId;
      }

      id = R.id.otv39last_barcode;
      TextView otv39lastBarcode = ViewBindings.findChildViewById(rootView, id);
      if (otv39lastBarcode == null) {
        break missingId;
      }

      id = R.id.otv39last_pdtname;
      TextView otv39lastPdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv39lastPdtname == null) {
        break missingId;
      }

      return new W39scanpdtTranferinBinding((LinearLayout) rootView, binding_c08header,
          oib39scanback, orv39listpdt, otv39docref, otv39lastBarcode, otv39lastPdtname);
    }
    // id holds the last id tried, for example otv39last_barcode when that view is absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

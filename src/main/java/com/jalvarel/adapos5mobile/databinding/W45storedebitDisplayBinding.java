/*
 * Binds the four views of the w45storedebit_display layout to public final fields under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each view by id. bind
 * either returns a binding with all four fields non-null or throws NullPointerException naming the
 * first id it could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W45storedebitDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout oll09infoafterpay;

  @NonNull
  public final RecyclerView orv09storedbHisList;

  @NonNull
  public final TextView otv09debitTotalamt;

  @NonNull
  public final TextView w09sdbListcrdhis;

  private W45storedebitDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout oll09infoafterpay, @NonNull RecyclerView orv09storedbHisList,
      @NonNull TextView otv09debitTotalamt, @NonNull TextView w09sdbListcrdhis) {
    this.rootView = rootView;
    this.oll09infoafterpay = oll09infoafterpay;
    this.orv09storedbHisList = orv09storedbHisList;
    this.otv09debitTotalamt = otv09debitTotalamt;
    this.w09sdbListcrdhis = w09sdbListcrdhis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W45storedebitDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W45storedebitDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent.
    // Attaching happens through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w45storedebit_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W45storedebitDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing view is reported.
      id = R.id.oll09infoafterpay;
      LinearLayout oll09infoafterpay = ViewBindings.findChildViewById(rootView, id);
      if (oll09infoafterpay == null) {
        break missingId;
      }

      // This lookup uses R.id.orv09storedbHisList, and the next one uses R.id.otv09debitTotalamt.
      // These ids differ from the underscored ids W45storedebitBinding uses for fields with the
      // same names, so a layout bound here must carry these exact ids.
      id = R.id.orv09storedbHisList;
      RecyclerView orv09storedbHisList = ViewBindings.findChildViewById(rootView, id);
      if (orv09storedbHisList == null) {
        break missingId;
      }

      id = R.id.otv09debitTotalamt;
      TextView otv09debitTotalamt = ViewBindings.findChildViewById(rootView, id);
      if (otv09debitTotalamt == null) {
        break missingId;
      }

      id = R.id.w09sdbListcrdhis;
      TextView w09sdbListcrdhis = ViewBindings.findChildViewById(rootView, id);
      if (w09sdbListcrdhis == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new W45storedebitDisplayBinding((RelativeLayout) rootView, oll09infoafterpay,
          orv09storedbHisList, otv09debitTotalamt, w09sdbListcrdhis);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. That id
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

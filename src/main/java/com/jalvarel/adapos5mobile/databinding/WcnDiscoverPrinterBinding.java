/*
 * Binds the wcn_discover_printer layout, a LinearLayout root holding a Button, a ListView and a
 * TextView, to final fields. The inflate overloads inflate that layout and call bind. bind finds
 * the three children by id and builds the object, or throws NullPointerException naming the first
 * absent one.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class WcnDiscoverPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocmCNRestart;

  @NonNull
  public final ListView olvCNReceiveData;

  @NonNull
  public final TextView otvCNListName;

  private WcnDiscoverPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button ocmCNRestart,
      @NonNull ListView olvCNReceiveData, @NonNull TextView otvCNListName) {
    this.rootView = rootView;
    this.ocmCNRestart = ocmCNRestart;
    this.olvCNReceiveData = olvCNReceiveData;
    this.otvCNListName = otvCNListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnDiscoverPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnDiscoverPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.wcn_discover_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnDiscoverPrinterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Each lookup is also an unchecked generic cast, so a view with this id that is not a Button
      // fails with ClassCastException at this assignment.
      Button ocmCNRestart = ViewBindings.findChildViewById(rootView, R.id.ocmCNRestart);
      if (ocmCNRestart == null) {
        id = R.id.ocmCNRestart;
        break missingId;
      }
      ListView olvCNReceiveData = ViewBindings.findChildViewById(rootView, R.id.olvCNReceiveData);
      if (olvCNReceiveData == null) {
        id = R.id.olvCNReceiveData;
        break missingId;
      }
      TextView otvCNListName = ViewBindings.findChildViewById(rootView, R.id.otvCNListName);
      if (otvCNListName == null) {
        id = R.id.otvCNListName;
        break missingId;
      }
      // Requires a LinearLayout root; any other view type fails this cast.
      return new WcnDiscoverPrinterBinding((LinearLayout) rootView, ocmCNRestart, olvCNReceiveData,
          otvCNListName);
    }
    // Never reached with id unassigned, because the block either returns or breaks after setting
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

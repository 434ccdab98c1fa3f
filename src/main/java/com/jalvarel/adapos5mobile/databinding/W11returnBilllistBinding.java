/*
 * Binds layout w11return_billlist: a LinearLayout root holding a nested LinearLayout, an EditText,
 * a RecyclerView and a TextView. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the four ids in field order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11returnBilllistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from rootView; both share a type, so the order of constructor
   * arguments must not be swapped.
   */
  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final EditText oet11listDate;

  @NonNull
  public final RecyclerView orv11rbList;

  @NonNull
  public final TextView otv08store;

  private W11returnBilllistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout13, @NonNull EditText oet11listDate,
      @NonNull RecyclerView orv11rbList, @NonNull TextView otv08store) {
    this.rootView = rootView;
    this.linearLayout13 = linearLayout13;
    this.oet11listDate = oet11listDate;
    this.orv11rbList = orv11rbList;
    this.otv08store = otv08store;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBilllistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBilllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that it depends only on attachToParent.
    View root = inflater.inflate(R.layout.w11return_billlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBilllistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      // The id is oet11list_date; the field name drops the underscore and capitalises the next
      // letter.
      id = R.id.oet11list_date;
      EditText oet11listDate = ViewBindings.findChildViewById(rootView, id);
      if (oet11listDate == null) {
        break missingId;
      }

      id = R.id.orv11rb_list;
      RecyclerView orv11rbList = ViewBindings.findChildViewById(rootView, id);
      if (orv11rbList == null) {
        break missingId;
      }

      id = R.id.otv08store;
      TextView otv08store = ViewBindings.findChildViewById(rootView, id);
      if (otv08store == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a wrong root
      // type.
      return new W11returnBilllistBinding((LinearLayout) rootView, linearLayout13, oet11listDate,
          orv11rbList, otv08store);
    }
    // id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

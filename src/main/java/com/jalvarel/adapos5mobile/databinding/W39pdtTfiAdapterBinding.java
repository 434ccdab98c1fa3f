/*
 * Holds typed references to the views of the w39pdt_tfi_adapter layout, whose root is a
 * SwipeRevealLayout from the chauthai library rather than a LinearLayout. inflate builds the tree
 * and passes its root to bind. bind looks up all seven children in field order and calls the
 * private constructor only when each was found; otherwise it throws a NullPointerException naming
 * the first missing id. Callers reach the checkbox, the two image buttons, the action container
 * and the three text views through final fields set once.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class W39pdtTfiAdapterBinding implements ViewBinding {
  /**
   * Root of the layout, typed as SwipeRevealLayout; bind casts to that type, so a layout with
   * another root type fails the cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CheckBox ocb39tficheck;

  @NonNull
  public final ImageButton oib39tfiDelete;

  @NonNull
  public final ImageButton oib39tfidocedit;

  /**
   * Container found by id like the other children; it is required, so its absence stops binding.
   */
  @NonNull
  public final LinearLayout oll36contentAction;

  @NonNull
  public final TextView otv39tfidocdate;

  @NonNull
  public final TextView otv39tfidocno;

  @NonNull
  public final TextView otv39tfidocsta;

  private W39pdtTfiAdapterBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull CheckBox ocb39tficheck, @NonNull ImageButton oib39tfiDelete,
      @NonNull ImageButton oib39tfidocedit, @NonNull LinearLayout oll36contentAction,
      @NonNull TextView otv39tfidocdate, @NonNull TextView otv39tfidocno,
      @NonNull TextView otv39tfidocsta) {
    this.rootView = rootView;
    this.ocb39tficheck = ocb39tficheck;
    this.oib39tfiDelete = oib39tfiDelete;
    this.oib39tfidocedit = oib39tfidocedit;
    this.oll36contentAction = oll36contentAction;
    this.otv39tfidocdate = otv39tfidocdate;
    this.otv39tfidocno = otv39tfidocno;
    this.otv39tfidocsta = otv39tfidocsta;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39pdtTfiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39pdtTfiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the swipe layout itself rather than the parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.w39pdt_tfi_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39pdtTfiAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was absent and the
    // code after the block reports that view.
    missingId: {
      id = R.id.ocb39tficheck;
      CheckBox ocb39tficheck = ViewBindings.findChildViewById(rootView, id);
      if (ocb39tficheck == null) {
        break missingId;
      }

      id = R.id.oib39tfiDelete;
      ImageButton oib39tfiDelete = ViewBindings.findChildViewById(rootView, id);
      if (oib39tfiDelete == null) {
        break missingId;
      }

      id = R.id.oib39tfidocedit;
      ImageButton oib39tfidocedit = ViewBindings.findChildViewById(rootView, id);
      if (oib39tfidocedit == null) {
        break missingId;
      }

      // Example: if the checkbox and both buttons are found but this container is not, id is
      // R.id.oll36contentAction at the break, and the text views after it are never looked up.
      id = R.id.oll36contentAction;
      LinearLayout oll36contentAction = ViewBindings.findChildViewById(rootView, id);
      if (oll36contentAction == null) {
        break missingId;
      }

      id = R.id.otv39tfidocdate;
      TextView otv39tfidocdate = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfidocdate == null) {
        break missingId;
      }

      id = R.id.otv39tfidocno;
      TextView otv39tfidocno = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfidocno == null) {
        break missingId;
      }

      id = R.id.otv39tfidocsta;
      TextView otv39tfidocsta = ViewBindings.findChildViewById(rootView, id);
      if (otv39tfidocsta == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to SwipeRevealLayout is the last
      // step that can fail.
      return new W39pdtTfiAdapterBinding((SwipeRevealLayout) rootView, ocb39tficheck, oib39tfiDelete,
          oib39tfidocedit, oll36contentAction, otv39tfidocdate, otv39tfidocno, otv39tfidocsta);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

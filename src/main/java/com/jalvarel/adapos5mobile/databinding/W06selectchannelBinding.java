/*
 * Binds the w06selectchannel layout, a LinearLayout root holding one RecyclerView,
 * orv06channellist. inflate creates the tree and passes its root to bind, which returns a binding
 * only if that list is found and otherwise throws a NullPointerException naming its id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W06selectchannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as found; no adapter or layout manager is set here, so the caller must supply them
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView orv06channellist;

  private W06selectchannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv06channellist) {
    this.rootView = rootView;
    this.orv06channellist = orv06channellist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W06selectchannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W06selectchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w06selectchannel, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W06selectchannelBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.orv06channellist;
      RecyclerView orv06channellist = ViewBindings.findChildViewById(rootView, id);
      if (orv06channellist == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the list exists; the cast then needs a
      // LinearLayout root.
      return new W06selectchannelBinding((LinearLayout) rootView, orv06channellist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

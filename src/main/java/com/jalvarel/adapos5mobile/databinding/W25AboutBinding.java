/*
 * Inflates or wraps the w25_about layout, whose root is a LinearLayout, and exposes twelve
 * descendants: an included header as a WcnHeadbarBinding, an ImageView and ten TextViews. Both
 * inflate overloads delegate to bind, which resolves the ids in the order the fields are declared.
 * It constructs the binding only once all twelve have been found. The first missing id ends the
 * search and is reported by resource name in a NullPointerException. A layout missing several
 * views therefore reports only the earliest one in that order.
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

public final class W25AboutBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so bind succeeds only on a view of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding for the included header rather than the raw View; the header's
   * children are reached through its fields.
   */
  @NonNull
  public final WcnHeadbarBinding include12;

  @NonNull
  public final ImageView oiv25logo;

  @NonNull
  public final TextView otv25Email;

  @NonNull
  public final TextView otv25Versionby;

  @NonNull
  public final TextView otv25Web;

  @NonNull
  public final TextView otv25name;

  @NonNull
  public final TextView otv25version;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after it was found. The ten TextView parameters share one type, so only their position ties
   * each one to its field.
   */
  private W25AboutBinding(@NonNull LinearLayout rootView, @NonNull WcnHeadbarBinding include12,
      @NonNull ImageView oiv25logo, @NonNull TextView otv25Email,
      @NonNull TextView otv25Versionby, @NonNull TextView otv25Web, @NonNull TextView otv25name,
      @NonNull TextView otv25version, @NonNull TextView textView10, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.include12 = include12;
    this.oiv25logo = oiv25logo;
    this.otv25Email = otv25Email;
    this.otv25Versionby = otv25Versionby;
    this.otv25Web = otv25Web;
    this.otv25name = otv25name;
    this.otv25version = otv25version;
    this.textView10 = textView10;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout object that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static W25AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W25AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, supplies layout params only. If attachToParent is true, the parent
    // must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.w25_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W25AboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include12;
      View include12 = ViewBindings.findChildViewById(rootView, R.id.include12);
      if (include12 == null) {
        break missingId;
      }
      // The header is bound before the remaining eleven lookups, so a failure in its own bind
      // surfaces ahead of any missing view below.
      WcnHeadbarBinding binding_include12 = WcnHeadbarBinding.bind(include12);

      id = R.id.oiv25logo;
      ImageView oiv25logo = ViewBindings.findChildViewById(rootView, R.id.oiv25logo);
      if (oiv25logo == null) {
        break missingId;
      }

      id = R.id.otv25Email;
      TextView otv25Email = ViewBindings.findChildViewById(rootView, R.id.otv25Email);
      if (otv25Email == null) {
        break missingId;
      }

      id = R.id.otv25Versionby;
      TextView otv25Versionby = ViewBindings.findChildViewById(rootView, R.id.otv25Versionby);
      if (otv25Versionby == null) {
        break missingId;
      }

      id = R.id.otv25Web;
      TextView otv25Web = ViewBindings.findChildViewById(rootView, R.id.otv25Web);
      if (otv25Web == null) {
        break missingId;
      }

      id = R.id.otv25name;
      TextView otv25name = ViewBindings.findChildViewById(rootView, R.id.otv25name);
      if (otv25name == null) {
        break missingId;
      }

      id = R.id.otv25version;
      TextView otv25version = ViewBindings.findChildViewById(rootView, R.id.otv25version);
      if (otv25version == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, R.id.textView34);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, R.id.textView35);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, R.id.textView36);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, R.id.textView37);
      if (textView37 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout. The
      // constructor arguments must stay in parameter order.
      return new W25AboutBinding((LinearLayout) rootView, binding_include12, oiv25logo, otv25Email,
          otv25Versionby, otv25Web, otv25name, otv25version, textView10, textView34, textView35,
          textView36, textView37);
    }
    // For example, if textView35 is the only view missing, the nine preceding lookups succeed, id
    // remains R.id.textView35, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

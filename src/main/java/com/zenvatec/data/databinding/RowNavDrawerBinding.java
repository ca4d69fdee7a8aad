/*
 * Wraps the row_nav_drawer layout, exposing its icon, title and reminder-count views as typed
 * fields. The inflate overloads inflate the layout and pass the root to bind, which looks up the
 * three children in order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenvatec.data.databinding;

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

import com.zenvatec.data.R;

public final class RowNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final TextView textViewReminderCount;

  private RowNavDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView navigationIcon,
      @NonNull TextView navigationTitle, @NonNull TextView textViewReminderCount) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
    this.textViewReminderCount = textViewReminderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately below so the returned
    // root is the row itself, not parent.
    View root = inflater.inflate(R.layout.row_nav_drawer, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavDrawerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Reaching the code after this block means a break happened, so id names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.textViewReminderCount;
      TextView textViewReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReminderCount == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type fails this cast.
      return new RowNavDrawerBinding((LinearLayout) rootView, navigationIcon, navigationTitle,
          textViewReminderCount);
    }
    // Example message: "Missing required view with ID: com.zenvatec.data:id/navigation_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

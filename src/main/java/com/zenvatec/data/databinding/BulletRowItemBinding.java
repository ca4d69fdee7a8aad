/*
 * Binds the bullet_row_item layout, a ConstraintLayout holding two TextViews, bullet and
 * bulletText, so a row's views are reached through fields. inflate creates the tree and calls
 * bind. bind checks both ids and only then constructs the binding, so a returned binding never has
 * a null field.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class BulletRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final TextView bulletText;

  /**
   * bullet and bulletText share the TextView type, so swapped arguments would compile and the two
   * fields would be bound to each other's views.
   */
  private BulletRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet,
      @NonNull TextView bulletText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.bulletText = bulletText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root the row's ConstraintLayout. If
    // attachToParent is true and a view is missing, bind throws after the row was already added to
    // parent.
    View root = inflater.inflate(R.layout.bullet_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, checking bullet before bulletText, and throws
   * NullPointerException with its resource name, for example com.zenvatec.data:id/bulletText.
   */
  @NonNull
  public static BulletRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.bulletText;
      TextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException after both lookups succeed.
      return new BulletRowItemBinding((ConstraintLayout) rootView, bullet, bulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

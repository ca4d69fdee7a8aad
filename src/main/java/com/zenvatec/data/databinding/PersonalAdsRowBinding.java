/*
 * Wraps the personal_ads_row layout with typed fields for two TextViews and one ImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind, so a row inflated here and a row
 * inflated elsewhere are checked the same way. Each child must exist under the root with the
 * expected id, the first absent one ends binding with a NullPointerException that names it, and
 * the root must be a ConstraintLayout.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class PersonalAdsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTitle;

  private PersonalAdsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDesc,
      @NonNull ImageView adImage, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adImage = adImage;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAdsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAdsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout attributes without adding it;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.personal_ads_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAdsRowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adDesc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The cast runs last, after adDesc, adImage and adTitle have all been found; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new PersonalAdsRowBinding((ConstraintLayout) rootView, adDesc, adImage, adTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

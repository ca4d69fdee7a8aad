/*
 * Binds the storage-warning layout, exposing a card and two buttons alongside the root. bind looks
 * each view up by id in turn and constructs the binding only when all three are found; otherwise
 * it reports the first missing id.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class ActivityStorageWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Button warningBack;

  @NonNull
  public final Button warningContinue;

  private ActivityStorageWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull Button warningBack, @NonNull Button warningContinue) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.warningBack = warningBack;
    this.warningContinue = warningContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards when requested, so the returned root is
    // always the layout's top view.
    View root = inflater.inflate(R.layout.activity_storage_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error below.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.warningBack;
      Button warningBack = ViewBindings.findChildViewById(rootView, id);
      if (warningBack == null) {
        break missingId;
      }

      id = R.id.warningContinue;
      Button warningContinue = ViewBindings.findChildViewById(rootView, id);
      if (warningContinue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityStorageWarningBinding((ConstraintLayout) rootView, cardView2, warningBack,
          warningContinue);
    }
    // Turns the failing id into its resource name, such as one ending in warningBack if that
    // button is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

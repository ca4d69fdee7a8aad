/*
 * Binds download_dialog, whose ConstraintLayout root holds a chooseLabel text view and the
 * downloadUpgrade and later buttons. Inflation goes through the three-argument inflate into bind,
 * which finds each child and builds the binding from them, or otherwise reports the first absent
 * id. The fields are final and public, so callers read the buttons directly, and getRoot returns
 * the same root that was passed to bind.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseLabel;

  @NonNull
  public final Button downloadUpgrade;

  @NonNull
  public final Button later;

  private DownloadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chooseLabel,
      @NonNull Button downloadUpgrade, @NonNull Button later) {
    this.rootView = rootView;
    this.chooseLabel = chooseLabel;
    this.downloadUpgrade = downloadUpgrade;
    this.later = later;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    // Attaching after inflation, not through the inflater, keeps root pointing at the layout's own
    // top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseLabel;
      TextView chooseLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseLabel == null) {
        break missingId;
      }

      id = R.id.downloadUpgrade;
      // downloadUpgrade is looked up only after chooseLabel was found; a missing label ends the
      // search before this line.
      Button downloadUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (downloadUpgrade == null) {
        break missingId;
      }

      id = R.id.later;
      Button later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new DownloadDialogBinding((ConstraintLayout) rootView, chooseLabel, downloadUpgrade,
          later);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

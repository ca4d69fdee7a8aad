/*
 * Binds dialog_choose_save, a ConstraintLayout with the add_storage and text_only buttons and a
 * chooseLabel text view. The no-parent inflate passes null and false to the three-argument form,
 * which inflates, attaches if asked and then calls bind. bind checks that all three children exist
 * before building the binding, so every field of a returned instance refers to a real view.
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

public final class DialogChooseSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addStorage;

  @NonNull
  public final TextView chooseLabel;

  @NonNull
  public final Button textOnly;

  private DialogChooseSaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button addStorage,
      @NonNull TextView chooseLabel, @NonNull Button textOnly) {
    this.rootView = rootView;
    this.addStorage = addStorage;
    this.chooseLabel = chooseLabel;
    this.textOnly = textOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSaveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup because the code after this block reads it to name the
    // missing view; a layout with add_storage but no chooseLabel throws with the resource name of
    // R.id.chooseLabel.
    missingId: {
      id = R.id.add_storage;
      Button addStorage = ViewBindings.findChildViewById(rootView, id);
      if (addStorage == null) {
        break missingId;
      }

      id = R.id.chooseLabel;
      TextView chooseLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseLabel == null) {
        break missingId;
      }

      id = R.id.text_only;
      Button textOnly = ViewBindings.findChildViewById(rootView, id);
      if (textOnly == null) {
        break missingId;
      }

      return new DialogChooseSaveBinding((ConstraintLayout) rootView, addStorage, chooseLabel,
          textOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of notecheck_row: a ConstraintLayout root with a CheckBox and an EditText.
 * inflate always inflates detached, adds the view to the parent when asked, and hands it to bind.
 * bind looks up the checkbox first and then the note field, throwing a NullPointerException naming
 * the first one that is missing.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class NotecheckRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox listCheckBox;

  @NonNull
  public final EditText listNote;

  private NotecheckRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox listCheckBox,
      @NonNull EditText listNote) {
    this.rootView = rootView;
    this.listCheckBox = listCheckBox;
    this.listNote = listNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotecheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotecheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only by the next step, if at
    // all.
    View root = inflater.inflate(R.layout.notecheck_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotecheckRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // A break leaves id at the view that was not found; reaching the return means both lookups
    // succeeded.
    missingId: {
      id = R.id.listCheckBox;
      CheckBox listCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (listCheckBox == null) {
        break missingId;
      }

      id = R.id.listNote;
      EditText listNote = ViewBindings.findChildViewById(rootView, id);
      if (listNote == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or the cast throws ClassCastException.
      return new NotecheckRowBinding((ConstraintLayout) rootView, listCheckBox, listNote);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

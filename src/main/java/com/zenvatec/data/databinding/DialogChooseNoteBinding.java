/*
 * Binds dialog_choose_note: a ConstraintLayout holding a label and two buttons, text_only and
 * upgradeNote. Callers either inflate it, optionally attaching it to a parent, or bind a view that
 * already exists. Both routes end in bind, which resolves the three children in a fixed order and
 * throws as soon as one is absent.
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

public final class DialogChooseNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseLabel;

  @NonNull
  public final Button textOnly;

  @NonNull
  public final Button upgradeNote;

  private DialogChooseNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseLabel, @NonNull Button textOnly, @NonNull Button upgradeNote) {
    this.rootView = rootView;
    this.chooseLabel = chooseLabel;
    this.textOnly = textOnly;
    this.upgradeNote = upgradeNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the inflated layout's own top view;
    // with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_choose_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run chooseLabel, text_only, upgradeNote, and only the first missing one is
      // reported, so a layout lacking both buttons reports text_only.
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

      id = R.id.upgradeNote;
      Button upgradeNote = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNote == null) {
        break missingId;
      }

      return new DialogChooseNoteBinding((ConstraintLayout) rootView, chooseLabel, textOnly,
          upgradeNote);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // NullPointerException propagates to whichever inflate or bind call began the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the storage_reminder layout, exposing its back and continue buttons and the user note
 * card. bind checks the three children in the order remindBack, remindContinue, user_note_card and
 * builds the binding only when all are present; the first missing one is named in the
 * NullPointerException it throws. Both inflate forms end in bind.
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

public final class StorageReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button remindBack;

  @NonNull
  public final Button remindContinue;

  @NonNull
  public final CardView userNoteCard;

  private StorageReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Button remindBack,
      @NonNull Button remindContinue, @NonNull CardView userNoteCard) {
    this.rootView = rootView;
    this.remindBack = remindBack;
    this.remindContinue = remindContinue;
    this.userNoteCard = userNoteCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root that bind expects, while
    // passing parent still lets the inflater give it layout params from parent.
    View root = inflater.inflate(R.layout.storage_reminder, parent, false);
    // Attaching requires a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageReminderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.remindBack;
      Button remindBack = ViewBindings.findChildViewById(rootView, id);
      if (remindBack == null) {
        break missingId;
      }

      id = R.id.remindContinue;
      Button remindContinue = ViewBindings.findChildViewById(rootView, id);
      if (remindContinue == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is userNoteCard; the error message shows the
      // resource name, not the field name.
      id = R.id.user_note_card;
      CardView userNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (userNoteCard == null) {
        break missingId;
      }

      return new StorageReminderBinding((ConstraintLayout) rootView, remindBack, remindContinue,
          userNoteCard);
    }
    // Example message: "Missing required view with ID: com.zenvatec.data:id/user_note_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

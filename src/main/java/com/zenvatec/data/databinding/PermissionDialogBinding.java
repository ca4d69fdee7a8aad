/*
 * Binds the permission_dialog layout, a ConstraintLayout root holding a required Button and a
 * required CardView. Inflated and externally supplied trees both pass through bind. bind looks up
 * the two children by id, throws a NullPointerException naming the first one it cannot find, and
 * otherwise returns a holder whose final fields are set once.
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

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button userNoteBtn;

  @NonNull
  public final CardView userNoteCard;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button userNoteBtn,
      @NonNull CardView userNoteCard) {
    this.rootView = rootView;
    this.userNoteBtn = userNoteBtn;
    this.userNoteCard = userNoteCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout parameters. A true attachToParent then
    // adds the root itself, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If user_note_btn is found but user_note_card is not, id holds R.id.user_note_card when the
      // block is left, so that name appears in the message.
      id = R.id.user_note_btn;
      Button userNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (userNoteBtn == null) {
        break missingId;
      }

      id = R.id.user_note_card;
      CardView userNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (userNoteCard == null) {
        break missingId;
      }

      return new PermissionDialogBinding((ConstraintLayout) rootView, userNoteBtn, userNoteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

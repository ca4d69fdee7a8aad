/*
 * Gives typed access to R.layout.user_note_dialog, a ConstraintLayout holding userNoteBtn and
 * userNoteCard. inflate builds the tree unattached and hands it to bind, which finds both views or
 * throws, naming the missing id.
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

public final class UserNoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button userNoteBtn;

  @NonNull
  public final CardView userNoteCard;

  private UserNoteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button userNoteBtn,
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
  public static UserNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root rather than the parent.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.user_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing, the message names
      // R.id.user_note_btn.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserNoteDialogBinding((ConstraintLayout) rootView, userNoteBtn, userNoteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

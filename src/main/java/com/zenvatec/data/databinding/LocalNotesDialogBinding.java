/*
 * Holds the views of local_notes_dialog, a ConstraintLayout root with a buttons container, cancel,
 * submit and support buttons, a code input and a label. Each inflate overload ends in bind, which
 * looks up every required child in a fixed order. bind builds the binding only when all six
 * children are found; otherwise it throws a NullPointerException naming the first missing id.
 * inflate always inflates detached and adds the root to the parent itself when asked.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class LocalNotesDialogBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button support;

  private LocalNotesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull Button cancel, @NonNull EditText codeInput,
      @NonNull TextView label, @NonNull Button submit, @NonNull Button support) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancel = cancel;
    this.codeInput = codeInput;
    this.label = label;
    this.submit = submit;
    this.support = support;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while the view
    // stays detached until the step below.
    View root = inflater.inflate(R.layout.local_notes_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite @Nullable, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalNotesDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the missing view; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.support;
      Button support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root passed to bind to be that type, or a
      // ClassCastException is thrown.
      return new LocalNotesDialogBinding((ConstraintLayout) rootView, buttonsContainer, cancel,
          codeInput, label, submit, support);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the four child views of the checked_row_item layout: the bullet text,
 * check box, note field and remove icon. Both inflate overloads end in bind, which finds each
 * child by id and passes them to the private constructor. The root is kept private and returned by
 * getRoot.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class CheckedRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final CheckBox checkBoxInput;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final ImageView removeItem;

  private CheckedRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet,
      @NonNull CheckBox checkBoxInput, @NonNull EditText noteText,
      @NonNull ImageView removeItem) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.checkBoxInput = checkBoxInput;
    this.noteText = noteText;
    this.removeItem = removeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view. The view is attached below only when asked, and then parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.checked_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // first absent view; if bullet is found but checkBoxInput is not, the exception carries the
    // resource name of R.id.checkBoxInput.
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.checkBoxInput;
      CheckBox checkBoxInput = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInput == null) {
        break missingId;
      }

      id = R.id.noteText;
      EditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.removeItem;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CheckedRowItemBinding((ConstraintLayout) rootView, bullet, checkBoxInput, noteText,
          removeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

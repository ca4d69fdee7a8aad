/*
 * Wraps the simple_text_row_item layout, whose only required child is the simpleNoteText TextView
 * under a ConstraintLayout root. inflate delegates to bind, which returns a binding when that view
 * exists and otherwise throws a NullPointerException naming its id.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class SimpleTextRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView simpleNoteText;

  private SimpleTextRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView simpleNoteText) {
    this.rootView = rootView;
    this.simpleNoteText = simpleNoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root, not parent, comes back; it is added to parent afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_text_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextRowItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.simpleNoteText;
      TextView simpleNoteText = ViewBindings.findChildViewById(rootView, id);
      if (simpleNoteText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new SimpleTextRowItemBinding((ConstraintLayout) rootView, simpleNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

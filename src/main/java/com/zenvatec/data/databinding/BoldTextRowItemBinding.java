/*
 * Binds the bold_text_row_item layout, a ConstraintLayout root with a single TextView named
 * boldNoteText, so callers reach that TextView without a lookup. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind either returns the binding or throws
 * NullPointerException naming boldNoteText.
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

public final class BoldTextRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boldNoteText;

  private BoldTextRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boldNoteText) {
    this.rootView = rootView;
    this.boldNoteText = boldNoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoldTextRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoldTextRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the row's own ConstraintLayout, which bind
    // needs; with true, the parent would come back instead.
    View root = inflater.inflate(R.layout.bold_text_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoldTextRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boldNoteText;
      TextView boldNoteText = ViewBindings.findChildViewById(rootView, id);
      if (boldNoteText == null) {
        break missingId;
      }

      return new BoldTextRowItemBinding((ConstraintLayout) rootView, boldNoteText);
    }
    // With a single lookup, id can only hold boldNoteText when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the obfirst layout: a LinearLayout root with a ConstraintLayout obfBtn and a
 * TextView obt. inflate inflates detached, adds the view to the parent only when asked, and passes
 * it to bind. bind finds obf_btn, then obt, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class ObfirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout obfBtn;

  @NonNull
  public final TextView obt;

  private ObfirstBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout obfBtn,
      @NonNull TextView obt) {
    this.rootView = rootView;
    this.obfBtn = obfBtn;
    this.obt = obt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObfirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObfirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.obfirst, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObfirstBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // A break leaves id at the missing view; falling through to the return means both views were
    // found.
    missingId: {
      id = R.id.obf_btn;
      ConstraintLayout obfBtn = ViewBindings.findChildViewById(rootView, id);
      if (obfBtn == null) {
        break missingId;
      }

      id = R.id.obt;
      TextView obt = ViewBindings.findChildViewById(rootView, id);
      if (obt == null) {
        break missingId;
      }

      // bind requires a LinearLayout root, or this cast throws ClassCastException.
      return new ObfirstBinding((LinearLayout) rootView, obfBtn, obt);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

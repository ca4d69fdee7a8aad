/*
 * Holds direct references to three CardViews, Signin, cardView2 and local, under the
 * ConstraintLayout root of the activity_gate_way layout. inflate creates the tree without
 * attaching and adds it to the parent only when asked; bind builds the holder once every card is
 * found by id.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class ActivityGateWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView Signin;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView local;

  private ActivityGateWayBinding(@NonNull ConstraintLayout rootView, @NonNull CardView Signin,
      @NonNull CardView cardView2, @NonNull CardView local) {
    this.rootView = rootView;
    this.Signin = Signin;
    this.cardView2 = cardView2;
    this.local = local;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards attaches it exactly once; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gate_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing card. For example, if only the
    // local card is absent, the exception below reports the local id.
    missingId: {
      id = R.id.Signin;
      CardView Signin = ViewBindings.findChildViewById(rootView, id);
      if (Signin == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.local;
      CardView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
      return new ActivityGateWayBinding((ConstraintLayout) rootView, Signin, cardView2, local);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

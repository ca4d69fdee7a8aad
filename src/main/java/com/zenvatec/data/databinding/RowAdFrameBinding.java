/*
 * Wraps the row_ad_frame layout, whose only bound view is its FrameLayout root. bind performs no
 * id lookups: it rejects a null root, casts it, and stores it as both rootView and rowADFrame.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvatec.data.R;

public final class RowAdFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rowADFrame;

  private RowAdFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rowADFrame) {
    this.rootView = rootView;
    this.rowADFrame = rowADFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the addView step, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.row_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdFrameBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and returned
    // by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rowADFrame = (FrameLayout) rootView;

    return new RowAdFrameBinding((FrameLayout) rootView, rowADFrame);
  }
}

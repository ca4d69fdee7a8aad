/*
 * Wraps the customdialoguepermission layout, whose RelativeLayout root holds one required text
 * view, tv_permissioncheckid. inflate builds the view tree and hands it to bind, which looks up
 * the text view and builds the binding, or throws if the view is absent.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class CustomdialoguepermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPermissioncheckid;

  private CustomdialoguepermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPermissioncheckid) {
    this.rootView = rootView;
    this.tvPermissioncheckid = tvPermissioncheckid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialoguepermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialoguepermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The next lines add the view to it when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.customdialoguepermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialoguepermissionBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the block is left only when tv_permissioncheckid is missing,
    // and the exception always names that id.
    missingId: {
      id = R.id.tv_permissioncheckid;
      TextView tvPermissioncheckid = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissioncheckid == null) {
        break missingId;
      }

      return new CustomdialoguepermissionBinding((RelativeLayout) rootView, tvPermissioncheckid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the three controls of activity_manage_account. Both inflate
 * overloads funnel into bind, which looks each view up by id and throws NullPointerException
 * naming the first one not found, so a returned binding never holds a null view.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

/**
 * View binding for activity_manage_account: the back arrow and the log-out and delete buttons.
 * All three are required; bind fails if any is absent.
 */
public final class ActivityManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteUser;

  @NonNull
  public final Button logoutUser;

  @NonNull
  public final ImageView manageBack;

  private ActivityManageAccountBinding(@NonNull LinearLayout rootView, @NonNull Button deleteUser,
      @NonNull Button logoutUser, @NonNull ImageView manageBack) {
    this.rootView = rootView;
    this.deleteUser = deleteUser;
    this.logoutUser = logoutUser;
    this.manageBack = manageBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so that the inflated root, not the
    // parent, is what bind receives; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below it.
    missingId: {
      id = R.id.deleteUser;
      // findChildViewById searches the views below rootView, so the buttons need not be its direct
      // children.
      Button deleteUser = ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      id = R.id.logoutUser;
      Button logoutUser = ViewBindings.findChildViewById(rootView, id);
      if (logoutUser == null) {
        break missingId;
      }

      id = R.id.manageBack;
      ImageView manageBack = ViewBindings.findChildViewById(rootView, id);
      if (manageBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityManageAccountBinding((LinearLayout) rootView, deleteUser, logoutUser,
          manageBack);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/logoutUser
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

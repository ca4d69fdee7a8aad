/*
 * Binds the custom_layout_message layout through the data binding runtime and exposes its cancel,
 * title and message texts, close icon and toolbar as final fields. Each inflate and bind entry
 * point ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public abstract class CustomLayoutMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  protected CustomLayoutMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, ImageView closeIv, TextView msgTv, TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CustomLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static CustomLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_layout_message with the given root and attach flag,
    // and returns the binding for that layout already typed by the explicit type argument.
    return ViewDataBinding.<CustomLayoutMessageBinding>inflateInternal(inflater, R.layout.custom_layout_message, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static CustomLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the tree detached and without layout params from a parent,
    // so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<CustomLayoutMessageBinding>inflateInternal(inflater, R.layout.custom_layout_message, null, false, component);
  }

  public static CustomLayoutMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @Deprecated
  public static CustomLayoutMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for the layout id, so the
    // cast narrows it to this type.
    return (CustomLayoutMessageBinding)bind(component, view, R.layout.custom_layout_message);
  }
}

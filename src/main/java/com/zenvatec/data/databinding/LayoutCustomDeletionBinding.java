/*
 * Holds seven views of the layout_custom_deletion layout, including a Toolbar and a plain View,
 * and produces instances by inflating that layout or binding to an existing view. The public
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads,
 * which give ViewDataBinding the layout id, so every path ends in the data binding library.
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

public abstract class LayoutCustomDeletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view1;

  protected LayoutCustomDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, ImageView closeIv, TextView deleteTv, TextView msgTv, TextView titleTv,
      Toolbar toolbar, View view1) {
    // _localFieldCount is the number of observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.deleteTv = deleteTv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @NonNull
  public static LayoutCustomDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomDeletionBinding>inflateInternal(inflater, R.layout.layout_custom_deletion, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no layout params from a parent, and the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomDeletionBinding>inflateInternal(inflater, R.layout.layout_custom_deletion, null, false, component);
  }

  public static LayoutCustomDeletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomDeletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from layout_custom_deletion, since the layout id decides
    // which binding type is returned.
    return (LayoutCustomDeletionBinding)bind(component, view, R.layout.layout_custom_deletion);
  }
}

/*
 * Declares the view fields and entry points for the activity_imageview layout: a back button
 * inside a back layout, a PhotoView for the image, the parent and toolbar RelativeLayouts and a
 * toolbar title. The abstract class only stores the views given to its protected constructor;
 * ActivityImageviewBindingImpl is a subclass that finds them. Each inflate or bind overload
 * without a component uses DataBindingUtil's default component and ends in inflateInternal or bind
 * with this layout id.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvatec.data.R;

public abstract class ActivityImageviewBinding extends ViewDataBinding {
  protected ActivityImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bInfoBackBtn, LinearLayout backLayout, PhotoView ivDisplay,
      RelativeLayout rlParentLayout, RelativeLayout rlToolbar, TextView toolbarTitle) {
    // Passes the local field count on to ViewDataBinding; ActivityImageviewBindingImpl gives 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bInfoBackBtn = bInfoBackBtn;
    this.backLayout = backLayout;
    this.ivDisplay = ivDisplay;
    this.rlParentLayout = rlParentLayout;
    this.rlToolbar = rlToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public final ImageView bInfoBackBtn;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final PhotoView ivDisplay;

  @NonNull
  public final RelativeLayout rlParentLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityImageviewBinding>inflateInternal(inflater, R.layout.activity_imageview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<ActivityImageviewBinding>inflateInternal(inflater, R.layout.activity_imageview, null, false, bindingComponent);
  }

  public static ActivityImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from activity_imageview and casts it back to
    // this type.
    return (ActivityImageviewBinding)bind(bindingComponent, view, R.layout.activity_imageview);
  }
}

/*
 * Gives typed access to four views of the activity_categories layout: a RecyclerView, an
 * ImageView, a title TextView and a Toolbar. It declares no bindable variables, so it only holds
 * view references. The static inflate and bind methods create the binding, either by inflating
 * that layout or by attaching to a view already inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;

public abstract class ActivityCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final ImageView newCategoryIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A concrete subclass passes the four views in this order. They are stored in final fields and
   * stay fixed for the life of the binding.
   */
  protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesRv, ImageView newCategoryIv, TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRv = categoriesRv;
    this.newCategoryIv = newCategoryIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, null, false, component);
  }

  public static ActivityCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating one. The cast assumes the binding returned
    // for activity_categories is this type.
    return (ActivityCategoriesBinding)bind(component, view, R.layout.activity_categories);
  }
}

/*
 * Declares typed view fields for the bs_categories layout on top of the data binding runtime,
 * instead of finding views itself. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.bs_categories, and bind ends in ViewDataBinding.bind with the same layout id.
 * Overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract with a protected constructor, so a subclass supplies the five views and the
 * _localFieldCount passed to ViewDataBinding.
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

public abstract class BsCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final ImageView newCategoryIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the ViewBinding classes beside it, this constructor checks nothing; whatever the
   * subclass passes becomes the field's value.
   */
  protected BsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, RecyclerView categoriesRv, ImageView newCategoryIv, TextView titleTv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.categoriesRv = categoriesRv;
    this.newCategoryIv = newCategoryIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with the default component, so callers need no
    // DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honoring attachToRoot, and returns the
    // binding for that layout cast to BsCategoriesBinding.
    return ViewDataBinding.<BsCategoriesBinding>inflateInternal(inflater, R.layout.bs_categories, root, attachToRoot, component);
  }

  @NonNull
  public static BsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the inflated tree stays detached until the caller adds it.
    return ViewDataBinding.<BsCategoriesBinding>inflateInternal(inflater, R.layout.bs_categories, null, false, component);
  }

  @NonNull
  public static BsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BsCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from bs_categories; the data binding runtime decides
    // which object comes back for that layout id.
    return (BsCategoriesBinding)bind(component, view, R.layout.bs_categories);
  }
}

/*
 * Declares typed view fields and inflate and bind entry points for the
 * activity_filter_album_by_category layout: a RecyclerView, a home icon, message and title texts
 * and a toolbar. Because the class is abstract, a subclass must find the views and pass them into
 * the protected constructor. Overloads without a component argument forward to the ones that take
 * DataBindingUtil's default component, so every path ends in inflateInternal or bind for this one
 * layout id.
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

public abstract class ActivityFilterAlbumByCategoryBinding extends ViewDataBinding {
  protected ActivityFilterAlbumByCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataRv, ImageView homeIv, TextView msgTv, TextView titleTv,
      Toolbar toolbar) {
    // The local field count tells ViewDataBinding how many observable fields the subclass may
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRv = dataRv;
    this.homeIv = homeIv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ActivityFilterAlbumByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterAlbumByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding made for the new view.
    return ViewDataBinding.<ActivityFilterAlbumByCategoryBinding>inflateInternal(inflater, R.layout.activity_filter_album_by_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFilterAlbumByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterAlbumByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFilterAlbumByCategoryBinding>inflateInternal(inflater, R.layout.activity_filter_album_by_category, null, false, bindingComponent);
  }

  public static ActivityFilterAlbumByCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterAlbumByCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Creates the binding for a view already inflated from this layout and casts the result back
    // from ViewDataBinding.
    return (ActivityFilterAlbumByCategoryBinding)bind(bindingComponent, view, R.layout.activity_filter_album_by_category);
  }
}

package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvatec.data.R;

/**
 * Typed handles to the views of R.layout.fragment_home: the category strip, the pull-to-refresh
 * notes grid, its spinner and the empty message. The layout declares no variables. Every field is
 * final and set once, in the constructor of FragmentHomeBindingImpl.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final TextView addCategoryIv;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView newid;

  @NonNull
  public final ProgressBar progressDataRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final View view;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, TextView addCategoryIv, RecyclerView categoriesRv,
      RecyclerView dataRv, TextView msgTv, TextView newid, ProgressBar progressDataRv,
      SwipeRefreshLayout refreshLayout, HorizontalScrollView scrollview, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.addCategoryIv = addCategoryIv;
    this.categoriesRv = categoriesRv;
    this.dataRv = dataRv;
    this.msgTv = msgTv;
    this.newid = newid;
    this.progressDataRv = progressDataRv;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.view = view;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The four-argument overload is deprecated in
    // favour of this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is never attached and attachToRoot is always false.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever ViewDataBinding binds for R.layout.fragment_home. The cast fails if that is
    // not this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

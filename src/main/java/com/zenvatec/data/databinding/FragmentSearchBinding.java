/*
 * Holds direct references to the views of the fragment_search layout: a RecyclerView, a message
 * TextView, an EditText and a LinearLayout. Its static factories either inflate that layout or
 * wrap a view that is already inflated. The inflate and bind variants without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * the layout id to ViewDataBinding to build the binding object.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRv, TextView msgTv, EditText searchEt, LinearLayout searchLl) {
    // The superclass keeps the component, the root view and the count of observed fields, and the
    // view fields are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRv = dataRv;
    this.msgTv = msgTv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses fragment_search as the layout id; when attachToRoot is true, the inflated view is added
    // to root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}

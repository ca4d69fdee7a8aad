/*
 * Binds fragment_reminders through the data binding runtime and exposes its RecyclerView and two
 * TextViews, msgTv and newid, as final fields. Each inflate or bind variant without a component
 * argument substitutes DataBindingUtil.getDefaultComponent() and delegates to a deprecated
 * overload. Those overloads pass R.layout.fragment_reminders to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;

public abstract class FragmentRemindersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView newid;

  protected FragmentRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRv, TextView msgTv, TextView newid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRv = dataRv;
    this.msgTv = msgTv;
    this.newid = newid;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast,
    // unlike bind below.
    return ViewDataBinding.<FragmentRemindersBinding>inflateInternal(inflater, R.layout.fragment_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree detached, with no parent and no attachment, so the caller must place
    // getRoot() in a container.
    return ViewDataBinding.<FragmentRemindersBinding>inflateInternal(inflater, R.layout.fragment_reminders, null, false, component);
  }

  public static FragmentRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @Deprecated
  public static FragmentRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for the layout id to this abstract
    // type.
    return (FragmentRemindersBinding)bind(component, view, R.layout.fragment_reminders);
  }
}

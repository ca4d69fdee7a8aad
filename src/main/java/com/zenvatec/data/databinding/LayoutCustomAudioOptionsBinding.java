/*
 * Holds the four views of the layout_custom_audio_options layout, three LinearLayouts and a
 * TextView, and provides static factories that inflate that layout or wrap an existing view tree.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which pass the layout id to ViewDataBinding. The class is abstract, so the
 * object returned is an instance of a subclass chosen by the data binding library for this layout.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public abstract class LayoutCustomAudioOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout recordLl;

  @NonNull
  public final LinearLayout uploadAudioLl;

  protected LayoutCustomAudioOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cancelLl, TextView cancelTv, LinearLayout recordLl,
      LinearLayout uploadAudioLl) {
    // _localFieldCount tells the superclass how many observable fields it must track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.recordLl = recordLl;
    this.uploadAudioLl = uploadAudioLl;
  }

  @NonNull
  public static LayoutCustomAudioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomAudioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomAudioOptionsBinding>inflateInternal(inflater, R.layout.layout_custom_audio_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomAudioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomAudioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are left for the
    // caller to set when adding it to a container.
    return ViewDataBinding.<LayoutCustomAudioOptionsBinding>inflateInternal(inflater, R.layout.layout_custom_audio_options, null, false, component);
  }

  public static LayoutCustomAudioOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomAudioOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id and the cast narrows
    // it; view is expected to be the root of a layout_custom_audio_options inflation.
    return (LayoutCustomAudioOptionsBinding)bind(component, view, R.layout.layout_custom_audio_options);
  }
}

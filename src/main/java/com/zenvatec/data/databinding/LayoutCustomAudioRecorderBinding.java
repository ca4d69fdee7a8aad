/*
 * Wraps the layout_custom_audio_recorder layout, whose only referenced view is a FrameLayout, with
 * the same inflate and bind factories as the other ViewDataBinding classes in this package. Each
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_custom_audio_recorder, and the variants without a component use
 * DataBindingUtil's default one.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public abstract class LayoutCustomAudioRecorderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutMain;

  protected LayoutCustomAudioRecorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so the binding always refers to the FrameLayout from the inflation it
    // was built for.
    this.layoutMain = layoutMain;
  }

  @NonNull
  public static LayoutCustomAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot set to false yields a detached view, the same result as the
    // single-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomAudioRecorderBinding>inflateInternal(inflater, R.layout.layout_custom_audio_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomAudioRecorderBinding>inflateInternal(inflater, R.layout.layout_custom_audio_recorder, null, false, component);
  }

  public static LayoutCustomAudioRecorderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomAudioRecorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomAudioRecorderBinding)bind(component, view, R.layout.layout_custom_audio_recorder);
  }
}

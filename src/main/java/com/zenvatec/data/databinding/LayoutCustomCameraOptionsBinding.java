/*
 * Holds six views of the layout_custom_camera_options layout, three LinearLayouts and three
 * TextViews, and creates instances by inflating that layout or wrapping an existing view. The
 * overloads come in pairs: the public ones add DataBindingUtil's default component, and the
 * deprecated ones pass an explicit component straight to ViewDataBinding along with the layout id.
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

public abstract class LayoutCustomCameraOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraLl;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  protected LayoutCustomCameraOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraLl, TextView cameraTv, LinearLayout cancelLl,
      TextView cancelTv, LinearLayout videoLl, TextView videoTv) {
    // Fields are final and set once here, so a binding always refers to the views from the single
    // inflation it was built for.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLl = cameraLl;
    this.cameraTv = cameraTv;
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @NonNull
  public static LayoutCustomCameraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomCameraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root also supplies the layout params for the inflated root view, even when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutCustomCameraOptionsBinding>inflateInternal(inflater, R.layout.layout_custom_camera_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomCameraOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomCameraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutCustomCameraOptionsBinding>inflateInternal(inflater, R.layout.layout_custom_camera_options, null, false, component);
  }

  public static LayoutCustomCameraOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomCameraOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds or creates for view and this layout id, cast
    // to this type.
    return (LayoutCustomCameraOptionsBinding)bind(component, view, R.layout.layout_custom_camera_options);
  }
}

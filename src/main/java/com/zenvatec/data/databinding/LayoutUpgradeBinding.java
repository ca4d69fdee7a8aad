/*
 * Abstract binding for a layout with a toolbar, title, close icon, three plan text views (basic,
 * gold and diamond), cancel and delete text views, and a plain view1, each held as a non-null
 * public field. A subclass passes the resolved views into the protected constructor. Callers get
 * instances through inflate, which builds layout_upgrade, or bind, which wraps a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default component, and
 * those taking one are deprecated.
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

import com.zenvatec.data.R;

public abstract class LayoutUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView textViewBasicPlan;

  @NonNull
  public final TextView textViewDiamondPlan;

  @NonNull
  public final TextView textViewGoldPlan;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view1;

  /**
   * The parameters are in alphabetical order by field name, not in layout order. A subclass must
   * pass each view in the matching position, because the types alone can't catch a swap among the
   * six TextViews.
   */
  protected LayoutUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, ImageView closeIv, TextView deleteTv, TextView textViewBasicPlan,
      TextView textViewDiamondPlan, TextView textViewGoldPlan, TextView titleTv, Toolbar toolbar,
      View view1) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.deleteTv = deleteTv;
    this.textViewBasicPlan = textViewBasicPlan;
    this.textViewDiamondPlan = textViewDiamondPlan;
    this.textViewGoldPlan = textViewGoldPlan;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_upgrade and returns its binding cast to this type;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<LayoutUpgradeBinding>inflateInternal(inflater, R.layout.layout_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form below, so the view is inflated with no parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached, with no parent layout params applied.
    return ViewDataBinding.<LayoutUpgradeBinding>inflateInternal(inflater, R.layout.layout_upgrade, null, false, component);
  }

  public static LayoutUpgradeBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against layout_upgrade and casts it to this type.
    return (LayoutUpgradeBinding)bind(component, view, R.layout.layout_upgrade);
  }
}

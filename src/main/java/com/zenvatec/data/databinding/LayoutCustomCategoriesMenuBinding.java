/*
 * Holds eleven views of the layout_custom_categories_menu layout and provides inflate and bind
 * factories for it. The subclass LayoutCustomCategoriesMenuBindingImpl fills this constructor from
 * an array of views indexed by id, passing them in the parameter order from addNew to viewTv.
 * Callers use inflate, which goes through ViewDataBinding with the layout id, or bind on a view
 * already inflated from this layout.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public abstract class LayoutCustomCategoriesMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNew;

  @NonNull
  public final TextView addNewNote;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ImageView noNotificationIv;

  @NonNull
  public final LinearLayout viewLl;

  @NonNull
  public final TextView viewTv;

  protected LayoutCustomCategoriesMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNew, TextView addNewNote, LinearLayout cancelLl,
      TextView cancelTv, LinearLayout deleteLl, TextView deleteTv, LinearLayout editLl,
      TextView editTv, ImageView noNotificationIv, LinearLayout viewLl, TextView viewTv) {
    // LayoutCustomCategoriesMenuBindingImpl passes 0 for _localFieldCount, so no field listeners
    // are registered.
    super(_bindingComponent, _root, _localFieldCount);
    // Argument order must match the subclass's call. For example, cancelLl is the third parameter
    // and receives bindings[10] there, the slot that R.id.cancel_ll was mapped to.
    this.addNew = addNew;
    this.addNewNote = addNewNote;
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.deleteLl = deleteLl;
    this.deleteTv = deleteTv;
    this.editLl = editLl;
    this.editTv = editTv;
    this.noNotificationIv = noNotificationIv;
    this.viewLl = viewLl;
    this.viewTv = viewTv;
  }

  @NonNull
  public static LayoutCustomCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares one layout id with every other factory here, so all of them produce the same view
    // tree.
    return ViewDataBinding.<LayoutCustomCategoriesMenuBinding>inflateInternal(inflater, R.layout.layout_custom_categories_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomCategoriesMenuBinding>inflateInternal(inflater, R.layout.layout_custom_categories_menu, null, false, component);
  }

  public static LayoutCustomCategoriesMenuBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated rather than creating one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomCategoriesMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomCategoriesMenuBinding)bind(component, view, R.layout.layout_custom_categories_menu);
  }
}

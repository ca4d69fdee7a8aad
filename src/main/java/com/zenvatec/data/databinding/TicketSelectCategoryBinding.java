/*
 * Declares view references and bindable state for the ticket_select_category row: a title
 * TextView, a plain View, and three protected fields for the category item, the click listener and
 * the position. The constructor only stores the two views a subclass locates. The setters are
 * abstract, and the getters return the stored fields unchanged. The inflate and bind factories
 * fill in DataBindingUtil's default component and always use R.layout.ticket_select_category.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;
import com.zenvatec.data.interfaces.ItemClickListener;
import com.zenvatec.data.models.CategoriesEntity;

public abstract class TicketSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view;

  /**
   * Written only through the abstract setters, so the getters return null until a setter has been
   * called.
   */
  @Bindable
  protected CategoriesEntity mItem;

  @Bindable
  protected ItemClickListener mListener;

  /**
   * Boxed, so a caller can clear it with null and the getter can report that nothing is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive already found in the layout; the parent stores _localFieldCount to size its
   * tracking of observable fields.
   */
  protected TicketSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.view = view;
  }

  /**
   * The subclass decides whether storing a new item also refreshes titleTv; this class only
   * declares the setter and reads the field back.
   */
  public abstract void setItem(@Nullable CategoriesEntity item);

  @Nullable
  public CategoriesEntity getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static TicketSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketSelectCategoryBinding>inflateInternal(inflater, R.layout.ticket_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static TicketSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<TicketSelectCategoryBinding>inflateInternal(inflater, R.layout.ticket_select_category, null, false, component);
  }

  public static TicketSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing tree instead of inflating one; a binding already stored on that root is
    // returned rather than created again.
    return (TicketSelectCategoryBinding)bind(component, view, R.layout.ticket_select_category);
  }
}

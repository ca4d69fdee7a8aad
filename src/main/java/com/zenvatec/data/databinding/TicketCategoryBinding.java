/*
 * Declares the data-binding class for the ticket_category layout: it holds the titleTv view and
 * three bindable variables, the category item, its position and the click listener, whose setters
 * are left to a subclass. The static inflate and bind methods delegate to the data binding runtime
 * with the ticket_category layout id, the non-deprecated ones supplying DataBindingUtil's default
 * component.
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

public abstract class TicketCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  /**
   * The getters return whatever the setters last stored, which is null until a setter runs.
   */
  @Bindable
  protected CategoriesEntity mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mListener;

  protected TicketCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  /**
   * TicketCategoryBindingImpl stores the value, marks it dirty and schedules a rebind rather than
   * touching views directly.
   */
  public abstract void setItem(@Nullable CategoriesEntity item);

  @Nullable
  public CategoriesEntity getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static TicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the runtime here instead of being handled by an addView call in
    // this class.
    return ViewDataBinding.<TicketCategoryBinding>inflateInternal(inflater, R.layout.ticket_category, root, attachToRoot, component);
  }

  @NonNull
  public static TicketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketCategoryBinding>inflateInternal(inflater, R.layout.ticket_category, null, false, component);
  }

  @NonNull
  public static TicketCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ticket_category, since the layout id passed here
    // selects the binding that is returned.
    return (TicketCategoryBinding)bind(component, view, R.layout.ticket_category);
  }
}

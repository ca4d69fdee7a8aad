/*
 * Declares the view references and bindable state for the ticket_meta_data row, and leaves it to a
 * concrete subclass to move that state into the views. Thirteen views are stored once through the
 * constructor. Five protected fields hold the row's item, two kinds of listener, its position and
 * a Helper; each is written only by an abstract setter the subclass implements and read back
 * through a matching getter. The static inflate and bind factories fill in the default component
 * and always target R.layout.ticket_meta_data. Callers obtain a binding, call the setters, and the
 * subclass updates the views.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvatec.data.R;
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew;
import com.zenvatec.data.interfaces.ItemClickListener;
import com.zenvatec.data.models.MetaDataEntity;
import com.zenvatec.data.utils.Helper;

public abstract class TicketMetaDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bellicon;

  @NonNull
  public final ShapeableImageView bgFileView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView deleteicon;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView favIv;

  @NonNull
  public final ImageView fileView;

  @NonNull
  public final TextView noMediaTv;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected MetaDataEntity mItem;

  @Bindable
  protected ItemClickListener mListener;

  @Bindable
  protected ConfirmDeleteListenernew mListenernew;

  /**
   * Boxed, so it can be null; the subclass unboxes it when choosing which of the two alternating
   * views to show.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Helper mHelper;

  /**
   * Arguments follow alphabetical field order, not slot order, so the subclass must pass its views
   * in exactly this sequence.
   */
  protected TicketMetaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bellicon, ShapeableImageView bgFileView, TextView categoryTv, TextView dateTv,
      ImageView deleteicon, TextView descTv, ImageView favIv, ImageView fileView,
      TextView noMediaTv, ShapeableImageView pic, TextView titleTv, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bellicon = bellicon;
    this.bgFileView = bgFileView;
    this.categoryTv = categoryTv;
    this.dateTv = dateTv;
    this.deleteicon = deleteicon;
    this.descTv = descTv;
    this.favIv = favIv;
    this.fileView = fileView;
    this.noMediaTv = noMediaTv;
    this.pic = pic;
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implemented by the subclass, which records the value and may schedule a refresh; the getter
   * below only reads the field and triggers nothing.
   */
  public abstract void setItem(@Nullable MetaDataEntity item);

  @Nullable
  public MetaDataEntity getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setListenernew(@Nullable ConfirmDeleteListenernew listenernew);

  @Nullable
  public ConfirmDeleteListenernew getListenernew() {
    return mListenernew;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The helper is kept for access through getHelper; whether setting it refreshes any view is
   * decided by the subclass.
   */
  public abstract void setHelper(@Nullable Helper helper);

  @Nullable
  public Helper getHelper() {
    return mHelper;
  }

  @NonNull
  public static TicketMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TicketMetaDataBinding>inflateInternal(inflater, R.layout.ticket_meta_data, root, attachToRoot, component);
  }

  @NonNull
  public static TicketMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container until it is added
    // to one.
    return ViewDataBinding.<TicketMetaDataBinding>inflateInternal(inflater, R.layout.ticket_meta_data, null, false, component);
  }

  public static TicketMetaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketMetaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated ticket_meta_data tree rather than creating a new one.
    return (TicketMetaDataBinding)bind(component, view, R.layout.ticket_meta_data);
  }
}

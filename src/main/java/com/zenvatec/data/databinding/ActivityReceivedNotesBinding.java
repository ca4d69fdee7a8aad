/*
 * Declares the binding type for the received-notes layout. It keeps final references to that
 * layout's views and holds two bindable variables, a selected tag and a Helper. It also supplies
 * static factories that inflate the layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_received_notes
 * and casts the result to this type. The setters are abstract so the subclass decides what a
 * change triggers, while the getters read the protected fields that those setters write.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;
import com.zenvatec.data.utils.Helper;

public abstract class ActivityReceivedNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RecyclerView checkedRecyclerView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView imageViewBell;

  @NonNull
  public final LinearLayout linearLayoutMediaDetail;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llWaitView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final ProgressBar receivedProgress;

  @NonNull
  public final TextView receivedTextView;

  @NonNull
  public final RelativeLayout relid;

  @NonNull
  public final TextView saveToSelf;

  @NonNull
  public final TextView titleTv;

  /**
   * Current selection tag; the subclass's setter stores it here and schedules a rebind, and the
   * binding compares its unboxed value with the Helper media constants.
   */
  @Bindable
  protected Integer mSelectedTag;

  /**
   * Helper instance held for the layout, written through setHelper and returned by getHelper.
   */
  @Bindable
  protected Helper mHelper;

  protected ActivityReceivedNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTv, RecyclerView checkedRecyclerView, TextView dateTv, TextView descTv,
      ImageView favIcon, RecyclerView fileList, ImageView imageViewBell,
      LinearLayout linearLayoutMediaDetail, LinearLayout llDataView, LinearLayout llWaitView,
      TextView msgTv, LinearLayout notificationLl, TextView notificationTv,
      ProgressBar receivedProgress, TextView receivedTextView, RelativeLayout relid,
      TextView saveToSelf, TextView titleTv) {
    // _localFieldCount tells the base class how many observable fields the binding tracks; the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTv = categoryTv;
    this.checkedRecyclerView = checkedRecyclerView;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.favIcon = favIcon;
    this.fileList = fileList;
    this.imageViewBell = imageViewBell;
    this.linearLayoutMediaDetail = linearLayoutMediaDetail;
    this.llDataView = llDataView;
    this.llWaitView = llWaitView;
    this.msgTv = msgTv;
    this.notificationLl = notificationLl;
    this.notificationTv = notificationTv;
    this.receivedProgress = receivedProgress;
    this.receivedTextView = receivedTextView;
    this.relid = relid;
    this.saveToSelf = saveToSelf;
    this.titleTv = titleTv;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind of
   * the four tag views.
   */
  public abstract void setSelectedTag(@Nullable Integer selectedTag);

  @Nullable
  public Integer getSelectedTag() {
    return mSelectedTag;
  }

  /**
   * Implemented by the subclass; the shown implementation only stores the reference.
   */
  public abstract void setHelper(@Nullable Helper helper);

  @Nullable
  public Helper getHelper() {
    return mHelper;
  }

  @NonNull
  public static ActivityReceivedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityReceivedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attached when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityReceivedNotesBinding>inflateInternal(inflater, R.layout.activity_received_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceivedNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityReceivedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityReceivedNotesBinding>inflateInternal(inflater, R.layout.activity_received_notes, null, false, component);
  }

  @NonNull
  public static ActivityReceivedNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityReceivedNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree, which must have been inflated from activity_received_notes.
    return (ActivityReceivedNotesBinding)bind(component, view, R.layout.activity_received_notes);
  }
}

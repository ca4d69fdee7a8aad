/*
 * Gives typed access to the views of the activity_fdata_detail layout and to two bindable values,
 * a selected tag and a Helper. It has every view of the album-detail binding plus
 * checkedRecyclerView, shareProgress, shareTv and view3, but no click-listener variable. A
 * concrete subclass supplies the views through the constructor and implements the abstract
 * setters. The getters return the values those setters store, or null until set. The static
 * inflate and bind methods create the binding for this layout.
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

public abstract class ActivityFdataDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RecyclerView checkedRecyclerView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView imageViewBell;

  @NonNull
  public final LinearLayout linearLayoutMediaDetail;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final RelativeLayout relid;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @Bindable
  protected Integer mSelectedTag;

  @Bindable
  protected Helper mHelper;

  /**
   * The subclass must pass the twenty-one view arguments in exactly this order. Many share a type,
   * so a swapped pair would still compile and would point a field at the wrong view.
   */
  protected ActivityFdataDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView categoryTv, RecyclerView checkedRecyclerView, TextView dateTv,
      TextView deleteTv, TextView descTv, TextView editTv, ImageView favIcon,
      RecyclerView fileList, ImageView imageViewBell, LinearLayout linearLayoutMediaDetail,
      TextView msgTv, LinearLayout notificationLl, TextView notificationTv, RelativeLayout relid,
      ProgressBar shareProgress, TextView shareTv, TextView titleTv, View view1, View view2,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.categoryTv = categoryTv;
    this.checkedRecyclerView = checkedRecyclerView;
    this.dateTv = dateTv;
    this.deleteTv = deleteTv;
    this.descTv = descTv;
    this.editTv = editTv;
    this.favIcon = favIcon;
    this.fileList = fileList;
    this.imageViewBell = imageViewBell;
    this.linearLayoutMediaDetail = linearLayoutMediaDetail;
    this.msgTv = msgTv;
    this.notificationLl = notificationLl;
    this.notificationTv = notificationTv;
    this.relid = relid;
    this.shareProgress = shareProgress;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The subclass decides how storing the tag schedules a rebind. getSelectedTag only returns the
   * field that setter writes.
   */
  public abstract void setSelectedTag(@Nullable Integer selectedTag);

  @Nullable
  public Integer getSelectedTag() {
    return mSelectedTag;
  }

  /**
   * Like setSelectedTag, this is left to the subclass. getHelper returns null until it has been
   * called.
   */
  public abstract void setHelper(@Nullable Helper helper);

  @Nullable
  public Helper getHelper() {
    return mHelper;
  }

  @NonNull
  public static ActivityFdataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFdataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFdataDetailBinding>inflateInternal(inflater, R.layout.activity_fdata_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFdataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFdataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new view detached, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityFdataDetailBinding>inflateInternal(inflater, R.layout.activity_fdata_detail, null, false, component);
  }

  public static ActivityFdataDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFdataDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_fdata_detail view rather than inflating one. The cast
    // expects this binding type for that layout id.
    return (ActivityFdataDetailBinding)bind(component, view, R.layout.activity_fdata_detail);
  }
}

/*
 * Gives typed access to the views of the activity_album_detail layout and to three bindable
 * values: an ItemClickListener, a selected tag and a Helper. ActivityAlbumDetailBindingImpl fills
 * the final view fields through the constructor and implements the abstract setters. The getters
 * return the protected fields those setters write, so each getter returns null until its setter
 * has run. The static inflate and bind methods create a binding for this layout.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;
import com.zenvatec.data.interfaces.ItemClickListener;
import com.zenvatec.data.utils.Helper;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView categoryTv;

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
  public final TextView titleTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The subclass click handler reads this at click time, not at bind time, so a new listener takes
   * effect on the next tap. While it is null, taps on the four tab views do nothing.
   */
  @Bindable
  protected ItemClickListener mListener;

  /**
   * This is compared with the image, video, audio and file constants of Helper.Companion to decide
   * which tab view is drawn as selected. A null value is unboxed as 0 in that comparison.
   */
  @Bindable
  protected Integer mSelectedTag;

  @Bindable
  protected Helper mHelper;

  /**
   * The subclass passes the seventeen views in exactly this order, casting each one from its
   * mapped slot. Many arguments share a type, so swapping two would still compile and would wire
   * the wrong view.
   */
  protected ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView categoryTv, TextView dateTv, TextView deleteTv, TextView descTv,
      TextView editTv, ImageView favIcon, RecyclerView fileList, ImageView imageViewBell,
      LinearLayout linearLayoutMediaDetail, TextView msgTv, LinearLayout notificationLl,
      TextView notificationTv, RelativeLayout relid, TextView titleTv, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.categoryTv = categoryTv;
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
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setSelectedTag(@Nullable Integer selectedTag);

  @Nullable
  public Integer getSelectedTag() {
    return mSelectedTag;
  }

  public abstract void setHelper(@Nullable Helper helper);

  @Nullable
  public Helper getHelper() {
    return mHelper;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller must add getRoot()
    // to a hierarchy.
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, null, false, component);
  }

  public static ActivityAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_album_detail instead of inflating a new one.
    // The cast assumes the binding returned for that layout id is this type.
    return (ActivityAlbumDetailBinding)bind(component, view, R.layout.activity_album_detail);
  }
}

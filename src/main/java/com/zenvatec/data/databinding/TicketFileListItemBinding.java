/*
 * Declares the data-binding class for the ticket_file_list_item layout, exposing a thumbnail
 * ImageView and four TextViews for bucket name, mime type, path and size. It declares no bindable
 * variables or setters, so the views are reached only through these fields. The static inflate and
 * bind overloads pass the layout id to the data binding runtime, the non-deprecated ones with
 * DataBindingUtil's default component, and cast the result to this class.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public abstract class TicketFileListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileBucketname;

  @NonNull
  public final TextView fileMime;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileThumbnail;

  /**
   * Called by a subclass with views already located in the inflated layout; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected TicketFileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileBucketname, TextView fileMime, TextView filePath, TextView fileSize,
      ImageView fileThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileBucketname = fileBucketname;
    this.fileMime = fileMime;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.fileThumbnail = fileThumbnail;
  }

  @NonNull
  public static TicketFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the runtime, which handles adding the root to the container.
    return ViewDataBinding.<TicketFileListItemBinding>inflateInternal(inflater, R.layout.ticket_file_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TicketFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container, the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<TicketFileListItemBinding>inflateInternal(inflater, R.layout.ticket_file_list_item, null, false, component);
  }

  @NonNull
  public static TicketFileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketFileListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketFileListItemBinding)bind(component, view, R.layout.ticket_file_list_item);
  }
}

/*
 * Holds direct references to the six views of the ticket_media_files layout and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those call ViewDataBinding's internals with
 * R.layout.ticket_media_files, so every path yields a binding for that one layout. A concrete
 * subclass locates the views and passes them to the constructor; this class only stores them.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvatec.data.R;

public abstract class TicketMediaFilesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bgFileView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView downloadFile;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ShapeableImageView fileThumbnail;

  @NonNull
  public final ImageView fileView;

  /**
   * The view arguments arrive already found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected TicketMediaFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bgFileView, ImageView deleteIv, ImageView downloadFile, TextView fileName,
      ShapeableImageView fileThumbnail, ImageView fileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFileView = bgFileView;
    this.deleteIv = deleteIv;
    this.downloadFile = downloadFile;
    this.fileName = fileName;
    this.fileThumbnail = fileThumbnail;
    this.fileView = fileView;
  }

  @NonNull
  public static TicketMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and a null root is allowed in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketMediaFilesBinding>inflateInternal(inflater, R.layout.ticket_media_files, root, attachToRoot, component);
  }

  @NonNull
  public static TicketMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<TicketMediaFilesBinding>inflateInternal(inflater, R.layout.ticket_media_files, null, false, component);
  }

  public static TicketMediaFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketMediaFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating a new one; a binding already stored on that root
    // is returned rather than created again.
    return (TicketMediaFilesBinding)bind(component, view, R.layout.ticket_media_files);
  }
}

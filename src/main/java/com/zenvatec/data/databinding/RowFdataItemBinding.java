/*
 * Wraps the row_fdata_item layout so callers reach its fifteen named child views as typed fields
 * instead of looking each one up. Both inflate overloads end in bind, which finds every required
 * child under the root and builds the binding through the private constructor, so a binding exists
 * only when all fifteen views were found. A missing view makes bind throw a NullPointerException
 * naming that view's resource id, and a root that is not a ConstraintLayout fails the cast in
 * bind.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvatec.data.R;

public final class RowFdataItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RelativeLayout fDataContainer;

  @NonNull
  public final ImageView favIv;

  @NonNull
  public final ImageView fileView;

  @NonNull
  public final TextView noMediaTv;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final ShapeableImageView picPlaceHolder;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private RowFdataItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bellicon,
      @NonNull ShapeableImageView bgFileView, @NonNull TextView categoryTv,
      @NonNull TextView dateTv, @NonNull ImageView deleteicon, @NonNull TextView descTv,
      @NonNull RelativeLayout fDataContainer, @NonNull ImageView favIv, @NonNull ImageView fileView,
      @NonNull TextView noMediaTv, @NonNull ShapeableImageView pic,
      @NonNull ShapeableImageView picPlaceHolder, @NonNull TextView titleTv, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bellicon = bellicon;
    this.bgFileView = bgFileView;
    this.categoryTv = categoryTv;
    this.dateTv = dateTv;
    this.deleteicon = deleteicon;
    this.descTv = descTv;
    this.fDataContainer = fDataContainer;
    this.favIv = favIv;
    this.fileView = fileView;
    this.noMediaTv = noMediaTv;
    this.pic = pic;
    this.picPlaceHolder = picPlaceHolder;
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFdataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFdataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root itself; with true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.row_fdata_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFdataItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out with id still
    // holding the missing view's id, and only the path where all fifteen lookups succeed returns
    // from inside it.
    missingId: {
      id = R.id.bellicon;
      ImageView bellicon = ViewBindings.findChildViewById(rootView, id);
      if (bellicon == null) {
        break missingId;
      }

      // If bellicon is found but bg_file_view is not, the break leaves id set to
      // R.id.bg_file_view, so that id is the one reported; with several views missing, the first
      // in this order is named.
      id = R.id.bg_file_view;
      ShapeableImageView bgFileView = ViewBindings.findChildViewById(rootView, id);
      if (bgFileView == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deleteicon;
      ImageView deleteicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteicon == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fDataContainer;
      RelativeLayout fDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (fDataContainer == null) {
        break missingId;
      }

      id = R.id.fav_iv;
      ImageView favIv = ViewBindings.findChildViewById(rootView, id);
      if (favIv == null) {
        break missingId;
      }

      id = R.id.file_view;
      ImageView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.no_media_tv;
      TextView noMediaTv = ViewBindings.findChildViewById(rootView, id);
      if (noMediaTv == null) {
        break missingId;
      }

      id = R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.picPlaceHolder;
      ShapeableImageView picPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (picPlaceHolder == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new RowFdataItemBinding((ConstraintLayout) rootView, bellicon, bgFileView,
          categoryTv, dateTv, deleteicon, descTv, fDataContainer, favIv, fileView, noMediaTv, pic,
          picPlaceHolder, titleTv, view1, view2);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.zenvatec.data:id/bellicon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field of a returned binding be marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

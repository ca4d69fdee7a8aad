/*
 * Holds direct references to the children of the activity_fmedia_viewer layout: an image view,
 * play and pause icons, a progress bar and an ExoPlayer PlayerView under a ConstraintLayout root.
 * The inflate methods create the view tree and hand its root to bind. bind looks up each required
 * child by id and builds the holder only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenvatec.data.R;

public final class ActivityFmediaViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoType;

  private ActivityFmediaViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageType, @NonNull ImageView pause, @NonNull ImageView play,
      @NonNull ProgressBar progressBar, @NonNull PlayerView videoType) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.pause = pause;
    this.play = play;
    this.progressBar = progressBar;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView adds the root exactly once. If
    // attachToParent is true the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fmedia_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmediaViewerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block with id still holding the lookup that failed. For example,
    // a layout without R.id.pause breaks at the second check, and the error below names that
    // resource.
    missingId: {
      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoType;
      PlayerView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type raises ClassCastException.
      return new ActivityFmediaViewerBinding((ConstraintLayout) rootView, imageType, pause, play,
          progressBar, videoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

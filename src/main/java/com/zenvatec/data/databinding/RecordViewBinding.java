/*
 * Gives typed access to the views of the record_view layout, whose root is a FrameLayout. Creation
 * goes through bind, either directly or after one of the inflate overloads. bind looks up twenty
 * children by id in a fixed order, throws a NullPointerException with the resource name of the
 * first one it cannot find, and casts the root to FrameLayout partway through. The resulting
 * holder exposes that root twice, through getRoot and through the public root field, which are the
 * same object; all of its fields are final.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class RecordViewBinding implements ViewBinding {
  /**
   * Same reference as the public root field; bind casts the one view it receives and passes it in
   * both positions.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dustin;

  @NonNull
  public final ImageView dustinCover;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageStop;

  /**
   * Typed as CardView, while imageAudio above is an ImageView. Each field's type must match the
   * view carrying its id, or bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final CardView imageViewAudio;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewLockArrow;

  @NonNull
  public final ImageView imageViewMic;

  @NonNull
  public final CardView imageViewSend;

  @NonNull
  public final CardView imageViewStop;

  @NonNull
  public final LinearLayout layoutDustin;

  /**
   * layoutEffect1 and layoutEffect2 are typed only as View, so any view class carrying these ids
   * satisfies bind.
   */
  @NonNull
  public final View layoutEffect1;

  @NonNull
  public final View layoutEffect2;

  @NonNull
  public final CardView layoutLock;

  @NonNull
  public final LinearLayout layoutSlideCancel;

  @NonNull
  public final LinearLayout recording;

  /**
   * Not found by a child lookup. This is the root view itself, which findChildViewById would not
   * return because it searches only beneath the view it is given.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSlide;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private; bind is the only caller, and it passes rootView for both rootView and root.
   */
  private RecordViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView dustin,
      @NonNull ImageView dustinCover, @NonNull ImageView imageAudio, @NonNull ImageView imageSend,
      @NonNull ImageView imageStop, @NonNull CardView imageViewAudio,
      @NonNull ImageView imageViewLock, @NonNull ImageView imageViewLockArrow,
      @NonNull ImageView imageViewMic, @NonNull CardView imageViewSend,
      @NonNull CardView imageViewStop, @NonNull LinearLayout layoutDustin,
      @NonNull View layoutEffect1, @NonNull View layoutEffect2, @NonNull CardView layoutLock,
      @NonNull LinearLayout layoutSlideCancel, @NonNull LinearLayout recording,
      @NonNull FrameLayout root, @NonNull TextView textView, @NonNull TextView textViewSlide,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.dustin = dustin;
    this.dustinCover = dustinCover;
    this.imageAudio = imageAudio;
    this.imageSend = imageSend;
    this.imageStop = imageStop;
    this.imageViewAudio = imageViewAudio;
    this.imageViewLock = imageViewLock;
    this.imageViewLockArrow = imageViewLockArrow;
    this.imageViewMic = imageViewMic;
    this.imageViewSend = imageViewSend;
    this.imageViewStop = imageViewStop;
    this.layoutDustin = layoutDustin;
    this.layoutEffect1 = layoutEffect1;
    this.layoutEffect2 = layoutEffect2;
    this.layoutLock = layoutLock;
    this.layoutSlideCancel = layoutSlideCancel;
    this.recording = recording;
    this.root = root;
    this.textView = textView;
    this.textViewSlide = textViewSlide;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is offered only for layout parameters. addView below performs the attachment when
    // asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The order of checks is fixed. If layoutLock is missing, the fourteen lookups before it
    // succeed, id is left at R.id.layoutLock, and the message names it, whatever later views are
    // also absent.
    missingId: {
      id = R.id.dustin;
      ImageView dustin = ViewBindings.findChildViewById(rootView, id);
      if (dustin == null) {
        break missingId;
      }

      id = R.id.dustin_cover;
      ImageView dustinCover = ViewBindings.findChildViewById(rootView, id);
      if (dustinCover == null) {
        break missingId;
      }

      id = R.id.imageAudio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = ViewBindings.findChildViewById(rootView, id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.imageViewAudio;
      CardView imageViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudio == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewLockArrow;
      ImageView imageViewLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      ImageView imageViewMic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      CardView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      CardView imageViewStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStop == null) {
        break missingId;
      }

      id = R.id.layoutDustin;
      LinearLayout layoutDustin = ViewBindings.findChildViewById(rootView, id);
      if (layoutDustin == null) {
        break missingId;
      }

      id = R.id.layoutEffect1;
      View layoutEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect1 == null) {
        break missingId;
      }

      id = R.id.layoutEffect2;
      View layoutEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect2 == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      CardView layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      LinearLayout layoutSlideCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      LinearLayout recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      // The root is cast here, between the recording and textView lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException before the three TextView lookups run, and
      // no missing-id message is produced for them.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSlide;
      TextView textViewSlide = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlide == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and passed a second time as root, so both
      // fields hold the same FrameLayout.
      return new RecordViewBinding((FrameLayout) rootView, dustin, dustinCover, imageAudio,
          imageSend, imageStop, imageViewAudio, imageViewLock, imageViewLockArrow, imageViewMic,
          imageViewSend, imageViewStop, layoutDustin, layoutEffect1, layoutEffect2, layoutLock,
          layoutSlideCancel, recording, root, textView, textViewSlide, textViewTime);
    }
    // id still holds the value from the lookup that failed, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

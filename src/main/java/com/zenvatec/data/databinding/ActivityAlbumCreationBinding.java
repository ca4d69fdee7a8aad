/*
 * Holds typed references to the views of the activity_album_creation layout, plus three bindable
 * variables: listener, selectedTag and helper. The static inflate overloads inflate that layout,
 * and the bind overloads attach to a root view that is already inflated. Both kinds go through
 * ViewDataBinding, which returns the concrete subclass, and that subclass assigns every view
 * reference once in its constructor. The setters are abstract so the subclass can record which
 * variable changed and schedule a rebind. The getters here only read the protected fields that
 * those setters write.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenvatec.data.R;
import com.zenvatec.data.interfaces.ItemClickListener;
import com.zenvatec.data.utils.Helper;

/**
 * Abstract, so the work of evaluating the bindings stays in the concrete subclass. The fields and
 * methods declared here are the API that activity code uses.
 */
public abstract class ActivityAlbumCreationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addFavLl;

  /**
   * One of the four media-type tabs, together with filesTv, imagesTv and videosTv. Its background
   * and text colour follow selectedTag, and a tap on it reports a media type to the listener.
   */
  @NonNull
  public final TextView audiosTv;

  @NonNull
  public final ImageView bold;

  @NonNull
  public final LinearLayout bottomCont;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cancelUplaod;

  @NonNull
  public final ImageView captureIv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView checkDot;

  @NonNull
  public final LinearLayout checkList;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView checkedRecyclerView;

  /**
   * Root view of the layout. The subclass fills it from slot 0 of the mapped bindings array.
   */
  @NonNull
  public final ConstraintLayout contLayout;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final EditText desEt;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView filesTv;

  @NonNull
  public final TextView imagesTv;

  @NonNull
  public final ImageView italic;

  @NonNull
  public final LinearLayout linearLayoutMediaCreate;

  @NonNull
  public final LinearLayout linearLayoutMediaGroup;

  @NonNull
  public final ImageView listDone;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ConstraintLayout newEntryPoint;

  @NonNull
  public final ImageView noNotificationIv;

  @NonNull
  public final CheckBox notesChecked;

  @NonNull
  public final EditText notesListEt;

  @NonNull
  public final ImageView pickAudioIv;

  @NonNull
  public final ImageView pickFileIv;

  @NonNull
  public final ImageView pickPhotoIv;

  @NonNull
  public final ImageView pickVideoIv;

  @NonNull
  public final ImageView popNotesIn;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final NestedScrollView scrollviewEt;

  @NonNull
  public final LinearLayout selectCategoryLl;

  @NonNull
  public final TextView switcherLabel;

  @NonNull
  public final ImageView testImg;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final LinearLayout topCont;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final TextView videosTv;

  @NonNull
  public final View view1;

  @NonNull
  public final SwitchMaterial viewSwitcher;

  /**
   * Receives the media-type value when one of the four tabs is tapped. While it is null, taps are
   * ignored.
   */
  @Bindable
  protected ItemClickListener mListener;

  /**
   * Compared against Helper's audio, file, image and video constants to decide which tab is drawn
   * as selected. A null value is treated as 0 during that comparison.
   */
  @Bindable
  protected Integer mSelectedTag;

  /**
   * Stored for the layout variable that setVariable maps from id 1.
   */
  @Bindable
  protected Helper mHelper;

  /**
   * Receives each view after the subclass has located it in the mapped bindings array, and stores
   * it exactly once. _localFieldCount is the number of observable fields the binding tracks, and
   * the subclass passes 0.
   */
  protected ActivityAlbumCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addFavLl, TextView audiosTv, ImageView bold, LinearLayout bottomCont,
      ImageView bullet, TextView cancelTv, TextView cancelUplaod, ImageView captureIv,
      TextView categoryTv, ImageView checkBox, TextView checkDot, LinearLayout checkList,
      CheckBox checkbox, RecyclerView checkedRecyclerView, ConstraintLayout contLayout,
      LinearLayout dateLl, TextView dateTv, EditText desEt, ProgressBar determinateBar,
      AppCompatImageView doneIv, ImageView favIcon, RecyclerView fileList, TextView filesTv,
      TextView imagesTv, ImageView italic, LinearLayout linearLayoutMediaCreate,
      LinearLayout linearLayoutMediaGroup, ImageView listDone, TextView msgTv,
      ConstraintLayout newEntryPoint, ImageView noNotificationIv, CheckBox notesChecked,
      EditText notesListEt, ImageView pickAudioIv, ImageView pickFileIv, ImageView pickPhotoIv,
      ImageView pickVideoIv, ImageView popNotesIn, TextView saveTv, NestedScrollView scrollviewEt,
      LinearLayout selectCategoryLl, TextView switcherLabel, ImageView testImg, EditText titleEt,
      LinearLayout topCont, LinearLayout typeContainer, TextView uploadText, TextView videosTv,
      View view1, SwitchMaterial viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFavLl = addFavLl;
    this.audiosTv = audiosTv;
    this.bold = bold;
    this.bottomCont = bottomCont;
    this.bullet = bullet;
    this.cancelTv = cancelTv;
    this.cancelUplaod = cancelUplaod;
    this.captureIv = captureIv;
    this.categoryTv = categoryTv;
    this.checkBox = checkBox;
    this.checkDot = checkDot;
    this.checkList = checkList;
    this.checkbox = checkbox;
    this.checkedRecyclerView = checkedRecyclerView;
    this.contLayout = contLayout;
    this.dateLl = dateLl;
    this.dateTv = dateTv;
    this.desEt = desEt;
    this.determinateBar = determinateBar;
    this.doneIv = doneIv;
    this.favIcon = favIcon;
    this.fileList = fileList;
    this.filesTv = filesTv;
    this.imagesTv = imagesTv;
    this.italic = italic;
    this.linearLayoutMediaCreate = linearLayoutMediaCreate;
    this.linearLayoutMediaGroup = linearLayoutMediaGroup;
    this.listDone = listDone;
    this.msgTv = msgTv;
    this.newEntryPoint = newEntryPoint;
    this.noNotificationIv = noNotificationIv;
    this.notesChecked = notesChecked;
    this.notesListEt = notesListEt;
    this.pickAudioIv = pickAudioIv;
    this.pickFileIv = pickFileIv;
    this.pickPhotoIv = pickPhotoIv;
    this.pickVideoIv = pickVideoIv;
    this.popNotesIn = popNotesIn;
    this.saveTv = saveTv;
    this.scrollviewEt = scrollviewEt;
    this.selectCategoryLl = selectCategoryLl;
    this.switcherLabel = switcherLabel;
    this.testImg = testImg;
    this.titleEt = titleEt;
    this.topCont = topCont;
    this.typeContainer = typeContainer;
    this.uploadText = uploadText;
    this.videosTv = videosTv;
    this.view1 = view1;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. Taps read the current
   * value at the moment they happen, so replacing the listener takes effect right away.
   */
  public abstract void setListener(@Nullable ItemClickListener listener);

  /**
   * Returns the last value passed to setListener. It is null until a listener is set.
   */
  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  /**
   * A new value restyles all four tabs on the next binding pass.
   */
  public abstract void setSelectedTag(@Nullable Integer selectedTag);

  /**
   * Returns the last value set, possibly null. It is not the unboxed value used for styling.
   */
  @Nullable
  public Integer getSelectedTag() {
    return mSelectedTag;
  }

  public abstract void setHelper(@Nullable Helper helper);

  @Nullable
  public Helper getHelper() {
    return mHelper;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which is null when none has been
   * set.
   */
  @NonNull
  public static ActivityAlbumCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the activity_album_creation layout id so that inflateInternal creates this binding type
   * for the inflated root.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumCreationBinding>inflateInternal(inflater, R.layout.activity_album_creation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static ActivityAlbumCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument deprecated overload, but with a null parent and nothing attached.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumCreationBinding>inflateInternal(inflater, R.layout.activity_album_creation, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_album_creation. If a binding is already
   * associated with that root, the library returns it.
   */
  @NonNull
  public static ActivityAlbumCreationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the library resolved the layout id to this binding type.
    return (ActivityAlbumCreationBinding)bind(component, view, R.layout.activity_album_creation);
  }
}

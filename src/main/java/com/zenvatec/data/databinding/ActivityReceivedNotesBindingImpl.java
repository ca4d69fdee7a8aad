/*
 * Drives four tag views of the received-notes layout from the selected tag, comparing it with the
 * image, video, audio and file constants. The constructor maps the view tree into a 23-slot array,
 * passes the id-carrying slots to the base class and keeps slots 0 to 4 itself. It then calls
 * invalidateAll to schedule the first pass. setSelectedTag and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and, when either relevant bit is set, gives each tag view a selected or unselected
 * oval background and text color.
 */
package com.zenvatec.data.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public class ActivityReceivedNotesBindingImpl extends ActivityReceivedNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id-carrying view to its slot in the bindings array; slots 0 to 4 are not listed and
   * hold the views the constructor keeps in mboundView0 to mboundView4.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relid, 14);
    sViewsWithIds.put(R.id.receivedProgress, 6);
    sViewsWithIds.put(R.id.receivedTextView, 7);
    sViewsWithIds.put(R.id.checkedRecyclerView, 21);
    sViewsWithIds.put(R.id.saveToSelf, 22);
    sViewsWithIds.put(R.id.file_list, 11);
    sViewsWithIds.put(R.id.category_tv, 12);
    sViewsWithIds.put(R.id.msg_tv, 10);
    sViewsWithIds.put(R.id.fav_icon, 17);
    sViewsWithIds.put(R.id.title_tv, 18);
    sViewsWithIds.put(R.id.date_tv, 19);
    sViewsWithIds.put(R.id.notification_tv, 16);
    sViewsWithIds.put(R.id.notification_ll, 13);
    sViewsWithIds.put(R.id.imageView_bell, 15);
    sViewsWithIds.put(R.id.desc_tv, 20);
    sViewsWithIds.put(R.id.ll_wait_view, 5);
    sViewsWithIds.put(R.id.ll_data_view, 8);
    sViewsWithIds.put(R.id.linearLayoutMediaDetail, 9);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityReceivedNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the slot count, one more than the highest index used below (22, saveToSelf).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityReceivedNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the base constructor's parameter order, so each index must match the id
    // mapped in sViewsWithIds; 0 local fields means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // Forces the first executeBindings pass so the tag views are styled even if no tag is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 0x4 stands for everything, and the 0x6 mask in
      // executeBindings includes it, so all four views are restyled.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by variable id and returns false for unknown ids so the caller can tell the
    // variable does not belong to this layout.
    boolean variableSet = true;
    // variable ids: 1 = helper, 6 = selectedTag
    if (1 == variableId) {
      setHelper((com.zenvatec.data.utils.Helper) variable);
    }
    else if (6 == variableId) {
      setSelectedTag((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
    // Stores the reference without touching mDirtyFlags or requesting a rebind, since
    // executeBindings reads only the static Helper.Companion constants, not this field.
    this.mHelper = Helper;
  }
  @Override
  public void setSelectedTag(@Nullable java.lang.Integer SelectedTag) {
    this.mSelectedTag = SelectedTag;
    synchronized(this) {
      // Bit 0x2 marks the selected tag as changed; together with the 0x4 from invalidateAll it
      // forms the 0x6 mask tested in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    // Id 6 is the same selectedTag id handled in setVariable, so observers of that property are
    // notified.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a setter called during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer selectedTag = mSelectedTag;
    int unboxingSelectedTag = 0;
    boolean selectedTagFile = false;
    boolean selectedTagAudio = false;
    boolean selectedTagImage = false;
    boolean selectedTagVideo = false;
    android.graphics.drawable.Drawable mboundView4Background = null;
    android.graphics.drawable.Drawable mboundView3Background = null;
    android.graphics.drawable.Drawable mboundView1Background = null;
    android.graphics.drawable.Drawable mboundView2Background = null;

    if ((dirtyFlags & 0x6L) != 0) {
        // a null tag unboxes to 0 and is compared like any other value
        unboxingSelectedTag = androidx.databinding.ViewDataBinding.safeUnbox(selectedTag);
        // Each view's state is an equality test on the unboxed tag. For example, a tag equal to
        // getAudioConst() makes selectedTagAudio true, so mboundView3 gets bg_selected_oval below
        // while the others get bg_unselected_oval unless their constants share that value.
        selectedTagFile = unboxingSelectedTag == com.zenvatec.data.utils.Helper.Companion.getFileConst();
        selectedTagAudio = unboxingSelectedTag == com.zenvatec.data.utils.Helper.Companion.getAudioConst();
        selectedTagImage = unboxingSelectedTag == com.zenvatec.data.utils.Helper.Companion.getImageConst();
        selectedTagVideo = unboxingSelectedTag == com.zenvatec.data.utils.Helper.Companion.getVideoConst();
        if((dirtyFlags & 0x6L) != 0) {
            if(selectedTagFile) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(selectedTagAudio) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(selectedTagImage) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(selectedTagVideo) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // Drawables are loaded through AppCompatResources with each view's own context, so theme
        // attributes resolve for that view.
        android.content.Context mboundView4Context = mboundView4.getContext();
        mboundView4Background = ((selectedTagFile) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4Context, R.drawable.bg_selected_oval)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4Context, R.drawable.bg_unselected_oval)));
        android.content.Context mboundView3Context = mboundView3.getContext();
        mboundView3Background = ((selectedTagAudio) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3Context, R.drawable.bg_selected_oval)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3Context, R.drawable.bg_unselected_oval)));
        android.content.Context mboundView1Context = mboundView1.getContext();
        mboundView1Background = ((selectedTagImage) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1Context, R.drawable.bg_selected_oval)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1Context, R.drawable.bg_unselected_oval)));
        mboundView2Background = ((selectedTagVideo) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_selected_oval)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_unselected_oval)));
    }
    // Same mask as above, so the views are written only when the tag changed or everything was
    // invalidated.
    if ((dirtyFlags & 0x6L) != 0) {
        // changeTextColor gets the same boolean that chose the background, keeping text color and
        // oval in step for each view.
        com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView1, selectedTagImage);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView2, selectedTagVideo);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
        com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView3, selectedTagAudio);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
        com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView4, selectedTagFile);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

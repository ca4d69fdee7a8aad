/*
 * Binds the detail screen layout and highlights one of four text views (mboundView1 to
 * mboundView4) according to a selected tag. The constructor takes the views that mapBindings
 * found, passes the ones with ids to the base class, keeps the root scroll view and the four text
 * views privately, then invalidates so the first pass sets everything. setSelectedTag stores the
 * tag, sets bit 0x2 and asks for a rebind, and invalidateAll sets bit 0x4. Later, executeBindings
 * takes and clears mDirtyFlags under the object lock. When either bit is set, it compares the tag
 * with four Helper constants to choose each view's background and text colour state.
 */
package com.zenvatec.data.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

/**
 * Helper and SelectedTag arrive through setVariable or their own setters, but only the tag ever
 * leads to a view update here.
 */
public class ActivityFdataDetailBindingImpl extends ActivityFdataDetailBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 5 to 25 come from here, and
        // slots 0 to 4 are the views found by binding tag, so mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutMediaDetail, 5);
        sViewsWithIds.put(R.id.msg_tv, 6);
        sViewsWithIds.put(R.id.file_list, 7);
        sViewsWithIds.put(R.id.category_tv, 8);
        sViewsWithIds.put(R.id.notification_ll, 9);
        sViewsWithIds.put(R.id.relid, 10);
        sViewsWithIds.put(R.id.imageViewBell, 11);
        sViewsWithIds.put(R.id.notification_tv, 12);
        sViewsWithIds.put(R.id.fav_icon, 13);
        sViewsWithIds.put(R.id.title_tv, 14);
        sViewsWithIds.put(R.id.date_tv, 15);
        sViewsWithIds.put(R.id.desc_tv, 16);
        sViewsWithIds.put(R.id.checkedRecyclerView, 17);
        sViewsWithIds.put(R.id.cancel_tv, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.delete_tv, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.edit_tv, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.shareProgress, 24);
        sViewsWithIds.put(R.id.share_tv, 25);
    }
    /**
     * Slot 0 is the layout root, reached by binding tag rather than by id, and is held only here.
     */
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

    /**
     * mapBindings walks the view tree under root and fills a 26-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityFdataDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityFdataDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own parameter order, so the slot indices
        // below are not ascending, and each cast must match the view type at that slot. The 0 is
        // the count of observed local fields, which agrees with onFieldChange watching none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that let mapBindings place this view in its slot, which leaves
        // the view's tag free. The same is done for slots 1 to 4.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding object to the root view so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules a pass, so
        // backgrounds and colours are applied even if no tag is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 is dropped, but 0x4 alone still passes
                // the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, for example 0x2 left by setSelectedTag before its pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mHelper.
     */
    public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
        this.mHelper = Helper;
    }
    public void setSelectedTag(@Nullable java.lang.Integer SelectedTag) {
        this.mSelectedTag = SelectedTag;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x4 from an invalidateAll that has not
            // run yet.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same property id, 6, that setVariable maps to SelectedTag.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock. A setSelectedTag that arrives during this pass sets
        // fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the tag once so all four comparisons see the same value. safeUnbox turns a null
        // tag into 0.
        java.lang.Integer selectedTag = mSelectedTag;
        boolean imageTextSelected = false;
        boolean selectedTagIsFile = false;
        boolean selectedTagIsVideo = false;
        boolean selectedTagIsAudio = false;
        android.graphics.drawable.Drawable fileBackground = null;
        android.graphics.drawable.Drawable videoBackground = null;
        android.graphics.drawable.Drawable audioBackground = null;
        android.graphics.drawable.Drawable imageBackground = null;
        boolean videoTextSelected = false;
        boolean fileTextSelected = false;
        boolean audioTextSelected = false;
        boolean selectedTagIsImage = false;
        // 0x6 covers a tag change (0x2) and a full invalidate (0x4). After construction the flags
        // are 0x4, and 0x4 & 0x6 = 4, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {


                // read selectedTag == Helper.Companion.getFileConst()
                selectedTagIsFile = androidx.databinding.ViewDataBinding.safeUnbox(selectedTag) == com.zenvatec.data.utils.Helper.Companion.getFileConst();
                // read selectedTag == Helper.Companion.getAudioConst()
                selectedTagIsAudio = androidx.databinding.ViewDataBinding.safeUnbox(selectedTag) == com.zenvatec.data.utils.Helper.Companion.getAudioConst();
                // read selectedTag == Helper.Companion.getImageConst()
                selectedTagIsImage = androidx.databinding.ViewDataBinding.safeUnbox(selectedTag) == com.zenvatec.data.utils.Helper.Companion.getImageConst();
                // read selectedTag == Helper.Companion.getVideoConst()
                selectedTagIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(selectedTag) == com.zenvatec.data.utils.Helper.Companion.getVideoConst();
            // Each comparison is tested on its own, and the bits set below go only into the local
            // copy. They record which branch of each choice was taken, one pair per comparison.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedTagIsFile) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedTagIsAudio) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedTagIsImage) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedTagIsVideo) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read selectedTag == Helper.Companion.getFileConst() ? @drawable/bg_selected_oval : @drawable/bg_unselected_oval
                fileBackground = selectedTagIsFile ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_selected_oval) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_unselected_oval);
                // read selectedTag == Helper.Companion.getAudioConst() ? @drawable/bg_selected_oval : @drawable/bg_unselected_oval
                audioBackground = selectedTagIsAudio ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_selected_oval) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_unselected_oval);
                // read selectedTag == Helper.Companion.getImageConst() ? @drawable/bg_selected_oval : @drawable/bg_unselected_oval
                imageBackground = selectedTagIsImage ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_selected_oval) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_unselected_oval);
                // read selectedTag == Helper.Companion.getVideoConst() ? @drawable/bg_selected_oval : @drawable/bg_unselected_oval
                videoBackground = selectedTagIsVideo ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_selected_oval) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_unselected_oval);
                // View 1 follows the image constant, view 2 video, view 3 audio and view 4 file,
                // and each background drawable is loaded with that view's own context.
                imageTextSelected = selectedTagIsImage;
                videoTextSelected = selectedTagIsVideo;
                fileTextSelected = selectedTagIsFile;
                audioTextSelected = selectedTagIsAudio;
        }
        // Same mask as above. For example, if the tag equals getVideoConst(), view 2 gets
        // bg_selected_oval and changeTextColor(true), and views 1, 3 and 4 get bg_unselected_oval
        // and false, unless another constant has the same value.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView1, imageTextSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, imageBackground);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView2, videoTextSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, videoBackground);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView3, audioTextSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, audioBackground);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView4, fileTextSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, fileBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Evaluates the bindings of the activity_album_creation layout. The selectedTag value decides
 * which of the four tab TextViews (audio, file, image, video) gets the selected oval background
 * and the highlighted text colour. The constructor maps the layout's 50 views into an array,
 * passes them to the base class, creates four click callbacks and calls invalidateAll. As a
 * result, the first binding pass both styles the tabs and attaches the click listeners. The
 * setters set a bit in mDirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits under the object lock. Tab clicks come back through _internalCallbackOnClick,
 * which forwards the matching Helper constant to the current listener.
 */
package com.zenvatec.data.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenvatec.data.R;
import com.zenvatec.data.generated.callback.OnClickListener;
import com.zenvatec.data.utils.BindingAdapterKt;
import com.zenvatec.data.utils.Helper;

/**
 * Implements OnClickListener.Listener so that the four OnClickListener instances can route their
 * clicks back here, each tagged with its own integer id.
 */
public class ActivityAlbumCreationBindingImpl extends ActivityAlbumCreationBinding implements com.zenvatec.data.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 5 through 49 for views that have an id but no binding
     * expression. Slots 0 through 4 are located through layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCont, 5);
        sViewsWithIds.put(R.id.testImg, 6);
        sViewsWithIds.put(R.id.switcherLabel, 7);
        sViewsWithIds.put(R.id.viewSwitcher, 8);
        sViewsWithIds.put(R.id.scrollview_et, 9);
        sViewsWithIds.put(R.id.title_et, 10);
        sViewsWithIds.put(R.id.done_iv, 11);
        sViewsWithIds.put(R.id.checkList, 12);
        sViewsWithIds.put(R.id.des_et, 13);
        sViewsWithIds.put(R.id.checkedRecyclerView, 14);
        sViewsWithIds.put(R.id.newEntryPoint, 15);
        sViewsWithIds.put(R.id.typeContainer, 16);
        sViewsWithIds.put(R.id.notesChecked, 17);
        sViewsWithIds.put(R.id.checkDot, 18);
        sViewsWithIds.put(R.id.notesListEt, 19);
        sViewsWithIds.put(R.id.popNotesIn, 20);
        sViewsWithIds.put(R.id.listDone, 21);
        sViewsWithIds.put(R.id.linear_layout_media_create, 22);
        sViewsWithIds.put(R.id.capture_iv, 23);
        sViewsWithIds.put(R.id.pick_audio_iv, 24);
        sViewsWithIds.put(R.id.pick_photo_iv, 25);
        sViewsWithIds.put(R.id.pick_video_iv, 26);
        sViewsWithIds.put(R.id.pick_file_iv, 27);
        sViewsWithIds.put(R.id.linear_layout_media_group, 28);
        sViewsWithIds.put(R.id.msg_tv, 29);
        sViewsWithIds.put(R.id.file_list, 30);
        sViewsWithIds.put(R.id.determinateBar, 31);
        sViewsWithIds.put(R.id.uploadText, 32);
        sViewsWithIds.put(R.id.select_category_ll, 33);
        sViewsWithIds.put(R.id.category_tv, 34);
        sViewsWithIds.put(R.id.date_ll, 35);
        sViewsWithIds.put(R.id.date_tv, 36);
        sViewsWithIds.put(R.id.no_notification_iv, 37);
        sViewsWithIds.put(R.id.add_fav_ll, 38);
        sViewsWithIds.put(R.id.fav_icon, 39);
        sViewsWithIds.put(R.id.checkbox, 40);
        sViewsWithIds.put(R.id.cancelUplaod, 41);
        sViewsWithIds.put(R.id.cancel_tv, 42);
        sViewsWithIds.put(R.id.view1, 43);
        sViewsWithIds.put(R.id.save_tv, 44);
        sViewsWithIds.put(R.id.bottomCont, 45);
        sViewsWithIds.put(R.id.italic, 46);
        sViewsWithIds.put(R.id.bold, 47);
        sViewsWithIds.put(R.id.checkBox, 48);
        sViewsWithIds.put(R.id.bullet, 49);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each callback holds the id that it hands to _internalCallbackOnClick. All four are created
     * once in the constructor and attached only during a full-invalidation pass.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    /**
     * Bit set of pending changes: 0x1 listener, 0x2 helper, 0x4 selectedTag and 0x8 full rebind.
     * It starts at -1, so every bit reads dirty until invalidateAll in the constructor narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * 50 is the size of the bindings array. Slot 0 is the root, slots 1 to 4 are the tagged tab
     * views, and slots 5 to 49 are the id-mapped views listed in sViewsWithIds.
     */
    public ActivityAlbumCreationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast argument takes one array slot, in the order of the base constructor's parameters.
     * For example, addFavLl is slot 38 and contLayout is slot 0. The 0 after root means no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    private ActivityAlbumCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[41]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.CheckBox) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.EditText) bindings[13]
                , (android.widget.ProgressBar) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.ImageView) bindings[39]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.EditText) bindings[19]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[44]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[43]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
        );
        // These five views were found through their binding tags rather than through
        // sViewsWithIds. Their tags are cleared once they have been captured.
        this.audiosTv.setTag(null);
        this.filesTv.setTag(null);
        this.videosTv.setTag(null);
        this.imagesTv.setTag(null);
        this.contLayout.setTag(null);
        // Associates this binding with the root view, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Must run after the callbacks are created, because the full pass it schedules attaches
        // them to the tabs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x8 alone passes both the 0xc check that styles the
        // tabs and the 0x8 check that attaches the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use, so it sees any bit
        // set before the last pass cleared them.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((com.zenvatec.data.interfaces.ItemClickListener) variable);
        }
        else if (1 == variableId) {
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
     * Sets bit 0x1 and requests a rebind, but no view style depends on it. Clicks read mListener
     * when they happen, so a new listener works without the callbacks being attached again.
     */
    public void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies property id 1, the same id that setVariable uses for helper.
     */
    public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which falls inside the 0xc mask, so the next pass recomputes the background
     * and text colour of all four tabs.
     */
    public void setSelectedTag(@Nullable Integer _selectedTag) {
        this.mSelectedTag = _selectedTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four comparisons in this pass use the same value even if
        // the setter runs concurrently.
        java.lang.Integer getSelectedTag = mSelectedTag;
        boolean androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConst = false;
        boolean androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConst = false;
        boolean androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConst = false;
        boolean androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConst = false;

        // 0xc covers selectedTag (0x4) and full invalidation (0x8), which are the only changes
        // that affect tab styling. safeUnbox turns a null tag into 0, so with a null tag a tab is
        // highlighted only if its Helper constant is 0.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(selectedTag)
                int androidDataBindingUtilSafeUnboxGetSelectedTag = ViewDataBinding.safeUnbox(getSelectedTag);

                // read safeUnbox(selectedTag) == Helper.Companion.getFileConst()
                androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConst = androidDataBindingUtilSafeUnboxGetSelectedTag == Helper.Companion.getFileConst();
                // read safeUnbox(selectedTag) == Helper.Companion.getAudioConst()
                androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConst = androidDataBindingUtilSafeUnboxGetSelectedTag == Helper.Companion.getAudioConst();
                // read safeUnbox(selectedTag) == Helper.Companion.getImageConst()
                androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConst = androidDataBindingUtilSafeUnboxGetSelectedTag == Helper.Companion.getImageConst();
                // read safeUnbox(selectedTag) == Helper.Companion.getVideoConst()
                androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConst = androidDataBindingUtilSafeUnboxGetSelectedTag == Helper.Companion.getVideoConst();

            if((dirtyFlags & 0xcL) != 0) {
                if(androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConst) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConst) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConst) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConst) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
    }
    int ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConstBgSelectedOvalBgUnselectedOval = 0;
    int ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConstBgSelectedOvalBgUnselectedOval = 0;
    int ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConstBgSelectedOvalBgUnselectedOval = 0;
    int ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConstBgSelectedOvalBgUnselectedOval = 0;

    // Each tab uses bg_selected_oval when its constant equals the tag and bg_unselected_oval
    // otherwise. For example, if selectedTag equals Helper.Companion.getVideoConst(), videosTv
    // gets the selected oval and audiosTv, filesTv and imagesTv get the unselected one. If two
    // constants were equal, both tabs would be drawn as selected.
    if ((dirtyFlags & 0xcL) != 0) {

        if (androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConst) {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_selected_oval;
        }
        else {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_unselected_oval;
        }
        if (androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConst) {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_selected_oval;
        }
        else {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_unselected_oval;
        }
        if (androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConst) {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_selected_oval;
        }
        else {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_unselected_oval;
        }
        if (androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConst) {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_selected_oval;
        }
        else {
                ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConstBgSelectedOvalBgUnselectedOval = R.drawable.bg_unselected_oval;
        }
    }
    Drawable appCompatResourcesGetDrawableFilesTv = null;
    Drawable appCompatResourcesGetDrawableAudiosTv = null;
    Drawable appCompatResourcesGetDrawableImagesTv = null;
    Drawable appCompatResourcesGetDrawableVideosTv = null;

    // Each drawable is resolved with its own view's context, so theme attributes are resolved for
    // that view. AppCompatResources also loads vector drawables on older platform versions.
    if ((dirtyFlags & 0xcL) != 0) {
            appCompatResourcesGetDrawableFilesTv = AppCompatResources.getDrawable(filesTv.getContext(), ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConstBgSelectedOvalBgUnselectedOval);
            appCompatResourcesGetDrawableAudiosTv = AppCompatResources.getDrawable(audiosTv.getContext(), ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConstBgSelectedOvalBgUnselectedOval);
            appCompatResourcesGetDrawableImagesTv = AppCompatResources.getDrawable(imagesTv.getContext(), ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConstBgSelectedOvalBgUnselectedOval);
            appCompatResourcesGetDrawableVideosTv = AppCompatResources.getDrawable(videosTv.getContext(), ifAndroidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConstBgSelectedOvalBgUnselectedOval);
    }
    // Text colour and background are applied in the same pass from the same boolean, so a tab
    // never shows a selected background with unselected text colouring.
    if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.changeTextColor(this.audiosTv, androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetAudioConst);
            ViewBindingAdapter.setBackground(this.audiosTv, appCompatResourcesGetDrawableAudiosTv);
            BindingAdapterKt.changeTextColor(this.filesTv, androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetFileConst);
            ViewBindingAdapter.setBackground(this.filesTv, appCompatResourcesGetDrawableFilesTv);
            BindingAdapterKt.changeTextColor(this.imagesTv, androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetImageConst);
            ViewBindingAdapter.setBackground(this.imagesTv, appCompatResourcesGetDrawableImagesTv);
            BindingAdapterKt.changeTextColor(this.videosTv, androidDataBindingUtilSafeUnboxGetSelectedTagHelperCompanionGetVideoConst);
            ViewBindingAdapter.setBackground(this.videosTv, appCompatResourcesGetDrawableVideosTv);
    }
    // Runs only on a full invalidation, which the constructor triggers, so each tab gets its
    // listener once. Later selectedTag changes leave the listeners in place.
    if ((dirtyFlags & 0x8L) != 0) {
            this.audiosTv.setOnClickListener(mCallback3);
            this.filesTv.setOnClickListener(mCallback4);
            this.imagesTv.setOnClickListener(mCallback1);
            this.videosTv.setOnClickListener(mCallback2);
    }
}
    // callback ids: 1 images, 2 videos, 3 audios, 4 files
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener at the moment of the click, so the listener in use is
        // whichever was set most recently. The second argument to onItemClicked is always null.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // helper
            com.zenvatec.data.utils.Helper helper = mHelper;
            // listener
            com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
            // listener != null
            boolean androidx_databinding_ViewDataBinding_safeUnboxListenerNull = false;
            // listener != null
            androidx_databinding_ViewDataBinding_safeUnboxListenerNull = (listener) != (null);


            // The tap is dropped when no listener is set. The value reported is the Helper image
            // constant, not the view that was clicked.
            if (androidx_databinding_ViewDataBinding_safeUnboxListenerNull && com.zenvatec.data.utils.Helper.Companion != null) {



                com.zenvatec.data.utils.Helper.Companion.getImageConst();
                listener.onItemClicked(com.zenvatec.data.utils.Helper.Companion.getImageConst(), null);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // helper
            com.zenvatec.data.utils.Helper helper = mHelper;
            // listener
            com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
            // listener != null
            boolean androidx_databinding_ViewDataBinding_safeUnboxListenerNull = false;
            // listener != null
            androidx_databinding_ViewDataBinding_safeUnboxListenerNull = (listener) != (null);


            // Same as case 1, but for the videos tab; it reports Helper's video constant.
            if (androidx_databinding_ViewDataBinding_safeUnboxListenerNull && com.zenvatec.data.utils.Helper.Companion != null) {



                com.zenvatec.data.utils.Helper.Companion.getVideoConst();
                listener.onItemClicked(com.zenvatec.data.utils.Helper.Companion.getVideoConst(), null);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // helper
            com.zenvatec.data.utils.Helper helper = mHelper;
            // listener
            com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
            // listener != null
            boolean androidx_databinding_ViewDataBinding_safeUnboxListenerNull = false;
            // listener != null
            androidx_databinding_ViewDataBinding_safeUnboxListenerNull = (listener) != (null);


            // Same as case 1, but for the audios tab; it reports Helper's audio constant.
            if (androidx_databinding_ViewDataBinding_safeUnboxListenerNull && com.zenvatec.data.utils.Helper.Companion != null) {



                com.zenvatec.data.utils.Helper.Companion.getAudioConst();
                listener.onItemClicked(com.zenvatec.data.utils.Helper.Companion.getAudioConst(), null);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // helper
            com.zenvatec.data.utils.Helper helper = mHelper;
            // listener
            com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
            // listener != null
            boolean androidx_databinding_ViewDataBinding_safeUnboxListenerNull = false;
            // listener != null
            androidx_databinding_ViewDataBinding_safeUnboxListenerNull = (listener) != (null);


            // Same as case 1, but for the files tab; it reports Helper's file constant.
            if (androidx_databinding_ViewDataBinding_safeUnboxListenerNull && com.zenvatec.data.utils.Helper.Companion != null) {



                com.zenvatec.data.utils.Helper.Companion.getFileConst();
                listener.onItemClicked(com.zenvatec.data.utils.Helper.Companion.getFileConst(), null);
            }
            break;
        }
        }
    }
}

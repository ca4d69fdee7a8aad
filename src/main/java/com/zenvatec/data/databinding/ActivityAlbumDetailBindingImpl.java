/*
 * Implements the album-detail binding. It finds the layout's views by slot number and keeps a
 * bitmask of which bindable values changed. On each rebind it restyles four id-less TextViews, so
 * the one whose constant matches the selected tag gets the selected oval background and text
 * colour. Each setter stores its value, sets a dirty bit and calls requestRebind. executeBindings
 * later takes and clears the mask under the object lock and does only the view work those bits
 * require. Taps on the four tabs go through numbered OnClickListener objects into
 * _internalCallbackOnClick, which reads the current listener and reports the matching
 * Helper.Companion constant.
 */
package com.zenvatec.data.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvatec.data.R;
import com.zenvatec.data.utils.Helper;

/**
 * Implementing Listener lets each numbered click callback route back into _internalCallbackOnClick
 * with its source id.
 */
public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding implements com.zenvatec.data.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are
        // absent because those views have no id and are not looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is cast to LinearLayout
        // and passed on as linearLayoutMediaDetail, so the view carrying this id has to be a
        // LinearLayout.
        sViewsWithIds.put(R.id.linearLayoutMediaDetail, 5);
        sViewsWithIds.put(R.id.msg_tv, 6);
        sViewsWithIds.put(R.id.file_list, 7);
        sViewsWithIds.put(R.id.category_tv, 8);
        sViewsWithIds.put(R.id.notification_ll, 9);
        sViewsWithIds.put(R.id.relid, 10);
        sViewsWithIds.put(R.id.imageView_bell, 11);
        sViewsWithIds.put(R.id.notification_tv, 12);
        sViewsWithIds.put(R.id.fav_icon, 13);
        sViewsWithIds.put(R.id.title_tv, 14);
        sViewsWithIds.put(R.id.date_tv, 15);
        sViewsWithIds.put(R.id.desc_tv, 16);
        sViewsWithIds.put(R.id.cancel_tv, 17);
        sViewsWithIds.put(R.id.view1, 18);
        sViewsWithIds.put(R.id.delete_tv, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.edit_tv, 21);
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
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    public ActivityAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest slot (21) listed in sViewsWithIds, so
        // every index cast in the constructor fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // Slot 0 is the layout root. Slots 1 to 4 are the four tab views that executeBindings
        // styles and wires for clicks.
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
        // Associates this binding with the root view so that a later bind on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenvatec.data.generated.callback.OnClickListener(this, 2);
        // The source id decides which case of _internalCallbackOnClick runs. mCallback5 (1) goes
        // on mboundView1 and reports the image constant, mCallback6 (2) reports video, mCallback7
        // (3) reports audio, and mCallback8 (4) reports file.
        mCallback5 = new com.zenvatec.data.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zenvatec.data.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.zenvatec.data.generated.callback.OnClickListener(this, 3);
        // This must come last. It sets the full-rebind bit and schedules the first
        // executeBindings, which needs the views and callbacks assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones starting
                // value, collapse to 0x8. Because 0xc includes 0x8, the next pass still restyles
                // the tabs as well as attaching the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the mask, and
            // again after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here must be the same number the matching setter passes to
        // notifyPropertyChanged. An unlisted id changes nothing and returns false. A value of the
        // wrong type for its id fails the cast with ClassCastException.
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

    public void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0xc and 0x8 masks in executeBindings, so a listener
            // change redraws nothing; the new listener is picked up on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings either, so a helper change causes no view
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSelectedTag(@Nullable java.lang.Integer SelectedTag) {
        this.mSelectedTag = SelectedTag;
        synchronized(this) {
            // Bit 0x4 is inside 0xc, so the next pass recomputes all four selection flags and
            // restyles the tabs. It does not reattach click listeners, because that needs 0x8.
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
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during this pass adds
            // its bit to the fresh mask and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
        java.lang.Integer selectedTag = mSelectedTag;
        boolean isImageSelected = false;
        boolean isVideoSelected = false;
        boolean isAudioSelected = false;
        boolean isFileSelected = false;
        android.graphics.drawable.Drawable drawableIMage = null;
        android.graphics.drawable.Drawable drawableFile = null;
        android.graphics.drawable.Drawable drawableVideo = null;
        android.graphics.drawable.Drawable drawableAudio = null;

        // 0xc means 0x4 (selected tag) or 0x8 (rebind all). Example: after only setSelectedTag,
        // dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so the tabs are restyled; 0x8 is clear, so
        // the click block below is skipped. safeUnbox turns a null tag into 0, and each flag is
        // compared with its own constant independently.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read selectedTag == Helper.Companion.getImageConst()
                    isImageSelected = (androidx.databinding.ViewDataBinding.safeUnbox(selectedTag)) == (com.zenvatec.data.utils.Helper.Companion.getImageConst());
                    // read selectedTag == Helper.Companion.getVideoConst()
                    isVideoSelected = (androidx.databinding.ViewDataBinding.safeUnbox(selectedTag)) == (com.zenvatec.data.utils.Helper.Companion.getVideoConst());
                    // read selectedTag == Helper.Companion.getAudioConst()
                    isAudioSelected = (androidx.databinding.ViewDataBinding.safeUnbox(selectedTag)) == (com.zenvatec.data.utils.Helper.Companion.getAudioConst());
                    // read selectedTag == Helper.Companion.getFileConst()
                    isFileSelected = (androidx.databinding.ViewDataBinding.safeUnbox(selectedTag)) == (com.zenvatec.data.utils.Helper.Companion.getFileConst());
            // These branch bits are ORed only into the local copy, never back into mDirtyFlags.
            if((dirtyFlags & 0xcL) != 0) {
                if(isImageSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isVideoSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isAudioSelected) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isFileSelected) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // Each drawable is loaded through AppCompatResources with its own view's context,
                // choosing bg_selected_oval when the flag is true. Example: if selectedTag equals
                // the video constant, mboundView2 gets the selected oval and mboundView1, 3 and 4
                // get the unselected one.
                if (isImageSelected) {
                    drawableIMage = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_selected_oval);
                }
                else {
                    drawableIMage = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_unselected_oval);
                }
                if (isVideoSelected) {
                    drawableVideo = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_selected_oval);
                }
                else {
                    drawableVideo = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_unselected_oval);
                }
                if (isAudioSelected) {
                    drawableAudio = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_selected_oval);
                }
                else {
                    drawableAudio = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_unselected_oval);
                }
                if (isFileSelected) {
                    drawableFile = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_selected_oval);
                }
                else {
                    drawableFile = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_unselected_oval);
                }
        }
        // Text colour and background for each tab come from the same flag, so after a pass the two
        // always agree.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView1, isImageSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, drawableIMage);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView2, isVideoSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, drawableVideo);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView3, isAudioSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, drawableAudio);
            com.zenvatec.data.utils.BindingAdapterKt.changeTextColor(this.mboundView4, isFileSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, drawableFile);
        }
        // Listeners are attached only on a full rebind. They are fixed objects, so a later
        // setListener needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was given in the constructor. An id outside
        // 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // helper
                com.zenvatec.data.utils.Helper helper = mHelper;
                // listener
                com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                // When no listener is set, the tap is dropped. It is not queued for a listener set
                // later.
                if (listenerJavaLangObjectNull) {



                    if(Helper.Companion != null) {
                        Helper.Companion.getImageConst();
                        // Reports the image constant with null as the second argument, so the
                        // tapped View itself is not passed on.
                        listener.onItemClicked(Helper.Companion.getImageConst(), null);
                    }
                }
                break;
            }
            case 2: {
                // helper
                com.zenvatec.data.utils.Helper helper = mHelper;
                // listener
                com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    if(Helper.Companion != null) {
                        Helper.Companion.getVideoConst();
                        // Same flow as case 1, but for mboundView2, reporting the video constant.
                        listener.onItemClicked(Helper.Companion.getVideoConst(), null);
                    }
                }
                break;
            }
            case 3: {
                // helper
                com.zenvatec.data.utils.Helper helper = mHelper;
                // listener
                com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    if(Helper.Companion != null) {
                        Helper.Companion.getAudioConst();
                        // Same flow for mboundView3, reporting the audio constant.
                        listener.onItemClicked(Helper.Companion.getAudioConst(), null);
                    }
                }
                break;
            }
            case 4: {
                // helper
                com.zenvatec.data.utils.Helper helper = mHelper;
                // listener
                com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    if(Helper.Companion != null) {
                        Helper.Companion.getFileConst();
                        // Same flow for mboundView4, reporting the file constant.
                        listener.onItemClicked(Helper.Companion.getFileConst(), null);
                    }
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L listener, 0x2L helper, 0x4L selectedTag, 0x8L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

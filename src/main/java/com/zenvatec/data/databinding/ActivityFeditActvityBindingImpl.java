/*
 * Binds a layout with four media-type tabs. A fixed table maps 41 view ids to slots of a 46-slot
 * array, and the constructor casts each slot into a base class field. The only bound state is the
 * selected tag. Setting it marks a dirty bit and schedules a rebind. executeBindings then compares
 * the tag with Helper's file, audio, image and video constants, gives the matching tab the
 * selected oval background and gives the others the unselected one. The listener and helper are
 * stored but never read here, and methods change mDirtyFlags only inside synchronized (this).
 */
package com.zenvatec.data.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatec.data.R;
import com.zenvatec.data.utils.BindingAdapterKt;
import com.zenvatec.data.utils.Helper;

public class ActivityFeditActvityBindingImpl extends ActivityFeditActvityBinding {

    /**
     * A null value tells mapBindings there are no included layouts whose bindings it must create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns, covering slots 5 to
        // 45; slots 0 to 4 are left out of this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCont, 5);
        sViewsWithIds.put(R.id.testImg, 6);
        sViewsWithIds.put(R.id.scrollview_et, 7);
        sViewsWithIds.put(R.id.title_et, 8);
        sViewsWithIds.put(R.id.done_iv, 9);
        sViewsWithIds.put(R.id.des_et, 10);
        sViewsWithIds.put(R.id.checkedRecyclerView, 11);
        sViewsWithIds.put(R.id.typeContainer, 12);
        sViewsWithIds.put(R.id.notesChecked, 13);
        sViewsWithIds.put(R.id.checkDot, 14);
        sViewsWithIds.put(R.id.notesListEt, 15);
        sViewsWithIds.put(R.id.popNotesIn, 16);
        sViewsWithIds.put(R.id.listDone, 17);
        sViewsWithIds.put(R.id.permissionView, 18);
        sViewsWithIds.put(R.id.capture_iv, 19);
        sViewsWithIds.put(R.id.pick_audio_iv, 20);
        sViewsWithIds.put(R.id.pick_photo_iv, 21);
        sViewsWithIds.put(R.id.pick_video_iv, 22);
        sViewsWithIds.put(R.id.pick_file_iv, 23);
        sViewsWithIds.put(R.id.tagListView, 24);
        sViewsWithIds.put(R.id.msg_tv, 25);
        sViewsWithIds.put(R.id.file_list, 26);
        sViewsWithIds.put(R.id.determinateBar, 27);
        sViewsWithIds.put(R.id.uploadText, 28);
        sViewsWithIds.put(R.id.select_category_ll, 29);
        sViewsWithIds.put(R.id.category_tv, 30);
        sViewsWithIds.put(R.id.date_ll, 31);
        sViewsWithIds.put(R.id.date_tv, 32);
        sViewsWithIds.put(R.id.no_notification_iv, 33);
        sViewsWithIds.put(R.id.add_fav_ll, 34);
        sViewsWithIds.put(R.id.fav_icon, 35);
        sViewsWithIds.put(R.id.checkbox, 36);
        sViewsWithIds.put(R.id.add_tag_iv, 37);
        sViewsWithIds.put(R.id.cancel_tv, 38);
        sViewsWithIds.put(R.id.view1, 39);
        sViewsWithIds.put(R.id.save_tv, 40);
        sViewsWithIds.put(R.id.bottomCont, 41);
        sViewsWithIds.put(R.id.italic, 42);
        sViewsWithIds.put(R.id.bold, 43);
        sViewsWithIds.put(R.id.checkBox, 44);
        sViewsWithIds.put(R.id.bullet, 45);
    }

    /**
     * Bit 0x4 means the selected tag changed and bit 0x8 means everything was invalidated. The
     * initial -1 sets every bit, so hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeditActvityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 46-slot array indexed as in
        // sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityFeditActvityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, so onFieldChange has nothing to handle. Each
        // later argument casts one array slot to its widget type for the base class field in that
        // position.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[34]
                , (TextView) bindings[3]
                , (ImageView) bindings[43]
                , (LinearLayout) bindings[41]
                , (ImageView) bindings[45]
                , (TextView) bindings[38]
                , (TextView) bindings[37]
                , (ImageView) bindings[19]
                , (TextView) bindings[30]
                , (ImageView) bindings[44]
                , (TextView) bindings[14]
                , (CheckBox) bindings[36]
                , (RecyclerView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[31]
                , (TextView) bindings[32]
                , (EditText) bindings[10]
                , (ProgressBar) bindings[27]
                , (AppCompatImageView) bindings[9]
                , (ImageView) bindings[35]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[42]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[24]
                , (ImageView) bindings[17]
                , (TextView) bindings[25]
                , (ImageView) bindings[33]
                , (CheckBox) bindings[13]
                , (EditText) bindings[15]
                , (ImageView) bindings[20]
                , (ImageView) bindings[23]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[16]
                , (TextView) bindings[40]
                , (NestedScrollView) bindings[7]
                , (LinearLayout) bindings[29]
                , (ImageView) bindings[6]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[28]
                , (TextView) bindings[2]
                , (View) bindings[39]
        );
        // Clears the binding tags these views carried in the layout, leaving each tag free once
        // mapBindings has located them.
        this.audiosTv.setTag(null);
        this.contLayout.setTag(null);
        this.filesTv.setTag(null);
        this.imagesTv.setTag(null);
        this.videosTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that the first scheduled pass applies the tab backgrounds to fully assigned
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing is enough, because executeBindings treats bit 0x8 and
            // the selected-tag bit 0x4 alike through the 0xc mask.
            mDirtyFlags = 8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; for example, setVariable(6, value) calls
        // setSelectedTag with value cast to Integer. Any id other than 1, 3 or 6 returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setListener((com.zenvatec.data.interfaces.ItemClickListener) variable);
        } else if (1 == variableId) {
            setHelper((com.zenvatec.data.utils.Helper) variable);
        } else if (6 == variableId) {
            setSelectedTag((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, because
        // executeBindings never reads it; setHelper behaves the same way.
        this.mListener = Listener;
    }

    @Override
    public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
        this.mHelper = Helper;
    }

    @Override
    public void setSelectedTag(@Nullable java.lang.Integer SelectedTag) {
        this.mSelectedTag = SelectedTag;
        synchronized (this) {
            // Bit 0x4 tells executeBindings that the tab highlighting must be recomputed.
            mDirtyFlags |= 0x4L;
        }
        // Informs registered property callbacks under id 6, the same id that setVariable maps to
        // this setter, before a rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is no observable field to report a change for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags in one locked step, so a setter running during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedTag = mSelectedTag;
        boolean fileTag = false;
        boolean audioTag = false;
        boolean imageTag = false;
        boolean videoTag = false;
        Drawable filesTvBackground = null;
        Drawable audiosTvBackground = null;
        Drawable imagesTvBackground = null;
        Drawable videosTvBackground = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // highlight the media type tab matching the selected tag
            int selectedTagValue = ViewDataBinding.safeUnbox(selectedTag);
            fileTag = selectedTagValue == Helper.Companion.getFileConst();
            audioTag = selectedTagValue == Helper.Companion.getAudioConst();
            imageTag = selectedTagValue == Helper.Companion.getImageConst();
            videoTag = selectedTagValue == Helper.Companion.getVideoConst();
            if ((dirtyFlags & 0xcL) != 0) {
                if (fileTag) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (audioTag) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (imageTag) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (videoTag) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // Each background is resolved through the context of the view it is meant for.
            Context filesTvContext = this.filesTv.getContext();
            filesTvBackground = fileTag
                    ? AppCompatResources.getDrawable(filesTvContext, R.drawable.bg_selected_oval)
                    : AppCompatResources.getDrawable(filesTvContext, R.drawable.bg_unselected_oval);
            Context audiosTvContext = this.audiosTv.getContext();
            audiosTvBackground = audioTag
                    ? AppCompatResources.getDrawable(audiosTvContext, R.drawable.bg_selected_oval)
                    : AppCompatResources.getDrawable(audiosTvContext, R.drawable.bg_unselected_oval);
            Context imagesTvContext = this.imagesTv.getContext();
            imagesTvBackground = imageTag
                    ? AppCompatResources.getDrawable(imagesTvContext, R.drawable.bg_selected_oval)
                    : AppCompatResources.getDrawable(imagesTvContext, R.drawable.bg_unselected_oval);
            videosTvBackground = videoTag
                    ? AppCompatResources.getDrawable(this.videosTv.getContext(), R.drawable.bg_selected_oval)
                    : AppCompatResources.getDrawable(this.videosTv.getContext(), R.drawable.bg_unselected_oval);
        }
        // Runs only when the tag changed or everything was invalidated. For example, if the four
        // constants differ and the tag equals getAudioConst(), changeTextColor gets true for
        // audiosTv and false for the other three, and only audiosTv gets the selected oval.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.changeTextColor(this.audiosTv, audioTag);
            ViewBindingAdapter.setBackground(this.audiosTv, audiosTvBackground);
            BindingAdapterKt.changeTextColor(this.filesTv, fileTag);
            ViewBindingAdapter.setBackground(this.filesTv, filesTvBackground);
            BindingAdapterKt.changeTextColor(this.imagesTv, imageTag);
            ViewBindingAdapter.setBackground(this.imagesTv, imagesTvBackground);
            BindingAdapterKt.changeTextColor(this.videosTv, videoTag);
            ViewBindingAdapter.setBackground(this.videosTv, videosTvBackground);
        }
    }
}

/*
 * Keeps a ticket_meta_data row's views in step with its item, position and listener by recording
 * changes in the bit mask mDirtyFlags and rebuilding only the views those changes affect. The
 * setters for item, listener and position store the value, set a bit, notify observers and request
 * a rebind; invalidateAll sets bit 0x20, which means refresh everything. executeBindings takes and
 * clears the mask under the lock, works out texts, drawables and visibilities from the item's type
 * and the position's parity, and then writes them to the views. Clicks on the row and on the
 * favourite icon come back through _internalCallbackOnClick, which reads the current fields and
 * calls the listener.
 */
package com.zenvatec.data.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public class TicketMetaDataBindingImpl extends TicketMetaDataBinding implements com.zenvatec.data.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views with no bound values get fixed slots here; the others are located
        // through their layout tags. Slot 13 is the highest in use, so mapBindings is asked for
        // fourteen slots, 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bellicon, 11);
        sViewsWithIds.put(R.id.deleteicon, 12);
        sViewsWithIds.put(R.id.category_tv, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public TicketMetaDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TicketMetaDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers: 1 is pic, 2 bgFileView, 3 fileView, 4 noMediaTv, 5 favIv,
        // 6 and 7 the alternating views, 8 titleTv, 9 dateTv and 10 descTv. Any layout change that
        // renumbers slots must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags now that each bound view has been found.
        this.bgFileView.setTag(null);
        this.dateTv.setTag(null);
        this.descTv.setTag(null);
        this.favIv.setTag(null);
        this.fileView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noMediaTv.setTag(null);
        this.pic.setTag(null);
        this.titleTv.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenvatec.data.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.zenvatec.data.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in both the 0x21 and 0x28 tests in executeBindings, and it
                // is the only bit that attaches the click listeners, so a full pass rewrites every
                // view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as follows: 2 is item, 3 listener, 1 helper, 5 position and 4 listenernew. Any
        // other id makes the method return false.
        if (2 == variableId) {
            setItem((com.zenvatec.data.models.MetaDataEntity) variable);
        }
        else if (3 == variableId) {
            setListener((com.zenvatec.data.interfaces.ItemClickListener) variable);
        }
        else if (1 == variableId) {
            setHelper((com.zenvatec.data.utils.Helper) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setListenernew((com.zenvatec.data.interfaces.ConfirmDeleteListenernew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenvatec.data.models.MetaDataEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; in executeBindings it triggers the item's text,
            // drawable and visibility work but leaves the alternating views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is set for the listener, but no test in executeBindings includes it, because
            // clicks read mListener when they happen rather than having it bound into a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper) {
        // Stores the helper without setting a flag or requesting a rebind, so setting it alone
        // does not refresh the row.
        this.mHelper = Helper;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 marks the position; together with 0x20 it forms the 0x28 mask that
            // recomputes the alternating views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListenernew(@Nullable com.zenvatec.data.interfaces.ConfirmDeleteListenernew Listenernew) {
        // Stored only; no flag is set and no rebind is requested.
        this.mListenernew = Listenernew;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and zeroing it under the lock means a setter called during this pass
        // marks new work instead of having its bit wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvatec.data.models.MetaDataEntity item = mItem;
        com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
        boolean itemIsFav = false;
        java.lang.Integer position = mPosition;
        java.lang.String itemDetails = null;
        java.lang.String dateUtilsGetDateFromMillisItemUpdated_at = null;
        android.graphics.drawable.Drawable favIvAndroidRDrawableIcFavoriteFavIvItemIsFalseAndroidXAppcompatContentResAppCompatResourcesG = null;
        long itemUpdated_at = 0;
        boolean javaLangIntegerPosition2 = false;
        int itemType = 0;
        int itemTypeEqualsHelperCompanionGetFileConstInt13 = 0;
        boolean itemTypeEqualsHelperCompanionGetImageConst = false;
        boolean itemTypeEqualsHelperCompanionGetNoneConst = false;
        android.graphics.drawable.Drawable fileViewAndroidXAppcompatContentResAppCompatResourcesGetDra = null;
        boolean itemTypeEqualsHelperCompanionGetVideoConst = false;
        boolean itemTypeEqualsHelperCompanionGetAudioConst = false;
        java.lang.String itemTitle = null;
        boolean itemTypeEqualsHelperCompanionGetFileConst = false;
        int noMediaTvVisibility = 0;
        int view1Visibility = 0;
        int view2Visibility = 0;

        // Runs when the item changed (0x1) or a full refresh was requested (0x20).
        if ((dirtyFlags & 0x21L) != 0) {

                // A null item leaves the defaults in place: title and details null, type 0,
                // updated_at 0 and not a favourite, so the row gets the hollow heart and a date
                // derived from the string "0".
                if (item != null) {
                    // read item.updated_at
                    itemUpdated_at = item.getUpdated_at();
                    // read item.isFav()
                    itemIsFav = item.isFav();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.details
                    itemDetails = item.getDetails();
                    // read item.type
                    itemType = item.getType();
                }
                // These extra bits only record, in the local copy, which branch each condition
                // took; later blocks test them to decide which further comparisons are needed.
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemIsFav) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read String.valueOf(item.updated_at)
                    dateUtilsGetDateFromMillisItemUpdated_at = java.lang.String.valueOf(itemUpdated_at);
                    // read Helper.Companion.getImageConst()
                    itemTypeEqualsHelperCompanionGetImageConst = (itemType) == (com.zenvatec.data.utils.Helper.Companion.getImageConst());
                    // read Helper.Companion.getNoneConst()
                    itemTypeEqualsHelperCompanionGetNoneConst = (itemType) == (com.zenvatec.data.utils.Helper.Companion.getNoneConst());
                    // read Helper.Companion.getFileConst()
                    itemTypeEqualsHelperCompanionGetFileConst = (itemType) == (com.zenvatec.data.utils.Helper.Companion.getFileConst());
                // Bit 0x100 (not an image) is what later enables the video comparison; an image
                // never needs that comparison.
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemTypeEqualsHelperCompanionGetImageConst) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemTypeEqualsHelperCompanionGetNoneConst) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Bit 0x400 (not a file) later enables the audio comparison.
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemTypeEqualsHelperCompanionGetFileConst) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read Helper.Companion.getDateFromMillis(String.valueOf(item.updated_at))
                    dateUtilsGetDateFromMillisItemUpdated_at = com.zenvatec.data.utils.Helper.Companion.getDateFromMillis(dateUtilsGetDateFromMillisItemUpdated_at);
                // A favourite shows ic_favorite and any other item ic_favorite_hollow; the
                // drawable is resolved against favIv's own context.
                if(itemIsFav) {
                        // read AppCompatResources.getDrawable(favIv.getContext(), R.drawable.ic_favorite)
                        favIvAndroidRDrawableIcFavoriteFavIvItemIsFalseAndroidXAppcompatContentResAppCompatResourcesG = androidx.appcompat.content.res.AppCompatResources.getDrawable(favIv.getContext(), R.drawable.ic_favorite);
                }
                else {
                        // read AppCompatResources.getDrawable(favIv.getContext(), R.drawable.ic_favorite_hollow)
                        favIvAndroidRDrawableIcFavoriteFavIvItemIsFalseAndroidXAppcompatContentResAppCompatResourcesG = androidx.appcompat.content.res.AppCompatResources.getDrawable(favIv.getContext(), R.drawable.ic_favorite_hollow);
                }
                // read item.type == Helper.Companion.getNoneConst() ? View.VISIBLE : View.INVISIBLE
                noMediaTvVisibility = itemTypeEqualsHelperCompanionGetNoneConst ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // Only file items get ic_file; every other type gets ic_microphone, although fileView
            // is made visible only for files and audio further down.
            if(itemTypeEqualsHelperCompanionGetFileConst) {
                    // read R.drawable.ic_file
                    itemTypeEqualsHelperCompanionGetFileConstInt13 = R.drawable.ic_file;
            }
            else {
                    // read R.drawable.ic_microphone
                    itemTypeEqualsHelperCompanionGetFileConstInt13 = R.drawable.ic_microphone;
            }

                // read AppCompatResources.getDrawable(fileView.getContext(), itemTypeEqualsHelperCompanionGetFileConstInt13)
                fileViewAndroidXAppcompatContentResAppCompatResourcesGetDra = androidx.appcompat.content.res.AppCompatResources.getDrawable(fileView.getContext(), itemTypeEqualsHelperCompanionGetFileConstInt13);
        }
        // Runs on a position change (0x8) or a full refresh (0x20); safeUnbox turns a null
        // position into 0, which counts as even.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (position % 2) == (0)
                javaLangIntegerPosition2 = ((androidx.databinding.ViewDataBinding.safeUnbox(position)) % (2)) == (0);
            if((dirtyFlags & 0x28L) != 0) {
                // Position 4 is even, so view1 is INVISIBLE and view2 VISIBLE; position 3 or -3
                // gives the reverse, since -3 % 2 is -1, not 0.
                if(javaLangIntegerPosition2) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read (position % 2) == (0) ? View.INVISIBLE : View.VISIBLE
                view1Visibility = javaLangIntegerPosition2 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // read (position % 2) == (0) ? View.VISIBLE : View.INVISIBLE
                view2Visibility = javaLangIntegerPosition2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Runs only when the item is not an image, so the video comparison is skipped when the
        // image check has already settled the result; itemType is 0 for a null item.
        if ((dirtyFlags & 0x100L) != 0) {

                // read Helper.Companion.getVideoConst()
                itemTypeEqualsHelperCompanionGetVideoConst = (itemType) == (com.zenvatec.data.utils.Helper.Companion.getVideoConst());
        }
        // Follows the same pattern for audio: the comparison runs only when the item is not a
        // file.
        if ((dirtyFlags & 0x400L) != 0) {

                // read Helper.Companion.getAudioConst()
                itemTypeEqualsHelperCompanionGetAudioConst = (itemType) == (com.zenvatec.data.utils.Helper.Companion.getAudioConst());
        }
        boolean itemIsImageOrVideo = false;
        boolean itemIsFileOrAudio = false;
        int bgFileViewVisibility = 0;
        int picVisibility = 0;
        int fileViewVisibility = 0;

        // Example: for a video item the image check is false, so 0x100 enables the video test,
        // which is true; pic becomes VISIBLE and bgFileView INVISIBLE. The file check is false, so
        // 0x400 enables the audio test, which is false; fileView becomes INVISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

                // read item is an image or a video
                itemIsImageOrVideo = itemTypeEqualsHelperCompanionGetImageConst ? true : itemTypeEqualsHelperCompanionGetVideoConst;
                // read item is a file or an audio recording
                itemIsFileOrAudio = itemTypeEqualsHelperCompanionGetFileConst ? true : itemTypeEqualsHelperCompanionGetAudioConst;
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemIsImageOrVideo) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemIsFileOrAudio) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                bgFileViewVisibility = itemIsImageOrVideo ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                picVisibility = itemIsImageOrVideo ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                fileViewVisibility = itemIsFileOrAudio ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Hidden views use INVISIBLE, which keeps their space, so the row's layout does not shift
        // between item types.
        if ((dirtyFlags & 0x21L) != 0) {

            this.bgFileView.setVisibility(bgFileViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, dateUtilsGetDateFromMillisItemUpdated_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, itemDetails);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favIv, favIvAndroidRDrawableIcFavoriteFavIvItemIsFalseAndroidXAppcompatContentResAppCompatResourcesG);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fileView, fileViewAndroidXAppcompatContentResAppCompatResourcesGetDra);
            this.fileView.setVisibility(fileViewVisibility);
            this.noMediaTv.setVisibility(noMediaTvVisibility);
            this.pic.setVisibility(picVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh, which
        // the constructor always requests.
        if ((dirtyFlags & 0x20L) != 0) {

            this.favIv.setOnClickListener(mCallback11);
            this.mboundView0.setOnClickListener(mCallback10);
        }
        // Applied separately, so a change of position alone touches only the two alternating
        // views.
        if ((dirtyFlags & 0x28L) != 0) {

            this.view1.setVisibility(view1Visibility);
            this.view2.setVisibility(view2Visibility);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        // Reads the fields at click time, so a click reports the latest item, position and
        // listener even if no rebind has run since they were set.
        com.zenvatec.data.models.MetaDataEntity item = mItem;
        com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Source 1 is the row and passes the item; source 2 is the favourite icon and passes null
        // as the item. With a null listener, a click does nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemClicked(position, item);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemClicked(position, null);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are tracked, since the parent was given a count of 0, so this never
     * causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

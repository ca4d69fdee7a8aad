/*
 * Binds a CategoriesEntity to the ticket_category row: the root RelativeLayout gets a selected or
 * unselected oval background, titleTv gets the title and a text color keyed to selection, and
 * clicks on the root go to the listener with the position. Setters record changes as bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the instance
 * lock and updates only the views that depend on them. The click path reads the fields at click
 * time, so changing position or listener needs no view update.
 */
package com.zenvatec.data.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenvatec.data.R;
import com.zenvatec.data.utils.BindingAdapterKt;

public class TicketCategoryBindingImpl extends TicketCategoryBinding implements com.zenvatec.data.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback9;

    public TicketCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, index 0 the root and index 1 the title,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TicketCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this is the only
        // callback created, so that method does not inspect it.
        mCallback9 = new com.zenvatec.data.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces pending bits with the initial-binding bit 0x8;
                // because the item mask 0x9 includes 0x8, the next pass redoes the item views and
                // the click listener together.
                mDirtyFlags = 0x8L;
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
        // 2 = item, 5 = position, 3 = listener
        if (2 == variableId) {
            setItem((com.zenvatec.data.models.CategoriesEntity) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setListener((com.zenvatec.data.interfaces.ItemClickListener) variable);
        }
        else {
            // Returning false tells the caller the variable id does not belong to this layout; a
            // value of the wrong type throws ClassCastException in the casts above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenvatec.data.models.CategoriesEntity Item) {
        this.mItem = Item;
        // The bit is set under the lock that executeBindings uses to take and clear the flags, so
        // a set racing with a binding pass is either consumed by it or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvatec.data.models.CategoriesEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
        boolean itemSelected = false;
        java.lang.String itemTitle = null;
        Drawable itemSelectedBackground = null;
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item, itemSelected stays false and itemTitle null, so the row shows
                // the unselected background and no title text.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                if((dirtyFlags & 0x9L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.selected ? @drawable/bg_selected_oval : @drawable/bg_unselected_oval
                itemSelectedBackground = AppCompatResources.getDrawable(mboundView0.getContext(), itemSelected ? R.drawable.bg_selected_oval : R.drawable.bg_unselected_oval);
        }
        // Only the item bit or the initial bit triggers these updates; a change to position alone
        // skips them, since 0x2 & 0x9 = 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, itemSelectedBackground);
            BindingAdapterKt.changeTextColor(this.titleTv, itemSelected);
            TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        // mCallback9 never changes, so it is installed only on the initial or invalidateAll pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenvatec.data.models.CategoriesEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.zenvatec.data.interfaces.ItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener makes the click do nothing; position is passed on as an Integer that may
        // be null.
        if (listenerJavaLangObjectNull) {

            listener.onItemClicked(position, item);
        }
    }
    // dirty flags: 0x1 item, 0x2 position, 0x4 listener, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for layout_custom_categories_menu with no variables and no expressions. It
 * locates eleven id-tagged children plus mboundView0 once, hands the children to the superclass
 * fields and keeps only a dirty-flag word. mapBindings fills a 12-slot array using sViewsWithIds
 * for the slot numbers, the public constructor forwards that array to the private one, and
 * invalidateAll then schedules a rebind whose executeBindings only clears the flag.
 */
package com.zenvatec.data.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.R;

public class LayoutCustomCategoriesMenuBindingImpl extends LayoutCustomCategoriesMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for mboundView0, the
        // one view not listed here, which is why 12 slots are requested for 11 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new, 1);
        sViewsWithIds.put(R.id.add_new_note, 2);
        sViewsWithIds.put(R.id.view_ll, 3);
        sViewsWithIds.put(R.id.view_tv, 4);
        sViewsWithIds.put(R.id.edit_ll, 5);
        sViewsWithIds.put(R.id.edit_tv, 6);
        sViewsWithIds.put(R.id.no_notification_iv, 7);
        sViewsWithIds.put(R.id.delete_ll, 8);
        sViewsWithIds.put(R.id.delete_tv, 9);
        sViewsWithIds.put(R.id.cancel_ll, 10);
        sViewsWithIds.put(R.id.cancel_tv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCustomCategoriesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCustomCategoriesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find this view, so the tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved later from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it marks the whole layout for rebinding;
                // reads and writes of the flags happen under this object's lock.
                mDirtyFlags = 0x1L;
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
        // There are no variable fields, so the value is not stored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so running the bindings only clears the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1 until
     * executeBindings sets it to zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

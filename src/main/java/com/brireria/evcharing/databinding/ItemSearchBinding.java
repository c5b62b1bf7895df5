/*
 * Gives typed access to the views of the item_search layout: two LinearLayout groups and five
 * TextViews. The layout binds no variables, so callers fill the views themselves, and
 * executeBindings only clears the pending flag. The views are located by resource id in the
 * constructor, and bind rejects any root view not tagged as this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;

/**
 * A holder for one search-result row, with no observable state.
 */
public class ItemSearchBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All seven child views are found by id. The root is the only view found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView all;
    public final TextView distance;
    public final LinearLayout distanceItem;
    public final LinearLayout electicItem;
    public final TextView electricIp;
    public final TextView electricName;
    public final TextView free;
    private final LinearLayout mboundView0;

    static {
        // The indices here set each view's position in the bindings array, with 0 left for the
        // root.
        sViewsWithIds.put(R.id.electic_item, 1);
        sViewsWithIds.put(R.id.electric_name, 2);
        sViewsWithIds.put(R.id.electric_ip, 3);
        sViewsWithIds.put(R.id.free, 4);
        sViewsWithIds.put(R.id.all, 5);
        sViewsWithIds.put(R.id.distance_item, 6);
        sViewsWithIds.put(R.id.distance, 7);
    }

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, because nothing in the layout is observed.
        super(bindingComponent, root, 0);
        // Eight views are mapped: the root plus the seven ids listed in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.all = (TextView) bindings[5];
        this.distance = (TextView) bindings[7];
        this.distanceItem = (LinearLayout) bindings[6];
        this.electicItem = (LinearLayout) bindings[1];
        this.electricIp = (TextView) bindings[3];
        this.electricName = (TextView) bindings[2];
        this.free = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared. The id-mapped children keep their tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit stands for a full refresh, which here binds nothing.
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
    public boolean setVariable(int variableId, Object variable) {
            // No variables exist, so every id is reported as unused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so this never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags ends the pending state. There are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchBinding>inflate(inflater, com.brireria.evcharing.R.layout.item_search, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.item_search, null, false), bindingComponent);
    }
    public static ItemSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ensures the root came from item_search before the constructor casts its
        // children.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
}

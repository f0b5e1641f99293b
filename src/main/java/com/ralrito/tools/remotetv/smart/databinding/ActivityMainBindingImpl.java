/*
 * Builds the main screen binding by finding three views by id in one pass over the root, wrapping
 * the two includes in their own bindings and keeping the pager as a plain view. With no layout
 * variables, executeBindings only clears the dirty flag.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.tools.remotetv.smart.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Three ids take slots 1 to 3 and slot 0 holds the root, giving the array size 4 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the bottom bar and bindings[1] the toolbar; an include that was not found
        // is passed on as null rather than handed to bind.
        super(bindingComponent, root, 0,
            (bindings[3] != null) ? LayoutBottomBarBinding.bind((View) bindings[3]) : null,
            (bindings[1] != null) ? AppBarMainBinding.bind((View) bindings[1]) : null,
            (ViewPager2) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}

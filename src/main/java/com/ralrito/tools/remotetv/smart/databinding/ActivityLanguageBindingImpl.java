/*
 * Builds the language screen binding from an inflated root by finding four views by id, wrapping
 * the included shimmer layout and then marking itself dirty. The layout declares no variables, so
 * a rebind only clears the dirty flag and changes no view.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.tools.remotetv.smart.R;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so four
     * ids need an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcl_language, 1);
        sViewsWithIds.put(R.id.fr_ads, 2);
        sViewsWithIds.put(R.id.shimmer_ads, 3);
        sViewsWithIds.put(R.id.iv_done, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects; the shimmer include is wrapped
        // through its own bind only when its view was found.
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[2],
            (TextView) bindings[4],
            (RecyclerView) bindings[1],
            (bindings[3] != null) ? LayoutShimmerNativeBinding.bind((View) bindings[3]) : null);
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

/*
 * Builds the search screen binding from an inflated root in one tree walk: nine view ids are
 * looked up, the two included layouts are wrapped in their own bindings, and the plain views are
 * cast. The layout declares no variables, so setVariable refuses every id, onFieldChange reports
 * no change and executeBindings only clears the dirty flag.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.tools.remotetv.smart.R;

public class ActivitySearchDeviceBindingImpl extends ActivitySearchDeviceBinding {
    /**
     * Nine ids fill slots 1 to 9 and the root takes slot 0, which is why mapBindings is asked for
     * 10 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_status_wifi, 2);
        sViewsWithIds.put(R.id.btn_connect, 3);
        sViewsWithIds.put(R.id.ll_connect, 4);
        sViewsWithIds.put(R.id.lav_loading_gift, 5);
        sViewsWithIds.put(R.id.ll_devices, 6);
        sViewsWithIds.put(R.id.rcl_devices, 7);
        sViewsWithIds.put(R.id.fr_ads, 8);
        sViewsWithIds.put(R.id.shimmer_ads, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivitySearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 first, then 8, 5,
        // 4, 6, 7, the two includes from slots 9 and 1, and finally slot 2.
        super(bindingComponent, root, 0,
            (TextView) bindings[3],
            (FrameLayout) bindings[8],
            (ImageView) bindings[5],
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[6],
            (RecyclerView) bindings[7],
            (bindings[9] != null) ? LayoutShimmerNativeBinding.bind((View) bindings[9]) : null,
            (bindings[1] != null) ? AppBarSecondaryBinding.bind((View) bindings[1]) : null,
            (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}

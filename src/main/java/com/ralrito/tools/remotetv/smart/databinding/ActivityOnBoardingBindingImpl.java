/*
 * Builds the onboarding binding over an inflated root: mapBindings walks the tree once, filling a
 * slot for each of six ids, and the constructor hands those slots to the base class in its
 * parameter order. The layout has no variables, so invalidateAll sets the dirty flag and
 * executeBindings clears it without touching any view.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.tools.remotetv.smart.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {
    /**
     * Six ids use slots 1 to 6 and the root takes slot 0, so mapBindings is asked for 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager2, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.dots_indicator, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.fr_ads, 5);
        sViewsWithIds.put(R.id.shimmer_ads, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the constructor's order, not id order: 3 for the indicator, 5 for
        // the ad frame, 6 for the shimmer include, then 2, 4 and 1.
        super(bindingComponent, root, 0,
            (DotsIndicator) bindings[3],
            (FrameLayout) bindings[5],
            (bindings[6] != null) ? LayoutShimmerNativeBinding.bind((View) bindings[6]) : null,
            (TextView) bindings[2],
            (TextView) bindings[4],
            (ViewPager2) bindings[1]);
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

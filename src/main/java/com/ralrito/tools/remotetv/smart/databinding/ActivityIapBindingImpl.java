/*
 * Concrete purchase-screen binding that finds the layout's 22 mapped views once and passes them to
 * ActivityIapBinding. The static table gives each view id a slot from 1 to 22 in the array that
 * mapBindings fills, and slot 0 holds the scrolling root. The constructor casts each slot by those
 * same numbers, in the parent's parameter order rather than slot order. With no variables, the
 * flags only record that the first pass is pending until executeBindings clears them.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public class ActivityIapBindingImpl extends ActivityIapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor; a mismatch
        // would hand the wrong view to a field or fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.iv_volume, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_des1, 5);
        sViewsWithIds.put(R.id.tv_des2, 6);
        sViewsWithIds.put(R.id.tv_des3, 7);
        sViewsWithIds.put(R.id.layout_monthly, 8);
        sViewsWithIds.put(R.id.tv_monthly, 9);
        sViewsWithIds.put(R.id.tv_price_monthly, 10);
        sViewsWithIds.put(R.id.iv_monthly, 11);
        sViewsWithIds.put(R.id.layout_yearly, 12);
        sViewsWithIds.put(R.id.text_yearly, 13);
        sViewsWithIds.put(R.id.tv_price_yearly, 14);
        sViewsWithIds.put(R.id.iv_yearly, 15);
        sViewsWithIds.put(R.id.rl_action, 16);
        sViewsWithIds.put(R.id.btn_purchase_now, 17);
        sViewsWithIds.put(R.id.btn_cancel_premium, 18);
        sViewsWithIds.put(R.id.tv_privacy_policy, 19);
        sViewsWithIds.put(R.id.tv_and, 20);
        sViewsWithIds.put(R.id.tv_term_of_service, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root plus the twenty-two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; for example, the cancel
        // button comes from slot 18 and the purchase button from slot 17.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            );
        // The root is a NestedScrollView; its tag is cleared before setRootTag tags it for this
        // binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until the first rebind clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for every id and stores nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does no view work; it only zeroes the flags, so hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

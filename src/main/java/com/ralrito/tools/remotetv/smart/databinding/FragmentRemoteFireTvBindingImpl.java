/*
 * Concrete binding for fragment_remote_fire_tv: a static table maps 23 view ids to array slots,
 * mapBindings walks the inflated tree once and fills a 24-slot array with the ScrollView root in
 * slot 0, and the private constructor casts each slot to its field type and hands it to the
 * parent. The layout has no variables or observed fields, so the only state left is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrito.tools.remotetv.smart.R;

public class FragmentRemoteFireTvBindingImpl extends FragmentRemoteFireTvBinding {

    /**
     * Keys are view ids and values are indices into the bindings array; the indices run 1 to 23
     * without gaps and must stay below the size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_power, 1);
        sViewsWithIds.put(R.id.iv_lock_power, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.iv_remote_chanel, 4);
        sViewsWithIds.put(R.id.iv_input_chanel, 5);
        sViewsWithIds.put(R.id.iv_rm1, 6);
        sViewsWithIds.put(R.id.iv_rm2, 7);
        sViewsWithIds.put(R.id.csl_home, 8);
        sViewsWithIds.put(R.id.iv_rewind, 9);
        sViewsWithIds.put(R.id.ll_remote_up, 10);
        sViewsWithIds.put(R.id.iv_next, 11);
        sViewsWithIds.put(R.id.ll_remote_left, 12);
        sViewsWithIds.put(R.id.ll_remote_ok, 13);
        sViewsWithIds.put(R.id.iv_lock_ok, 14);
        sViewsWithIds.put(R.id.ll_remote_right, 15);
        sViewsWithIds.put(R.id.iv_guide, 16);
        sViewsWithIds.put(R.id.ll_remote_down, 17);
        sViewsWithIds.put(R.id.iv_play_pause, 18);
        sViewsWithIds.put(R.id.iv_mouse, 19);
        sViewsWithIds.put(R.id.iv_vol_up, 20);
        sViewsWithIds.put(R.id.iv_ch_up, 21);
        sViewsWithIds.put(R.id.iv_vol_down, 22);
        sViewsWithIds.put(R.id.iv_ch_down, 23);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentRemoteFireTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one slot for the root plus the 23 mapped ids; adding a view to the table means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentRemoteFireTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked. Arguments go in the parent's alphabetical
        // order, so indices jump: cslHome takes slot 8 because R.id.csl_home maps to 8, and
        // ivChDown takes slot 23 from R.id.iv_ch_down.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then stores this binding on the
        // root, and invalidateAll schedules the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with a single dirty bit, so hasPendingBindings
            // stays true until executeBindings runs; both take the same lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

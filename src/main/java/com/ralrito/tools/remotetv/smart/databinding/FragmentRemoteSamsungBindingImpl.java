/*
 * Connects the remote-control screen's views, found by id in an inflated view tree, to the typed
 * fields of FragmentRemoteSamsungBinding. The static table gives each view id a slot in the array
 * that mapBindings fills. The private constructor casts each slot to its widget type and passes
 * them on in the superclass's parameter order. The layout binds no variables or observables, so
 * the dirty flag only marks one pending rebind at construction, and that rebind clears it.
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

public class FragmentRemoteSamsungBindingImpl extends FragmentRemoteSamsungBinding {

    /**
     * Maps each view id to its slot in the bindings array, so iv_power goes to slot 1. Slot 0 is
     * not listed because it holds the root view, so the indices run from 1 to 43.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_power, 1);
        sViewsWithIds.put(R.id.iv_lock_power, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.iv_source, 4);
        sViewsWithIds.put(R.id.tv_menu, 5);
        sViewsWithIds.put(R.id.iv_rm1, 6);
        sViewsWithIds.put(R.id.iv_rm2, 7);
        sViewsWithIds.put(R.id.iv_rm3, 8);
        sViewsWithIds.put(R.id.csl_home, 9);
        sViewsWithIds.put(R.id.ll_tools, 10);
        sViewsWithIds.put(R.id.ll_remote_up, 11);
        sViewsWithIds.put(R.id.ll_info, 12);
        sViewsWithIds.put(R.id.ll_remote_left, 13);
        sViewsWithIds.put(R.id.ll_remote_ok, 14);
        sViewsWithIds.put(R.id.iv_lock_ok, 15);
        sViewsWithIds.put(R.id.ll_remote_right, 16);
        sViewsWithIds.put(R.id.ll_return, 17);
        sViewsWithIds.put(R.id.ll_remote_down, 18);
        sViewsWithIds.put(R.id.ll_exit, 19);
        sViewsWithIds.put(R.id.iv_mouse, 20);
        sViewsWithIds.put(R.id.ll_number, 21);
        sViewsWithIds.put(R.id.tv_one, 22);
        sViewsWithIds.put(R.id.tv_two, 23);
        sViewsWithIds.put(R.id.tv_three, 24);
        sViewsWithIds.put(R.id.tv_four, 25);
        sViewsWithIds.put(R.id.tv_five, 26);
        sViewsWithIds.put(R.id.tv_six, 27);
        sViewsWithIds.put(R.id.tv_seven, 28);
        sViewsWithIds.put(R.id.tv_eight, 29);
        sViewsWithIds.put(R.id.tv_nine, 30);
        sViewsWithIds.put(R.id.tv_zero, 31);
        sViewsWithIds.put(R.id.iv_vol_up, 32);
        sViewsWithIds.put(R.id.tv_mute, 33);
        sViewsWithIds.put(R.id.iv_ch_up, 34);
        sViewsWithIds.put(R.id.iv_vol_down, 35);
        sViewsWithIds.put(R.id.tv_ch_list, 36);
        sViewsWithIds.put(R.id.iv_ch_down, 37);
        sViewsWithIds.put(R.id.iv_record, 38);
        sViewsWithIds.put(R.id.iv_ch_app, 39);
        sViewsWithIds.put(R.id.tv_program_red, 40);
        sViewsWithIds.put(R.id.tv_program_green, 41);
        sViewsWithIds.put(R.id.tv_program_yellow, 42);
        sViewsWithIds.put(R.id.tv_program_blue, 43);
    }
    /**
     * The root ScrollView taken from slot 0; it is used only to clear its tag during construction.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Walks root once with mapBindings and sizes the array at 44, one more than the highest index
     * of 43, so every mapped slot fits.
     */
    public FragmentRemoteSamsungBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }
    /**
     * Each bindings[n] cast must match the widget type in the layout, or a ClassCastException is
     * thrown. For example, the iv_power view in slot 1 is cast to LinearLayout and passed as the
     * ninth view argument. The 0 tells the superclass there are no observed local fields.
     * mDirtyFlags starts as all ones from its initializer, which runs after super returns, and
     * invalidateAll at the end replaces that with 1.
     */
    private FragmentRemoteSamsungBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[39]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (TextView) bindings[3]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[38]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[35]
            , (TextView) bindings[32]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[36]
            , (TextView) bindings[29]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[33]
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[43]
            , (TextView) bindings[41]
            , (TextView) bindings[40]
            , (TextView) bindings[42]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[31]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag now that mapping has used it, so the view no longer carries the
        // marker that identified it as the binding root.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then calls requestRebind outside it;
     * hasPendingBindings reports true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind pass only clears the flags, and
     * hasPendingBindings stays false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

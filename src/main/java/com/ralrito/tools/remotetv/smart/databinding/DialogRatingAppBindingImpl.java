/*
 * Builds the dialog_rating_app binding. mapBindings gathers the root and seven id views into an
 * eight-slot array, and the private constructor casts each slot to its view type for the parent's
 * fields and records the binding on the root. The overrides then keep just a pending-rebind flag.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrito.tools.remotetv.smart.R;

public class DialogRatingAppBindingImpl extends DialogRatingAppBinding {
    /**
     * Slot numbers run from img_icon at 1 through btn_rate at 7; the private constructor reads
     * these exact indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.rtb, 4);
        sViewsWithIds.put(R.id.edit_feedback, 5);
        sViewsWithIds.put(R.id.btn_later, 6);
        sViewsWithIds.put(R.id.btn_rate, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRatingAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogRatingAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: btnLater, the first parameter, reads slot 6, while tvTitle,
        // the last, reads slot 2; a wrong index hands a field the wrong view or fails its cast.
        super(bindingComponent, root, 0,
            (TextView) bindings[6],
            (TextView) bindings[7],
            (EditText) bindings[5],
            (ImageView) bindings[1],
            (RatingBar) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2]);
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

/*
 * Connects one layout's views to a binding object. At construction the view tree is walked once,
 * each listed view lands in a numbered slot, and the slots are cast and handed in order to the
 * base class. Nothing is observed and setVariable accepts no id, so a rebind does no more than
 * clear the dirty flag.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_sections_summary_title: the views with ids, no variables.
 */
public class SectionBreakBindingImpl extends SectionBreakBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so ids start at 1. For example, break_time_value in slot 5 becomes the fifth view
     * argument of the base constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.skip_mb, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.summary_tooltip_icon, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.summary_tooltip_text, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.sub_title_layout, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.break_time_value, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.breal_time_info_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.warning_text, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public SectionBreakBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 must stay one above the highest slot, 7, so that every listed slot fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SectionBreakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

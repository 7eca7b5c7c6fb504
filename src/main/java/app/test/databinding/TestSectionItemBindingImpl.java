/*
 * Binds the section row layout. Nine views found by id fill slots 1 to 9 and are cast to TextView,
 * ProgressBar, View or ImageView in the order TestSectionItemBinding expects. The id map takes its
 * ids from a different R class than the other bindings here. Nothing is observed, so a rebind only
 * clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_nav_drawer_section: the views with ids, no variables.
 */
public class TestSectionItemBindingImpl extends TestSectionItemBinding {
    /**
     * Slot order follows the base constructor: section_title in slot 1 is the first view argument
     * and expand_triangle in slot 9 the last, while partial_count_parent in slot 3 is passed as a
     * plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.section_title, 1);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.section_progress, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.partial_count_parent, 3);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.partial_count, 4);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.bookmark_count, 5);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.correct_count, 6);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.incorrect_count, 7);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.seen_count, 8);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.expand_triangle, 9);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public TestSectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: nine views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TestSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings then clears without touching any view.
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

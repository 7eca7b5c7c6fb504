/*
 * Connects the eleven views of exam_item_test_series_2 to ProfileHeaderBinding. mapBindings fills
 * an eleven-slot array from the id table, and the private constructor hands every slot to the base
 * in parameter order, the root in slot 0 included. No variables are bound, so a rebind only clears
 * mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under the
 * object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

/**
 * Binding of layout exam_item_test_series_2, the test series card of an exam page: the views a
 * ProfileHeaderBinding holds, found by their ids, no variables.
 */
public class TestSeriesCardBinding extends ProfileHeaderBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.actions_layout, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.badge_image, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.stats_layout, 9);
        sViewsWithIds.put(R.id.total_text, 10);
    }
    private long mDirtyFlags = -1L;

    public TestSeriesCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 covers the root in slot 0 and the ten id'd views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TestSeriesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike bindings that keep the root to themselves, slot 0 is passed to the base as a
        // ConstraintLayout, so the root view must be one or the cast fails.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.TextView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[10]);
        // The tag is cleared through the base's rootLayout field rather than on slot 0 directly.
        this.rootLayout.setTag(null);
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
            // Reads and returns inside the lock, so the check sees a flag written by another
            // thread's invalidateAll.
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

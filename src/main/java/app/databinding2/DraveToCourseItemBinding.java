/*
 * Binds a card layout with six views that have ids and no variables. The static table gives each
 * id a slot, mapBindings fills the array in one walk of the root, and the constructor casts slots
 * 1 to 6 in the base's parameter order. After that the binding only toggles its dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout dynamic_coupon_course_item: the views of CardBaseBinding2 in its order, no variables.
 */
public class DraveToCourseItemBinding extends CardBaseBinding2 {
    /**
     * Shared by all instances and filled once in the static block, before any constructor reads
     * it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.arrow_iv, 4);
        sViewsWithIds.put(R.id.subtitle_tv, 5);
        sViewsWithIds.put(R.id.value_tv, 6);
    }

    private long mDirtyFlags = -1L;

    public DraveToCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 7 is the root slot plus the six ids. A slot number of 7 or above would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DraveToCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings stays true until
        // executeBindings clears it.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

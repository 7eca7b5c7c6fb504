/*
 * Binds a layout whose ConstraintLayout root holds an included layout and a RecyclerView;
 * IncludeRecyclerBinding keeps the included layout as header. The header's binding is attached
 * with setContainedBinding, and every binding pass, pending check and invalidation on this binding
 * also reaches the header. This binding's own flags hold no values and only mark that a pass is
 * due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class SelvoLiaAnnouncementBinding extends IncludeRecyclerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root, the include at slot 1 and the RecyclerView at slot 2. The include
        // is declared as a direct child of the root, index 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[]{"purchased_course_announcement_loading_items"},
                new int[]{1},
                new int[]{R.layout.purchased_course_announcement_loading_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchased_course_announcement_rv, 2);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public SelvoLiaAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelvoLiaAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included layout's binding object rather than a view, which is why it is
        // cast to IncludeToolbarBinding; one local field slot is reserved.
        super(bindingComponent, root, 1, (IncludeToolbarBinding) bindings[1],
                (RecyclerView) bindings[2]);
        mDirtyFlags = -1L;
        // After this, the header's rebind requests go through this binding.
        setContainedBinding(header);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The header binds in the same pass, after this binding's flags are reset.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; pending work in the header alone makes this return true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters here. The header is invalidated as well, then one rebind is
            // requested.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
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

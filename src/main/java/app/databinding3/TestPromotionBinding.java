/*
 * Binds a layout whose ConstraintLayout root holds a container view, an included schedule layout
 * and a RecyclerView, with one local field and no variables. mapBindings fills four slots; the
 * private constructor passes three of them to the parent and keeps the root. The inherited
 * sectionHeader binding is invalidated, checked for pending work and executed alongside this one.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TestPromotionBinding extends ListSectionBinding  {

    /**
     * Four slots: root at 0, container at 1, the include at 2, and the RecyclerView at 3.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray VIEW_ID_INDICES;
    // included layout and view ids with their slots in the bindings array
    static {
        // Index 0 places the include directly under the root and stores its binding in slot 2.
        INCLUDE_LAYOUTS.setIncludes(0, 
            new String[] {"include_next_activity_schedule"},
            new int[] {2},
            new int[] {R.layout.include_next_activity_schedule});
        VIEW_ID_INDICES = new android.util.SparseIntArray();
        VIEW_ID_INDICES.put(R.id.include_retry_and_progress_container, 1);
        VIEW_ID_INDICES.put(R.id.test_promotion_rv, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public TestPromotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDE_LAYOUTS, VIEW_ID_INDICES));
    }
    private TestPromotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the local field count; the remaining arguments go to the parent in slot order
        // 1, 2, 3.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[1]
                , (NextActivityScheduleBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Registers the included binding as a child so its lifecycle follows this one. It must run
        // after super has assigned sectionHeader.
        setContainedBinding(sectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(sectionHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1, value 2, stays set until executeBindings resets mDirtyFlags to 0.
            mDirtyFlags = 2L;
        }
        sectionHeader.invalidateAll();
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

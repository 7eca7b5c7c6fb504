/*
 * Binds a ConstraintLayout screen holding a loading view, a shadow view, a frame, three
 * RecyclerViews and one included layout. The public constructor maps these into an eight-slot
 * array. The private constructor passes them to the superclass, clears the root's tag, registers
 * the inherited emptyState binding as contained and invalidates. Each pass clears this binding's
 * flags and runs emptyState, and hasPendingBindings reports true while either one still has work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class SubjectwiseBinding extends RecyclerPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 0x2 by the constructor's invalidateAll and zeroed by executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        // Eight slots: root at 0, include_item_next_activity at 3, and ids at 1, 2 and 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_item_next_activity"}, new int[]{3}, new int[]{R.layout.include_item_next_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_items, 1);
        sViewsWithIds.put(R.id.subjectwise_continue_where_you_left_module_shadow, 2);
        sViewsWithIds.put(R.id.rootCard, 4);
        sViewsWithIds.put(R.id.dashboard_content, 5);
        sViewsWithIds.put(R.id.subjectwise_top_rv, 6);
        sViewsWithIds.put(R.id.subjectwise_bottom_rv, 7);
    }

    public SubjectwiseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The contained binding is bound right after this binding's flags are cleared.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A zero flag on this binding is not enough; emptyState may still hold unbound work.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the contained binding before the single rebind request, so both bind on the
        // next pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    private SubjectwiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 arrives as a binding object and is cast to ButtonCardBaseBinding, while slots 5,
        // 7 and 6 must be RecyclerViews. The local field count passed is 1.
        super(bindingComponent, root, 1, (RecyclerView) bindings[5], (View) bindings[1], (FrameLayout) bindings[4],
                (RecyclerView) bindings[7], (ButtonCardBaseBinding) bindings[3], (View) bindings[2],
                (RecyclerView) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers the include after super has assigned emptyState.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

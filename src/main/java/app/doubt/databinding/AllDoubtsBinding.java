/*
 * Concrete binding for the all-doubts layout that turns an inflated root into the typed fields of
 * AllDoubtsBaseBinding. The public constructor maps the hierarchy into a nine-slot array. The
 * private constructor casts the slots into fields, links the included empty-state layout and then
 * calls invalidateAll to schedule a first pass. A pass only clears the dirty flag and runs the
 * nested binding, because no variable or observable is bound here.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.dornerio.tbapp.doubt.R;

public class AllDoubtsBinding extends AllDoubtsBaseBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot 0, the root, hosts one include, the empty-state layout, which mapBindings inflates
        // as a binding and places in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"all_doubts_empty_state"}, new int[]{3}, new int[]{R.layout.all_doubts_empty_state});
        // Views found by id land in the listed slots. Slots 0 and 1 come instead from the layout's
        // binding tags, which the private constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_network_states, 2);
        sViewsWithIds.put(R.id.filter_tv, 4);
        sViewsWithIds.put(R.id.filter_chip_group_container, 5);
        sViewsWithIds.put(R.id.filter_chip_group, 6);
        sViewsWithIds.put(R.id.filter_group, 7);
        sViewsWithIds.put(R.id.all_doubts_rv, 8);
    }

    public AllDoubtsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // The flag is cleared before the include runs, so a rebind requested during the pass
        // leaves it nonzero and stays pending instead of being lost.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as due, and the include is invalidated too so both
            // refresh together.
            this.dirtyFlags = 2L;
        }

        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }

    private AllDoubtsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[8], (ScrollView) bindings[1], (ChipGroup) bindings[6], (HorizontalScrollView) bindings[5], (Group) bindings[7], (TextView) bindings[4], (View) bindings[2], (NoDataBaseBinding) bindings[3]);
        this.rootScrollView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setContainedBinding(this.emptyStateBinding);
        this.setRootTag(root);
        this.invalidateAll();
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

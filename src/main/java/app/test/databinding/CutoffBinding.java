/*
 * Binds a layout with a root ConstraintLayout and five views found by id. It declares no
 * variables, so a binding pass only clears the dirty flag. The public constructor runs mapBindings
 * to fill a six-slot array, and the private one casts those slots into the superclass fields.
 * invalidateAll marks the binding dirty and schedules a rebind.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class CutoffBinding extends TooltipBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1; any nonzero value means a
     * pass is pending.
     */
    private long dirtyFlags = -1;

    public CutoffBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 and the ids mapped to 1 through 5 in VIEW_IDS; a smaller count
        // would leave indexes out of range.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CutoffBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots are passed in the superclass parameter order, not in VIEW_IDS order.
        super(bindingComponent, view, 0, (TextView) views[3], (ConstraintLayout) views[2], (TextView) views[4], (ImageView) views[5], (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the tag that mapBindings read on the root, so the view's tag is free again.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so that the first binding pass runs.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title_tv, 1);
        VIEW_IDS.put(R.id.cutoff_cl, 2);
        VIEW_IDS.put(R.id.category_name_tv, 3);
        VIEW_IDS.put(R.id.cutoff_tv, 4);
        VIEW_IDS.put(R.id.drop_down_iv, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a filter layout with three included layouts and three views found by id. It has no
 * variables, so a binding pass only clears the dirty flag and then runs the included bindings. The
 * public constructor maps eight slots. The private one casts them into the superclass fields and
 * registers each include with setContainedBinding. invalidateAll and hasPendingBindings reach out
 * to the same three includes.
 */
package app.test.databinding;

import databinding.OvertimeToggleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class FilterBinding extends QuestionBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    private long dirtyFlags = -1;

    public FilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root at 0, the content layout at 1, includes at 2 through 4 and
        // id-mapped views at 5 through 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Included bindings run their pending work here, after this binding's flag is cleared;
        // without these calls their views would not update in the same pass.
        ViewDataBinding.executeBindingsOn(this.detailsView);
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.questionCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock; the first one with pending work returns true.
        if (this.detailsView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.questionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps this binding dirty until executeBindings clears it.
            this.dirtyFlags = 8;
        }
        this.detailsView.invalidateAll();
        this.footerView.invalidateAll();
        // Each include is invalidated before requestRebind, so the pass that follows refreshes
        // them too.
        this.questionCard.invalidateAll();
        requestRebind();
    }

    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Passes 3 as the local field count; the casts for slots 2 to 4 must match the layouts
        // listed for those slots in INCLUDES.
        super(bindingComponent, view, 3, (ButtonTextBinding) views[4], (ImageView) views[6], (TextView) views[5], (RecyclerView) views[7], (SingleViewBinding) views[2], (OvertimeToggleBinding) views[3]);
        // Registering an include makes its rebind requests go through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.questionCard);
        setContainedBinding(this.detailsView);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) views[1];
        // Clears the tag on the layout that hosts the includes, as was done for the root.
        this.contentLayout.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(view);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includes;
        // Slot 1, the content layout, is the parent of the three includes. The name, slot and
        // layout arrays line up by position, so the second name goes to slot 3.
        includes.setIncludes(1, new String[]{"divider_horizontal", "filter_only_overtime", "filter_bottom_nav"}, new int[]{2, 3, 4}, new int[]{R.layout.divider_horizontal, com.dornerio.tbapp.test.R.layout.filter_only_overtime, com.dornerio.tbapp.test.R.layout.filter_bottom_nav});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.filter_tv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.cross_iv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.filters_rv, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

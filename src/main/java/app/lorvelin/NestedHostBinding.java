/*
 * Binds a constraint-layout root that contains a NestedScrollableHost and a RecyclerView, both
 * located by id into slots 1 and 2 of a three-slot array. The private constructor hands them to
 * the base class in reverse slot order and keeps the root privately. No variables exist, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.tb_super.R;

public class NestedHostBinding extends NestedHostBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0; kept here because the base class has no field for the root.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts non-zero so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.host, 1);
        sparseIntArray.put(R.id.horizontalRv, 2);
    }

    public NestedHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NestedHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The RecyclerView from slot 2 comes first, matching the base constructor's parameter
        // order, then the host from slot 1; swapping them would throw ClassCastException.
        super(bindingComponent, view, 0, (RecyclerView) boundViews[2], (NestedScrollableHost) boundViews[1]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's layout tag before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

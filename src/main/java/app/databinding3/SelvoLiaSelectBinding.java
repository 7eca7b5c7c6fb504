/*
 * Binds a screen with a loading view, a shadow view, a list and an included next-activity layout.
 * mapBindings builds five slots: 0 the root, which hosts the include, 1 loading_items, 2 the
 * shadow view, 3 the include's binding and 4 the list. The constructor hands these to the
 * superclass, whose action field holds the include. It then ties that include to this binding, so
 * invalidation, execution and pending checks cover both.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class SelvoLiaSelectBinding extends RecyclerWithHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes                   = new IncludedLayouts(5);

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes.setIncludes(0, new String[] {"include_item_next_activity"},new int[] {3},new int[] {R.layout.include_item_next_activity});
        sViewsWithIds.put(R.id.loading_items, 1);
        sViewsWithIds.put(R.id.select_dashboard_continue_where_you_left_module_shadow, 2);
        sViewsWithIds.put(R.id.purchased_course_select_dashboard_rv, 4);
    }
    public SelvoLiaSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelvoLiaSelectBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root,1
                , (View) $bindings[1]
                , (RecyclerView) $bindings[4]
                ,(ButtonCardBaseBinding)$bindings[3]

                , (View) $bindings[2]
        );

        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        // setContainedBinding needs action, which exists only after super returns. setRootTag then
        // lets the root view be mapped back to this binding.
        setContainedBinding(action);setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(action);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if(action.hasPendingBindings()){
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the include first means the rebind requested next re-runs its bindings
        // through executeBindingsOn.
        action.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables of its own, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

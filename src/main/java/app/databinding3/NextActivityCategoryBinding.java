/*
 * Exposes the views of a layout with a next-activity section and a category section as typed
 * references, binding no data. mapBindings fills eight slots, the root plus seven ids, and the
 * private constructor passes all eight casts to the superclass, the root included. The dirtyFlags
 * field, locked on the instance, holds the pending-rebind state that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class NextActivityCategoryBinding extends NextActivityScheduleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow this order; the superclass receives them in its own parameter order.
        sViewsWithIds.put(R.id.include16, 1);
        sViewsWithIds.put(R.id.next_activity_name_cl, 2);
        sViewsWithIds.put(R.id.next_entity_tv, 3);
        sViewsWithIds.put(R.id.next_entity_iv, 4);
        sViewsWithIds.put(R.id.category_cl, 5);
        sViewsWithIds.put(R.id.category_name_tv, 6);
        sViewsWithIds.put(R.id.category_icon_iv, 7);
    }

    
        /**
         * -1 keeps every bit set, so the binding is pending until the first executeBindings.
         */
        private long dirtyFlags = -1;

    public NextActivityCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // sIncludes is not declared in this class, so the inherited one is used; 8 is slot 0 plus
        // the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
        private NextActivityCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed sixth among the views, and slot 1 is passed
        // as a plain View; every cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is inherited, since this class declares none; clearing its tag removes the
        // mapping marker before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every set request fails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

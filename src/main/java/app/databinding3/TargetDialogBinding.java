/*
 * Binds a dialog made of a divider, an image, a name text and two buttons under a ConstraintLayout
 * root, exposing them as typed references and binding no data. mapBindings fills six slots, and
 * the private constructor casts slots 1 to 5 into the superclass in its parameter order and keeps
 * slot 0 as rootLayout. A dirtyFlags value under the instance lock tracks pending rebinds.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class TargetDialogBinding extends TargetDialogBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow this listing; slot 0 stays for the root.
        sViewsWithIds.put(R.id.divider_ll, 1);
        sViewsWithIds.put(R.id.targets_iv, 2);
        sViewsWithIds.put(R.id.target_name_tv, 3);
        sViewsWithIds.put(R.id.yes_mb, 4);
        sViewsWithIds.put(R.id.no_mb, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 keeps every bit set, so the binding is pending until the first pass.
         */
        private long dirtyFlags = -1;

    public TargetDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots: the root plus five ids, so index 5 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
        private TargetDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The yes and no buttons, slots 4 and 5, are passed as TextView; MaterialButton extends
        // TextView, so the casts hold, and the argument order follows the superclass constructor.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduled last, so executeBindings runs only after all fields and tags are set.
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
        // Without layout variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

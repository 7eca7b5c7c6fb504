/*
 * Binds a filter row made of a CheckBox, an ImageView and a TextView under a ConstraintLayout
 * root, exposing them as typed references. No values are bound. The public constructor maps the
 * tree into four slots and the private one casts them into the superclass. The dirtyFlags field,
 * always accessed under the instance lock, reports whether a rebind is pending between
 * invalidateAll and executeBindings.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class FilterCheckboxBinding extends FilterCheckboxBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots, not view ids; slot 0 is kept for the root, so the three ids
        // take 1 to 3.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.checkbox_iv, 2);
        sViewsWithIds.put(R.id.filter_tv, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 marks the binding as pending from the moment it is created.
         */
        private long dirtyFlags = -1;

    public FilterCheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 = root plus three mapped views; the array must hold index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
        private FilterCheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the tags are set, so the first scheduled executeBindings finds a
        // complete binding.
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
        // No variables exist, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

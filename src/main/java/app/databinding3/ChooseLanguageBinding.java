/*
 * Binds a layout holding a title text and a RecyclerView and keeps no variables. Construction maps
 * the views by id, passes them to the superclass and marks the binding dirty. executeBindings only
 * clears that mark.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChooseLanguageBinding extends RecyclerTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids fill slots 1 and 2, after the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.choose_lang_container_rv, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChooseLanguageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title_tv and choose_lang_container_rv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChooseLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from bindings[2] comes before the TextView from bindings[1] to match
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true only while dirtyFlags is nonzero, that is after invalidateAll and before
        // the next executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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

/*
 * Binds a layout whose only bound part is one included layout, held as a child binding. Each
 * lifecycle call is passed on to the child. invalidateAll marks both dirty. hasPendingBindings
 * asks the child only when this binding is clean. executeBindings clears the local flag and then
 * runs the child's bindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_previousyear_paper_p_d_f: the included language list
 * (item_change_pdf_language, slot 1), no variables.
 */
public class ChangeQuanoRexBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Includes found inside slot 0, the root, are placed in slot 1. The array size 2 matches
        // the count given to mapBindings.
        sIncludes.setIncludes(0, new String[] {"item_change_pdf_language"}, new int[] {1},
                new int[] {R.layout.item_change_pdf_language});
    }

    public final EmptyStateBinding itemChangeQuanoRex;
    private long mDirtyFlags = -1L;

    public ChangeQuanoRexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ChangeQuanoRexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.itemChangeQuanoRex = (EmptyStateBinding) bindings[1];
        // Registers the include as a contained child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(itemChangeQuanoRex);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        itemChangeQuanoRex.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flag is checked first, and only a clean parent asks the child, so pending work
        // in either one reports true.
        return itemChangeQuanoRex.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemChangeQuanoRex);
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

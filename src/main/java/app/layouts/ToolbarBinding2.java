/*
 * Binds a toolbar layout whose root is the Toolbar itself. mapBindings fills five slots, with the
 * root at 0 and four id-mapped views at 1 to 4. The private constructor passes them to
 * ToolbarBindingBase in that class's parameter order. There are no variables, observed fields or
 * nested bindings, so each rebind only resets the dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToolbarBinding2 extends ToolbarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.parent_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.back_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.toolbar_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.drop_down_arrow_iv, 4);
    }

    public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are needed because the highest id-mapped slot is 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToolbarBindingBase's order: backIv from slot 2, dropDownArrowIv from 4,
        // parentCl from 1, the root Toolbar from 0 and the title from 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.TextView) bindings[3]
                );
        // toolbar is the root view, so this clears the root's tag after mapping has read it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zero local fields are passed to super, so the rebind-all flag is bit 0.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

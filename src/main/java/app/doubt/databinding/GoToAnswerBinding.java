/*
 * Binds a layout made of a ConstraintLayout root and one ImageView. Both views go to
 * DoubtInfoBaseBinding, which holds them as fields. The constructor clears the root's tag,
 * registers the binding on the root and invalidates. With no variables, each pass only resets
 * dirtyFlags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class GoToAnswerBinding extends DoubtInfoBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The ImageView is slot 1, and the root is slot 0.
        viewsWithIds.put(R.id.goToAnswer, 1);
    }

    public GoToAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 covers the root plus the single id-mapped ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private GoToAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike most layouts here, the root itself is passed to the superclass, so no rootLayout
        // field is declared in this class.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                );
        // Acts on the inherited rootLayout, set by the superclass from slot 0.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1. hasPendingBindings stays true until executeBindings clears
                // it.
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
    private  long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

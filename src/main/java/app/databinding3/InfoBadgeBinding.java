/*
 * Binds a ConstraintLayout layout with a plain View, two TextViews and an ImageView, handing them
 * to the base class. The constructor maps the views by id, tags the root and calls invalidateAll;
 * executeBindings later clears the dirty flag without touching any view, since the binding holds
 * no variables.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class InfoBadgeBinding extends IconTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info_badge_tv, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.iv_info, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1;

    public InfoBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background_view from slot 2 comes first and info_badge_tv from slot 1 second, following
        // the base signature.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending, because only comparisons with 0 are
                // made.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since a localFieldCount of 0 leaves no fields to observe.
        return false;
    }
}

/*
 * Binds a horizontal list card: a ConstraintLayout root containing a NestedScrollableHost around a
 * RecyclerView, with no data variables. The public constructor maps three slots (root 0, host 1,
 * list 2). It passes the list and host to the superclass and keeps the root in a private field.
 * Later calls only move a dirty flag between set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public class HorizontalCardBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.host, 1);
        viewIdIndex.put(R.id.horizontalCardRv, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    public HorizontalCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
    }
    private HorizontalCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (slot 2) is passed before its host (slot 1) to match the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (NestedScrollableHost) bindings[1]
            );
        // The root is not exposed; its layout tag is cleared, then setRootTag attaches this
        // binding to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false tells the library that this binding accepts a variable for no id, so any value set
        // through it is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

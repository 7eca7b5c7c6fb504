/*
 * Binds a layout with no variables to evaluate, made of a ConstraintLayout root that holds one
 * ComposeView. mapBindings fills a two-slot array: slot 0 is the root, kept here, and slot 1,
 * found through the composeView id, goes to the superclass. invalidateAll sets the dirty flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class ComposeViewBinding2 extends ComposeBinding {

    /**
     * Passed in the includes position of mapBindings; null means the layout has no included
     * layouts to map.
     */
    private static final IncludedLayouts viewIds = null;
    /**
     * Passed as the id-to-slot map; the composeView id maps to slot 1, inside the array size of 2
     * given to mapBindings.
     */
    private static final SparseIntArray includes;
    static {
        includes = new SparseIntArray();
        includes.put(R.id.composeView, 1);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ComposeViewBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, viewIds, includes));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ComposeViewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ComposeView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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

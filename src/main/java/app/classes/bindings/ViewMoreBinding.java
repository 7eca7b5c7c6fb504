package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for the view-more row; the ConstraintLayout root is kept privately and only the text
 * view is exposed.
 */
public class ViewMoreBinding extends ViewMoreBaseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root at index 0 and tv_view_more at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  0,
                (TextView) bindings[1]);

        // The root sits at index 0 and is cast here, since the base class does not take it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        // The index must match the bindings[1] cast passed to the super constructor.
        viewIds.put(R.id.tv_view_more, 1);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets under the same lock that invalidateAll uses.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending.
            dirtyFlags = 1;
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

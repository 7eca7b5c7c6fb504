/*
 * Concrete binding for a layout with one text view and no variables: it maps two slots, passes the
 * text view to the SingleTextBinding3 base and keeps the root ConstraintLayout. Its dirty flag
 * only records whether the first empty pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class StreamStatusBinding extends SingleTextBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // The text view takes slot 1; slot 0, the root, is found through its tag.
        viewsWithIds.put(R.id.class_stream_status_tv, 1);
    }
    // views
    private final ConstraintLayout rootLayout;
    
    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1;
    
    public StreamStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeLayouts, viewsWithIds));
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
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Sets the flag and requests a rebind; executeBindings then only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private StreamStatusBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
                , (TextView) objs[1]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial pass so the binding reports no pending work afterwards.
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

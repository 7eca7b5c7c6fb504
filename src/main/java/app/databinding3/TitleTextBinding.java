/*
 * Concrete binding for a title layout with no variables: it maps two slots, passes the title
 * TextView to the SingleTextBinding4 base and keeps the root ConstraintLayout. Its dirty flag
 * records only whether the first empty pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TitleTextBinding extends SingleTextBinding4 {
    
    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // The title text takes slot 1; slot 0, the root, is absent from this table and is found
        // through its tag.
        viewsWithIds.put(R.id.title_tv, 1);
    }
    // views
    private final ConstraintLayout rootLayout;
    
    /**
     * All bits set at start, so a pass is pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    
    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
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
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty for hasPendingBindings, and
            // executeBindings resets it to zero whichever bits are set.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
                , (TextView) objs[1]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the title binding settles once after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

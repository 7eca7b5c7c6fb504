/*
 * Binds a layout holding a nested scrollable host, a filter recycler and a courses recycler. The
 * public constructor fills a four-slot array by id; the private one passes slots 3, 2 and 1 to the
 * superclass in its parameter order and keeps the root itself. No variables exist, so rebinding
 * only resets dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.tb_super.R;

public class HostFilterBinding extends AbstractHostFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_host, 1);
        viewIdMap.put(R.id.filter_rv, 2);
        // The superclass call reads these slots in reverse: courses_rv in slot 3 is passed first,
        // as coursesRv.
        viewIdMap.put(R.id.courses_rv, 3);
    }
    // views
    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    public HostFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return  (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private HostFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3], (RecyclerView) bindings[2], (NestedScrollableHost) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null); 
        // root here is the constructor's View parameter, which shadows the field assigned just
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

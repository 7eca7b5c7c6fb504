/*
 * Binds a layout with no variables: the public constructor locates the host and banner recycler by
 * id, the private one casts and stores them, then marks everything dirty. Rebinding only clears
 * dirtyFlags, so hasPendingBindings reports true from construction until the first
 * executeBindings.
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

public class BannerHostBinding extends AbstractBannerHostBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which mapBindings
     * finds through its layout tag rather than an id.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.host, 1);
        viewIdMap.put(R.id.banner_rv, 2);
    }

    /**
     * Starts at -1 so a fresh binding counts as pending; only zero versus nonzero is ever read.
     */
    private long dirtyFlags = -1L;

    public BannerHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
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

    private BannerHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (NestedScrollableHost) bindings[1], (ConstraintLayout) bindings[0]);
        this.root.setTag(null); 
        // root here is the View parameter, which shadows the root field set by the superclass call
        // above.
        setRootTag(root);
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

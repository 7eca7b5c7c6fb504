/*
 * Binds a list layout of a toolbar and a main recycler under a constraint layout root. The public
 * constructor fills three slots by id; the private one passes slot 2 as mainRv and slot 1 as
 * toolbar, keeps slot 0 as root, and schedules the first rebind. Without variables, rebinding just
 * clears dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.tb_super.R;

public class MainListBinding extends AbstractMainListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        // toolbar is cast only to View below, so any view type with this id fits.
        viewIdMap.put(R.id.main_rv, 2);
    }
    // views
    private final ConstraintLayout root;

    /**
     * Begins as -1 so the binding reports pending work before its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public MainListBinding(DataBindingComponent bindingComponent, View root) {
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

    private MainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (View) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null); 
        // Uses the View parameter, which shadows the root field assigned above.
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

package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

/**
 * Binds a list-item layout: a ConstraintLayout root with one ImageView and two TextViews. The
 * constructor finds the views by id and passes them to DoubtItemBaseBinding, then clears the root
 * tag, registers the binding on the root and invalidates. With no variables, a pass only zeroes
 * dirtyFlags, and hasPendingBindings returns true until that happens.
 */
public class DoubtItemBinding extends DoubtItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this put order, not the field order of the base class.
        viewsWithIds.put(R.id.imageView3, 1);
        viewsWithIds.put(R.id.textView5, 2);
        viewsWithIds.put(R.id.textView2, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DoubtItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 covers the root at index 0 and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private DoubtItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views cross over. firstText receives slot 3 (textView2) and secondText receives
        // slot 2 (textView5), so swapping these casts would swap what callers see as first and
        // second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. Any nonzero value makes hasPendingBindings
                // return true.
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
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a subject row, a root ConstraintLayout with a subject text and a trailing image, to its
 * parent binding's fields, with no variables or observables. mapBindings fills a 3-slot array from
 * the id table, and the constructor passes slots 2 and 1 to the parent and keeps slot 0 as the
 * root. invalidateAll sets a dirty flag and requests a rebind, and executeBindings clears it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SubjectItemBinding extends ImageTextBinding {

    /**
     * Null: no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * The root ConstraintLayout from slot 0.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a bind pass is pending; guarded by a lock on this object.
     */
    private long dirtyFlags;

    public SubjectItemBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.subject_tv, 1);
        sparseIntArray.put(R.id.next_iv, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No variables, so binding only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the first bind pass runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private SubjectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image (slot 2) is passed before the text (slot 1) to fit the parent's parameter
        // order.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root tag mapBindings matched before setRootTag stores this binding there.
        constraintLayout.setTag(null);
        setRootTag(view);
        // The first rebind is requested last, once every field is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }
}

/*
 * Binds a row of a root ConstraintLayout, an image and two texts to its parent binding's fields,
 * with no variables or observables. mapBindings fills a 4-slot array from the id table, the
 * constructor passes slots 3, 1 and 2 to the parent and keeps slot 0 as the root, and a dirty flag
 * records whether a bind pass is pending.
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

public class TimeTitleBinding extends TextImageTextBinding {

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
     * Nonzero while a bind pass is pending; accessed only under a lock on this object.
     */
    private long dirtyFlags;

    public TimeTitleBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root plus slots 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.time_iv, 1);
        sparseIntArray.put(R.id.title_tv, 2);
        sparseIntArray.put(R.id.details_tv, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist, so the pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction.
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

    private TimeTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The details text (slot 3) goes first, then the image (slot 1) and the title (slot 2),
        // matching the parent's parameter order.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root tag mapBindings matched before setRootTag stores this binding there.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind pass after every field is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report a change.
        return false;
    }
}

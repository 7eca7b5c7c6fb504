/*
 * Binds a layout whose RelativeLayout root holds one ConstraintLayout found by id, with no
 * variables. Construction maps two slots and passes the ConstraintLayout from slot 1 and the root
 * from slot 0 to the superclass. It then clears the tag on relativeContainer and requests a
 * rebind; executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class UnstableStreamBinding extends RootLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.unstable_stream_layout, 1);
    }

    private long dirtyFlags = -1L;

    public UnstableStreamBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count of 2 is slot 0 for the root plus one slot for unstable_stream_layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private UnstableStreamBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // The superclass takes the id-mapped layout first and the root second, the reverse of slot
        // order.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[1], (RelativeLayout) objects[0]);
        this.relativeContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a layout with a constraint layout root around one text view. mapBindings fills a two-slot
 * array, slot 0 being the root and slot 1 the text view. The text view goes to the base field and
 * the root is kept privately. The constructor ends by storing this binding on the root and calling
 * invalidateAll, which sets the dirty flag and schedules executeBindings.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.base_test_series_module.R;

public class CustomTagsBinding extends CustomTagsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The id maps to slot 1, so with slot 0 for the root the array size passed below is 2.
        viewIdToIndex.put(R.id.customTagsTv, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CustomTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
    }
    private CustomTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to recognize the root, leaving that slot free.
        // setRootTag then stores this binding on the root view so it can be looked up from the
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only clears the flag under the lock. With no expressions to evaluate, a rebind has nothing
     * else to write into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

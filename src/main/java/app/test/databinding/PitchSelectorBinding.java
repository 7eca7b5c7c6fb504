/*
 * Binds a ConstraintLayout root containing a NestedScrollableHost, a RecyclerView and a
 * LinearLayout to PitchSelectorBaseBinding via a four-slot array from ViewDataBinding.mapBindings.
 * It declares no variables and observes nothing, so each binding pass just resets mDirtyFlags.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class PitchSelectorBinding extends PitchSelectorBaseBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * host_view, select_pitch_rv and circle_indicator_ll take slots 1 to 3; slot 0 is the root, so
     * mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.host_view, 1);
        viewIdMap.put(R.id.select_pitch_rv, 2);
        viewIdMap.put(R.id.circle_indicator_ll, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PitchSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private PitchSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: container gets slot 3, hostView slot 1 and
        // recyclerView slot 2; a wrong cast type throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zero means hasPendingBindings returns false until invalidateAll sets the flag to 1
            // again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

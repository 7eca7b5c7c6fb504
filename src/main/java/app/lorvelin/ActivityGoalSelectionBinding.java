/*
 * Connects layout activity_goal_selection to code. mapBindings returns a two-slot array: slot 1
 * holds the FrameLayout that receives the goal selection fragment, and slot 0 holds the
 * LinearLayout root, which is kept privately. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * object's lock.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

/**
 * Binds layout activity_goal_selection: the root in slot 0 and, in slot 1, the container that the
 * goal selection fragment is added to; no variables.
 */
public class ActivityGoalSelectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.goal_selection_fragment, 1);
    }

    public final FrameLayout goalSelectionFragment;

    /**
     * Root view from slot 0, cast to LinearLayout; the constructor uses it only to clear its tag.
     */
    private final LinearLayout rootLayout;

    /**
     * -1 marks everything dirty from creation, and the constructor's invalidateAll then sets it to
     * 1.
     */
    private long dirtyFlags = -1L;

    public ActivityGoalSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ActivityGoalSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goalSelectionFragment = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is outstanding; the value is read under the same lock that
            // invalidateAll and executeBindings write under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

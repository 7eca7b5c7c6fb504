/*
 * Binds activity_help. It finds the fragment container and the mapped_binding view by id and
 * passes them to FragmentContainerBinding in that order. It also keeps a single dirty flag. The
 * constructor tags the root and marks it dirty. invalidateAll sets the flag and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import app.lorvelin.FragmentContainerBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout activity_help: the views of FragmentContainerBinding in its order, no variables.
 */
public class ActivityHelpBinding extends FragmentContainerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 1 and 2 of the mapped array. With the root in slot 0, that makes the
        // three slots mapBindings is asked for.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.mapped_binding, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FragmentContainerView) bindings[1],
                (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, and returning false tells the caller the variable was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

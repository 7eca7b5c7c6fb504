/*
 * Finds the one ComposeView in the inflated item and passes it to AbstractComposeViewBinding.
 * Afterwards the constructor clears the root's tag, stores the binding on the root and requests a
 * rebind, which only clears the dirty flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.AbstractComposeViewBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_super_similar_goals_parent_compose: the views of AbstractComposeViewBinding in its order, no variables.
 */
public class ItemSuperSimilarGoalsParentComposeBinding extends AbstractComposeViewBinding {
    /**
     * compose goes to slot 1; with the root in slot 0, the array needs 2 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.compose, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemSuperSimilarGoalsParentComposeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSuperSimilarGoalsParentComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single cast makes construction throw ClassCastException if the view with id compose
        // is not a ComposeView.
        super(bindingComponent, root, 0,
                (ComposeView) bindings[1]);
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

    /**
     * There is nothing to set on the ComposeView here, so a rebind only clears the flags under the
     * lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
}

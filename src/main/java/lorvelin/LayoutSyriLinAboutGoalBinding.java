/*
 * Ties the inflated layout to its single ComposeView and lets the data binding runtime track
 * whether a rebind is due. mapBindings puts the root in slot 0 and compose_view in slot 1, and the
 * private constructor passes slot 1 to ComposeOverlayBaseBinding. The dirty flag is then set and a
 * rebind scheduled.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.ComposeOverlayBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_about_goal: the views of ComposeOverlayBaseBinding in its order, no variables.
 */
public class LayoutSyriLinAboutGoalBinding extends ComposeOverlayBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinAboutGoalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutSyriLinAboutGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ComposeView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is held under this object's lock, so a call from another thread and the rebind
        // on the UI thread see the same value.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

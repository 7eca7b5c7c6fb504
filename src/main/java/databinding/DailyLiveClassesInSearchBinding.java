/*
 * Wraps a layout whose root is its only bound view, a ComposeView exposed as rootLayout. Having no
 * variables, the binding's passes just set and clear a dirty flag.
 */
package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_daily_live_classes_in_search: the views with ids, no variables.
 */
public class DailyLiveClassesInSearchBinding extends ViewDataBinding {
    /** The root itself: the search row hosts its lesson card in Compose. */
    public final ComposeView rootLayout;
    private long mDirtyFlags = -1L;

    public DailyLiveClassesInSearchBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id or include tables, so mapBindings fills only slot 0, with the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DailyLiveClassesInSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a ComposeView; any other root type throws
        // here.
        this.rootLayout = (ComposeView) bindings[0];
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
            // The flag is read inside the same lock that guards its writes.
            return mDirtyFlags != 0;
        }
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

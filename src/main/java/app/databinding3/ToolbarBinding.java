/*
 * Binds a Toolbar root that includes a toolbar_searchview_menu layout as a child binding and holds
 * a navigation ImageView found by id. Its own rebind has no expressions, so executeBindings clears
 * its flag and then runs the child's pending bindings. invalidateAll and hasPendingBindings
 * likewise pass through to navIconBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ToolbarBinding extends ToolbarIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Three slots. The root at slot 0 includes toolbar_searchview_menu, whose binding lands in
        // slot 1; the navigation icon is at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_searchview_menu"}, new int[]{1}, new int[]{R.layout.toolbar_searchview_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_navigation_iv, 2);
    }

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flushes the child's work in the same pass, after this binding's flag is cleared.
        executeBindingsOn(this.navIconBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked without the lock and only after this binding's own flag is found clear.
        if (navIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 0x2 rather than 0x1; nothing here tests which bit is set, only whether
            // any bit is.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so the single requestRebind refreshes both bindings.
        navIconBinding.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private ToolbarBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Passes a local field count of 1. Slot 1 is cast to SearchBarBinding and must hold an
        // included binding, otherwise the cast fails.
        super(component, root, 1, (Toolbar) bindings[0], (ImageView) bindings[2],
                (SearchBarBinding) bindings[1]);
        toolbar.setTag(null);
        // Registers the child so it records this binding as its container.
        setContainedBinding(this.navIconBinding);
        setRootTag(root);

        invalidateAll();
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

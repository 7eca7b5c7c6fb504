/*
 * Binds a renewal subscription row whose content comes from one ComposeView, exposed as
 * composeView. The public constructor maps a two-slot array, with the root at 0 and the
 * ComposeView at 1. It then clears the root tag, links the binding to the root and schedules a
 * rebind. A protected constructor takes the view and root directly. With no variables, rebinding
 * only clears dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout renewal_subscription_item: a renewal offer row drawn by one ComposeView.
 */
public class RenewalSubscriptionItemBinding extends ViewDataBinding {

    public final ComposeView composeView;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the index read as bindings[1] below; the array size 2 adds the root.
        viewsWithIds.put(com.dornerio.tbapp.tb_super.R.id.compose_view, 1);
    }

    private final View rootView;

    private long dirtyFlags = -1;

    public RenewalSubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    /** For a subclass whose layout is the ComposeView alone, as its root. */
    protected RenewalSubscriptionItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ComposeView composeView) {
        // This path skips mapBindings, setTag, setRootTag and invalidateAll, so dirtyFlags stays
        // at -1 and hasPendingBindings is true until executeBindings runs.
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.rootView = root;
    }

    private RenewalSubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.composeView = (ComposeView) bindings[1];

        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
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

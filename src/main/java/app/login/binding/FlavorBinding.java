/*
 * Maps an inflated item_api_domain row into a four-slot array and passes the check image and the
 * two texts in slots 1 to 3 to AbstractFlavorBinding. It then tags the root with this binding and
 * marks one rebind pending. That rebind only clears the flag, so any text or visibility on these
 * views is set by the caller through the inherited fields.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout item_api_domain: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class FlavorBinding extends AbstractFlavorBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the constructor's argument order: 1 check_iv, 2 domain_tv, 3
        // flavor_tv. Changing one requires changing the matching cast below.
        viewsWithIds.put(R.id.check_iv, 1);
        viewsWithIds.put(R.id.domain_tv, 2);
        viewsWithIds.put(R.id.flavor_tv, 3);
    }

    private long dirtyFlags = -1;

    public FlavorBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FlavorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the layout declares no variables.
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

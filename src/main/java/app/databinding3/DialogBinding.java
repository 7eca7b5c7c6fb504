/*
 * Binds a dialog layout with a description, positive and negative buttons and a loader, none of
 * them driven by variables. The constructor maps five slots, hands four views to
 * ProgramInfoBaseBinding and keeps the root RelativeLayout. Rebind state is a single dirty flag
 * under the instance lock: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class DialogBinding extends ProgramInfoBaseBinding {

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.description_tv, 1);
        viewsWithIds.put(R.id.positive_button_btn, 2);
        viewsWithIds.put(R.id.negative_button_tv, 3);
        viewsWithIds.put(R.id.custom_loader, 4);
    }

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0 plus the four ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order (4, 1, 3, 2), not in index order, and each cast
        // must match the view's class in the layout.
        super(bindingComponent, root, 0, (ProgressBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (Button) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

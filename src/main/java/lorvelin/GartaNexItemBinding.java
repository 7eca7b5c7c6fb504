/*
 * Binds a three-text list item to ThreeTextBindingBase. It finds the root and three text views by
 * id and passes them to the base in slot order. With no variables or observed fields, the dirty
 * flag only signals that a rebind pass is due, and that pass changes no view.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.ThreeTextBindingBase;
import com.dornerio.tbapp.R;

/**
 * Binding of layout super_announcements_item: the views of ThreeTextBindingBase in its order, no variables.
 */
public class GartaNexItemBinding extends ThreeTextBindingBase {
    /**
     * Slots 1 to 3 match the three TextView arguments of the base constructor in order; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.third_text, 3);
    }

    private long mDirtyFlags = -1L;

    public GartaNexItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three text views, and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GartaNexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the flag and schedules a pass right after construction.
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

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

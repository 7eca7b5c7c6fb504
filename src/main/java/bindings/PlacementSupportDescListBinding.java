/*
 * Gives typed access to the title text and icon image of an inflated root without binding data
 * into them. Construction collects both views by id, passes them to the superclass, tags the root
 * and calls invalidateAll. The requested rebind reaches executeBindings, which only clears
 * mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.TitleImageBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout placement_support_desc_list: the views of TitleImageBinding in its order, no variables.
 */
public class PlacementSupportDescListBinding extends TitleImageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.icon_iv, 2);
    }

    private long mDirtyFlags = -1L;

    public PlacementSupportDescListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root in slot 0 and the two mapped ids in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PlacementSupportDescListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2]);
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

    /**
     * No variable is stored, so every id is reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The 0 passed to the superclass registers no observed fields, so this reports that no change
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

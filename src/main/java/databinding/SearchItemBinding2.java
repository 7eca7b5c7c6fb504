/*
 * Wraps a search result row. The icon and two texts go to the base class, and a check box found by
 * the same id lookup is kept in a field of its own. No variables are bound, so a rebind only
 * clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.search.binding.SearchItemBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout search_item: the views of SearchItemBinding in its order and the filter row's
 * check box, no variables.
 */
public class SearchItemBinding2 extends SearchItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.primary_text, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
        // Slot 4 is the check box, which the base constructor does not take.
        sViewsWithIds.put(R.id.check_box, 4);
    }

    /**
     * Set once in the constructor from slot 4; the cast fails if that view is not an
     * AppCompatCheckBox.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    private long mDirtyFlags = -1L;

    public SearchItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        // Comes after the super call, since the base constructor has no parameter for the check
        // box.
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

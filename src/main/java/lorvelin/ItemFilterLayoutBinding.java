/*
 * Finds a card and its title text in the inflated item and hands them to FilterItemBinding. The
 * constructor then clears the root's tag, stores this binding on the root and requests the first
 * rebind, which only resets the dirty flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.FilterItemBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_filter_layout: the views of FilterItemBinding in its order, no variables.
 */
public class ItemFilterLayoutBinding extends FilterItemBinding {
    /**
     * tag_card goes to slot 1 and tag_title to slot 2; together with the root in slot 0, this is
     * why mapBindings is asked for 3 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tag_card, 1);
        sViewsWithIds.put(R.id.tag_title, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemFilterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFilterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked at run time: if the view with id tag_card were not a
        // MaterialCardView, construction would throw ClassCastException before any tag is set.
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (TextView) bindings[2]);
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

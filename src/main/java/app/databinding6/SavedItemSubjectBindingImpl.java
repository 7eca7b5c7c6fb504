/*
 * Fills SavedItemSubjectBinding's four view fields. mapBindings walks the root and returns a
 * five-slot array, with slot 0 the root and slots 1 to 4 the views listed in sViewsWithIds, which
 * the private constructor casts and passes to the base. The constructor then tags the root with
 * this binding and calls invalidateAll, so a rebind is pending from the start; executeBindings
 * only clears the flag.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout item_subject_grid_parent_rv: the views with ids, no variables.
 */
public class SavedItemSubjectBindingImpl extends SavedItemSubjectBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.saved_item_subject_rv, 1);
        sViewsWithIds.put(R.id.view_all_ll, 2);
        sViewsWithIds.put(R.id.view_all_iv, 3);
        sViewsWithIds.put(R.id.view_all_tv, 4);
    }

    private long mDirtyFlags = -1L;

    public SavedItemSubjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 5 covers the root plus indices 1 to 4; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SavedItemSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the plain tag on slot 0 has been cleared.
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

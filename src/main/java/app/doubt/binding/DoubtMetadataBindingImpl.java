/*
 * Finds six views of a doubt's details block by id and hands them to the base binding. mapBindings
 * fills a seven-slot array from viewsWithIds, and the private constructor casts each slot to the
 * base's field type in order. A dirty flag tracks whether executeBindings still has to run. With
 * no variables, a rebind only clears it.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout doubt_metadata_include: the root in slot 0, then the views and included layouts in the order
 * of the base's fields; no variables.
 */
public class DoubtMetadataBindingImpl extends DoubtMetadataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are cast to ImageView and slot 6 to RecyclerView below, so each id here
        // must name a view of that type or construction fails with ClassCastException.
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.details_layout, 1);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.details_tv, 2);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.first_image, 3);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.second_image, 4);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.third_image, 5);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.images_recycler, 6);
    }

    @NonNull
    private final View rootView;

    private long dirtyFlags = -1L;

    public DoubtMetadataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private DoubtMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
            dirtyFlags = 0L;
        }
    }
}

/*
 * Binds a four-view item layout through the ItemSubjectsBase constructor. The static table gives
 * each view id a slot. The public constructor has mapBindings fill a five-slot array from the
 * root, and the private constructor passes slots 1 to 4 to the base in that order. With no
 * variables or observed fields, the only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_saved_study_notes: the ItemSubjectsBase views, ids from the base's field names.
 */
public class ItemSavedDrariRoBinding extends ItemSubjectsBase {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        // The slot count given to mapBindings must exceed the highest index here, so index 4 needs
        // a count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.subjects_recycler, 1);
        sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.subject_icon, 2);
        sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.subject_layout, 3);
        sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.subject_title, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0, the only bit
     * used.
     */
    private long mDirtyFlags = -1L;

    public ItemSavedDrariRoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSavedDrariRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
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

/*
 * Builds the saved study notes binding. The public constructor has mapBindings fill a five-slot
 * array, with the root at slot 0 and four views found by id after it, and the private constructor
 * casts slots 1 to 4 to the base class's view types. It then tags the root with this binding and
 * calls invalidateAll, which marks it dirty and asks for a rebind; with no variables,
 * executeBindings just clears the mark.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout activity_saved_study_notes: the views with ids, no variables.
 */
public class DrariRoFragmentBindingImpl extends DrariRoFragmentBinding {
    /**
     * Ids are taken from the saved_module resource class; a cast in the private constructor throws
     * if a view with one of these ids has another type in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_search, 1);
        sViewsWithIds.put(R.id.back_arrow_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.notes_container, 4);
    }
    private long mDirtyFlags = -1L;

    public DrariRoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DrariRoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]);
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

/*
 * Maps a button and two text views by id into slots 1 to 3, passes them to ButtonTwoTextBinding
 * and keeps one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_course_resource_no_data: the ButtonTwoTextBinding views, ids from the base's field names.
 */
public class ShowAllBindingImpl extends ButtonTwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * button goes to slot 1 and is cast to MaterialButton; text_one and text_two go to slots 2 and
     * 3 and are cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.button, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.text_one, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.text_two, 3);
    }

    /**
     * All ones at first; invalidateAll in the constructor leaves 0x1 until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ShowAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids; sIncludes is null, so no included layout is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShowAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
        // Schedules executeBindings rather than running it, so the flag stays set until that runs
        // or executePendingBindings is called.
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

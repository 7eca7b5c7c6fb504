/*
 * Binds a list item layout made of a container, a radio button and a title text into the fields of
 * LayoutGoalsBottomSheetItemBinding, and computes nothing on rebind. The static id table tells
 * mapBindings which slot each view lands in, and the private constructor hands slots 1 to 3 to the
 * base in that order, so the table and the argument order must change together. A pass scheduled
 * by invalidateAll only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding7.LayoutGoalsBottomSheetItemBinding;

/**
 * Binding of layout layout_goals_bottom_sheet_item: the LayoutGoalsBottomSheetItemBinding views, ids from the base's field names.
 */
public class GoalsBottomSheetItemBinding extends LayoutGoalsBottomSheetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three ids take slots 1, 2 and 3, which is why mapBindings below is asked for four slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_tb_super.R.id.item_layout, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_tb_super.R.id.select_radio_button, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_tb_super.R.id.title_tv, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with a single bit
     * before any check reads it.
     */
    private long mDirtyFlags = -1L;

    public GoalsBottomSheetItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GoalsBottomSheetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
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

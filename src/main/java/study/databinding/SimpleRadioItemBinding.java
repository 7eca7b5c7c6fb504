/*
 * Binds a selectable row: a ConstraintLayout, a RadioButton and two TextViews found by id, with no
 * variables. The constructor casts each slot into its field, clears the root's tag, registers the
 * binding and marks it dirty. The rebind only resets the flag, so selection and text are set by
 * whoever holds the binding.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout simple_radio_item: a row with a radio button, a title and a subtitle; no
 * variables.
 */
public class SimpleRadioItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the order of the puts below. The constructor's casts depend on that
        // order.
        sViewsWithIds = new SparseIntArray();
        // The root_layout view is held in the rowLayout field; it is a separate view from the root
        // in slot 0.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.option_rb, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.sub_title_tv, 4);
    }

    public final ConstraintLayout rowLayout;
    public final RadioButton radioButton;
    public final TextView titleTv;
    public final TextView subTitleTv;
    /**
     * Every bit set until the first rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public SimpleRadioItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four views at 1 to 4. The size must stay one above
        // the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SimpleRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rowLayout = (ConstraintLayout) bindings[1];
        this.radioButton = (RadioButton) bindings[2];
        this.titleTv = (TextView) bindings[3];
        this.subTitleTv = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets the dirty flag to 1 and queues a rebind.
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
            // Reports pending work from construction until executeBindings runs.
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
        // There are no variables, so each id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so this never asks for a rebind.
        return false;
    }
}

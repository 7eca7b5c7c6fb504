/*
 * Finds a root constraint layout, a title text and a subtitle text in a date-header item layout
 * and passes them to HeaderBaseBinding's constructor, in that order. The private constructor casts
 * each array slot to the type its parameter expects, so the slot order in sViewsWithIds must
 * match. With no variables, each rebind only resets the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.HeaderBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_tbselect_daily_schedule_date: the views of HeaderBaseBinding in its order, no variables.
 */
public class ItemTbselectDailyScheduleDateBinding extends HeaderBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // root_layout is a view inside the layout mapped by id to slot 1, separate from slot 0,
        // which holds the inflated root itself.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemTbselectDailyScheduleDateBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0 to 3: the inflated root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTbselectDailyScheduleDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a ConstraintLayout and slots 2 and 3 TextViews; any other view class at
        // those ids throws ClassCastException here.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Construction ends dirty, so the scheduled rebind runs once and clears the flag.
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
            // The header texts are left unchanged; clearing the flag is all a rebind does.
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

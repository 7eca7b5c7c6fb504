/*
 * Binds the next-activity bottom sheet's container, masked card, frame and divider to
 * MaskedCardBinding's fields, with no variables. mapBindings fills five slots, with slot 0 being
 * the root, and the constructor hands slots 1 to 4 up in that order. invalidateAll then sets the
 * one dirty bit; hasPendingBindings reports that bit and executeBindings only clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.ui.customViews.MaskedCardView;

/**
 * Binding of layout include_course_video_next_activity_bottomsheet_fragment: on MaskedCardBinding, as
 * course_video_fragment's bindings take it (slot emptyStateBinding); no variables.
 */
public class NextActivityBinding2 extends MaskedCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the constructor's argument order, so changing one here needs the
        // matching cast changed there.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    private long mDirtyFlags = -1L;

    public NextActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NextActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (MaskedCardView) bindings[2],
                (FrameLayout) bindings[3], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding with one pending pass scheduled.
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
            // With no variables, a pass has nothing to write to the views.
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

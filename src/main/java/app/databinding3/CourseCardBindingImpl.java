/*
 * Finds ten id'd views of a popular-course card layout, hands them to FrameRelativeBinding and
 * keeps a dirty flag that only tells whether a rebind is pending. Since the layout has no
 * variables, observed fields or included layouts, executeBindings only clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_dashboard_popular_course: the views of FrameRelativeBinding in its order, no variables.
 */
public class CourseCardBindingImpl extends FrameRelativeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers set where each view lands in the bindings array. They must line up with
        // the casts and the superclass parameter order below.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.icon_one, 4);
        sViewsWithIds.put(R.id.text_one, 5);
        sViewsWithIds.put(R.id.text_two, 6);
        sViewsWithIds.put(R.id.text_three, 7);
        sViewsWithIds.put(R.id.icon_two, 8);
        sViewsWithIds.put(R.id.text_four, 9);
        sViewsWithIds.put(R.id.relative_layout, 10);
    }

    private long mDirtyFlags = -1L;

    public CourseCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at index 0 plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CourseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the first superclass parameter and slot 10 to the last. Reordering either
        // the map or the casts moves views between fields.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (RelativeLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, so a new binding reports pending work until
        // executeBindings runs.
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
        // No child bindings exist, so a clean flag means nothing is pending.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

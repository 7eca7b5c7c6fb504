/*
 * Connects nine views of a course card (texts, icons, a Guideline and a content layout) to
 * BaseCourseInfoBinding, which receives them in slot order. The binding keeps one dirty bit:
 * construction sets it and queues a rebind, and each rebind only clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import app.databinding2.BaseCourseInfoBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_popular_courses_card: the views of BaseCourseInfoBinding in its order, no variables.
 */
public class ItemPopularCoursesCardBinding extends BaseCourseInfoBinding {
    /**
     * Nine ids in slots 1 to 9, plus the root in slot 0, give the array length 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.label_text, 5);
        sViewsWithIds.put(R.id.value_text, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.action_text, 8);
        sViewsWithIds.put(R.id.action_icon, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemPopularCoursesCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemPopularCoursesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters; for example, slot 3 is cast to
        // Guideline and slot 7 to ConstraintLayout, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (Guideline) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (ImageView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings; the flag is set first, so
        // hasPendingBindings is already true while the pass waits.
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
        // Always false: the 0 passed to super as the local field count means there are no observed
        // fields whose change could need a rebind.
        return false;
    }
}

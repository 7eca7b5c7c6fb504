/*
 * Holds the image, constraint layout and text button of one course row. mapBindings fills a
 * four-slot array from sViewsWithIds, with the root at 0 and the three id'd views at 1 to 3, and
 * the private constructor casts each slot into its public field. No variables exist, so a rebind
 * pass has nothing to set: executeBindings only resets the dirty flags that invalidateAll raises
 * and hasPendingBindings reads.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

/**
 * Binding of layout item_improve_your_score_with: the views with ids, no variables.
 */
public class CourseItemBinding2 extends ViewDataBinding {
    /**
     * Each id's slot must match the index cast in the constructor. Adding a view means a new slot
     * here, a larger count in mapBindings and a new cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_iv, 1);
        sViewsWithIds.put(R.id.item_improve_your_score_with_cl, 2);
        sViewsWithIds.put(R.id.view_course_btn, 3);
    }
    public final android.widget.ImageView courseIv;
    public final androidx.constraintlayout.widget.ConstraintLayout itemImproveYourScoreWithCl;
    public final android.widget.TextView viewCourseBtn;
    private long mDirtyFlags = -1L;

    public CourseItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.courseIv = (android.widget.ImageView) bindings[1];
        this.itemImproveYourScoreWithCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.viewCourseBtn = (android.widget.TextView) bindings[3];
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

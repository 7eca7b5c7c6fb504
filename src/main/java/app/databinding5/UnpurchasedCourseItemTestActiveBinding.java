/*
 * Builds the active test row binding of an unpurchased course. mapBindings fills a ten-slot array
 * with the root at slot 0 and nine views found by id, and the private constructor passes slots 1
 * to 9 in order to the base class. No view is bound from data: executeBindings only clears the
 * dirty flag set by invalidateAll. setModuleBundle only requests a rebind, and setVariable accepts
 * no variable id.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

/**
 * Binding of layout unpurchased_course_item_test_active: the views of AbstractUnpurchasedQuizItemBinding in its order; the variables are kept for the code that reads them.
 */
public class UnpurchasedCourseItemTestActiveBinding extends AbstractUnpurchasedQuizItemBinding {
    /**
     * Slot order here decides the constructor casts: slots 1 and 5 must be ConstraintLayouts, 4
     * and 6 ImageViews, 2 a plain View and the rest TextViews, or the casts throw
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_cl, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.quiz_date_tv, 3);
        sViewsWithIds.put(R.id.image_view7, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.seen_iv, 6);
        sViewsWithIds.put(R.id.quiz_title_tv, 7);
        sViewsWithIds.put(R.id.type_text, 8);
        sViewsWithIds.put(R.id.module_tag, 9);
    }

    private long mDirtyFlags = -1L;

    public UnpurchasedCourseItemTestActiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private UnpurchasedCourseItemTestActiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go across in number order, so the base class receives item_cl first and module_tag
        // last.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (View) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModuleBundle(UnpurchasedCourseModuleListBundle ModuleBundle) {
        // requestRebind schedules executeBindings, which here only resets mDirtyFlags, so the call
        // changes no view.
        requestRebind();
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

/*
 * Builds the lesson rating binding from an inflated tree. The static table assigns the eight view
 * ids to slots 1 to 8, mapBindings fills a nine-slot array, and the private constructor casts each
 * slot into the base fields. No variables exist, so setVariable and onFieldChange always return
 * false, and a binding pass only clears the dirty flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class LessonRatingBindingImpl extends LessonRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.lesson_rating_question_tv, 1);
        sViewsWithIds.put(R.id.your_feedback_help_tv, 2);
        sViewsWithIds.put(R.id.stars_cl, 3);
        sViewsWithIds.put(R.id.one_rating_iv, 4);
        sViewsWithIds.put(R.id.two_rating_iv, 5);
        sViewsWithIds.put(R.id.three_rating_iv, 6);
        sViewsWithIds.put(R.id.four_rating_iv, 7);
        sViewsWithIds.put(R.id.five_rating_iv, 8);
    }

    public LessonRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock that hasPendingBindings reads, so the two never
        // see a half-updated value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough because 1 is the only dirty bit this binding uses.
        // requestRebind then schedules executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private LessonRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table. For example, five_rating_iv sits at 8, so bindings[8]
        // becomes fiveRatingIv, and stars_cl sits at 3, so bindings[3] becomes starsCl.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

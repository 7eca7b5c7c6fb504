/*
 * Concrete binding for a MaterialCardView that shows a course, with no variables or expressions.
 * It maps a title, a start text, three count texts, two images, a guideline and an inner
 * ConstraintLayout. mapBindings finds the nine views by id and places them in a ten-slot array.
 * The private constructor reorders them into BaseCourseInfoBinding's argument list, and the root
 * in slot 0 becomes mRoot. Afterwards only mDirtyFlags changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class PopularCoursesBinding extends BaseCourseInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popular_courses_cl, 1);
        sViewsWithIds.put(R.id.tb_select_iv, 2);
        sViewsWithIds.put(R.id.courseTitleTv, 3);
        sViewsWithIds.put(R.id.starts_in_tv, 4);
        sViewsWithIds.put(R.id.liveClassCountTv, 5);
        sViewsWithIds.put(R.id.lessonsCountTv, 6);
        sViewsWithIds.put(R.id.notesCountTv, 7);
        sViewsWithIds.put(R.id.guideline6, 8);
        sViewsWithIds.put(R.id.faculties_iv, 9);
    }

    // views
    @NonNull
    private final MaterialCardView mRoot;

    // -1 keeps every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public PopularCoursesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopularCoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slot 3 (courseTitleTv) goes first and
        // slot 2 (tb_select_iv) goes last, and the count texts arrive as lessons (6), live classes
        // (5), then notes (7).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (Guideline) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            );
        this.mRoot = (MaterialCardView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind works on a fully built binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clears all flags in one step, since there are no view expressions to evaluate first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

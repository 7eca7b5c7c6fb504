/*
 * Concrete binding for a course detail card rooted at a MaterialCardView, with no variables or
 * expressions. The static table gives each of twenty view ids a slot, and mapBindings fills a
 * 21-slot array by walking the root. The private constructor then hands slots 1 to 20 to
 * BaseCourseCardsBinding in the order its constructor expects. After that only mDirtyFlags
 * changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class CourseDetailBinding2 extends BaseCourseCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are indices into the array mapBindings returns; slot 0 is reserved for the
        // root, so the ids run from 1 to 20 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topSectionCl, 1);
        sViewsWithIds.put(R.id.program_logo_cv, 2);
        sViewsWithIds.put(R.id.courseLogoIV, 3);
        sViewsWithIds.put(R.id.courseTitleTV, 4);
        sViewsWithIds.put(R.id.benefits1Iv, 5);
        sViewsWithIds.put(R.id.benefits1Tv, 6);
        sViewsWithIds.put(R.id.benefits2Iv, 7);
        sViewsWithIds.put(R.id.benefits2Tv, 8);
        sViewsWithIds.put(R.id.benefits3Iv, 9);
        sViewsWithIds.put(R.id.benefits3Tv, 10);
        sViewsWithIds.put(R.id.bottomSectionCl, 11);
        sViewsWithIds.put(R.id.programLevelLl, 12);
        sViewsWithIds.put(R.id.programLevelIv, 13);
        sViewsWithIds.put(R.id.programLevelTv, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.programDurationLl, 16);
        sViewsWithIds.put(R.id.programDurationTv, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.salaryEstimateLl, 19);
        sViewsWithIds.put(R.id.salaryEstimateTv, 20);
    }

    // views
    @NonNull
    private final MaterialCardView mRoot;

    // -1 keeps every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public CourseDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must be one more than the highest slot in sViewsWithIds; with a smaller
        // count, slot 20 would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CourseDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 5 (the
        // view with id benefits1Iv) goes first and slot 1 (topSectionCl) goes last. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[15]
            , (View) bindings[18]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (MaterialCardView) bindings[2]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[1]
            );
        this.mRoot = (MaterialCardView) bindings[0];
        // Clears the root's tag now that mapBindings has read it; setRootTag below then attaches
        // this binding to the root so it can be looked up from the view.
        this.mRoot.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the course card layout. mapBindings fills a ten-slot array, nine child views are cast into
 * the SectionGuidelineBaseBinding constructor, and the root MaterialCardView in slot 0 is kept
 * here. The binding has no variables, so the dirty flag only records whether the rebind requested
 * by invalidateAll has run.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.test.R;

public class CourseCardBinding extends SectionGuidelineBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9. The base constructor takes them in a different order; for example
     * course_name_tv is slot 3 but the first argument.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.select_pitch_cl, 1);
        sViewIds.put(R.id.testbook_select_iv, 2);
        sViewIds.put(R.id.course_name_tv, 3);
        sViewIds.put(R.id.view4, 4);
        sViewIds.put(R.id.topic_tv, 5);
        sViewIds.put(R.id.materialButton, 6);
        sViewIds.put(R.id.guideline3, 7);
        sViewIds.put(R.id.imageView, 8);
        sViewIds.put(R.id.professor_name_tv, 9);
    }

    private final MaterialCardView mCardView;
    // dirty flag
    private long mDirtyFlags = -1;

    public CourseCardBinding(DataBindingComponent bindingComponent, View root) {
        // 10 covers slots 0 to 9, with professor_name_tv at 9 being the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // view4 in slot 4 is cast only to View and guideline3 in slot 7 to Guideline, so the base
        // fields have those types; a mismatched index can throw ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Guideline) bindings[7]
            , (ImageView) bindings[8]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        // The root card in slot 0 has no base field and is kept privately; its tag is cleared once
        // mapBindings has read it.
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions are bound.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit, then requests a rebind; hasPendingBindings stays true
            // until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The card declares no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field changes are observed.
        return false;
    }
}

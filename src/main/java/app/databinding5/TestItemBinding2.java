/*
 * Concrete binding for the test-result row layout; it declares no variables and writes nothing to
 * the views. mapBindings fills a twenty-six-slot array. Slot zero is the root ConstraintLayout,
 * slot one is found through the view's layout tag rather than an id, and slots two to twenty-five
 * come from the id table. The private constructor hands the twenty-five view slots to
 * AbstractTestItemBinding in that class's field order, clears the mapping tags, registers itself
 * on the root and marks everything dirty.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public class TestItemBinding2 extends AbstractTestItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no entry here. The constructor still reads bindings[1] as testItemCl, which
        // mapBindings locates by that view's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.vertical_divider, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.vertical_divider_second, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.number_oval_iv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.attempted_tick_lav, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.timeline_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.entity_count_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.test_item_cv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.all_cl, 9);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.test_logo_cv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.test_logo_cl, 11);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.test_logo_iv, 12);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.ballLav, 13);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.entity_type_tv, 14);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.quiz_rank_tv, 15);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.text_loader_lav, 16);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.test_name_tv, 17);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.practice_attempted_questions_count_tv, 18);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.horizontal_divider, 19);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.correct_heading_tv, 20);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.correct_count_tv, 21);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.wrong_heading_tv, 22);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.wrong_count_tv, 23);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.skipped_heading_tv, 24);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.skipped_count_tv, 25);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flag with 1; nonzero
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 26 is the slot count, covering indices 0 to 25, where 25 is the highest slot in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
                // Assigns instead of ORing, and the executeBindings that requestRebind schedules
                // resets the flag to zero.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Position mapping example: all_cl was put at slot 9 and allCl is the parent's first
        // field, so bindings[9] leads the list. wrong_heading_tv at slot 22 comes last because
        // wrongHeadingTv is the parent's last field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (LottieAnimationView) bindings[5]
            , (LottieAnimationView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (View) bindings[19]
            , (ImageView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (MaterialCardView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[17]
            , (LottieAnimationView) bindings[16]
            , (View) bindings[6]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // testItemCl was located by its tag, so that tag is cleared the same way as the root's.
        this.testItemCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind here.
        return false;
    }
}

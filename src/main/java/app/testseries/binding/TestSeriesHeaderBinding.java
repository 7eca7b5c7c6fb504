/*
 * Holds the views of a test-series header: navigation icons, exam name and language info, an
 * attempted-tests progress bar, a branch dropdown with tooltip, test counts and a pitch card. It
 * also tracks whether a rebind is pending. The public constructor maps 28 slots. The private
 * constructor reorders them into the superclass's long parameter list. The view at slot 0 is
 * passed on too instead of being kept in a field here. Binding state is a single long flag set by
 * invalidateAll and cleared by executeBindings.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesHeaderBinding extends ProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks a pending rebind from construction. It is read and written only under the instance
     * lock.
     */
    private long mDirtyFlags = -1L;

    public TestSeriesHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 28 slots: the 27 ids fill slots 1 to 27, and slot 0, the root ConstraintLayout,
        // is found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TestSeriesHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order follows the superclass parameters, not slot order. attempted_info_cl (slot 9)
        // is first, attempted_pb (12) second, and guideline2 (27) is 15th as a Guideline. The slot
        // 0 ConstraintLayout is 21st, and view9 (slot 1) is last as a plain View. A wrong cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0, (ConstraintLayout) objects[9], (ProgressBar) objects[12], (TextView) objects[10], (TextView) objects[11], (ImageView) objects[2], (ConstraintLayout) objects[14], (CardView) objects[13], (ImageView) objects[17], (TextView) objects[15], (TextView) objects[16], (ConstraintLayout) objects[18], (ImageView) objects[19], (TextView) objects[20], (CardView) objects[23], (Guideline) objects[27], (ImageView) objects[24], (ImageView) objects[26], (ImageView) objects[7], (ImageView) objects[3], (TextView) objects[8], (ConstraintLayout) objects[0], (TextView) objects[6], (TextView) objects[21], (CardView) objects[4], (ImageView) objects[5], (TextView) objects[22], (TextView) objects[25], (View) objects[1]);
        // Clears the mapping tag on the superclass's rootLayout view.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // view9 is held as a plain View, so any widget type works in this slot.
        sViewsWithIds.put(R.id.view9, 1);
        sViewsWithIds.put(R.id.back_button_iv, 2);
        sViewsWithIds.put(R.id.menuButton_IV, 3);
        sViewsWithIds.put(R.id.test_series_logo_cv, 4);
        sViewsWithIds.put(R.id.test_series_logo_iv, 5);
        sViewsWithIds.put(R.id.test_series_exam_name_tv, 6);
        sViewsWithIds.put(R.id.lang_icon, 7);
        sViewsWithIds.put(R.id.multiple_lang_info_tv, 8);
        sViewsWithIds.put(R.id.attempted_info_cl, 9);
        sViewsWithIds.put(R.id.attempted_test_info_tv, 10);
        sViewsWithIds.put(R.id.attempted_test_percent_tv, 11);
        sViewsWithIds.put(R.id.attempted_pb, 12);
        sViewsWithIds.put(R.id.branch_dropdown_cv, 13);
        sViewsWithIds.put(R.id.branch_dropdown_cl, 14);
        sViewsWithIds.put(R.id.branch_label_tv, 15);
        sViewsWithIds.put(R.id.branch_selected_tv, 16);
        sViewsWithIds.put(R.id.branch_dropdown_iv, 17);
        sViewsWithIds.put(R.id.branch_tooltip_cl, 18);
        sViewsWithIds.put(R.id.branch_tooltip_iv, 19);
        sViewsWithIds.put(R.id.branch_tooltip_tv, 20);
        sViewsWithIds.put(R.id.test_series_free_test_count, 21);
        sViewsWithIds.put(R.id.test_series_test_count, 22);
        sViewsWithIds.put(R.id.full_test_pitch_state0_cv, 23);
        sViewsWithIds.put(R.id.imageView19, 24);
        sViewsWithIds.put(R.id.textView47, 25);
        sViewsWithIds.put(R.id.imageView31, 26);
        // guideline2 fills the last slot, which is why the array size is 28.
        sViewsWithIds.put(R.id.guideline2, 27);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the local field count passed up is 0.
        return false;
    }
}

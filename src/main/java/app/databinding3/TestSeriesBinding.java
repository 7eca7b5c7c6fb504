/*
 * Binds a layout with a toolbar, a tab strip, a ViewPager2 and several MaterialButtons, and no
 * variables. The public constructor maps the tree into a 13-slot array. The private one casts
 * slots 1 to 12 in the superclass's parameter order and keeps slot 0 as the root. A long of dirty
 * flags records whether a rebind is pending, and executeBindings only clears it because nothing is
 * bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.R;

public class TestSeriesBinding extends TabPagerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2. Slot 1 has no id entry here, yet it is still read below and cast to
        // ConstraintLayout.
        sViewsWithIds.put(R.id.tests_not_prepared_include, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.test_series_exam_name_tv2, 4);
        sViewsWithIds.put(R.id.menuButton, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.test_series_tl, 7);
        sViewsWithIds.put(R.id.test_series_vp, 8);
        sViewsWithIds.put(R.id.unLockTestSeriesButton, 9);
        sViewsWithIds.put(R.id.upgrade_to_pass_pro_btn, 10);
        sViewsWithIds.put(R.id.enroll_in_test_series_button, 11);
        sViewsWithIds.put(R.id.upgrade_to_zaltetia_btn, 12);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TestSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, the unmapped slot 1, and eleven ids at 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TestSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. The back_button view at slot 6 goes
        // first and enroll_in_test_series_button at slot 11 second. The tests_not_prepared_include
        // view at slot 2 is cast only to View.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (TabLayout) bindings[7]
                , (ViewPager2) bindings[8]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[12]
        );
        // Clears the tag on the superclass's container field as well as on the root layout, before
        // setRootTag registers this binding on the root view.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set; hasPendingBindings treats any nonzero value as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

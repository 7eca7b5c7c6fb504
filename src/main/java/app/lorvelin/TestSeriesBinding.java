/*
 * Binds the test series layout. Ten views are found by id into slots 2 to 11 of a twelve-slot
 * array, while the root at slot 0 and the content layout at slot 1 are not in the id table. The
 * private constructor casts each slot to the type that its base class parameter needs and clears
 * the tags of the two layouts without ids. No variables exist, so a rebind only resets the dirty
 * flag.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.tb_super.R;

public class TestSeriesBinding extends TestSeriesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts non-zero so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cross_iv, 2);
        sparseIntArray.put(R.id.card_cv, 3);
        sparseIntArray.put(R.id.ts_logo_iv, 4);
        sparseIntArray.put(R.id.ts_name_tv, 5);
        sparseIntArray.put(R.id.test_series_total_test_count_tv, 6);
        sparseIntArray.put(R.id.divider, 7);
        sparseIntArray.put(R.id.test_series_section_stats_ll, 8);
        sparseIntArray.put(R.id.divider2, 9);
        sparseIntArray.put(R.id.included_in_coaching, 10);
        sparseIntArray.put(R.id.join_coaching_btn, 11);
    }

    public TestSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve slots: 0 and 1 for the two layouts, and 2 to 11 from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TestSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Arguments follow the base constructor, not slot order: tsCard is slot 3, crossImage slot
        // 2, the dividers slots 7 and 9, and rootLayout slot 0. A wrong index here either throws
        // ClassCastException or wires a view to the wrong field.
        super(bindingComponent, view, 0, (MaterialCardView) boundViews[3], (ImageView) boundViews[2], (View) boundViews[7], (View) boundViews[9], (ConstraintLayout) boundViews[1], (TextView) boundViews[10], (Button) boundViews[11], (ConstraintLayout) boundViews[0], (LinearLayout) boundViews[8], (TextView) boundViews[6], (ImageView) boundViews[4], (TextView) boundViews[5]);
        this.contentLayout.setTag(null);
        // Both layouts have their tags cleared because they are the views mapped without ids.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first rebind, which only resets the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

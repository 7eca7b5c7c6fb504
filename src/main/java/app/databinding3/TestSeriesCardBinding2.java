/*
 * Binds a test-series card. An outer MaterialCardView sits at slot 0 and an inner ConstraintLayout
 * at slot 1, with a divider, three text views, a stats LinearLayout and a button found by id at
 * slots 2–7. The six id-mapped views go to the superclass. The two containers are kept here only
 * so their tags can be cleared. No variables or fields are bound, so the rebind cycle started by
 * invalidateAll only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class TestSeriesCardBinding2 extends ButtonRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final MaterialCardView mCardView;
    private final ConstraintLayout mRootLayout;

    static {
        // Slot 1 has no id entry; mapBindings fills it from the tag the layout puts on the inner
        // layout, which is why the ids start at 2.
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.test_series_name_tv, 3);
        sViewsWithIds.put(R.id.test_series_total_test_count_tv, 4);
        sViewsWithIds.put(R.id.test_series_free_test_count_tv, 5);
        sViewsWithIds.put(R.id.test_series_section_test_stats_ll, 6);
        sViewsWithIds.put(R.id.view_test_series_btn, 7);
    }
    public TestSeriesCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TestSeriesCardBinding2(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        // Arguments follow the superclass's order rather than slot order. For example, the
        // free-count text from slot 5 comes before the name text from slot 3.
        super(bindingComponent, $root, 0
                , (View) $bindings[2]
                , (TextView) $bindings[5]
                , (TextView) $bindings[3]
                , (LinearLayout) $bindings[6]
                , (TextView) $bindings[4]
                , (Button) $bindings[7]
        );
        this.mCardView = (MaterialCardView) $bindings[0];
        this.mCardView.setTag(null);
        this.mRootLayout = (ConstraintLayout) $bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused with false, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

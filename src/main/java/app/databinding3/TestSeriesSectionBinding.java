/*
 * Binds a test-series section card laid out inside a root ConstraintLayout. mapBindings fills
 * eleven slots: the root at 0 and ten views found by id at 1–10, including a network circular
 * image, an image view, nested layouts and several text views. The private constructor casts each
 * slot and passes them in the superclass's parameter order. It then clears the root's tag and
 * schedules a first pass. No variables or fields are bound, so the remaining methods only manage
 * the dirty flag.
 */
package app.databinding3;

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

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class TestSeriesSectionBinding extends NetworkImageCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.prep_level_tv, 2);
        sViewsWithIds.put(R.id.ts_details_cl, 3);
        sViewsWithIds.put(R.id.ts_logo_iv, 4);
        sViewsWithIds.put(R.id.ts_title, 5);
        sViewsWithIds.put(R.id.ts_total_tests, 6);
        sViewsWithIds.put(R.id.free_tests_tv, 7);
        sViewsWithIds.put(R.id.includes_tv, 8);
        sViewsWithIds.put(R.id.test_series_section_stats_ll, 9);
        sViewsWithIds.put(R.id.take_tests_cl, 10);
    }
    public TestSeriesSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot index used: here the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TestSeriesSectionBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        // Example of the reordering: the first argument is free_tests_tv from slot 7, and the
        // fifth is take_tests_cl from slot 10, cast to ConstraintLayout. A swap between slots of
        // the same type would compile but show data in the wrong view.
        super(bindingComponent, $root, 0
                , (TextView) $bindings[7]
                , (TextView) $bindings[8]
                , (TextView) $bindings[2]
                , (ImageView) $bindings[1]
                , (ConstraintLayout) $bindings[10]
                , (LinearLayout) $bindings[9]
                , (ConstraintLayout) $bindings[3]
                , (NetworkCircularImageView) $bindings[4]
                , (TextView) $bindings[5]
                , (TextView) $bindings[6]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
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
            // A pass requested here finds nothing to bind and just sets the flag back to 0.
            mDirtyFlags = 1;
        }

        requestRebind();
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

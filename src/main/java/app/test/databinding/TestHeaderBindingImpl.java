/*
 * Builds a TestHeaderBinding from an inflated header. mapBindings fills an eight-slot array, the
 * seven child views are cast into the base constructor in its parameter order, and the root
 * ConstraintLayout is kept here. No variables exist, so binding only clears the dirty flag set by
 * invalidateAll.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class TestHeaderBindingImpl extends TestHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout ids, not the base parameters; for example lang_iv is slot 6
     * yet is the first argument, languageIcon.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.progress_pb, 1);
        sViewIds.put(R.id.pause_iv, 2);
        sViewIds.put(R.id.timer_tv, 3);
        sViewIds.put(R.id.submit_section_tv, 4);
        sViewIds.put(R.id.section_info_iv, 5);
        sViewIds.put(R.id.lang_iv, 6);
        sViewIds.put(R.id.nav_iv, 7);
    }

    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public TestHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers the root in slot 0 plus nav_iv, the highest slot at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private TestHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four ImageView slots (6, 7, 2 and 5) are passed here, so a swapped index would still
        // compile and run but would assign the wrong icon to a field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root in slot 0 has no base field, so it is kept here; its tag is cleared after
        // mapping.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only resets the flag.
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
            // Sets the pending bit and then schedules the rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

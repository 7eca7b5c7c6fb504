/*
 * Binds a nine-slot test progress card: the ConstraintLayout root in slot 0 and eight views found
 * by id in slots 1 to 8. These include a horizontal divider View at slot 1 and a ProgressBar at
 * slot 7. All nine go to ProgressCardBinding and none is bound to data, so only mDirtyFlags
 * changes. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TestProgressBinding extends ProgressCardBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public TestProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8; test_progress_tv at slot 8 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TestProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ProgressCardBinding's parameter list sets the argument order, so the slots are passed as
        // 0, 1, 6, 5, 2, 7, 8, 3, 4.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Drops the plain tag on the inherited container view before setRootTag stores this
        // binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.divider_horizontal, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_icon_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_total_count_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView2, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.free_tests_count_tv, 6);
        // Slot 7 is cast to ProgressBar, so the view with id test_progress_pb must be one in the
        // layout.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_progress_pb, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_progress_tv, 8);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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
                // hasPendingBindings only checks for a nonzero flag, so the exact bit 0x2 carries
                // no extra meaning in this class.
                mDirtyFlags = 0x2L;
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

/*
 * Binds a ConstraintLayout-rooted layout whose four TextViews and one ImageView are looked up by
 * id and passed to the base class. The constructor tags the root and marks everything dirty;
 * because no variables exist, executeBindings has nothing to write and only clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ExamCountsBinding extends ThreeLabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleHeadingTv, 1);
        sViewsWithIds.put(R.id.imageView23, 2);
        sViewsWithIds.put(R.id.exam_counts, 3);
        sViewsWithIds.put(R.id.mock_test_count, 4);
        sViewsWithIds.put(R.id.pyp_count, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1;

    public ExamCountsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root and 1 to 5 from sViewsWithIds; a higher slot index would need
        // a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExamCountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // exam_counts at slot 3 goes first and titleHeadingTv at slot 1 goes last, matching the
        // base constructor's order rather than the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id yields false because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds an eleven-slot layout to the ten view fields of CoursesListBinding and keeps the
 * ConstraintLayout in slot 0 for itself. The static id table places ten views in slots 1 to 10 of
 * the array that mapBindings fills from the root. The private constructor then reorders those
 * views into the superclass's parameter order. Because the binding has no variables or observed
 * fields, invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class PracticeDrawerBindingImpl extends CoursesListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index from 1 to 10 is used exactly once. Adding a view means raising the slot count
        // passed to mapBindings as well, or the new index lands outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.practice_revamp_drawer_questions_rv, 1);
        sViewsWithIds.put(R.id.no_quesion_found_tv, 2);
        sViewsWithIds.put(R.id.view7, 3);
        sViewsWithIds.put(R.id.filter_cl, 4);
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.left_btn, 6);
        sViewsWithIds.put(R.id.left_tv, 7);
        sViewsWithIds.put(R.id.right_btn, 8);
        sViewsWithIds.put(R.id.right_tv, 9);
        sViewsWithIds.put(R.id.bottomBarRv, 10);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PracticeDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PracticeDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: slot 10 (bottomBarRv) comes first and slot 1
        // seventh. Both are RecyclerViews, so swapping them would not fail the cast.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (Guideline) bindings[5]
                , (CardView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                , (CardView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

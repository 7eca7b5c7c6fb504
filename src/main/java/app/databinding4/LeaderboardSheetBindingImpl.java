/*
 * Binds the leaderboard sheet layout that has a close button. The static tables tell mapBindings
 * where to put the root, the included top sheet and the views found by id in a five-slot array,
 * and the private constructor casts each slot into its LeaderboardSheetBinding field. The layout
 * declares no variables or expressions, so executeBindings, hasPendingBindings and invalidateAll
 * only keep a dirty flag and pass the work on to the included top sheet binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class LeaderboardSheetBindingImpl extends LeaderboardSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the ConstraintLayout, includes the top sheet layout, and that layout's binding
        // is stored in slot 2; slot 0 is the CoordinatorLayout root.
        sIncludes.setIncludes(1, new String[] {"class_level_leaderboard_topsheet_include"}, new int[] {2}, new int[] {R.layout.class_level_leaderboard_topsheet_include});
        sViewsWithIds = new SparseIntArray();
        // btnClose and progressApi are found by id and take slots 3 and 4, after the root and
        // include slots.
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.progressApi, 4);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public LeaderboardSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaderboardSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (app.databinding4.LeaderboardTopSheetBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Makes this binding the container of the included top sheet binding, so the two stay
        // linked when later rebinds are requested.
        setContainedBinding(this.leaderboardInclude);
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.leaderboardInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaderboardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 << 1, the bit just above the single local field slot given to the
            // superclass; hasPendingBindings only tests for non-zero.
            mDirtyFlags = 0x2L;
        }
        leaderboardInclude.invalidateAll();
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

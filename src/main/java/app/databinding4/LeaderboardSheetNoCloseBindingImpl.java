/*
 * Binds the leaderboard sheet layout without a close button to the same LeaderboardSheetBinding
 * type, so screens can use either layout through one set of fields. The four slots hold the root,
 * the ConstraintLayout that holds the include, the top sheet binding and the progress bar, and
 * btnClose is passed as null. The layout has no variables, so rebinding goes straight through to
 * the included top sheet binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class LeaderboardSheetNoCloseBindingImpl extends LeaderboardSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"class_level_leaderboard_topsheet_include"}, new int[] {2}, new int[] {R.layout.class_level_leaderboard_topsheet_include});
        sViewsWithIds = new SparseIntArray();
        // progressApi takes slot 3 here, not 4, because no close button takes a slot.
        sViewsWithIds.put(R.id.progressApi, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public LeaderboardSheetNoCloseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeaderboardSheetNoCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type, for
        // example if the layout's root is changed from a CoordinatorLayout.
        super(bindingComponent, root, 1
            , null
            , (app.databinding4.LeaderboardTopSheetBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            );
        setContainedBinding(this.leaderboardInclude);
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Comes last, once every field is set, because it calls
        // leaderboardInclude.invalidateAll().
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

package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.jaltetia.liveclasspolling.R;

/**
 * Sheet variant with no close button: btnClose is passed as null and progressApi moves to slot 3.
 */
public class LeaderboardSheetNoCloseBindingImpl extends LeaderboardSheetBinding  {

    private static final ViewDataBinding.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One slot fewer than the close-button sheet; the size 4 must match the count passed to y.
        sIncludes = new ViewDataBinding.i_2(4);
        sIncludes.a(1, new String[] {"class_level_leaderboard_topsheet_include"}, new int[] {2}, new int[] {R.layout.class_level_leaderboard_topsheet_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Ids.progressApi, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public LeaderboardSheetNoCloseBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, y(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeaderboardSheetNoCloseBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // First view argument is null, so any use of btnClose with this layout must check for
        // null.
        super(bindingComponent, root, 1
            , null
            , (app.databinding4.LeaderboardTopSheetBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Registers the top-sheet include as a child binding.
        E(this.leaderboardInclude);
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        H(root);
        // Initial full invalidate.
        v();
    }

    @Override
    protected void k() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        m(this.leaderboardInclude);
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaderboardInclude.s()) {
            return true;
        }
        return false;
    }

    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        leaderboardInclude.v();
        C();
    }
}

/*
 * Binds a landscape leaderboard layout with a close icon and a guideline, and passes its mapped
 * views to the LeaderboardTopSheetBinding constructor. mapBindings fills a 13-slot array, with the
 * root at 0 and the twelve ids of sViewsWithIds at 1 to 12. No variables exist, so the binding's
 * only work is keeping its dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaltetia.liveclasspolling.R;

public class LandscapeLeaderboardBinding extends LeaderboardTopSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table includes ivCloseLeaderBoardLandscape and guideline2 but not
     * classLevelLeaderboardCard.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView20, 1);
        sViewsWithIds.put(R.id.ivCloseLeaderBoardLandscape, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.rvTopThreeRankers, 4);
        sViewsWithIds.put(R.id.cardUserInfo, 5);
        sViewsWithIds.put(R.id.rankerLayout, 6);
        sViewsWithIds.put(R.id.tvRank, 7);
        sViewsWithIds.put(R.id.ivRanker, 8);
        sViewsWithIds.put(R.id.tvRanker, 9);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 10);
        sViewsWithIds.put(R.id.tvTimeTaken, 11);
        sViewsWithIds.put(R.id.rvTopRankers, 12);
    }

    private long mDirtyFlags = -1L;

    public LandscapeLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the root plus twelve ids, so each mapped index must stay below 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LandscapeLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is null because none of this layout's mapped views is supplied for
        // it. Every other argument is a cast slot; for example, the close icon comes from slot 2
        // as an AppCompatImageView and the guideline from slot 3.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[5]
                , null
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        // Clears the root's tag and attaches this binding to the root view before the first
        // invalidation.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because nothing can be bound to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

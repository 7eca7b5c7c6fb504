/*
 * Binds a card-style leaderboard layout and passes its views to the LeaderboardTopSheetBinding
 * constructor. mapBindings fills a 12-slot array, with the root at 0 and the eleven ids of
 * sViewsWithIds at 1 to 11. The private constructor casts them in the base parameter order. The
 * dirty flag is the only state, set by invalidateAll and cleared by executeBindings, since no
 * variables exist.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaltetia.liveclasspolling.R;

public class LeaderboardCardBinding extends LeaderboardTopSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table maps neither a close icon nor a guideline, unlike LandscapeLeaderboardBinding's.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classLevelLeaderboardCard, 1);
        sViewsWithIds.put(R.id.textView20, 2);
        sViewsWithIds.put(R.id.rvTopThreeRankers, 3);
        sViewsWithIds.put(R.id.rvTopRankers, 4);
        sViewsWithIds.put(R.id.cardUserInfo, 5);
        sViewsWithIds.put(R.id.rankerLayout, 6);
        sViewsWithIds.put(R.id.tvRank, 7);
        sViewsWithIds.put(R.id.ivRanker, 8);
        sViewsWithIds.put(R.id.tvRanker, 9);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 10);
        sViewsWithIds.put(R.id.tvTimeTaken, 11);
    }

    private long mDirtyFlags = -1L;

    public LeaderboardCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LeaderboardCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill the fourth and fifth parameters, for which this layout maps no views.
        // The card from slot 1 is passed second, after cardUserInfo from slot 5.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[5]
                , (MaterialCardView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , null
                , null
                , (AppCompatImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        // Clears the root's tag and links this binding to the root before the first rebind is
        // requested.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are written.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change leads to a rebind.
        return false;
    }
}

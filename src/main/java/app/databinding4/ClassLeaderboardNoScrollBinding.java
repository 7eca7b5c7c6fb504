/*
 * Binds the leaderboard layout that has no scroll container and exposes its views through
 * LeaderboardBaseBinding. mapBindings fills a 15-slot array from sViewsWithIds, and the private
 * constructor casts the entries into the base constructor's parameter order. No NestedScrollView
 * is mapped, so rankScroll is passed as null and any code that uses rankScroll must check for
 * null. The dirty flag is the only state; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaltetia.liveclasspolling.R;

public class ClassLeaderboardNoScrollBinding extends LeaderboardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 14, with 0 for the root. They differ from ClassLeaderboardBinding's table
     * because rank_sroll is absent and the later ids shift down by one: rvTopRankers is 7 here and
     * 8 there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classLevelLeaderboardCard, 1);
        sViewsWithIds.put(R.id.classLeaderboard, 2);
        sViewsWithIds.put(R.id.emptyStateImage, 3);
        sViewsWithIds.put(R.id.emptyStateTextView, 4);
        sViewsWithIds.put(R.id.textView20, 5);
        sViewsWithIds.put(R.id.rvTopThreeRankers, 6);
        sViewsWithIds.put(R.id.rvTopRankers, 7);
        sViewsWithIds.put(R.id.cardUserInfo, 8);
        sViewsWithIds.put(R.id.rankerLayout, 9);
        sViewsWithIds.put(R.id.tvRank, 10);
        sViewsWithIds.put(R.id.ivRanker, 11);
        sViewsWithIds.put(R.id.tvRanker, 12);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 13);
        sViewsWithIds.put(R.id.tvTimeTaken, 14);
    }

    /**
     * Holds all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ClassLeaderboardNoScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ClassLeaderboardNoScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills the rankScroll parameter. tvRank comes from slot 10 and tvTimeTaken from
        // slot 14, matching the table.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[8]
                , (TextView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , null
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
        );
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Queues a first rebind. It has nothing to write, but it clears the flag, so
        // hasPendingBindings then turns false.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // No fields are observed, so this never triggers a rebind.
        return false;
    }
}

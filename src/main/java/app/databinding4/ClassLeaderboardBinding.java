/*
 * Binds a leaderboard layout whose ranking lists sit in a NestedScrollView, maps its views once
 * and exposes them through the fields of LeaderboardBaseBinding. The public constructor asks
 * mapBindings for an array indexed by sViewsWithIds. The private constructor casts each entry and
 * passes it to the base constructor. No variables or observed fields exist, so the dirty flag is
 * the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaltetia.liveclasspolling.R;

public class ClassLeaderboardBinding extends LeaderboardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot; slot 0 is the root, so the ids use 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classLevelLeaderboardCard, 1);
        sViewsWithIds.put(R.id.classLeaderboard, 2);
        sViewsWithIds.put(R.id.emptyStateImage, 3);
        sViewsWithIds.put(R.id.emptyStateTextView, 4);
        sViewsWithIds.put(R.id.rank_sroll, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.rvTopThreeRankers, 7);
        sViewsWithIds.put(R.id.rvTopRankers, 8);
        sViewsWithIds.put(R.id.cardUserInfo, 9);
        sViewsWithIds.put(R.id.rankerLayout, 10);
        sViewsWithIds.put(R.id.tvRank, 11);
        sViewsWithIds.put(R.id.ivRanker, 12);
        sViewsWithIds.put(R.id.tvRanker, 13);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 14);
        sViewsWithIds.put(R.id.tvTimeTaken, 15);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ClassLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus the 15 mapped ids; adding an id to the table needs this count raised
        // too, or its index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ClassLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not the slot order: textView20 in slot 6
        // becomes headerText, and cardUserInfo in slot 9 goes first. A cast throws
        // ClassCastException if the layout holds another view type at that id.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[5]
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
        );
        // Clears the tag on the root once mapping is done, then setRootTag links this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

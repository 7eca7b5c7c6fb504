/*
 * Binds a leaderboard layout that has no binding expressions of its own. The public constructor
 * maps the inflated tree into a 14-slot array. The private one hands those views, plus one
 * included layout's binding, to the parent class and marks everything dirty. Later passes only
 * clear this object's dirty mask and forward work to statsView, so construction must finish before
 * the other methods run.
 */
package app.test.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

import app.layouts.NoQuestionBaseBinding;

public class LeaderboardBinding extends ScoreCardBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // The include sits inside the view at slot 1 and its binding lands in slot 3; 14 is the
        // total slot count that mapBindings fills below.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(1,
            new String[] {"include_no_leaderboard_available"},
            new int[] {3},
            new int[] {R.layout.include_no_leaderboard_available});
        // These views are found by id rather than by binding tag, and each id maps to a fixed
        // slot, for example the recycler view to slot 4.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.include9, 2);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.test_leaderboard_rv, 4);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.info_tooltip_cv, 5);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.info_tooltip_tv, 6);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.bottom_component_cl, 7);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.rank_tv, 8);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.user_image_iv, 9);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.user_name_tv, 10);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.info_tooltip_iv, 11);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.user_marks_tv, 12);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.marks_tv, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LeaderboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }
    @SuppressLint({"RestrictedApi", "synthetic"})
    private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Each entry is cast by position, so every
        // slot number must match the numbers set in the static block.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (View) bindings[2]
            , (MaterialCardView) bindings[5]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[1]
            , (NoQuestionBaseBinding) bindings[3]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the mapping step used to place this view in slot 0.
        this.rootLayout.setTag(null);
        this.detailsLayout.setTag(null);
        // Registers the included binding as a child, so its rebinding is driven from this object's
        // executeBindings.
        setContainedBinding(this.statsView);
        setRootTag(root);
        // The dirty mask's -1 initializer has already run after the super call, so this call sets
        // the mask to 0x2 and queues the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(statsView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 belongs to the one local field, so bit 1 (0x2) marks a full invalidation.
                mDirtyFlags = 0x2L;
        }
        statsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1;
}

/*
 * Assembles ScoreCardBinding from twelve views found by id plus one included layout whose child
 * binding is stored in statsView. The include table and id table together fill a fourteen-slot
 * array: the root takes slot 0, the include slot 8, and the ids slots 1 to 7 and 9 to 13, which
 * the constructor passes to the base in slot order. The child is registered as contained, and
 * invalidation, pending checks and execution all forward to it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.NoQuestionBaseBinding;
import app.test.databinding.ScoreCardBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout fragment_test_leaderboard: the views of ScoreCardBinding in its order, no variables.
 */
public class LeaderboardBindingImpl extends ScoreCardBinding {
    /**
     * Fourteen entries match the slot count handed to mapBindings; the include is declared under
     * index 0, so it is a direct child of the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_no_leaderboard_available"}, new int[] {8}, new int[] {R.layout.include_no_leaderboard_available});
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.summary_card, 3);
        sViewsWithIds.put(R.id.leading_icon, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.details_layout, 7);
        // Slot 8 is skipped among the ids because the include table gives it to the child binding,
        // and each slot holds one entry.
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.trailing_icon, 11);
        sViewsWithIds.put(R.id.label_text, 12);
        sViewsWithIds.put(R.id.caption_text, 13);
    }

    private long mDirtyFlags = -1L;

    public LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (View) bindings[2],
                (MaterialCardView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (NoQuestionBaseBinding) bindings[8],
                (TextView) bindings[9],
                (RecyclerView) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.statsView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked dirty before this binding schedules its pass.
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
        // Pending work in the child counts as pending here even after this binding's own flag is
        // cleared.
        if (statsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings within this pass; this binding has no expressions of its own.
        executeBindingsOn(statsView);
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

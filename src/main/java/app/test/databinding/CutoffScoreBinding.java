/*
 * Binds a card layout of 53 views to the view fields of its parent binding class; the layout
 * declares no variables and no observable fields. The static table gives each view id a slot from
 * 1 to 52, mapBindings fills a 53-slot array from the inflated view with the root in slot 0, and
 * the private constructor casts each slot and passes them to the parent in its parameter order.
 * One long of dirty flags records whether a bind pass is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.test.R;

public class CutoffScoreBinding extends CardListBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings finds every view by its
     * id alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it once, before
     * any instance is built.
     */
    private static final SparseIntArray viewIds;
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private final ConstraintLayout rootLayout8;
    /**
     * Nonzero while a bind pass is pending; every read and write happens under a lock on this
     * object, so a caller on another thread sees a consistent value.
     */
    private long dirtyFlags;

    public CutoffScoreBinding(DataBindingComponent bindingComponent, View view) {
        // The array size must be larger than the highest slot in viewIds: slots 1 to 52 plus slot
        // 0 for the root give 53.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 53, includes, viewIds));
    }

    static {
        // Each put pairs a view id with a slot; if the layout has no view with that id, the slot
        // stays null and the constructor passes null on, since casting null does not throw.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_tv, 1);
        sparseIntArray.put(R.id.info_tooltip_iv, 2);
        sparseIntArray.put(R.id.info_tooltip_cv, 3);
        sparseIntArray.put(R.id.info_tooltip_tv, 4);
        sparseIntArray.put(R.id.cutoff_cv, 5);
        sparseIntArray.put(R.id.cutoff_cl, 6);
        sparseIntArray.put(R.id.category_name_tv, 7);
        sparseIntArray.put(R.id.drop_down_iv, 8);
        sparseIntArray.put(R.id.cutoff_tv, 9);
        sparseIntArray.put(R.id.rank_cv, 10);
        sparseIntArray.put(R.id.rank_heading_cl, 11);
        sparseIntArray.put(R.id.rank_heading_tv, 12);
        sparseIntArray.put(R.id.rank_secured_tv, 13);
        sparseIntArray.put(R.id.total_rank_tv, 14);
        sparseIntArray.put(R.id.tscore_cv, 15);
        sparseIntArray.put(R.id.tscore_heading_cl, 16);
        sparseIntArray.put(R.id.tscore_heading_iv, 17);
        sparseIntArray.put(R.id.tscore_heading_tv, 18);
        sparseIntArray.put(R.id.tscore_secured_tv, 19);
        sparseIntArray.put(R.id.score_cv, 20);
        sparseIntArray.put(R.id.score_heading_cl, 21);
        sparseIntArray.put(R.id.score_heading_tv, 22);
        sparseIntArray.put(R.id.cutoff_cleared_cl, 23);
        sparseIntArray.put(R.id.score_secured_tv, 24);
        sparseIntArray.put(R.id.total_score_tv, 25);
        sparseIntArray.put(R.id.average_and_best_score_cl, 26);
        sparseIntArray.put(R.id.secured_avg_score_tv, 27);
        sparseIntArray.put(R.id.best_score_tv, 28);
        sparseIntArray.put(R.id.secured_best_score_tv, 29);
        sparseIntArray.put(R.id.other_cvv, 30);
        sparseIntArray.put(R.id.percentile_heading_cl, 31);
        sparseIntArray.put(R.id.percentile_heading_tv, 32);
        sparseIntArray.put(R.id.percentile_secured_tv, 33);
        sparseIntArray.put(R.id.accuracy_heading_cl, 34);
        sparseIntArray.put(R.id.accuracy_heading_tv, 35);
        sparseIntArray.put(R.id.accuracy_secured_tv, 36);
        sparseIntArray.put(R.id.attempted_heading_cl, 37);
        sparseIntArray.put(R.id.attempted_heading_tv, 38);
        sparseIntArray.put(R.id.attempted_secured_tv, 39);
        sparseIntArray.put(R.id.total_ques_tv, 40);
        sparseIntArray.put(R.id.correct_count_cv, 41);
        sparseIntArray.put(R.id.correct_question_iv, 42);
        sparseIntArray.put(R.id.correct_question_count_tv, 43);
        sparseIntArray.put(R.id.correct_question_count_scored_tv, 44);
        sparseIntArray.put(R.id.incorrect_count_cv, 45);
        sparseIntArray.put(R.id.incorrect_question_iv, 46);
        sparseIntArray.put(R.id.incorrect_question_count_tv, 47);
        sparseIntArray.put(R.id.incorrect_question_count_scored_tv, 48);
        sparseIntArray.put(R.id.unattempted_question_count_cv, 49);
        sparseIntArray.put(R.id.unattempted_question_iv, 50);
        sparseIntArray.put(R.id.unattempted_question_count_tv, 51);
        sparseIntArray.put(R.id.unattempted_question_count_secured_tv, 52);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so a bind pass only marks the binding
            // clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor ends with invalidateAll, which leaves the flags at 1.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; 1 is the only bit this class uses.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    private CutoffScoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are positional, so each slot must match both the parent's parameter order and
        // its view type; for example slot 34 goes first as a ConstraintLayout and slot 1, the
        // title text, goes near the end. A view of another type under that id makes the cast throw
        // ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (ConstraintLayout) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (ConstraintLayout) bindings[26], (TextView) bindings[28], (TextView) bindings[7], (MaterialCardView) bindings[41], (TextView) bindings[44], (TextView) bindings[43], (ImageView) bindings[42], (ConstraintLayout) bindings[6], (CardView) bindings[23], (CardView) bindings[5], (TextView) bindings[9], (ImageView) bindings[8], (MaterialCardView) bindings[45], (TextView) bindings[48], (TextView) bindings[47], (ImageView) bindings[46], (MaterialCardView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (CardView) bindings[30], (ConstraintLayout) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (CardView) bindings[10], (ConstraintLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (MaterialCardView) bindings[20], (ConstraintLayout) bindings[21], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[29], (TextView) bindings[1], (TextView) bindings[40], (TextView) bindings[14], (TextView) bindings[25], (CardView) bindings[15], (ConstraintLayout) bindings[16], (ImageView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (MaterialCardView) bindings[49], (TextView) bindings[52], (TextView) bindings[51], (ImageView) bindings[50]);
        // All 64 bits set: dirty until invalidateAll below narrows the flags to 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout8 = constraintLayout;
        // Clears the tag mapBindings used to recognise the root, freeing the view's tag slot.
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The first bind pass is scheduled last, once every view reference is in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variable ids, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there are no observables whose
        // changes could call for a rebind.
        return false;
    }
}

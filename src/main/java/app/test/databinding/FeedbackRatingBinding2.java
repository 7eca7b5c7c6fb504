/*
 * Binds a layout with no variables to thirteen child views: star images, their caption texts, a
 * star container and two status texts. The public constructor has mapBindings fill a fourteen-slot
 * array from VIEW_IDS. The private constructor casts each slot and passes all of them, root
 * included, to the superclass, so this class keeps no root field of its own. A single dirty flag,
 * guarded by this object's lock, tracks whether a rebind is pending.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FeedbackRatingBinding2 extends ListItemTestAnalysisRatingBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each id gets its own slot from 1 to 13; slot 0 is the root, so the array passed to
        // mapBindings has 14 cells.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.feedback_submitted_tv, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.rate_tv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.stars_cl, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.one_rating_Iv, 4);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.very_bad_tv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.two_rating_Iv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.bad_tv, 7);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.three_rating_Iv, 8);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.average_tv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.four_rating_Iv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.good_tv, 11);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.five_rating_Iv, 12);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.very_good_tv, 13);
    }

    /**
     * A nonzero value means bindings are stale. It is set by invalidateAll, cleared by
     * executeBindings and tested by hasPendingBindings.
     */
    private long dirtyFlags;

    public FeedbackRatingBinding2(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 14, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to push into views, so a rebind only resets the flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                // The answer is read under the lock, so a concurrent invalidateAll is seen either
                // fully or not at all.
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Runs after the lock is released and schedules executeBindings through the base class.
        requestRebind();
    }

    private FeedbackRatingBinding2(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Slot 0, the root, is cast to ConstraintLayout and given to the superclass first. The
        // rest arrive in the superclass parameter order, for example slot 9 before slot 7. A
        // mismatched view type throws ClassCastException.
        super(bindingComponent, componentRoot, 0, (ConstraintLayout)bindings[0], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[1], (ImageView)bindings[12], (ImageView)bindings[10], (TextView)bindings[11], (ImageView)bindings[4], (TextView)bindings[2], (ConstraintLayout)bindings[3], (ImageView)bindings[8], (ImageView)bindings[6], (TextView)bindings[5], (TextView)bindings[13]);
        // Overwritten to 1 by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the plain tag on the root held by the superclass before setRootTag attaches this
        // binding to the view.
        this.root.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }
}

/*
 * Concrete binding for the thank-you dialog that maps an inflated root into ten slots: the root
 * layout in slot 0 from its tag and nine views by id in slots 1 to 9. The private constructor
 * casts each slot into the ThankYouDialogBaseBinding field its position selects, clears the root
 * tag, stores itself on the root and invalidates once. No variables or observables are bound, so a
 * pass only resets the dirty flag. hasPendingBindings stays true from construction until that
 * first pass runs.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.doubt.R;

public class ThankYouDialogBinding extends ThankYouDialogBaseBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 1 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeDialog , 1);
        sViewsWithIds.put(R.id.thankYouMessage_tv,2);
        sViewsWithIds.put(R.id.appreciationAnimation, 3);
        sViewsWithIds.put(R.id.divider,4);
        sViewsWithIds.put(R.id.doubtAnsweredValue_tv, 5);
        sViewsWithIds.put(R.id.doubtAnswered_tv,6);
        sViewsWithIds.put(R.id.doubtBestAnswerValue_tv, 7);
        sViewsWithIds.put(R.id.doubtBestAnswer_tv,8);
        sViewsWithIds.put(R.id.solveSimilarDoubts,9);
    }

    public ThankYouDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that hasPendingBindings and invalidateAll
            // use, so a concurrent check sees either the old value or the cleared one.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
        // Called outside the lock, requestRebind schedules a pass that later runs executeBindings.
        this.requestRebind();
    }

    private ThankYouDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to the answered value and slot 6 to the answered label, and slots 8 and 7 to
        // the best-answer label and value, in the base's parameter order; re-ordering slots
        // changes which view each field holds.
        super(bindingComponent,root,0, (LottieAnimationView) bindings[3], (View)bindings[1],
                (ConstraintLayout) bindings[0], (View) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7],
                (Button) bindings[9], (TextView) bindings[2]);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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

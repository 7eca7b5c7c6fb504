/*
 * Binds a placeholder layout whose root is a ShimmerFrameLayout holding an ImageView and ten
 * TextViews found by id. It has no variables, so a binding pass only clears the dirty flag. The
 * constructor maps twelve slots, passes eleven of them to the superclass in its parameter order,
 * clears the root tag and calls invalidateAll to request the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.test.R;

public class ShimmerQuestionBinding extends ResultRowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ShimmerFrameLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public ShimmerQuestionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: the root at 0 and ids 1 through 11 from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ShimmerQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // The slots are not in numeric order; each position must match the superclass parameter it
        // fills, so any change to the slot numbers in the static block needs a matching change
        // here.
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[1], (TextView) views[6], (TextView) views[10], (TextView) views[8], (TextView) views[11], (TextView) views[5], (TextView) views[9], (TextView) views[3], (TextView) views[4], (TextView) views[7]);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) views[0];
        this.rootLayout = shimmerFrameLayout;
        // Clears the tag that mapBindings read on the root.
        shimmerFrameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.comp_tv, 1);
        VIEW_IDS.put(R.id.comp_iv, 2);
        VIEW_IDS.put(R.id.ques_title_one, 3);
        VIEW_IDS.put(R.id.ques_title_two, 4);
        VIEW_IDS.put(R.id.ques_one, 5);
        VIEW_IDS.put(R.id.options_one, 6);
        VIEW_IDS.put(R.id.ques_two, 7);
        VIEW_IDS.put(R.id.options_two, 8);
        VIEW_IDS.put(R.id.ques_three, 9);
        VIEW_IDS.put(R.id.options_three, 10);
        VIEW_IDS.put(R.id.ques_four, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields.
        return false;
    }
}

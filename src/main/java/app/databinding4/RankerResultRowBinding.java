/*
 * Concrete binding for a ranker result row with no variables, extending RankerResultBinding. Its
 * id table, slot casts and dirty-flag handling match RankerResultBindingImpl, so both classes wire
 * the same five fields from the same view ids. The private constructor maps slots from mapBindings
 * into the superclass fields, and executeBindings only clears the pending flag, because no view
 * properties are set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaltetia.liveclasspolling.R;

public class RankerResultRowBinding extends RankerResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array (index 0 is the root)
        sViewsWithIds = new SparseIntArray();
        // Each slot must be below the 6 passed to mapBindings. For example, tvTimeTaken goes to
        // slot 5 and becomes the tvTimeTaken field.
        sViewsWithIds.put(R.id.ivRanker, 1);
        sViewsWithIds.put(R.id.tvRank, 2);
        sViewsWithIds.put(R.id.tvRankerName, 3);
        sViewsWithIds.put(R.id.tvQstnCorrect, 4);
        sViewsWithIds.put(R.id.tvTimeTaken, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting with every bit set makes hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public RankerResultRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankerResultRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order 1, 4, 2, 3, 5 follows the superclass parameters, so slot 4
        // (tvQstnCorrect) is the second view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag before setRootTag leaves the root holding this binding, so it can
        // be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The flag is set under the lock before requestRebind, so hasPendingBindings reports true
        // until the scheduled executeBindings resets it.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a ranking row layout that declares no variables. The static table maps five view ids to
 * slots 1 to 5 of the array that mapBindings fills, with slot 0 as the root, and the private
 * constructor passes those slots to the superclass in its parameter order. The dirty flag only
 * records pending work, because executeBindings sets no view properties.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaltetia.liveclasspolling.R;

public class RankItemBindingImpl extends RankerSummaryBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array (index 0 is the root)
        sViewsWithIds = new SparseIntArray();
        // Slots must stay below the count of 6 passed to mapBindings. Here tvRank lands in slot 1,
        // and ivRanker in slot 2 is cast to AppCompatImageView.
        sViewsWithIds.put(R.id.tvRank, 1);
        sViewsWithIds.put(R.id.ivRanker, 2);
        sViewsWithIds.put(R.id.tvRanker, 3);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 4);
        sViewsWithIds.put(R.id.tvTimeTaken, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public RankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is handed to the superclass as a field instead of
        // being kept privately. The remaining slots follow the order 2, 0, 4, 1, 3, 5 to match the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is the slot-0 view stored by the superclass. Its tag is cleared before
        // setRootTag stores this binding on the root, so the binding can be found from the view.
        this.rootLayout.setTag(null);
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
        // Marks work pending before requestRebind schedules executeBindings, which only resets the
        // flag.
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
        // Every id is rejected because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

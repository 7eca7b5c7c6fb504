/*
 * Builds a BaseClassesListBinding for a list layout that includes one nested layout. The
 * constructor fills a nine-slot array from the view tree, registers the nested binding as a child,
 * and requests a first rebind. invalidateAll, hasPendingBindings and executeBindings each also act
 * on the nested binding, so a refresh of this binding reaches the included layout.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClassesListBinding2 extends BaseClassesListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine slots. setIncludes(0, ...) places the layout_no_classes include inside
        // the slot-0 view (the root constraint layout) and its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[]{"layout_no_classes"}
            , new int[]{2}
            , new int[]{com.dornerio.tbapp.masterclass.R.layout.layout_no_classes});
        // Ids for slots 3 to 8. Slots 0 and 1 are not listed here; slot 2 is filled by the include
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.shimmer_lesson, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.progress, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_enroll, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.enroll_progress, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_enroll, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLinear;

    public ClassesListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClassesListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved and takes bit 0, so the invalidate-all bit used by this
        // class is the next one, 0x2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (SeriesItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The root is exposed by the base as rootLayout, so its lookup tag is cleared through that
        // field.
        this.rootLayout.setTag(null);
        // Makes this binding the nested binding's parent, so the nested binding's rebind requests
        // are driven through this binding.
        setContainedBinding(this.noClassesLayout);
        // Slot 1 is a linear layout the base class does not expose; it is kept here so its lookup
        // tag can be cleared.
        this.containerLinear = (android.widget.LinearLayout) bindings[1];
        this.containerLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the one reserved local field.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also marks the included layout dirty, so both are rebound in the same
        // pass.
        noClassesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested rebind counts as pending here, even when this binding's own flag is
        // already clear.
        if (noClassesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after clearing this flag, so a single
        // executePendingBindings on this binding also refreshes the included layout.
        executeBindingsOn(noClassesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

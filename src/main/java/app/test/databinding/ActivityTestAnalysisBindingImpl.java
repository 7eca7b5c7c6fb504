/*
 * Binds the test-analysis layout. The public constructor resolves the root, a LinearLayout, a
 * plain view, a RecyclerView and an included layout's binding into a five-slot array, passes them
 * to the base class and registers the nested binding as a child. A refresh has two stages:
 * invalidateAll marks this binding dirty, invalidates the child and calls requestRebind, which
 * schedules executeBindings. executeBindings clears the flag and then flushes the child. No
 * variables or observable fields are bound, so each pass only reaches the nested binding.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.test.R;

public class ActivityTestAnalysisBindingImpl extends ActivityTestAnalysisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the LinearLayout holding the include, 2 and 4 the id-mapped
        // views, 3 the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // the layout at index 1 includes next_activity_bottom_layout, bound at index 3
        sIncludes.setIncludes(1
            , new String[] {"next_activity_bottom_layout"}
            , new int[] {3}
            , new int[] {R.layout.next_activity_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array: the view with R.id.include9 lands in slot
        // 2 and the RecyclerView in slot 4.
        sViewsWithIds.put(R.id.include9, 2);
        sViewsWithIds.put(R.id.test_analysis_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTestAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a five-element array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTestAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in the base class. The casts follow the base
        // constructor's parameter order (2, 3, 1, 4), not slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (app.test.databinding.OptionsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and include-container tags were needed only to locate these views during
        // mapping, so they are cleared afterwards.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the child's rebinds are driven
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.nextActivityBottomLayout);
        this.include.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // The all-ones field initializer has already run after super(), so this replaces it with
        // 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The flag is set before the child is
                // invalidated and before requestRebind, so the scheduled pass sees the work.
                mDirtyFlags = 0x2L;
        }
        nextActivityBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too: the result is true if this flag is
        // nonzero or the child has anything left to rebind.
        if (nextActivityBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet every variableId is reported
        // as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before any binding work. An invalidateAll that
            // arrives during the pass sets it again and leads to another rebind instead of being
            // lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, instead of waiting for the
        // child's own schedule.
        executeBindingsOn(nextActivityBottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change ever requests a rebind.
        return false;
    }
}

/*
 * Binds the attempted-tests screen layout. mapBindings walks the inflated tree once into a
 * five-slot array, and the private constructor hands the list, the included empty-state binding
 * and the loading view to the superclass. The two remaining containers only have their tags
 * cleared. No variables or observable fields are bound, so a rebind only runs the included
 * binding's pending work. invalidateAll at the end of construction makes sure that pass happens at
 * least once.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class AttemptedTestsBinding extends RecyclerListBinding6 {

    @Nullable
    private static final IncludedLayouts sIncludes                   = new IncludedLayouts(5);

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final FrameLayout mFrameLayout;
    private final ConstraintLayout mRootLayout;

    static {
        // The include sits inside the view at slot 1 (the FrameLayout) and its binding lands in
        // slot 3. That gives slot 0 the root, 1 the frame, 2 the loading view, 3 the include and 4
        // the list, and the count of 5 passed to mapBindings must cover all of them.
        sIncludes.setIncludes(1, new String[] {"layout_empty_attempted_tests"},new int[] {3},new int[] {R.layout.layout_empty_attempted_tests});
        sViewsWithIds.put(R.id.loading_state, 2);
        sViewsWithIds.put(R.id.attempted_test_rv, 4);
    }
    public AttemptedTestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AttemptedTestsBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root,1
                , (RecyclerView) $bindings[4]
                ,(IconTextBinding5)$bindings[3]
                , (View) $bindings[2]
        );
        // This call needs message, which is only set once super returns. It registers this binding
        // as the include's parent.
        setContainedBinding(message);
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameLayout = (FrameLayout) $bindings[1];
        this.mFrameLayout.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to set, so the pass consists of running the
        // include's pending bindings in the same frame.
        executeBindingsOn(message);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if(message.hasPendingBindings()){
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        message.invalidateAll();
        requestRebind();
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

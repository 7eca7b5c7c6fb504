/*
 * Binds a layout that holds an included header layout and a RecyclerView found by ID. Both are
 * handed to ValreVikBinding, and the root ConstraintLayout is kept here. The header is registered
 * with setContainedBinding, so invalidateAll, hasPendingBindings and executeBindings each forward
 * to it after handling this binding's own flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ValreVikBinding2 extends ValreVikBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: the root at 0, the included header binding at 1 and the list at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header layout is included directly inside the root at slot 0, and its binding goes
        // to slot 1.
        sIncludes.setIncludes(0
                , new String[]{"include_item_next_activity"}
                , new int[]{1}
                , new int[]{R.layout.include_item_next_activity}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_the_course_rv, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ValreVikBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ValreVikBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ButtonCardBaseBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Routes the header's rebind requests through this binding, so both rebind in one pass.
        setContainedBinding(header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated too, so a full refresh redraws it along with this layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding report pending, even when its own flag is
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(header);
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

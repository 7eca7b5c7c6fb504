/*
 * Binds a layout with an included progress indicator, a top line, a divider view and a
 * RecyclerView of modules, with no data variables. mapBindings fills six slots: the root at 0, a
 * container at 1, the included ProgressBinding at 2 and the id-matched views at 3 to 5. The
 * included binding is attached as a child, and each pending check, rebind and invalidation also
 * reaches it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ProgressBinding;

import com.dornerio.tbapp.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class UncompletedModulesBinding extends SkippedEntitiesDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 1 places the include inside the container in slot 1, not under the root. Its
        // binding goes to slot 2, and IncludedLayouts(6) matches the array size.
        sIncludes.setIncludes(1,
                new String[]{"progress_bar"},
                new int[]{2},
                new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.top_line, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.view5, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.uncompleted_modules_rv, 5);
    }

    // All bits are set at first. invalidateAll in the constructor sets it to 2, and
    // executeBindings resets it to 0.
    private long mDirtyFlags = -1L;

    public UncompletedModulesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the progress include's own pending bindings in this pass.
        executeBindingsOn(includedSchedule);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (includedSchedule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The include is invalidated before the rebind request, so the scheduled pass also
        // refreshes it.
        includedSchedule.invalidateAll();
        requestRebind();
    }

    private UncompletedModulesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // The local field count is 1. Slot 0 is the rootLayout and is passed as the LinearLayout, while
        // the ConstraintLayout in slot 1 holds the include.
        super(_bindingComponent, _root, 1
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (ProgressBinding) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
        );
        // Clears the tags on the rootLayout and on the container that was found by tag, so they are not
        // matched again.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        // Makes this binding the parent of the include, so the include's rebind requests go
        // through this binding.
        this.setContainedBinding(this.includedSchedule);
        setRootTag(_root);
        invalidateAll();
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

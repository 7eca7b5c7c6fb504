/*
 * Binds a screen with an included back-arrow toolbar and a RecyclerView. It has no data variables,
 * so the only nested work is the included binding. mapBindings fills a four-slot array: the root
 * at 0, the include's view id at 1, the included binding at 2 and the list at 3. Each rebind,
 * pending check and invalidation on this binding is passed on to the included binding, so both
 * stay in step.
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

import app.layouts.IconTextBinding;

import com.dornerio.tbapp.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ExamsCoursesBinding extends RecyclerWithItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the include sits directly under the root view in slot 0, and its binding
        // goes to slot 2. IncludedLayouts(4) matches the array size.
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar_back_arrow"},
                new int[]{2},
                new int[]{R.layout.include_toolbar_back_arrow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.include, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.exams_courses_rv, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ExamsCoursesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work now, as part of this binding's pass.
        executeBindingsOn(includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding may be dirty on its own, so its state counts as pending work here
        // too.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    private ExamsCoursesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
                , (RecyclerView) bindings[3]
                , (View) bindings[1]
                , (IconTextBinding) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests go through this binding.
        this.setContainedBinding(this.includedItem);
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

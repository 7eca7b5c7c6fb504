/*
 * Maps the notes layout into six slots, casts four of them into the parent's fields and keeps the
 * root and a tagged linear layout here. Slot 0 is the root, slot 1 is found by its layout tag, and
 * slots 2 to 5 come from the id table. A lock-guarded dirty word is the only rebind state, and
 * executeBindings simply resets it.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class NotesBindingImpl extends NotesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dornerio.study_module.R.id.includeNetworkStates, 2);
        viewIds.put(com.dornerio.study_module.R.id.notesRv, 3);
        // Slot 4, later cast into the notes shimmer field, is keyed by the lessonShimmer id, so
        // the notes layout must use that id for its shimmer view.
        viewIds.put(com.dornerio.study_module.R.id.lessonShimmer, 4);
        viewIds.put(com.dornerio.study_module.R.id.topicsNavigationBtn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout networkStates;

    private long dirtyFlags = -1L;

    public NotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word, including the initial all-bits value, means a rebind is still
            // pending.
            if (dirtyFlags != 0) 
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private NotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is absent from the id table, so it comes from a tag in the layout, which is
        // cleared once cast.
        this.networkStates = (android.widget.LinearLayout) bindings[1];
        this.networkStates.setTag(null);
        setRootTag(root);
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

/*
 * Binds a draft doubt row whose root includes a header layout, an action layout and one container
 * view. mapBindings fills a four-slot array: the root at 0, the two included bindings at 1 and 2,
 * and draft_container at 3. The constructor registers the two nested bindings. invalidateAll,
 * hasPendingBindings and executeBindings then act on this binding's flag, followed by draftHeader
 * and doubtMetadata.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout draft_doubt_item: the root in slot 0, then the views and included layouts in the order
 * of the base's fields; no variables.
 */
public class DraftDoubtItemBinding extends ResourceMapper {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Pairs draft_doubt_information with slot 1 and draft_doubt_action_include with slot 2;
        // the casts below expect a DoubtHeaderBinding in slot 1 and a SimilarDoubtBinding in slot
        // 2.
        includes.setIncludes(0, new String[] {"draft_doubt_information", "draft_doubt_action_include"}, new int[] {1, 2}, new int[] {com.dornerio.tbapp.base_doubt.R.layout.draft_doubt_information, com.dornerio.tbapp.base_doubt.R.layout.draft_doubt_action_include});
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.draft_container, 3);
    }

    @NonNull
    private final View rootView;

    private long dirtyFlags = -1L;

    public DraftDoubtItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DraftDoubtItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is passed as the local field count, one per included binding.
        super(bindingComponent, root, 2
                , (DoubtHeaderBinding) bindings[1]
                , (SimilarDoubtBinding) bindings[2]
                , (View) bindings[3]
        );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.draftHeader);
        setContainedBinding(this.doubtMetadata);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates both nested bindings so the next pass refreshes them together with this one.
        draftHeader.invalidateAll();
        doubtMetadata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending when either nested binding is dirty, even if this binding's own flag is
        // clear.
        if (draftHeader.hasPendingBindings()) {
            return true;
        }
        if (doubtMetadata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This binding's flag is already cleared; this step runs whatever bindings are pending on
        // the two nested ones.
        executeBindingsOn(draftHeader);
        executeBindingsOn(doubtMetadata);
    }
}

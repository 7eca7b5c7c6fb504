/*
 * Binds a screen made of a pull-to-refresh container, a list and an included toolbar layout, and
 * hands the mapped views to the RecyclerRefreshBinding parent. No variables are bound. The only
 * binding work is one dirty state for this class, plus passing invalidation, pending checks and
 * execution on to the included binding held in listContainer.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;

public class BlogCategoryBinding extends RecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes.setIncludes(0, new String[]{"toolbar_follow"}, new int[]{1}, new int[]{R.layout.toolbar_follow});

        sViewsWithIds = new SparseIntArray();
        // These views are found by id, and each value is the view's slot in the mapped array, so
        // slot 2 is cast to SwipeRefreshLayout and slot 3 to RecyclerView.
        sViewsWithIds.put(R.id.pull_to_refresh_container, 2);
        sViewsWithIds.put(R.id.blogCategoryArticlesRV, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public BlogCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes
                        , sViewsWithIds));
    }

    private BlogCategoryBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 1 is the number of locally tracked fields, which here is the single included toolbar
        // binding.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2] /*Pull To Refresh Container View*/
                , (ToolbarScreenBinding) bindings[1] /*Toolbar Follow Binding View*/
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the view was mapped by, now that the view is held in a field.
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // parent.
        setContainedBinding(listContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked outside the lock; its own pending work counts as pending
        // work here.
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the one tracked field, so 0x2 is the bit that marks the whole
            // layout as needing a rebind.
            this.mDirtyFlags = 0x2L;
        }
        listContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(listContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

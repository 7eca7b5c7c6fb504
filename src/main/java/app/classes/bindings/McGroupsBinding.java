/*
 * Binds a constraint layout with gradient backgrounds, a vertical line, title, free and subtitle
 * texts, and a ComposeView. All are found by id and passed to McGroupsBindingBase. Nothing is
 * bound to these views, so executeBindings only clears mDirtyFlags under the lock.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class McGroupsBinding extends app.classes.bindings.McGroupsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The seven ids fill slots 1 to 7 after the root, matching the array size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_gradient_view, 1);
        sViewsWithIds.put(R.id.bg_gradient_on_gradient_view, 2);
        sViewsWithIds.put(R.id.vertical_line, 3);
        sViewsWithIds.put(R.id.mc_title_tv, 4);
        sViewsWithIds.put(R.id.mc_free_tv, 5);
        sViewsWithIds.put(R.id.mc_subtitle_tv, 6);
        sViewsWithIds.put(R.id.mc_groups_compose_view, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending until the first execute.
     */
    private long mDirtyFlags = -1L;

    public McGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private McGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is on-gradient view (slot 2), gradient view (1), free text (5), compose
        // view (7), subtitle (6), title (4), line (3). The three View slots and the three TextView
        // slots each cast without error if swapped among themselves, wiring the wrong view.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (androidx.compose.ui.platform.ComposeView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
